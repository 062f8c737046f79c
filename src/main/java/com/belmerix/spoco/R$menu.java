/*
 * Holds menu resource IDs of type 0x7F0F, declared out of numeric order.
 */
package com.belmerix.spoco;

public final class R$menu {
    public static final int crash_detail_menu = 2131689482;
    public static final int activity_location_select = 2131689477;
    public static final int log_main_menu = 2131689487;

    private R$menu() {
    }
}
