/*
 * Supplies the torch shortcut's launch intent, icon and request code to the base widget provider,
 * which builds the widget button and its click PendingIntent from them.
 */
package com.belmerix.launcher3.appwidget;

import android.content.Context;
import android.content.Intent;

import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.activity.TorchActivity;

public class TorchShortcutAppWidget extends BaseShortcutAppWidget {


    /**
     * String.hashCode is computed the same way on every run, so this request code stays stable
     * across updates and the base class's FLAG_UPDATE_CURRENT refreshes one PendingIntent rather
     * than making new ones.
     */
    private static final int widgetId = TorchShortcutAppWidget.class.getSimpleName().hashCode();

    @Override
    public Intent getLaunchIntent(Context context) {
        return new Intent(context, TorchActivity.class)
                .putExtra("fast_toggle", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected int getRequestCode() {
        return widgetId;
    }

    @Override
    public int getIconResId() {
        return R.drawable.flashlight_off;
    }
}
