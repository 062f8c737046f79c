/*
 * Holds XML resource IDs under type 0x7F17. The values are sparse, running from entry 0x13 to
 * 0x30, so neighbouring fields such as 2132213779 and 2132213793 cannot be derived from each
 * other.
 */
package com.belmerix.spoco;

public final class R$xml {
    public static final int image_share_filepaths = 2132213779;
    public static final int logpaths = 2132213793;
    public static final int remote_config_defaults = 2132213799;
    public static final int standalone_badge = 2132213804;
    public static final int standalone_badge_gravity_bottom_end = 2132213805;
    public static final int standalone_badge_gravity_bottom_start = 2132213806;
    public static final int standalone_badge_gravity_top_start = 2132213807;
    public static final int standalone_badge_offset = 2132213808;

    private R$xml() {
    }
}
