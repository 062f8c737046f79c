package android.app.wallpaper;

/**
 * Host piece, not app code: Robolectric 4.18's WallpaperManager shadow names this Android 16 class in
 * its method signatures, and the SDK 35 runtime used here lacks it, so WallpaperManager could not even
 * load. Nothing here uses it; it only has to exist.
 */
public final class WallpaperDescription {
}
