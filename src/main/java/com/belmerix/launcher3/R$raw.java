/*
 * Holds identifiers of raw resources, which callers open as unprocessed data. The eleven values
 * run without gaps from 2131951623 to 2131951633.
 */
package com.belmerix.launcher3;

public final class R$raw {
    public static final int carbon_checkbox_checked = 2131951623;
    public static final int carbon_checkbox_filled = 2131951624;
    public static final int carbon_checkbox_unchecked = 2131951625;
    public static final int carbon_dropdown = 2131951626;
    public static final int carbon_radiobutton_checked = 2131951627;
    public static final int carbon_radiobutton_filled = 2131951628;
    public static final int carbon_radiobutton_unchecked = 2131951629;
    /**
     * The three select-handle entries are separate resources, one per handle position, and the
     * caller picks left, middle or right by name.
     */
    public static final int carbon_selecthandle_left = 2131951630;
    public static final int carbon_selecthandle_middle = 2131951631;
    public static final int carbon_selecthandle_right = 2131951632;
    public static final int carbon_uparrow = 2131951633;

    private R$raw() {
    }
}
