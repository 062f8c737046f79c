/*
 * Holds the integer identifiers of the app's layout resources, one public static final int per
 * layout, in a class that cannot be instantiated, so code names a layout by a field such as
 * R$layout.activity_webview instead of a raw number. Each value follows the Android resource ID
 * packing 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index. Every value here
 * shares the top two bytes 0x7F0E, so the fields differ only in their entry index. There are no
 * methods and no mutable state.
 */
package com.belmerix.spoco;

/**
 * The class is final and its only constructor is private, so it serves purely as a namespace for
 * the constants. Because each initializer is a constant expression, Java copies the value into any
 * code that reads the field when that code is compiled, and the fields may be used as case labels
 * in a switch. A value changed here therefore reaches other classes only once they are compiled
 * again.
 */
public final class R$layout {
    /**
     * This is the lowest value in the class. 2131623936 is 0x7F0E0000, which splits into package
     * 0x7F, type 0x0E and entry 0. Entry indexes rise with the field names in alphabetical order,
     * so the alphabetically first name holds entry 0.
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
     * The value jumps from 2131623963 on abc_tooltip to 2131623965 here, and then to 2131623977 on
     * the next field. The identifiers are therefore not contiguous: a layout's ID cannot be found
     * by adding one to its neighbour's, and code has to use the named field.
     */
    public static final int action_view_refresh = 2131623965;
    public static final int activity_apps_games = 2131623977;
    /**
     * These four variants differ only in their suffix and take the consecutive values 2131623978
     * to 2131623981. Code that chooses among them has to map each suffix to its own field, because
     * nothing in the class ties a suffix to a number other than this name order.
     */
    public static final int activity_apps_games_native_ad_am = 2131623978;
    public static final int activity_apps_games_native_ad_fb = 2131623979;
    public static final int activity_apps_games_native_ad_mintegral = 2131623980;
    public static final int activity_apps_games_native_ad_mp = 2131623981;
    public static final int activity_apps_games_tab = 2131623982;
    public static final int activity_articles_feed = 2131623983;
    public static final int activity_ata_offer = 2131623984;
    public static final int activity_ata_offer_download = 2131623985;
    public static final int activity_ata_offer_meta_data = 2131623986;
    public static final int activity_ata_offer_native_ad_content_am = 2131623987;
    public static final int activity_ata_offer_native_ad_content_fb = 2131623988;
    public static final int activity_ata_offer_native_ad_content_mintegral = 2131623989;
    public static final int activity_ata_offer_native_ad_content_mp = 2131623990;
    public static final int activity_ata_offer_native_ad_top_fb = 2131623991;
    public static final int activity_ata_offer_native_ad_top_mp = 2131623992;
    public static final int activity_ata_offers = 2131623993;
    public static final int activity_ata_offers_offer = 2131623994;
    public static final int activity_feature = 2131624007;
    public static final int activity_hub_interstitial = 2131624012;
    /**
     * The same name, activity_location_select, also appears in R$menu with the value 2131689477.
     * The two are different resources of different types, so the class qualifier decides which one
     * a reference gets. This one is 2131624020, or 0x7F0E0054.
     */
    public static final int activity_location_select = 2131624020;
    public static final int activity_log_message = 2131624021;
    public static final int activity_mobile_web_article = 2131624022;
    public static final int activity_mobile_web_article_native_ad_content_am = 2131624023;
    public static final int activity_mobile_web_article_native_ad_content_fb = 2131624024;
    public static final int activity_mobile_web_article_native_ad_content_mintegral = 2131624025;
    public static final int activity_mobile_web_article_native_ad_content_mp = 2131624026;
    public static final int activity_mobile_web_article_native_ad_top_fb = 2131624027;
    public static final int activity_mobile_web_article_native_ad_top_mp = 2131624028;
    public static final int activity_offerwall = 2131624029;
    public static final int activity_places_overlay = 2131624032;
    public static final int activity_single_category = 2131624034;
    public static final int activity_webview = 2131624042;
    public static final int browser_actions_context_menu_page = 2131624072;
    public static final int browser_actions_context_menu_row = 2131624073;
    /**
     * The eleven carbon_ fields occupy one unbroken run, 2131624074 through 2131624084, because
     * names sharing a prefix sort next to each other. This run is one of the places where the
     * values happen to be consecutive.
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
    /**
     * The value goes from 2131624090 on the last cast_ field to 2131624093 here. This is another
     * gap in the numbering, so a run of consecutive values ends wherever a prefix ends.
     */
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
    /**
     * The design_ fields run from 2131624121 to 2131624135 without a break. Fields with the same
     * prefix, such as design_navigation_item and design_navigation_item_header, differ only by
     * their suffix and by their entry index.
     */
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
    public static final int design_text_input_end_icon = 2131624134;
    public static final int design_text_input_start_icon = 2131624135;
    public static final int dialog_edit_text = 2131624137;
    public static final int dialog_progress = 2131624141;
    public static final int end_card = 2131624147;
    public static final int exception_log = 2131624148;
    public static final int expand_button = 2131624160;
    public static final int feature_section_item = 2131624161;
    public static final int fragment_apps_games = 2131624166;
    public static final int fragment_apps_games_category_item = 2131624167;
    public static final int fragment_apps_games_category_item_offer_item = 2131624168;
    public static final int fragment_apps_games_offer_item = 2131624169;
    public static final int fragment_apps_games_view_pager = 2131624170;
    public static final int fragment_articles_list = 2131624171;
    public static final int fragment_preferences = 2131624172;
    /**
     * The six heading layouts html_el_h1 to html_el_h6 take the consecutive values 2131624230 to
     * 2131624235, one for each heading level in name order.
     */
    public static final int html_el_h1 = 2131624230;
    public static final int html_el_h2 = 2131624231;
    public static final int html_el_h3 = 2131624232;
    public static final int html_el_h4 = 2131624233;
    public static final int html_el_h5 = 2131624234;
    public static final int html_el_h6 = 2131624235;
    public static final int html_el_img = 2131624236;
    public static final int html_el_p = 2131624237;
    public static final int html_el_ul = 2131624238;
    /**
     * html_el_ul_ differs from html_el_ul only by its trailing underscore, but it is a separate
     * layout with its own value: 2131624239 against 2131624238. Because the two names are easy to
     * confuse, check which one a reference uses before changing it.
     */
    public static final int html_el_ul_ = 2131624239;
    public static final int image_frame = 2131624244;
    public static final int item_spinner = 2131624248;
    public static final int linear_player_count_down = 2131624260;
    public static final int loading_alert = 2131624266;
    public static final int material_chip_input_combo = 2131624276;
    public static final int material_clock_display = 2131624277;
    public static final int material_clock_display_divider = 2131624278;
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
     * The mbridge_ fields form one run from 2131624299 to 2131624321. Landscape and portrait
     * pairs, such as the end card layouts, are two separate layouts with adjacent values and are
     * not one layout with two orientations.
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
    /**
     * The media2_widget_ fields run unbroken from 2131624322 to 2131624331. Variants such as
     * music_with_title_landscape and music_with_title_portrait each have their own identifier.
     */
    public static final int media2_widget_embedded_transport_controls = 2131624322;
    public static final int media2_widget_full_transport_controls = 2131624323;
    public static final int media2_widget_media_controller = 2131624324;
    public static final int media2_widget_minimal_transport_controls = 2131624325;
    public static final int media2_widget_music_with_title_landscape = 2131624326;
    public static final int media2_widget_music_with_title_portrait = 2131624327;
    public static final int media2_widget_music_without_title = 2131624328;
    public static final int media2_widget_settings_list = 2131624329;
    public static final int media2_widget_settings_list_item = 2131624330;
    public static final int media2_widget_sub_settings_list_item = 2131624331;
    public static final int messenger_button_send_blue_large = 2131624334;
    public static final int messenger_button_send_blue_round = 2131624335;
    public static final int messenger_button_send_blue_small = 2131624336;
    public static final int messenger_button_send_white_large = 2131624337;
    public static final int messenger_button_send_white_round = 2131624338;
    public static final int messenger_button_send_white_small = 2131624339;
    public static final int mobile_web_article_item_large = 2131624340;
    public static final int mobile_web_article_item_medium = 2131624341;
    public static final int mobile_web_article_item_small = 2131624342;
    public static final int mobile_web_title_item = 2131624343;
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
    public static final int mtrl_picker_text_input_date = 2131624386;
    public static final int mtrl_picker_text_input_date_range = 2131624387;
    public static final int mwa_view_more = 2131624388;
    /**
     * The native ad layouts form a grid of size prefixes (lg, market, md, personalize), each with
     * three suffix variants. Within each size the values skip one number after the second variant;
     * for example, the lg group is 2131624392, 2131624393 and 2131624395. The three variants of
     * one size are therefore not three consecutive integers.
     */
    public static final int native_ad_lg_admob = 2131624392;
    public static final int native_ad_lg_facebook = 2131624393;
    public static final int native_ad_lg_mopub = 2131624395;
    public static final int native_ad_market_admob = 2131624396;
    public static final int native_ad_market_facebook = 2131624397;
    public static final int native_ad_market_mopub = 2131624399;
    public static final int native_ad_md_admob = 2131624400;
    public static final int native_ad_md_facebook = 2131624401;
    public static final int native_ad_md_mopub = 2131624403;
    public static final int native_ad_personalize_admob = 2131624404;
    public static final int native_ad_personalize_facebook = 2131624405;
    public static final int native_ad_personalize_mopub = 2131624407;
    /**
     * Unlike the grid above, the three native_banner_static_ variants are consecutive: 2131624418,
     * 2131624419 and 2131624420.
     */
    public static final int native_banner_static_admob = 2131624418;
    public static final int native_banner_static_facebook = 2131624419;
    public static final int native_banner_static_mopub = 2131624420;
    /**
     * The notification_ fields have gaps in their values, for example 2131624423 then 2131624427,
     * and again 2131624428 then 2131624431. Each template has to be referenced by its field name.
     */
    public static final int notification_action = 2131624422;
    public static final int notification_action_tombstone = 2131624423;
    public static final int notification_media_action = 2131624427;
    public static final int notification_media_cancel_action = 2131624428;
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
    public static final int popup_menu_item_layout = 2131624489;
    /**
     * The preference_ fields sort by full name. For that reason preference_category_fix sits
     * between preference_category and preference_category_material, and the values run unbroken
     * from 2131624491 to 2131624510.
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
     * The test_ and text_view_ layouts have identifiers of the same form as every other field and
     * are reached the same way. The class itself makes no distinction between them.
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
    public static final int text_view_with_line_height_from_appearance = 2131624546;
    public static final int text_view_with_line_height_from_layout = 2131624547;
    public static final int text_view_with_line_height_from_style = 2131624548;
    public static final int text_view_with_theme_line_height = 2131624549;
    public static final int text_view_without_line_height = 2131624550;
    /**
     * The last three fields hold the highest values. The largest, 2131624562 on
     * video_cta_button_layout, is 0x7F0E0272, so the entry indexes in this class reach 626, well
     * inside the 16-bit entry field.
     */
    public static final int vast_layout = 2131624560;
    public static final int vast_video_close_button_widget = 2131624561;
    public static final int video_cta_button_layout = 2131624562;

    /**
     * The constructor is private and empty, so no instance can be created outside the class. All
     * access goes through the static fields, which need no instance.
     */
    private R$layout() {
    }
}
