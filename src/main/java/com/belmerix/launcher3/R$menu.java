/*
 * Holds menu resource identifiers; activity_location_select here has a different value from the
 * layout field of that name.
 */
package com.belmerix.launcher3;

public final class R$menu {
    public static final int activity_location_select = 2131689477;
    public static final int crash_detail_menu = 2131689482;
    public static final int log_main_menu = 2131689487;

    private R$menu() {
    }
}
