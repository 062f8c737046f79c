/*
 * Slides each drawer child of this DrawerLayout partway open and shut three times, then tells an
 * optional listener. peekDrawer resets the counter and starts a chain of posted callbacks.
 * peekDrawerInternal opens the drawers to a fixed offset through openDrawerToOffset, closes them
 * after 350 ms, and schedules itself again after 250 ms until the counter reaches 3.
 * openDrawerToOffset moves drawers with the superclass's private ViewDragHelper objects, which
 * init locates by reflection and the getters read once and cache. A second peekDrawer call while a
 * sequence is running starts another chain that shares the same counter.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.reflect.Field;

import app.ads.Logger;

/**
 * DrawerLayout that can briefly slide its drawers partly open a few times ("peek").
 */
public class PeekableDrawerLayout extends DrawerLayout {

    WindowManager windowManager;

    public PeekableDrawerLayout(Context context) {
        super(context);
        init();
    }

    public PeekableDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PeekableDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each call schedules one open-close cycle, and the count rises only after the close. Because
     * peekDrawer starts it at 0, cycles run at counts 0, 1 and 2, and the listener fires after the
     * third close. The try covers only the post call itself, not exceptions raised later inside
     * the posted lambdas.
     */
    private void peekDrawerInternal(float x, @Nullable OnPeekCompleteListener listener) {
        try {
            post(() -> {
                openDrawerToOffset(x);
                postDelayed(() -> {
                    closeDrawers();
                    mPeekCount++;

                    if (mPeekCount < 3) {
                        postDelayed(() -> peekDrawerInternal(x, listener), 250);
                    } else {
                        if (listener != null) listener.onComplete();
                    }
                }, 350);
            });
        } catch (Exception ex) {
            Logger.log("CustomContentView: error peeking drawer, %s", ex.getMessage());
        }
    }

    /**
     * The right drawer's target is measured against the display width, in pixels, from the
     * windowManager that init sets, not against this view's width.
     */
    public int getDisplayWidth() {
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public interface OnPeekCompleteListener {
        void onComplete();
    }

    ViewDragHelper mLeftDragger;

    private Field mLeftDraggerField;

    /**
     * Reads the superclass's left dragger through the reflected field on first use and keeps it.
     * init must have run first, or the field is null.
     */
    public ViewDragHelper getLeftDragger() {
        if (mLeftDragger == null) {
            try {
                mLeftDragger = (ViewDragHelper) mLeftDraggerField.get(PeekableDrawerLayout.this);
            } catch (IllegalAccessException e) {
                Logger.logException(e, "unfortunate and unforeseen problem manipulating ");
                throw new RuntimeException(e);
            }
        }
        return mLeftDragger;
    }

    ViewDragHelper mRightDragger;

    private Field mRightDraggerField;

    /**
     * Same lazy read and cache as getLeftDragger, for the right-side dragger.
     */
    public ViewDragHelper getRightDragger() {
        if (mRightDragger == null) {
            try {
                mRightDragger = (ViewDragHelper) mRightDraggerField.get(PeekableDrawerLayout.this);
            } catch (IllegalAccessException e) {
                Logger.logException(e, "unfortunate and unforeseen problem manipulating ");
                throw new RuntimeException(e);
            }
        }
        return mRightDragger;
    }

    /**
     * Completed open-close cycles in the current sequence. peekDrawer resets it, and
     * peekDrawerInternal compares it against 3.
     */
    private int mPeekCount;

    /**
     * Every constructor calls this. If a named superclass field is missing, the lookup rethrows as
     * RuntimeException, so construction itself fails.
     */
    protected void init() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        // The draggers are private in DrawerLayout, so they are read via reflection.
        try {
            mLeftDraggerField = DrawerLayout.class.getDeclaredField("mLeftDragger");
            mLeftDraggerField.setAccessible(true);
            mRightDraggerField = DrawerLayout.class.getDeclaredField("mRightDragger");
            mRightDraggerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Logger.logException(e, "unfortunate and unforeseen problem manipulating ");
            throw new RuntimeException(e);
        }
    }

    /**
     * Computes a target left edge for each drawer child and smooth-slides it there. For a left
     * drawer 300 px wide and an offset of 180, the left edge is 180 - 300 = -120, leaving 180 px
     * visible. For a right drawer on a 1080 px display, it is 1080 - 180 = 900.
     */
    public void openDrawerToOffset(float xOffset) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            //noinspection ConstantConditions
            if (child == null) {
                continue;
            }

            if (!isDrawerView(child)) {
                continue;
            }

            float x;
            ViewDragHelper dragger;
            if (GravityCompat.getAbsoluteGravity(
                    ((LayoutParams) child.getLayoutParams()).gravity,
                    ViewCompat.getLayoutDirection(this)) == Gravity.LEFT) {
                dragger = getLeftDragger();
                x = xOffset - child.getWidth();
            } else {
                dragger = getRightDragger();
                x = getDisplayWidth() - xOffset;
            }

            int vleft = (int) x;
            // Stops any drag or settle already running, so the new slide starts from the drawer's
            // current position.
            dragger.cancel();
            dragger.smoothSlideViewTo(child, vleft, child.getTop());
            // Requests a redraw so the settle animation started above keeps advancing.
            invalidate();
        }
    }

    /**
     * Starts a fresh three-cycle sequence that exposes 180 px of each drawer.
     */
    public void peekDrawer(@Nullable OnPeekCompleteListener listener) {
        mPeekCount = 0;
        peekDrawerInternal(180.0F, listener);
    }
}
