/*
 * Holds identifiers of XML resources, which callers read through the platform's XML resource
 * parser. The values rise but are not contiguous; for example, logpaths sits 14 above
 * image_share_filepaths.
 */
package com.belmerix.launcher3;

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
