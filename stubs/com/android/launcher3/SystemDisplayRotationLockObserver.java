// Launcher3 core replacement: watches the system's auto-rotate switch (a system setting) and enables
// the launcher's rotation preference only while the system lets the screen rotate.
package com.android.launcher3;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.preference.Preference;

import com.home.cobalt.podcasts.R;

public class SystemDisplayRotationLockObserver extends ContentObserver {

    private final Preference mRotationPref;
    private final ContentResolver mResolver;
    private String mKeySetting;

    public SystemDisplayRotationLockObserver(Preference rotationPref, ContentResolver resolver) {
        super(new Handler(Looper.getMainLooper()));
        mRotationPref = rotationPref;
        mResolver = resolver;
    }

    public void register(String key) {
        mKeySetting = key;
        mResolver.registerContentObserver(Settings.System.getUriFor(key), false, this);
        onChange(true);
    }

    public void unregister() {
        mResolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        boolean enabled = Settings.System.getInt(mResolver, mKeySetting, 1) == 1;
        mRotationPref.setEnabled(enabled);
        mRotationPref.setSummary(enabled ? R.string.allow_rotation_desc : R.string.allow_rotation_blocked_desc);
    }
}
