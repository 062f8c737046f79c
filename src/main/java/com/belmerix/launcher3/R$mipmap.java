/*
 * Holds identifiers of launcher icon mipmap resources; the five values run without gaps from
 * 2131755008 to 2131755012.
 */
package com.belmerix.launcher3;

public final class R$mipmap {
    public static final int ic_launcher = 2131755008;
    public static final int ic_launcher_background = 2131755009;
    public static final int ic_launcher_default_package = 2131755010;
    public static final int ic_launcher_default_package_round = 2131755011;
    public static final int ic_launcher_foreground = 2131755012;

    private R$mipmap() {
    }
}
