/*
 * Holds int IDs for XML resources as compile-time constants in a class that cannot be
 * instantiated.
 */
package com.belmerix.launcher3.games;

public final class R$xml {
    /**
     * image_share_filepaths and logpaths are 14 apart, at 2132213779 and 2132213793.
     */
    public static final int image_share_filepaths = 2132213779;
    public static final int logpaths = 2132213793;
    public static final int remote_config_defaults = 2132213799;
    /**
     * The five standalone_badge entries run consecutively from 2132213804 to 2132213808.
     */
    public static final int standalone_badge = 2132213804;
    public static final int standalone_badge_gravity_bottom_end = 2132213805;
    public static final int standalone_badge_gravity_bottom_start = 2132213806;
    public static final int standalone_badge_gravity_top_start = 2132213807;
    public static final int standalone_badge_offset = 2132213808;

    private R$xml() {
    }
}
