/*
 * Maps string resource names to int identifiers through static constants, giving code a fixed
 * number for each piece of text, such as menu shortcut labels and search view descriptions.
 */
package com.belmerix.mpchart.lib;

/**
 * Like the layout holder, this class is final with a private constructor and has only static
 * members.
 */
public final class R$string {
    /**
     * Inlined at compile time like every field here, so a changed value reaches a caller only when
     * that caller is rebuilt.
     */
    public static final int abc_action_bar_home_description = 0x7f14001f;
    public static final int abc_action_bar_up_description = 0x7f140020;
    public static final int abc_action_menu_overflow_description = 0x7f140021;
    public static final int abc_action_mode_done = 0x7f140022;
    public static final int abc_activity_chooser_view_see_all = 0x7f140023;
    public static final int abc_activitychooserview_choose_application = 0x7f140024;
    public static final int abc_capital_off = 0x7f140025;
    public static final int abc_capital_on = 0x7f140026;
    public static final int abc_menu_alt_shortcut_label = 0x7f140027;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f140028;
    public static final int abc_menu_delete_shortcut_label = 0x7f140029;
    public static final int abc_menu_enter_shortcut_label = 0x7f14002a;
    public static final int abc_menu_function_shortcut_label = 0x7f14002b;
    public static final int abc_menu_meta_shortcut_label = 0x7f14002c;
    public static final int abc_menu_shift_shortcut_label = 0x7f14002d;
    public static final int abc_menu_space_shortcut_label = 0x7f14002e;
    public static final int abc_menu_sym_shortcut_label = 0x7f14002f;
    public static final int abc_prepend_shortcut_label = 0x7f140030;
    public static final int abc_search_hint = 0x7f140031;
    public static final int abc_searchview_description_clear = 0x7f140032;
    public static final int abc_searchview_description_query = 0x7f140033;
    public static final int abc_searchview_description_search = 0x7f140034;
    public static final int abc_searchview_description_submit = 0x7f140035;
    public static final int abc_searchview_description_voice = 0x7f140036;
    public static final int abc_shareactionprovider_share_with = 0x7f140037;
    public static final int abc_shareactionprovider_share_with_application = 0x7f140038;
    public static final int abc_toolbar_collapse_description = 0x7f140039;
    /**
     * The jump after abc_toolbar_collapse_description shows these ids are sparse; treat each as an
     * opaque key and compare ids only for equality.
     */
    public static final int search_menu_title = 0x7f140ad4;
    public static final int status_bar_notification_info_overflow = 0x7f140b35;

    /**
     * Blocks instantiation; this constructor is never meant to run.
     */
    private R$string() {
    }
}
