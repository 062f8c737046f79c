/*
 * Decodes the image at the intent's data URI and shows it. The button sets it as the wallpaper
 * through WallpaperManager, with a crop hint centred on the image that matches the screen's aspect
 * ratio. An image that can't be read shows a toast and closes the screen. The screen closes after
 * every attempt to set the wallpaper, and RESULT_OK is set only when that attempt succeeded.
 */
package com.belmerix.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.home.cobalt.podcasts.R;

import java.io.IOException;
import java.io.InputStream;

import app.ads.Logger;

/**
 * Shows the image given as the intent's data and sets it as the wallpaper, cropped at its centre to
 * the screen's shape. RESULT_OK tells the caller the wallpaper was set.
 */
public class WallpaperCropActivity extends AppCompatActivity {
    private Bitmap mBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        mBitmap = uri != null ? decode(uri) : null;
        if (mBitmap == null) {
            Toast.makeText(this, R.string.image_load_fail, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_wallpaper_crop);
        ImageView image = findViewById(R.id.image);
        image.setImageBitmap(mBitmap);
        findViewById(R.id.set_wallpaper).setOnClickListener(v -> setWallpaper());
    }

    @Nullable
    private Bitmap decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Logger.logException(e, "decode: " + uri);
            return null;
        }
    }

    /** The largest centred part of the image with the screen's aspect ratio. */
    private Rect cropRect() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        float screenRatio = (float) metrics.widthPixels / metrics.heightPixels;
        // A wider image loses width: a 2000x1000 image on a 1080x1920 screen (ratio 0.5625) keeps
        // round(1000*0.5625) = 563 columns from left 718, giving Rect(718, 0, 1281, 1000).
        if ((float) width / height > screenRatio) {
            int cropWidth = Math.round(height * screenRatio);
            int left = (width - cropWidth) / 2;
            return new Rect(left, 0, left + cropWidth, height);
        }
        // A taller or equally shaped image loses height: 1000x2000 on that screen keeps
        // round(1000/0.5625) = 1778 rows from top 111.
        int cropHeight = Math.round(width / screenRatio);
        int top = (height - cropHeight) / 2;
        return new Rect(0, top, width, top + cropHeight);
    }

    private void setWallpaper() {
        try {
            WallpaperManager.getInstance(this).setBitmap(mBitmap, cropRect(), true);
            setResult(RESULT_OK);
        } catch (IOException e) {
            Logger.logException(e, "setWallpaper");
        }
        finish();
    }
}
