package androidx.media2.session;

// Lives in the media2 package to access package private members.
public final class nul {
    /**
     * Reaches the session callback through a member visible only inside this package.
     */
    public static MediaSession.SessionCallback a(
            MediaLibraryService.MediaLibrarySession.MediaLibrarySessionImpl impl) {
        return impl.getCallback();
    }

    public static MediaSession b(
            MediaLibraryService.MediaLibrarySession.MediaLibrarySessionImpl impl) {
        return impl.getInstance();
    }
}
