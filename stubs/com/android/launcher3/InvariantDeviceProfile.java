// Launcher3 core replacement: the grid of the home screen (columns and rows of a workspace page)
// and the icon size in dp, picked from the screen size.
package com.android.launcher3;

import android.content.Context;
import android.util.DisplayMetrics;

public class InvariantDeviceProfile {

    public final int numColumns;
    public final int numRows;
    public final float iconSize;

    public InvariantDeviceProfile(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float widthDp = dm.widthPixels / dm.density;
        float heightDp = dm.heightPixels / dm.density;
        numColumns = widthDp >= 600 ? 6 : widthDp >= 360 ? 5 : 4;
        numRows = Math.max(3, Math.min(6, (int) (heightDp / 110)));
        iconSize = widthDp >= 600 ? 64 : 48;
    }

    private DeviceProfile mDeviceProfile;

    /** The profile of the launcher's display, made on first use. */
    public DeviceProfile getDeviceProfile(Context context) {
        // The context is ignored here; Launcher3 returns its landscape or portrait profile
        // according to the context's orientation.
        if (mDeviceProfile == null) {
            mDeviceProfile = new DeviceProfile();
        }
        return mDeviceProfile;
    }
}
