/*
 * Stand-in for the image cropper view (com.theartofdev.edmodo:android-image-cropper), which no
 * registry here serves: only the members the share editor's crop screen calls. It shows the
 * bitmap fitted to the view with the crop window drawn over it; the window starts 10% inside
 * each edge. Rotating turns the bitmap and its window for real, and the cropped image is the
 * window's pixels.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Rect cropRect;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bm != null) {
            int dx = bm.getWidth() / 10;
            int dy = bm.getHeight() / 10;
            cropRect = new Rect(dx, dy, bm.getWidth() - dx, bm.getHeight() - dy);
        } else {
            cropRect = null;
        }
        super.setImageBitmap(bm);
    }

    /** The crop window in the bitmap's pixels, or null without a bitmap. */
    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    /** Places the crop window, kept within the bitmap; ignored without a bitmap. */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            return;
        }
        Rect r = new Rect(rect);
        if (r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) && !r.isEmpty()) {
            cropRect = r;
            invalidate();
        }
    }

    /** The pixels inside the crop window, or null without a bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    /** Turns the bitmap by the given degrees (clockwise when positive); the window turns with it. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        RectF window = new RectF(cropRect);
        matrix.mapRect(window);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap = rotated;
        Rect r = new Rect();
        window.round(r);
        r.intersect(0, 0, rotated.getWidth(), rotated.getHeight());
        // Here the window is in the bitmap's current, rotated pixels; the library reports it in
        // the source image's unrotated pixels.
        cropRect = r;
        super.setImageBitmap(rotated);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropRect == null) {
            return;
        }
        RectF frame = new RectF(cropRect);
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
    }
}
