/*
 * Holds three menu resource IDs as compile-time int constants, kept apart from the layout IDs.
 */
package com.belmerix.launcher3.games;

public final class R$menu {
    public static final int activity_location_select = 2131689477;
    public static final int crash_detail_menu = 2131689482;
    public static final int log_main_menu = 2131689487;

    private R$menu() {
    }
}
