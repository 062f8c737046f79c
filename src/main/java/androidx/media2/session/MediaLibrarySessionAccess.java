/*
 * Gives code outside the media2 session package two package-private values of a media library
 * session's implementation: its session callback and the MediaSession it returns from getInstance.
 * Both methods are stateless static pass-throughs.
 */
package androidx.media2.session;

// Lives in the media2 package to access package private members.
public final class MediaLibrarySessionAccess {
    /**
     * Reaches the session callback through a member visible only inside this package.
     */
    public static MediaSession.SessionCallback getCallback(
            MediaLibraryService.MediaLibrarySession.MediaLibrarySessionImpl impl) {
        return impl.getCallback();
    }

    public static MediaSession getSession(
            MediaLibraryService.MediaLibrarySession.MediaLibrarySessionImpl impl) {
        return impl.getInstance();
    }
}
