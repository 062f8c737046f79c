package com.belmerix.launcher3.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.home.cobalt.podcasts.R;

/**
 * An {@link AppWidgetProvider} that provides a button and clicking the button will launch the
 * associated {@link BaseShortcutAppWidget#getLaunchIntent(android.content.Context)}.
 */
public abstract class BaseShortcutAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Build one RemoteViews with the icon, its size and click intent, and apply it to all widgets.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_activity_shortcut);
        views.setImageViewResource(R.id.image, getIconResId());
        // Caps the icon width at the launcher's icon size, converted from dp to pixels.
        views.setInt(R.id.image, "setMaxWidth", Utilities.pxFromDp(LauncherAppState.getIDP(context).iconSize));
        views.setOnClickPendingIntent(R.id.image,
                PendingIntent.getActivity(context, getRequestCode(), getLaunchIntent(context), PendingIntent.FLAG_UPDATE_CURRENT));
        appWidgetManager.updateAppWidget(appWidgetIds, views); // Instruct the widget manager to update the widget
    }

    protected abstract Intent getLaunchIntent(Context context);

    protected abstract int getIconResId();

    /**
     * Must be unique per subclass, or two widgets would share and overwrite one PendingIntent.
     */
    protected abstract int getRequestCode();
}
