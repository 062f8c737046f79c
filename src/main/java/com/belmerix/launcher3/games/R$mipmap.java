/*
 * Holds the launcher icon resource IDs as compile-time int constants in a class that cannot be
 * instantiated.
 */
package com.belmerix.launcher3.games;

public final class R$mipmap {
    public static final int ic_launcher = 2131755008;
    public static final int ic_launcher_background = 2131755009;
    public static final int ic_launcher_default_package = 2131755010;
    public static final int ic_launcher_default_package_round = 2131755011;
    public static final int ic_launcher_foreground = 2131755012;
    public static final int ic_launcher_games = 2131755013;
    /**
     * Skips 2131755014, so the round games icon is two above ic_launcher_games.
     */
    public static final int ic_launcher_games_round = 2131755015;

    private R$mipmap() {
    }
}
