/*
 * Holds mipmap resource IDs under type 0x7F10, whose entries 0 to 4 follow name order rather than
 * declaration order.
 */
package com.belmerix.spoco;

public final class R$mipmap {
    public static final int ic_launcher = 2131755008;
    public static final int ic_launcher_default_package = 2131755010;
    public static final int ic_launcher_default_package_round = 2131755011;
    public static final int ic_launcher_foreground = 2131755012;
    public static final int ic_launcher_background = 2131755009;

    private R$mipmap() {
    }
}
