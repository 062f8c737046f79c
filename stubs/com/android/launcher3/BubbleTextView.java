// Launcher3 core replacement: an app icon with its label below, as the workspace and the all-apps
// list show it.
package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.belmerix.launcher3.settings.Settings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ads.CpaAppInfo;

public class BubbleTextView extends TextView {

    private final int mIconSizePx;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIconSizePx = Utilities.pxFromDp(LauncherAppState.getIDP(context).iconSize);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setMaxLines(2);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setCompoundDrawablePadding(Utilities.pxFromDp(4));
    }

    /** The app's icon and label; no label while the switch named by showLabelsKey is off. */
    public void applyFromApplicationInfo(AppInfo info, String showLabelsKey) {
        setText(Settings.getOrCreate(getContext()).getBoolean(showLabelsKey, true) ? info.title : null);
        setIcon(info.icon);
        setContentDescription(info.title);
        setTag(info);
    }

    /** An offered app: its name, and its icon from the offer's bitmap, else from its icon URL. */
    public void applyFromAppCpaAppInfo(CpaAppInfo info) {
        setText(info.icon.getAppName());
        byte[] bytes = info.icon.getBitmap();
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        setIcon(bitmap != null ? new FastBitmapDrawable(bitmap) : new ColorDrawable(0xFFB0BEC5));
        setContentDescription(info.icon.getAppName());
        if (bitmap == null && !info.icon.getIcon().isEmpty()) {
            // the offer's icon from its URL
            Glide.with(this).load(info.icon.getIcon()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    setIcon(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    public void setIcon(Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, mIconSizePx, mIconSizePx);
        }
        setCompoundDrawables(null, icon, null, null);
    }
}
