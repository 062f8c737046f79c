/*
 * Maps layout resource names to the int identifiers that Android code passes wherever a layout is
 * expected, such as inflating a view or setting an activity's content. There are no methods and no
 * mutable state. Every member is a public static final int that callers read directly, and a
 * private constructor keeps the class from being instantiated. The values rise strictly down the
 * list and all sit below those in the menu, mipmap, plurals, raw and xml classes, so no layout ID
 * here equals an ID of another resource type shown.
 */
package com.belmerix.launcher3;

public final class R$layout {
    /**
     * Each field is static final with a literal initializer, which makes it a Java compile-time
     * constant: the compiler copies the number into every class that reads it. Changing a value
     * here therefore does not reach classes compiled earlier, which keep the old number until they
     * are compiled again.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * Values rise but are not contiguous: abc_tooltip holds 2131623963 and this field holds
     * 2131623965, and no field in this class holds 2131623964. An ID cannot be found by adding an
     * offset to a neighbour's value, so look it up by name.
     */
    public static final int action_view_refresh = 2131623965;
    /**
     * Callers depend on the field names, not the numbers. Renaming activity_feature breaks each
     * reference at compile time, while the number only matters at run time, when the platform
     * resolves the layout it identifies.
     */
    public static final int activity_feature = 2131624007;
    public static final int activity_hub_interstitial = 2131624012;
    public static final int activity_hurricane_map = 2131624016;
    public static final int activity_location_select = 2131624020;
    public static final int activity_log_message = 2131624021;
    public static final int activity_offerwall = 2131624029;
    public static final int activity_places_overlay = 2131624032;
    public static final int activity_webview = 2131624042;
    /**
     * The gap before this field is 30 (2131624042 to 2131624072), and jumps like it recur through
     * the list, so a field's position says nothing about how far its value is from the one above.
     */
    public static final int browser_actions_context_menu_page = 2131624072;
    public static final int browser_actions_context_menu_row = 2131624073;
    /**
     * The eleven fields from here to carbon_toolbar run without gaps from 2131624074 to
     * 2131624084, one layout each. The shared prefix is the only link this class records between
     * them.
     */
    public static final int carbon_bottom_sheet = 2131624074;
    public static final int carbon_cardview = 2131624075;
    public static final int carbon_dialog = 2131624076;
    public static final int carbon_editormenu = 2131624077;
    public static final int carbon_navigation_row = 2131624078;
    public static final int carbon_popup = 2131624079;
    public static final int carbon_popup_row = 2131624080;
    public static final int carbon_recent_card = 2131624081;
    public static final int carbon_snackbar = 2131624082;
    public static final int carbon_tab = 2131624083;
    public static final int carbon_toolbar = 2131624084;
    public static final int cast_expanded_controller_activity = 2131624085;
    public static final int cast_help_text = 2131624086;
    public static final int cast_intro_overlay = 2131624087;
    public static final int cast_mini_controller = 2131624088;
    public static final int cast_tracks_chooser_dialog_layout = 2131624089;
    public static final int cast_tracks_chooser_dialog_row_layout = 2131624090;
    public static final int closeable_layout = 2131624093;
    public static final int com_facebook_activity_layout = 2131624094;
    public static final int com_facebook_device_auth_dialog_fragment = 2131624095;
    public static final int com_facebook_login_fragment = 2131624096;
    public static final int com_facebook_smart_device_dialog_fragment = 2131624097;
    public static final int com_facebook_tooltip_bubble = 2131624098;
    public static final int content_info_layout = 2131624101;
    public static final int controls = 2131624102;
    public static final int crash_log = 2131624112;
    public static final int crash_reporter_activity = 2131624113;
    public static final int custom_dialog = 2131624117;
    public static final int custom_item = 2131624118;
    public static final int custom_map_info_window = 2131624119;
    public static final int design_bottom_navigation_item = 2131624121;
    public static final int design_bottom_sheet_dialog = 2131624122;
    public static final int design_layout_snackbar = 2131624123;
    public static final int design_layout_snackbar_include = 2131624124;
    public static final int design_layout_tab_icon = 2131624125;
    public static final int design_layout_tab_text = 2131624126;
    public static final int design_menu_item_action_area = 2131624127;
    public static final int design_navigation_item = 2131624128;
    public static final int design_navigation_item_header = 2131624129;
    public static final int design_navigation_item_separator = 2131624130;
    public static final int design_navigation_item_subheader = 2131624131;
    public static final int design_navigation_menu = 2131624132;
    public static final int design_navigation_menu_item = 2131624133;
    /**
     * The end-icon and start-icon layouts are two IDs one apart (2131624134 and 2131624135).
     * Nothing here relates them, so code that needs an icon on a given side names the matching
     * field.
     */
    public static final int design_text_input_end_icon = 2131624134;
    public static final int design_text_input_start_icon = 2131624135;
    public static final int dialog_edit_text = 2131624137;
    public static final int dialog_progress = 2131624141;
    public static final int end_card = 2131624147;
    public static final int exception_log = 2131624148;
    public static final int expand_button = 2131624160;
    public static final int feature_section_item = 2131624161;
    public static final int fragment_preferences = 2131624172;
    public static final int image_frame = 2131624244;
    public static final int item_spinner = 2131624248;
    public static final int linear_player_count_down = 2131624260;
    public static final int loading_alert = 2131624266;
    public static final int material_chip_input_combo = 2131624276;
    public static final int material_clock_display = 2131624277;
    public static final int material_clock_display_divider = 2131624278;
    /**
     * The period toggle has two entries: this one at 2131624279 and the _land form at 2131624280.
     * The class holds no rule for choosing between them, so each caller names the one it wants.
     */
    public static final int material_clock_period_toggle = 2131624279;
    public static final int material_clock_period_toggle_land = 2131624280;
    public static final int material_clockface_textview = 2131624281;
    public static final int material_clockface_view = 2131624282;
    public static final int material_radial_view_group = 2131624284;
    public static final int material_textinput_timepicker = 2131624285;
    public static final int material_time_chip = 2131624286;
    public static final int material_time_input = 2131624287;
    public static final int material_timepicker = 2131624288;
    public static final int material_timepicker_dialog = 2131624289;
    public static final int material_timepicker_textinput_display = 2131624290;
    /**
     * The 23 fields from here to the end of this prefix run without gaps from 2131624299 to
     * 2131624321. Their landscape and portrait forms are separate IDs, for instance 2131624310 and
     * 2131624311 for the end-card layout, and the caller decides which one to use.
     */
    public static final int mbridge_bt_container = 2131624299;
    public static final int mbridge_cm_alertview = 2131624300;
    public static final int mbridge_more_offer_activity = 2131624301;
    public static final int mbridge_nativex_fullbasescreen = 2131624302;
    public static final int mbridge_nativex_fullscreen_top = 2131624303;
    public static final int mbridge_nativex_mbmediaview = 2131624304;
    public static final int mbridge_nativex_playerview = 2131624305;
    public static final int mbridge_playercommon_player_view = 2131624306;
    public static final int mbridge_reward_activity_video_templete = 2131624307;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131624308;
    public static final int mbridge_reward_clickable_cta = 2131624309;
    public static final int mbridge_reward_end_card_layout_landscape = 2131624310;
    public static final int mbridge_reward_end_card_layout_portrait = 2131624311;
    public static final int mbridge_reward_end_card_more_offer_item = 2131624312;
    public static final int mbridge_reward_endcard_h5 = 2131624313;
    public static final int mbridge_reward_endcard_native_hor = 2131624314;
    public static final int mbridge_reward_endcard_native_land = 2131624315;
    public static final int mbridge_reward_endcard_vast = 2131624316;
    public static final int mbridge_reward_layer_floor = 2131624317;
    public static final int mbridge_reward_layer_floor_bottom = 2131624318;
    public static final int mbridge_reward_videoview_item = 2131624319;
    public static final int mbridge_same_choice_one_layout_landscape = 2131624320;
    public static final int mbridge_same_choice_one_layout_portrait = 2131624321;
    public static final int media2_widget_embedded_transport_controls = 2131624322;
    public static final int media2_widget_full_transport_controls = 2131624323;
    public static final int media2_widget_media_controller = 2131624324;
    public static final int media2_widget_minimal_transport_controls = 2131624325;
    /**
     * music_with_title comes in landscape and portrait forms (2131624326 and 2131624327), while
     * music_without_title below has a single ID. Only the titled variant has a separate layout per
     * orientation.
     */
    public static final int media2_widget_music_with_title_landscape = 2131624326;
    public static final int media2_widget_music_with_title_portrait = 2131624327;
    public static final int media2_widget_music_without_title = 2131624328;
    public static final int media2_widget_settings_list = 2131624329;
    public static final int media2_widget_settings_list_item = 2131624330;
    public static final int media2_widget_sub_settings_list_item = 2131624331;
    /**
     * Six fields make a grid of two colours by three forms (large, round, small), numbered
     * 2131624334 to 2131624339 with colour as the outer order. The blue ones come first, so
     * white_large is 2131624334 + 3 = 2131624337.
     */
    public static final int messenger_button_send_blue_large = 2131624334;
    public static final int messenger_button_send_blue_round = 2131624335;
    public static final int messenger_button_send_blue_small = 2131624336;
    public static final int messenger_button_send_white_large = 2131624337;
    public static final int messenger_button_send_white_round = 2131624338;
    public static final int messenger_button_send_white_small = 2131624339;
    /**
     * The 29 fields with this prefix run without gaps from 2131624359 to 2131624387. They cover
     * alert dialogs, the calendar, the snackbar, a navigation rail item and the picker.
     */
    public static final int mtrl_alert_dialog = 2131624359;
    public static final int mtrl_alert_dialog_actions = 2131624360;
    public static final int mtrl_alert_dialog_title = 2131624361;
    public static final int mtrl_alert_select_dialog_item = 2131624362;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624363;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624364;
    public static final int mtrl_calendar_day = 2131624365;
    public static final int mtrl_calendar_day_of_week = 2131624366;
    public static final int mtrl_calendar_days_of_week = 2131624367;
    public static final int mtrl_calendar_horizontal = 2131624368;
    public static final int mtrl_calendar_month = 2131624369;
    public static final int mtrl_calendar_month_labeled = 2131624370;
    public static final int mtrl_calendar_month_navigation = 2131624371;
    public static final int mtrl_calendar_months = 2131624372;
    public static final int mtrl_calendar_vertical = 2131624373;
    public static final int mtrl_calendar_year = 2131624374;
    public static final int mtrl_layout_snackbar = 2131624375;
    public static final int mtrl_layout_snackbar_include = 2131624376;
    public static final int mtrl_navigation_rail_item = 2131624377;
    public static final int mtrl_picker_actions = 2131624378;
    public static final int mtrl_picker_dialog = 2131624379;
    public static final int mtrl_picker_fullscreen = 2131624380;
    public static final int mtrl_picker_header_dialog = 2131624381;
    public static final int mtrl_picker_header_fullscreen = 2131624382;
    public static final int mtrl_picker_header_selection_text = 2131624383;
    public static final int mtrl_picker_header_title_text = 2131624384;
    public static final int mtrl_picker_header_toggle = 2131624385;
    /**
     * The single-date and date-range text inputs are separate IDs one apart. The choice between a
     * single date and a range is made by whichever code names the field.
     */
    public static final int mtrl_picker_text_input_date = 2131624386;
    public static final int mtrl_picker_text_input_date_range = 2131624387;
    /**
     * Sixteen fields form a grid of four prefixes (lg, market, md, personalize) by four suffixes,
     * with the suffixes in the same order each time. They are numbered 2131624392 to 2131624407
     * with the prefix as the outer order. In the shown values, a field's ID is 2131624392 + 4 ×
     * prefix index + suffix index, so the md row's third suffix is 2131624392 + 8 + 2 =
     * 2131624402.
     */
    public static final int native_ad_lg_admob = 2131624392;
    public static final int native_ad_lg_facebook = 2131624393;
    public static final int native_ad_lg_mintegral = 2131624394;
    public static final int native_ad_lg_mopub = 2131624395;
    public static final int native_ad_market_admob = 2131624396;
    public static final int native_ad_market_facebook = 2131624397;
    public static final int native_ad_market_mintegral = 2131624398;
    public static final int native_ad_market_mopub = 2131624399;
    public static final int native_ad_md_admob = 2131624400;
    public static final int native_ad_md_facebook = 2131624401;
    public static final int native_ad_md_mintegral = 2131624402;
    public static final int native_ad_md_mopub = 2131624403;
    public static final int native_ad_personalize_admob = 2131624404;
    public static final int native_ad_personalize_facebook = 2131624405;
    public static final int native_ad_personalize_mintegral = 2131624406;
    public static final int native_ad_personalize_mopub = 2131624407;
    /**
     * This group has three suffixes where the grid above has four: the first, second and fourth,
     * at 2131624418 to 2131624420. The grid's third suffix therefore has no static banner layout
     * in this class.
     */
    public static final int native_banner_static_admob = 2131624418;
    public static final int native_banner_static_facebook = 2131624419;
    public static final int native_banner_static_mopub = 2131624420;
    public static final int notification_action = 2131624422;
    public static final int notification_action_tombstone = 2131624423;
    public static final int notification_media_action = 2131624427;
    public static final int notification_media_cancel_action = 2131624428;
    /**
     * The big-media templates come in four forms (plain, custom, narrow and narrow custom) at
     * 2131624431 to 2131624434. Nothing here ties them together, so the calling code selects the
     * form.
     */
    public static final int notification_template_big_media = 2131624431;
    public static final int notification_template_big_media_custom = 2131624432;
    public static final int notification_template_big_media_narrow = 2131624433;
    public static final int notification_template_big_media_narrow_custom = 2131624434;
    public static final int notification_template_custom_big = 2131624435;
    public static final int notification_template_icon_group = 2131624436;
    public static final int notification_template_lines_media = 2131624437;
    public static final int notification_template_media = 2131624438;
    public static final int notification_template_media_custom = 2131624439;
    public static final int notification_template_part_chronometer = 2131624440;
    public static final int notification_template_part_time = 2131624441;
    public static final int offerwall_header_card_item = 2131624442;
    public static final int offerwall_reward_card_item = 2131624443;
    public static final int place_autocomplete_fragment = 2131624447;
    public static final int place_autocomplete_item_powered_by_google = 2131624448;
    public static final int place_autocomplete_item_prediction = 2131624449;
    public static final int place_autocomplete_progress = 2131624450;
    public static final int player_count_down = 2131624451;
    /**
     * This field shares its base name with abc_popup_menu_item_layout but has a different value
     * (2131624489 against 2131623955). The two fields name separate layouts, and swapping one for
     * the other changes which resource is inflated.
     */
    public static final int popup_menu_item_layout = 2131624489;
    /**
     * The twenty preference fields from here to preference_widget_switch_compat run without gaps
     * from 2131624491 to 2131624510. Material forms such as preference_material sit beside their
     * plain counterparts as distinct IDs.
     */
    public static final int preference = 2131624491;
    public static final int preference_category = 2131624492;
    public static final int preference_category_fix = 2131624493;
    public static final int preference_category_material = 2131624494;
    public static final int preference_dialog_edittext = 2131624495;
    public static final int preference_dropdown = 2131624496;
    public static final int preference_dropdown_material = 2131624497;
    public static final int preference_image_widget = 2131624498;
    public static final int preference_information = 2131624499;
    public static final int preference_information_material = 2131624500;
    public static final int preference_layout_tall = 2131624501;
    public static final int preference_list_fragment = 2131624502;
    public static final int preference_material = 2131624503;
    public static final int preference_recyclerview = 2131624504;
    public static final int preference_switch_widget = 2131624505;
    public static final int preference_widget_checkbox = 2131624506;
    public static final int preference_widget_seekbar = 2131624507;
    public static final int preference_widget_seekbar_material = 2131624508;
    public static final int preference_widget_switch = 2131624509;
    public static final int preference_widget_switch_compat = 2131624510;
    public static final int radial_countdown_layout = 2131624516;
    public static final int search_suggestion = 2131624520;
    public static final int select_dialog_item_material = 2131624522;
    public static final int select_dialog_multichoice_material = 2131624523;
    public static final int select_dialog_singlechoice_material = 2131624524;
    public static final int support_simple_spinner_dropdown_item = 2131624532;
    /**
     * The ten test_ fields, 2131624536 to 2131624545, are ordinary layout IDs, and nothing in the
     * class sets them apart from the others.
     */
    public static final int test_action_chip = 2131624536;
    public static final int test_chip_zero_corner_radius = 2131624537;
    public static final int test_design_checkbox = 2131624538;
    public static final int test_design_radiobutton = 2131624539;
    public static final int test_navigation_bar_item_layout = 2131624540;
    public static final int test_reflow_chipgroup = 2131624541;
    public static final int test_toolbar = 2131624542;
    public static final int test_toolbar_custom_background = 2131624543;
    public static final int test_toolbar_elevation = 2131624544;
    public static final int test_toolbar_surface = 2131624545;
    /**
     * These five layouts are named by where line height comes from: text appearance, layout,
     * style, theme or nowhere. They take the consecutive values 2131624546 to 2131624550.
     */
    public static final int text_view_with_line_height_from_appearance = 2131624546;
    public static final int text_view_with_line_height_from_layout = 2131624547;
    public static final int text_view_with_line_height_from_style = 2131624548;
    public static final int text_view_with_theme_line_height = 2131624549;
    public static final int text_view_without_line_height = 2131624550;
    /**
     * The last three fields, 2131624560 to 2131624562, hold the highest values in this class,
     * still below the lowest menu ID, 2131689477.
     */
    public static final int vast_layout = 2131624560;
    public static final int vast_video_close_button_widget = 2131624561;
    public static final int video_cta_button_layout = 2131624562;

    /**
     * Private so that no code outside the class can create an instance; with only static fields,
     * an instance would hold nothing.
     */
    private R$layout() {
    }
}
