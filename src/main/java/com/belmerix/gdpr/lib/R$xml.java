/*
 * Maps six named xml entries to fixed int compile-time constants, names and values both ascending,
 * the last five contiguous from 2132213804 to 2132213808.
 */
package com.belmerix.gdpr.lib;

public final class R$xml {
    public static final int image_share_filepaths = 2132213779;
    public static final int standalone_badge = 2132213804;
    public static final int standalone_badge_gravity_bottom_end = 2132213805;
    public static final int standalone_badge_gravity_bottom_start = 2132213806;
    public static final int standalone_badge_gravity_top_start = 2132213807;
    public static final int standalone_badge_offset = 2132213808;

    private R$xml() {
    }
}
