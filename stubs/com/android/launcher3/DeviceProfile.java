// Launcher3 core replacement: the launcher's profile of one display. It draws no notification badges
// (their settings are stored only; the Launcher3 core reads them), so it has no badge renderer to rebuild.
package com.android.launcher3;

import android.content.Context;

public class DeviceProfile {

    /** Nothing to rebuild: this replacement draws no badges. */
    public void updateBadgeRenderer(Context context) {
    }
}
