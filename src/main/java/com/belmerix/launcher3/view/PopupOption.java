package com.belmerix.launcher3.view;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/** One row of a popup menu: its label, its icon and what a tap does. */
public class PopupOption {
    @StringRes
    public final int title;
    /**
     * A resource id; 0 shows no icon.
     */
    @DrawableRes
    public final int icon;
    /**
     * Runs after the popup is dismissed, in PopupOptionAdapter.
     */
    public final View.OnClickListener listener;

    public PopupOption(@StringRes int title, @DrawableRes int icon, View.OnClickListener listener) {
        this.title = title;
        this.icon = icon;
        this.listener = listener;
    }
}
