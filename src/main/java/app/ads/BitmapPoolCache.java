/*
 * Declares a keyed store of reusable bitmaps: lookup by size and config (which may find nothing),
 * insertion, removal of the last entry, and key and size helpers.
 */
package app.ads;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

interface BitmapPoolCache {
    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    @Nullable
    Bitmap removeLast();

    String getKey(Bitmap bitmap);

    String makeKey(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
