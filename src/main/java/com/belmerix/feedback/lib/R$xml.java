/*
 * Holds seven int compile-time constants keyed by XML resource name, in name order with rising
 * values; it is final with a private constructor, so access is only static.
 */
package com.belmerix.feedback.lib;

public final class R$xml {
    public static final int image_share_filepaths = 2132213779;
    public static final int remote_config_defaults = 2132213799;
    public static final int standalone_badge = 2132213804;
    public static final int standalone_badge_gravity_bottom_end = 2132213805;
    public static final int standalone_badge_gravity_bottom_start = 2132213806;
    public static final int standalone_badge_gravity_top_start = 2132213807;
    public static final int standalone_badge_offset = 2132213808;

    private R$xml() {
    }
}
