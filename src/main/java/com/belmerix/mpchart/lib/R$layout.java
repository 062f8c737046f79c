/*
 * Holds integer identifiers for Android layout resources as static constants, so code can refer to
 * each layout by a fixed int rather than by its name. The class keeps no state and has no behavior
 * beyond these values.
 */
package com.belmerix.mpchart.lib;

/**
 * Final with a private constructor, so it is never instantiated or subclassed; every member is
 * reached statically, as in R$layout.abc_tooltip.
 */
public final class R$layout {
    /**
     * Each field is a compile-time constant, so the Java compiler copies its value into any class
     * that reads it; after a value here changes, every caller must be recompiled or it keeps the
     * old number.
     */
    public static final int abc_action_bar_title_item = 0x7f0e0000;
    public static final int abc_action_bar_up_container = 0x7f0e0001;
    public static final int abc_action_menu_item_layout = 0x7f0e0002;
    public static final int abc_action_menu_layout = 0x7f0e0003;
    public static final int abc_action_mode_bar = 0x7f0e0004;
    public static final int abc_action_mode_close_item_material = 0x7f0e0005;
    public static final int abc_activity_chooser_view = 0x7f0e0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;
    public static final int abc_alert_dialog_material = 0x7f0e0009;
    public static final int abc_alert_dialog_title_material = 0x7f0e000a;
    public static final int abc_cascading_menu_item_layout = 0x7f0e000b;
    public static final int abc_dialog_title_material = 0x7f0e000c;
    public static final int abc_expanded_menu_layout = 0x7f0e000d;
    public static final int abc_list_menu_item_checkbox = 0x7f0e000e;
    public static final int abc_list_menu_item_icon = 0x7f0e000f;
    public static final int abc_list_menu_item_layout = 0x7f0e0010;
    public static final int abc_list_menu_item_radio = 0x7f0e0011;
    public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;
    public static final int abc_popup_menu_item_layout = 0x7f0e0013;
    public static final int abc_screen_content_include = 0x7f0e0014;
    public static final int abc_screen_simple = 0x7f0e0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;
    public static final int abc_screen_toolbar = 0x7f0e0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;
    public static final int abc_search_view = 0x7f0e0019;
    public static final int abc_select_dialog_material = 0x7f0e001a;
    public static final int abc_tooltip = 0x7f0e001b;
    /**
     * The values jump here and again below, so the ids are not contiguous and one layout's id
     * cannot be found by adding an offset to another's.
     */
    public static final int custom_dialog = 0x7f0e00b5;
    public static final int notification_action = 0x7f0e01e6;
    public static final int notification_action_tombstone = 0x7f0e01e7;
    public static final int notification_template_custom_big = 0x7f0e01f3;
    public static final int notification_template_icon_group = 0x7f0e01f4;
    public static final int notification_template_part_chronometer = 0x7f0e01f8;
    public static final int notification_template_part_time = 0x7f0e01f9;
    public static final int select_dialog_item_material = 0x7f0e024a;
    public static final int select_dialog_multichoice_material = 0x7f0e024b;
    public static final int select_dialog_singlechoice_material = 0x7f0e024c;
    public static final int support_simple_spinner_dropdown_item = 0x7f0e0254;

    /**
     * Private so that no instance can be created; the class exists only to group the constants
     * above.
     */
    private R$layout() {
    }
}
