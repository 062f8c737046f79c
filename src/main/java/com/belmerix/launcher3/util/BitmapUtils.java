package com.belmerix.launcher3.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Bitmaps from drawables and from image resources.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The drawable's bitmap, or the drawable drawn at its own size; null when it has no size. */
    @Nullable
    public static Bitmap toBitmap(@Nullable Drawable drawable) {
        // The bitmap the drawable holds is returned as is, at its own size.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Without an intrinsic size, as with a plain colour, nothing gives the bitmap its
        // dimensions.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes the image resource, halving its size while it stays at least width x height; a
     * width or height of 0 decodes it whole.
     */
    public static Bitmap scaleResource(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        if (width > 0 && height > 0) {
            // Example: a 1000x800 image asked at 200x200 goes to 2 (500x400), then 4 (250x200),
            // and stops because 125x100 is too small. The sample size is 4.
            while (options.outWidth / (sampleSize * 2) >= width
                    && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        // Vector and other non-bitmap drawables don't decode: draw them instead.
        return bitmap != null ? bitmap : toBitmap(res.getDrawable(resId, null));
    }
}
