/*
 * Volley image loader for the given request queue, backed by an in-memory LruCache of decoded
 * bitmaps keyed by the loader's cache key.
 */
package com.belmerix.launcher3.network;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;

/**
 * Volley's image loader over the given queue, keeping recent bitmaps in memory.
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {
    public ImageLoader(RequestQueue queue) {
        // 32 is a count of bitmaps, not bytes: LruCache's default sizeOf counts each entry as 1.
        // Storing a 33rd key evicts the least recently used bitmap.
        super(queue, new BitmapCache(32));
    }

    private static final class BitmapCache extends LruCache<String, Bitmap> implements ImageCache {
        BitmapCache(int maxEntries) {
            super(maxEntries);
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
