// Launcher3 core replacement: the launcher's measures for one display (icon size in pixels) and how
// it draws the notification badges on icons (a dot, or the notification count).
package com.android.launcher3;

import android.content.Context;

import com.belmerix.launcher3.settings.Settings;

public class DeviceProfile {

    public final int iconSizePx;
    private boolean mBadgeShowsCount;

    DeviceProfile(Context context, InvariantDeviceProfile inv) {
        iconSizePx = Utilities.pxFromDp(inv.iconSize);
        updateBadgeRenderer(context);
    }

    /** Reads again whether badges show the notification count. */
    public void updateBadgeRenderer(Context context) {
        mBadgeShowsCount = Settings.getOrCreate(context)
                .getBoolean("pref_icon_badging_show_notification_count", false);
    }

    public boolean badgeShowsCount() {
        return mBadgeShowsCount;
    }
}
