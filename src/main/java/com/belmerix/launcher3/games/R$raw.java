/*
 * Holds int IDs for raw resource files, which the platform opens as unparsed byte streams rather
 * than as typed values.
 */
package com.belmerix.launcher3.games;

public final class R$raw {
    /**
     * Eleven carbon_ entries run from 2131951623 to 2131951633 without a gap.
     */
    public static final int carbon_checkbox_checked = 2131951623;
    public static final int carbon_checkbox_filled = 2131951624;
    public static final int carbon_checkbox_unchecked = 2131951625;
    public static final int carbon_dropdown = 2131951626;
    public static final int carbon_radiobutton_checked = 2131951627;
    public static final int carbon_radiobutton_filled = 2131951628;
    public static final int carbon_radiobutton_unchecked = 2131951629;
    public static final int carbon_selecthandle_left = 2131951630;
    public static final int carbon_selecthandle_middle = 2131951631;
    public static final int carbon_selecthandle_right = 2131951632;
    public static final int carbon_uparrow = 2131951633;
    /**
     * Jumps 11 past carbon_uparrow to 2131951644.
     */
    public static final int error = 2131951644;

    private R$raw() {
    }
}
