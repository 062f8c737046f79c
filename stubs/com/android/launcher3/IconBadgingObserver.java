// Launcher3 core replacement: watches the system's notification-dot switch and the enabled
// notification listeners (secure settings), and shows on the badging preference whether badges can
// work: on, off, or on but the launcher's NotificationListener lacks access (a tap then opens the
// system's notification-access screen).
package com.android.launcher3;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.android.launcher3.notification.NotificationListener;
import com.android.launcher3.views.ButtonPreference;
import com.home.cobalt.podcasts.R;

public class IconBadgingObserver extends ContentObserver {

    private final Context mContext;
    private final ContentResolver mResolver;
    private final ButtonPreference mBadgingPref;
    private String mKeySetting;
    private boolean mServiceEnabled;

    public IconBadgingObserver(Context context, ButtonPreference badgingPref) {
        super(new Handler(Looper.getMainLooper()));
        mContext = context;
        mResolver = context.getContentResolver();
        mBadgingPref = badgingPref;
    }

    /** Observes the secure settings named; the first one is the switch read. */
    public void register(String... keys) {
        mKeySetting = keys[0];
        for (String key : keys) {
            mResolver.registerContentObserver(Settings.Secure.getUriFor(key), false, this);
        }
        onChange(true);
    }

    public void unregister() {
        mResolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        onSettingChanged(Settings.Secure.getInt(mResolver, mKeySetting, 1) == 1);
    }

    public void onSettingChanged(boolean enabled) {
        mServiceEnabled = false;
        int summary = R.string.icon_badging_desc_off;
        if (enabled) {
            String listeners = Settings.Secure.getString(mResolver, "enabled_notification_listeners");
            ComponentName listener = new ComponentName(mContext, NotificationListener.class);
            mServiceEnabled = listeners != null && (listeners.contains(listener.flattenToString())
                    || listeners.contains(listener.flattenToShortString()));
            summary = mServiceEnabled ? R.string.icon_badging_desc_on : R.string.title_missing_notification_access;
        }
        if (mBadgingPref != null) {
            mBadgingPref.setSummary(summary);
            mBadgingPref.setIntent(mServiceEnabled ? null
                    : new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
    }

    /** Whether badges are on and the launcher's listener has notification access. */
    public boolean isServiceEnabled() {
        return mServiceEnabled;
    }
}
