/*
 * Holds a fixed table of named int identifiers and nothing else: there are no methods, so the file
 * only defines values for other code to read. Each of the 473 fields is a compile-time constant
 * whose upper 16 bits are 0x7f14, and the low 16 bits rise strictly from 0x0000 to 0x0bc4 in
 * declaration order, so no two fields share a value. The declarations also follow the
 * character-code order of their names, with uppercase before lowercase and an underscore before
 * any letter. The class cannot be subclassed and its only constructor is private, so it has no
 * shared mutable state and needs no order of calls.
 */
package com.belmerix.launcher3;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is a top-level class whose
 * fields are written R$string.NAME in source. It is final and has only a private constructor, so
 * other code can neither extend nor instantiate it, which leaves the static fields as its whole
 * interface.
 */
public final class R$string {

    /**
     * Every field here is static final with a constant initializer, which makes it a constant
     * variable. javac copies the number into each class that reads it. Changing a value here
     * therefore leaves already compiled callers holding the old number until they are rebuilt. The
     * same rule lets these fields appear as switch case labels. This first value, 0x7f140000, is
     * 2132017152 in decimal; its top bit is clear, so the hex literal is a positive int.
     */
    public static final int DEVICE_PREFERENCES_KEY = 0x7f140000;

    public static final int IMPLEMENTATION_ID = 0x7f140001;

    public static final int MANAGED_USER_PREFERENCES_KEY = 0x7f140002;

    /**
     * MediaControlView_ names fall between MANAGED_USER_PREFERENCES_KEY and PRODUCT_NAME because
     * the table is ordered by character code: 'A' (65) precedes 'e' (101), and 'M' precedes 'P'.
     * This field starts a block of 14 that runs without a gap from 0x7f140003 to 0x7f140010, since
     * 0x10 − 0x03 + 1 = 14.
     */
    public static final int MediaControlView_ad_remaining_time = 0x7f140003;

    public static final int MediaControlView_ad_skip_wait_time = 0x7f140004;

    public static final int MediaControlView_ad_text = 0x7f140005;

    public static final int MediaControlView_audio_track_none_text = 0x7f140006;

    public static final int MediaControlView_audio_track_number_text = 0x7f140007;

    public static final int MediaControlView_audio_track_text = 0x7f140008;

    public static final int MediaControlView_custom_playback_speed_text = 0x7f140009;

    public static final int MediaControlView_playback_speed_normal = 0x7f14000a;

    public static final int MediaControlView_playback_speed_text = 0x7f14000b;

    public static final int MediaControlView_subtitle_off_text = 0x7f14000c;

    /**
     * This field precedes the plain _number_text variant because, after the shared prefix, 'a'
     * (97) sorts below 't' (116); the values 0x0d and 0x0e keep the same order.
     */
    public static final int MediaControlView_subtitle_track_number_and_lang_text = 0x7f14000d;

    public static final int MediaControlView_subtitle_track_number_text = 0x7f14000e;

    public static final int MediaControlView_time_placeholder = 0x7f14000f;

    public static final int MediaControlView_video_quality_auto_text = 0x7f140010;

    /**
     * PRODUCT_NAME and SHARED_PREFERENCES_KEY take 0x11 and 0x12 straight after the
     * MediaControlView_ block. That closes an unbroken run of 19 values from 0x7f140000, and the
     * run holds every name that begins with an uppercase letter.
     */
    public static final int PRODUCT_NAME = 0x7f140011;

    public static final int SHARED_PREFERENCES_KEY = 0x7f140012;

    /**
     * The values jump here from 0x7f140012 to 0x7f14001f. Since 0x1f − 0x12 = 13, the twelve
     * values 0x13 through 0x1e belong to no field in this class. Such gaps recur across the table,
     * so adding one to an identifier gives its successor only inside an unbroken run.
     */
    public static final int abc_action_bar_home_description = 0x7f14001f;

    public static final int abc_action_bar_up_description = 0x7f140020;

    public static final int abc_action_menu_overflow_description = 0x7f140021;

    public static final int abc_action_mode_done = 0x7f140022;

    public static final int abc_activity_chooser_view_see_all = 0x7f140023;

    /**
     * This field follows abc_activity_chooser_view_see_all because '_' (95) sorts below 'c' (99)
     * at the first point where the names differ. The same rule puts a name whose segment ends in
     * an underscore ahead of a longer word with the same start, throughout the table.
     */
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

    /**
     * This closes a block of 27 consecutive values from 0x1f to 0x39 (0x39 − 0x1f + 1 = 27), one
     * for each field starting with abc_.
     */
    public static final int abc_toolbar_collapse_description = 0x7f140039;

    /**
     * After 0x39 the next value is 0x52, a step of 25, so 24 values go to no field. The values
     * 0x53 and 0x54 are skipped again before the following field.
     */
    public static final int activity_title_location_select = 0x7f140052;

    public static final int activity_title_places_overlay = 0x7f140055;

    /**
     * The value 0x5d is eight above the previous 0x55. The ad_ fields that follow sort before
     * adblock_remote_host_url because '_' (95) is lower than 'b' (98). Through add, the eleven
     * values 0x5d to 0x67 are contiguous.
     */
    public static final int ad = 0x7f14005d;

    public static final int ad_attribution = 0x7f14005e;

    public static final int ad_banner_clicked_adjust_id = 0x7f14005f;

    public static final int ad_banner_impression_adjust_id = 0x7f140060;

    public static final int ad_free_time_remaining = 0x7f140061;

    public static final int ad_interstitial_clicked_adjust_id = 0x7f140062;

    public static final int ad_interstitial_impression_adjust_id = 0x7f140063;

    public static final int ad_native_clicked_adjust_id = 0x7f140064;

    public static final int ad_native_impression_adjust_id = 0x7f140065;

    public static final int adblock_remote_host_url = 0x7f140066;

    public static final int add = 0x7f140067;

    public static final int advertisement = 0x7f14006f;

    public static final int allow = 0x7f14007b;

    public static final int androidx_startup = 0x7f140086;

    /**
     * The value 0x7f1400a3 sits at offset 0xa3 = 163 from the table base 0x7f140000. It follows
     * androidx_startup at 0x86, a step of 29 that leaves 28 values between them. It sorts before
     * appbar_scrolling_view_behavior because '_' sorts below 'b'.
     */
    public static final int app_name = 0x7f1400a3;

    public static final int appbar_scrolling_view_behavior = 0x7f1400aa;

    public static final int applying = 0x7f1400af;

    public static final int back = 0x7f1400c4;

    public static final int balance = 0x7f1400c5;

    public static final int balance_amount = 0x7f1400c6;

    /**
     * The value 0xfd follows balance_amount at 0xc6, a step of 0x37 = 55. The next two fields take
     * 0xfe and 0x100, so 0xff is skipped.
     */
    public static final int bottom_sheet_behavior = 0x7f1400fd;

    public static final int bottomsheet_action_expand_halfway = 0x7f1400fe;

    public static final int cancel = 0x7f140100;

    /**
     * This begins the cast_ block: 39 fields spread over the 45 values 0x101 to 0x12d. Six values
     * inside that span, 0x105, 0x107, 0x10b, 0x10f, 0x116 and 0x11a, go to no field, so the block
     * is not one unbroken run.
     */
    public static final int cast_ad_label = 0x7f140101;

    public static final int cast_casting_to_device = 0x7f140102;

    public static final int cast_closed_captions = 0x7f140103;

    public static final int cast_closed_captions_unavailable = 0x7f140104;

    /**
     * The value 0x106 comes after 0x104, so this is where the first of the six skipped values in
     * the cast_ span falls.
     */
    public static final int cast_disconnect = 0x7f140106;

    public static final int cast_expanded_controller_ad_image_description = 0x7f140108;

    public static final int cast_expanded_controller_ad_in_progress = 0x7f140109;

    public static final int cast_expanded_controller_background_image = 0x7f14010a;

    public static final int cast_expanded_controller_live_stream_indicator = 0x7f14010c;

    public static final int cast_expanded_controller_loading = 0x7f14010d;

    public static final int cast_expanded_controller_skip_ad_label = 0x7f14010e;

    public static final int cast_forward = 0x7f140110;

    public static final int cast_forward_10 = 0x7f140111;

    public static final int cast_forward_30 = 0x7f140112;

    public static final int cast_intro_overlay_button_text = 0x7f140113;

    public static final int cast_invalid_stream_duration_text = 0x7f140114;

    public static final int cast_invalid_stream_position_text = 0x7f140115;

    public static final int cast_mute = 0x7f140117;

    public static final int cast_notification_connected_message = 0x7f140118;

    public static final int cast_notification_connecting_message = 0x7f140119;

    public static final int cast_notification_disconnect = 0x7f14011b;

    public static final int cast_pause = 0x7f14011c;

    public static final int cast_play = 0x7f14011d;

    public static final int cast_rewind = 0x7f14011e;

    public static final int cast_rewind_10 = 0x7f14011f;

    public static final int cast_rewind_30 = 0x7f140120;

    public static final int cast_seek_bar = 0x7f140121;

    public static final int cast_skip_next = 0x7f140122;

    public static final int cast_skip_prev = 0x7f140123;

    public static final int cast_stop = 0x7f140124;

    public static final int cast_stop_live_stream = 0x7f140125;

    public static final int cast_tracks_chooser_dialog_audio = 0x7f140126;

    public static final int cast_tracks_chooser_dialog_cancel = 0x7f140127;

    public static final int cast_tracks_chooser_dialog_closed_captions = 0x7f140128;

    public static final int cast_tracks_chooser_dialog_default_track_name = 0x7f140129;

    public static final int cast_tracks_chooser_dialog_none = 0x7f14012a;

    public static final int cast_tracks_chooser_dialog_ok = 0x7f14012b;

    public static final int cast_tracks_chooser_dialog_subtitles = 0x7f14012c;

    public static final int cast_unmute = 0x7f14012d;

    /**
     * The five cat_N_hurricane fields take the consecutive values 0x12e to 0x132, so for N from 1
     * to 5 the value equals 0x7f14012d + N; for N = 3 that gives 0x7f140130. The digit names sort
     * before cat_about because '1' (49) is below 'a' (97). This arithmetic holds only while the
     * five values stay adjacent.
     */
    public static final int cat_1_hurricane = 0x7f14012e;

    public static final int cat_2_hurricane = 0x7f14012f;

    public static final int cat_3_hurricane = 0x7f140130;

    public static final int cat_4_hurricane = 0x7f140131;

    public static final int cat_5_hurricane = 0x7f140132;

    /**
     * cat_about through cat_workspace fill 0x133 to 0x14f without a gap, which is 29 fields. With
     * the five numbered fields before them, the 34 cat_ names cover 0x12e to 0x14f exactly, as
     * 0x14f − 0x12e + 1 = 34.
     */
    public static final int cat_about = 0x7f140133;

    public static final int cat_all_apps = 0x7f140134;

    public static final int cat_app_dock = 0x7f140135;

    public static final int cat_app_drawer = 0x7f140136;

    public static final int cat_app_drawer_labels = 0x7f140137;

    public static final int cat_appwidgets = 0x7f140138;

    public static final int cat_badges = 0x7f140139;

    public static final int cat_behavior = 0x7f14013a;

    public static final int cat_buttons = 0x7f14013b;

    public static final int cat_contact_us = 0x7f14013c;

    public static final int cat_desktop = 0x7f14013d;

    public static final int cat_desktop_labels = 0x7f14013e;

    public static final int cat_developer_mode = 0x7f14013f;

    public static final int cat_folder_labels = 0x7f140140;

    public static final int cat_folders = 0x7f140141;

    public static final int cat_general = 0x7f140142;

    public static final int cat_gestures = 0x7f140143;

    public static final int cat_icons = 0x7f140144;

    public static final int cat_labels = 0x7f140145;

    public static final int cat_language = 0x7f140146;

    public static final int cat_misc = 0x7f140147;

    public static final int cat_notifications = 0x7f140148;

    public static final int cat_search_bar = 0x7f140149;

    public static final int cat_sources = 0x7f14014a;

    public static final int cat_support = 0x7f14014b;

    public static final int cat_sync = 0x7f14014c;

    public static final int cat_theme = 0x7f14014d;

    public static final int cat_toolbar = 0x7f14014e;

    public static final int cat_workspace = 0x7f14014f;

    /**
     * The value 0x152 follows 0x14f, so 0x150 and 0x151 go to no field. The three
     * character_counter_ fields take 0x152 to 0x154 in the order content, overflowed, pattern,
     * which is both their character-code order and their value order.
     */
    public static final int character_counter_content_description = 0x7f140152;

    public static final int character_counter_overflowed_content_description = 0x7f140153;

    public static final int character_counter_pattern = 0x7f140154;

    public static final int check_your_message_here = 0x7f140155;

    public static final int chip_text = 0x7f140156;

    public static final int clear_text_end_icon_content_description = 0x7f140159;

    /**
     * The value 0x15c is three above 0x159, skipping 0x15a and 0x15b. The two close_button_ fields
     * follow at 0x15d and 0x15e, because a name that is a prefix of another sorts first.
     */
    public static final int close = 0x7f14015c;

    public static final int close_button_default_text = 0x7f14015d;

    public static final int close_button_type_face = 0x7f14015e;

    /**
     * This field and the 23 after it, ending at 0x7f14017a, form a gapless run of 24 values: 0x17a
     * − 0x163 + 1 = 24.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f140163;

    public static final int com_facebook_image_download_unknown_error = 0x7f140164;

    public static final int com_facebook_internet_permission_error_message = 0x7f140165;

    public static final int com_facebook_internet_permission_error_title = 0x7f140166;

    public static final int com_facebook_like_button_liked = 0x7f140167;

    public static final int com_facebook_like_button_not_liked = 0x7f140168;

    public static final int com_facebook_loading = 0x7f140169;

    public static final int com_facebook_loginview_cancel_action = 0x7f14016a;

    public static final int com_facebook_loginview_log_in_button = 0x7f14016b;

    public static final int com_facebook_loginview_log_in_button_continue = 0x7f14016c;

    public static final int com_facebook_loginview_log_in_button_long = 0x7f14016d;

    public static final int com_facebook_loginview_log_out_action = 0x7f14016e;

    public static final int com_facebook_loginview_log_out_button = 0x7f14016f;

    public static final int com_facebook_loginview_logged_in_as = 0x7f140170;

    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f140171;

    public static final int com_facebook_send_button_text = 0x7f140172;

    public static final int com_facebook_share_button_text = 0x7f140173;

    public static final int com_facebook_smart_device_instructions = 0x7f140174;

    public static final int com_facebook_smart_device_instructions_or = 0x7f140175;

    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f140176;

    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f140177;

    public static final int com_facebook_smart_login_confirmation_title = 0x7f140178;

    public static final int com_facebook_tooltip_default = 0x7f140179;

    public static final int com_mopub_nativeads_sponsored_by = 0x7f14017a;

    /**
     * The common_ names come after the com_ names because '_' (95) sorts below 'm' (109). Their
     * values continue directly from 0x17a at 0x17b, and the run goes on unbroken to 0x18c, 42
     * values counted from 0x163.
     */
    public static final int common_google_play_services_enable_button = 0x7f14017b;

    public static final int common_google_play_services_enable_text = 0x7f14017c;

    public static final int common_google_play_services_enable_title = 0x7f14017d;

    public static final int common_google_play_services_install_button = 0x7f14017e;

    public static final int common_google_play_services_install_text = 0x7f14017f;

    public static final int common_google_play_services_install_title = 0x7f140180;

    public static final int common_google_play_services_notification_channel_name = 0x7f140181;

    public static final int common_google_play_services_notification_ticker = 0x7f140182;

    public static final int common_google_play_services_unknown_issue = 0x7f140183;

    public static final int common_google_play_services_unsupported_text = 0x7f140184;

    public static final int common_google_play_services_update_button = 0x7f140185;

    public static final int common_google_play_services_update_text = 0x7f140186;

    public static final int common_google_play_services_update_title = 0x7f140187;

    public static final int common_google_play_services_updating_text = 0x7f140188;

    public static final int common_google_play_services_wear_update_text = 0x7f140189;

    public static final int common_open_on_phone = 0x7f14018a;

    public static final int common_signin_button_text = 0x7f14018b;

    public static final int common_signin_button_text_long = 0x7f14018c;

    /**
     * The value 0x18f follows 0x18c, skipping 0x18d and 0x18e. The four content_description_
     * fields then take 0x18f to 0x192.
     */
    public static final int content_description_ad_choices = 0x7f14018f;

    public static final int content_description_ad_icon = 0x7f140190;

    public static final int content_description_ad_image = 0x7f140191;

    public static final int content_description_ad_privacy_info_image = 0x7f140192;

    /**
     * continue_loud sorts after the content_ names because 'e' (101) precedes 'i' (105) at their
     * first difference. Its value 0x195 leaves 0x193 and 0x194 between them.
     */
    public static final int continue_loud = 0x7f140195;

    public static final int copy = 0x7f140198;

    public static final int copy_link = 0x7f140199;

    public static final int copy_toast_msg = 0x7f14019a;

    /**
     * crash_reporter (0x1a1) precedes crashes (0x1a2) because '_' (95) is lower than 'e' (101),
     * one instance of the underscore rule that holds across the whole table.
     */
    public static final int crash_reporter = 0x7f1401a1;

    public static final int crashes = 0x7f1401a2;

    public static final int current_conditions = 0x7f1401b0;

    public static final int current_location = 0x7f1401b1;

    /**
     * current_location at 0x1b1 and this field at 0x1b3 leave 0x1b2 between them, and current_
     * names precede currently_ ones because '_' sorts below 'l'. From here the currently_ fields
     * run without a gap to 0x1c5, which is 19 values.
     */
    public static final int currently_feels_like_label = 0x7f1401b3;

    public static final int currently_humidity = 0x7f1401b4;

    public static final int currently_humidity_label = 0x7f1401b5;

    public static final int currently_last_updated_label = 0x7f1401b6;

    public static final int currently_precipitation = 0x7f1401b7;

    public static final int currently_precipitation_label = 0x7f1401b8;

    public static final int currently_pressure = 0x7f1401b9;

    public static final int currently_pressure_label = 0x7f1401ba;

    public static final int currently_temperature = 0x7f1401bb;

    public static final int currently_temperature_c = 0x7f1401bc;

    public static final int currently_temperature_f = 0x7f1401bd;

    public static final int currently_temperature_high_c = 0x7f1401be;

    public static final int currently_temperature_high_f = 0x7f1401bf;

    public static final int currently_temperature_high_label = 0x7f1401c0;

    public static final int currently_temperature_low_c = 0x7f1401c1;

    public static final int currently_temperature_low_f = 0x7f1401c2;

    public static final int currently_temperature_low_label = 0x7f1401c3;

    public static final int currently_wind = 0x7f1401c4;

    public static final int currently_wind_label = 0x7f1401c5;

    /**
     * The value 0x1d1 sits twelve above 0x1c5, so eleven values lie between this field and the
     * currently_ block.
     */
    public static final int default_notification_channel_name = 0x7f1401d1;

    public static final int define_roundedimageview = 0x7f1401da;

    public static final int delete_confirmation_msg = 0x7f1401db;

    public static final int dialog_buy_item = 0x7f1401e1;

    public static final int done = 0x7f1401fa;

    public static final int download = 0x7f1401fb;

    public static final int downloading = 0x7f1401fc;

    public static final int earn_more_coins = 0x7f140207;

    public static final int edit = 0x7f140208;

    public static final int error_icon_content_description = 0x7f140211;

    public static final int exceptions = 0x7f140216;

    /**
     * The value 0x24d follows exceptions at 0x216, a step of 0x37 = 55.
     */
    public static final int expand_button_title = 0x7f14024d;

    public static final int exposed_dropdown_menu_content_description = 0x7f14024e;

    /**
     * This is the largest step in the table: from 0x24e to 0x82c is 0x5de = 1502, so 1501 values
     * between them go to no field in this class. An offset therefore says nothing about how many
     * fields precede a given one. This field is the 240th declared but sits at offset 2092.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f14082c;

    public static final int fab_transformation_sheet_behavior = 0x7f14082d;

    public static final int facebook_app_id = 0x7f14082e;

    /**
     * The value 0x835 is seven above 0x82e, so six values in between belong to no field. The three
     * fallback_menu_item_ fields take 0x835 to 0x837.
     */
    public static final int fallback_menu_item_copy_link = 0x7f140835;

    public static final int fallback_menu_item_open_in_browser = 0x7f140836;

    public static final int fallback_menu_item_share_link = 0x7f140837;

    /**
     * favorite and favorites differ only by the trailing s. Because a prefix sorts first, they
     * take the adjacent values 0x839 and 0x83a, and 0x838 before them goes to no field.
     */
    public static final int favorite = 0x7f140839;

    public static final int favorites = 0x7f14083a;

    public static final int fb_login_protocol_scheme = 0x7f14083b;

    public static final int fcm_fallback_notification_channel_label = 0x7f14083c;

    public static final int finish_loud = 0x7f14084a;

    /**
     * The value 0x8f4 follows 0x84a by 0xaa = 170, the second-largest step here, leaving 169
     * values between them.
     */
    public static final int go_ad_free = 0x7f1408f4;

    public static final int grant_loud = 0x7f1408fc;

    public static final int granted_ad_free = 0x7f1408fd;

    public static final int header_label = 0x7f1408fe;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f140908;

    public static final int hot_loud = 0x7f14090d;

    public static final int icon_content_description = 0x7f140914;

    /**
     * The value 0x943 follows icon_content_description at 0x914 by 0x2f = 47. The next field takes
     * 0x944, so the two form an adjacent pair.
     */
    public static final int ironsource_app_key = 0x7f140943;

    public static final int ironsource_offerwall_unit_name = 0x7f140944;

    public static final int item_price_label = 0x7f140947;

    public static final int item_view_role_description = 0x7f140949;

    public static final int last_conditions = 0x7f14094d;

    public static final int learn_more = 0x7f140951;

    /**
     * Nine library_roundedimageview_ fields fill 0x952 to 0x95a without a gap. authorWebsite
     * follows author because author is its prefix. libraryDescription precedes libraryName because
     * 'D' (68) is below 'N' (78). licenseId follows libraryWebsite because 'b' precedes 'c'.
     */
    public static final int library_roundedimageview_author = 0x7f140952;

    public static final int library_roundedimageview_authorWebsite = 0x7f140953;

    public static final int library_roundedimageview_isOpenSource = 0x7f140954;

    public static final int library_roundedimageview_libraryDescription = 0x7f140955;

    public static final int library_roundedimageview_libraryName = 0x7f140956;

    public static final int library_roundedimageview_libraryVersion = 0x7f140957;

    public static final int library_roundedimageview_libraryWebsite = 0x7f140958;

    public static final int library_roundedimageview_licenseId = 0x7f140959;

    public static final int library_roundedimageview_repositoryLink = 0x7f14095a;

    public static final int loading = 0x7f14095e;

    public static final int location = 0x7f140962;

    public static final int location_not_enabled_message = 0x7f140967;

    public static final int location_not_enabled_title = 0x7f140968;

    public static final int location_settings_not_found = 0x7f140969;

    public static final int low_pressure_system = 0x7f14096c;

    public static final int manage_space_no_data_toast = 0x7f14096e;

    public static final int manage_space_not_supported_toast = 0x7f14096f;

    /**
     * The material_ fields start an unbroken run of 49 values, 0x976 to 0x9a6, since 0x9a6 − 0x976
     * + 1 = 49. The run carries on through max_wind_label and the 28 fields after it.
     */
    public static final int material_clock_display_divider = 0x7f140976;

    public static final int material_clock_toggle_content_description = 0x7f140977;

    public static final int material_hour_selection = 0x7f140978;

    public static final int material_hour_suffix = 0x7f140979;

    public static final int material_minute_selection = 0x7f14097a;

    public static final int material_minute_suffix = 0x7f14097b;

    public static final int material_motion_easing_accelerated = 0x7f14097c;

    public static final int material_motion_easing_decelerated = 0x7f14097d;

    public static final int material_motion_easing_emphasized = 0x7f14097e;

    public static final int material_motion_easing_linear = 0x7f14097f;

    public static final int material_motion_easing_standard = 0x7f140980;

    /**
     * slider_range_end precedes slider_range_start because 'e' (101) sorts below 's' (115), and
     * the values 0x981 and 0x982 keep that order.
     */
    public static final int material_slider_range_end = 0x7f140981;

    public static final int material_slider_range_start = 0x7f140982;

    public static final int material_timepicker_am = 0x7f140983;

    public static final int material_timepicker_clock_mode_description = 0x7f140984;

    public static final int material_timepicker_hour = 0x7f140985;

    public static final int material_timepicker_minute = 0x7f140986;

    public static final int material_timepicker_pm = 0x7f140987;

    public static final int material_timepicker_select_time = 0x7f140988;

    public static final int material_timepicker_text_input_mode_description = 0x7f140989;

    /**
     * max_wind_label sorts after the material_ names because 'x' (120) is above 't' (116). It
     * sorts before the six fields that follow because those names differ from it at the second
     * letter, where 'b' (98) is above 'a' (97).
     */
    public static final int max_wind_label = 0x7f14098a;

    public static final int mbridge_reward_appdesc = 0x7f14098b;

    public static final int mbridge_reward_apptitle = 0x7f14098c;

    public static final int mbridge_reward_clickable_cta_btntext = 0x7f14098d;

    public static final int mbridge_reward_endcard_ad = 0x7f14098e;

    public static final int mbridge_reward_endcard_vast_notice = 0x7f14098f;

    public static final int mbridge_reward_install = 0x7f140990;

    /**
     * The 22 mcv2_ fields take 0x991 to 0x9a6. play_button_desc precedes playback_error_text by
     * the underscore rule, since '_' sorts below 'b'.
     */
    public static final int mcv2_back_button_desc = 0x7f140991;

    public static final int mcv2_cc_is_off = 0x7f140992;

    public static final int mcv2_cc_is_on = 0x7f140993;

    public static final int mcv2_error_dialog_button = 0x7f140994;

    public static final int mcv2_ffwd_button_desc = 0x7f140995;

    public static final int mcv2_full_screen_button_desc = 0x7f140996;

    public static final int mcv2_launch_button_desc = 0x7f140997;

    public static final int mcv2_music_artist_unknown_text = 0x7f140998;

    public static final int mcv2_music_title_unknown_text = 0x7f140999;

    public static final int mcv2_next_button_desc = 0x7f14099a;

    public static final int mcv2_non_music_title_unknown_text = 0x7f14099b;

    public static final int mcv2_overflow_left_button_desc = 0x7f14099c;

    public static final int mcv2_overflow_right_button_desc = 0x7f14099d;

    public static final int mcv2_pause_button_desc = 0x7f14099e;

    public static final int mcv2_play_button_desc = 0x7f14099f;

    public static final int mcv2_playback_error_text = 0x7f1409a0;

    public static final int mcv2_previous_button_desc = 0x7f1409a1;

    public static final int mcv2_replay_button_desc = 0x7f1409a2;

    public static final int mcv2_rewind_button_desc = 0x7f1409a3;

    public static final int mcv2_seek_bar_desc = 0x7f1409a4;

    public static final int mcv2_settings_button_desc = 0x7f1409a5;

    public static final int mcv2_video_quality_button_desc = 0x7f1409a6;

    /**
     * The value 0x9a8 skips 0x9a7, and movement_label at 0x9b0 skips seven more values before the
     * mtrl_ block.
     */
    public static final int messenger_send_button_text = 0x7f1409a8;

    public static final int movement_label = 0x7f1409b0;

    /**
     * This starts the 35 mtrl_ fields, 0x9cd to 0x9ef without a gap, as 0x9ef − 0x9cd + 1 = 35. It
     * follows movement_label at 0x9b0, so 28 values lie between them.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1409cd;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1409ce;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1409cf;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1409d0;

    public static final int mtrl_picker_a11y_next_month = 0x7f1409d1;

    public static final int mtrl_picker_a11y_prev_month = 0x7f1409d2;

    public static final int mtrl_picker_announce_current_selection = 0x7f1409d3;

    public static final int mtrl_picker_cancel = 0x7f1409d4;

    public static final int mtrl_picker_confirm = 0x7f1409d5;

    public static final int mtrl_picker_date_header_selected = 0x7f1409d6;

    public static final int mtrl_picker_date_header_title = 0x7f1409d7;

    public static final int mtrl_picker_date_header_unselected = 0x7f1409d8;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f1409d9;

    public static final int mtrl_picker_invalid_format = 0x7f1409da;

    public static final int mtrl_picker_invalid_format_example = 0x7f1409db;

    public static final int mtrl_picker_invalid_format_use = 0x7f1409dc;

    public static final int mtrl_picker_invalid_range = 0x7f1409dd;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f1409de;

    public static final int mtrl_picker_out_of_range = 0x7f1409df;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1409e0;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1409e1;

    public static final int mtrl_picker_range_header_selected = 0x7f1409e2;

    public static final int mtrl_picker_range_header_title = 0x7f1409e3;

    public static final int mtrl_picker_range_header_unselected = 0x7f1409e4;

    public static final int mtrl_picker_save = 0x7f1409e5;

    /**
     * date_hint precedes date_range_end_hint because, after the shared prefix, 'h' (104) sorts
     * below 'r' (114). Their values 0x9e6 and 0x9e7 keep that order.
     */
    public static final int mtrl_picker_text_input_date_hint = 0x7f1409e6;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1409e7;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1409e8;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f1409e9;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f1409ea;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f1409eb;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1409ec;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1409ed;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1409ee;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1409ef;

    /**
     * The value 0x9f8 is nine above 0x9ef, leaving eight values between them. The next field jumps
     * again to 0xa05, thirteen higher, leaving twelve.
     */
    public static final int native_banner_offerwall_activity = 0x7f1409f8;

    public static final int native_banner_weather_details_map = 0x7f140a05;

    public static final int network_unavailable = 0x7f140a1e;

    public static final int new_loud = 0x7f140a20;

    public static final int next_loud = 0x7f140a23;

    public static final int night_mode = 0x7f140a24;

    public static final int no_provider_toast = 0x7f140a27;

    /**
     * none (0xa29) follows no_provider_toast (0xa27) because '_' (95) is below 'n' (110), and
     * 0xa28 lies between them.
     */
    public static final int none = 0x7f140a29;

    public static final int not_enough_coins = 0x7f140a2b;

    public static final int not_set = 0x7f140a2d;

    /**
     * This starts ten fields that fill 0xa3a to 0xa43 with no gap, ending at ok. offers follows
     * offer_completed_notif because '_' sorts below 's'.
     */
    public static final int offer_completed_notif = 0x7f140a3a;

    public static final int offers_unavailable = 0x7f140a3b;

    public static final int offline_notification_text = 0x7f140a3c;

    public static final int offline_notification_title = 0x7f140a3d;

    public static final int offline_opt_in_confirm = 0x7f140a3e;

    /**
     * offline_opt_in_confirm precedes this field because a name that is a prefix of another sorts
     * first. Their values, 0xa3e and 0xa3f, are adjacent.
     */
    public static final int offline_opt_in_confirmation = 0x7f140a3f;

    public static final int offline_opt_in_decline = 0x7f140a40;

    public static final int offline_opt_in_message = 0x7f140a41;

    public static final int offline_opt_in_title = 0x7f140a42;

    public static final int ok = 0x7f140a43;

    public static final int open_with = 0x7f140a45;

    public static final int password_toggle_content_description = 0x7f140a4c;

    public static final int path_password_eye = 0x7f140a4d;

    public static final int path_password_eye_mask_strike_through = 0x7f140a4e;

    public static final int path_password_eye_mask_visible = 0x7f140a4f;

    public static final int path_password_strike_through = 0x7f140a50;

    public static final int pause_button_content_description = 0x7f140a52;

    public static final int place_autocomplete_clear_button = 0x7f140a5d;

    public static final int place_autocomplete_search_hint = 0x7f140a5e;

    public static final int play_button_content_description = 0x7f140a61;

    /**
     * The value 0xa84 is 35 above the previous 0xa61. The next field takes 0xa86, so 0xa85 lies
     * between two fields that share this name as their prefix.
     */
    public static final int powered_by = 0x7f140a84;

    public static final int powered_by_google = 0x7f140a86;

    public static final int powered_by_unsplash = 0x7f140a87;

    public static final int preference_copied = 0x7f140aa0;

    public static final int premium_unavailable = 0x7f140aa1;

    public static final int read_more = 0x7f140aad;

    public static final int recents = 0x7f140aaf;

    public static final int refresh = 0x7f140ab4;

    public static final int remove = 0x7f140abb;

    /**
     * The reward_video_ names precede rewarded_video_failed_to_load at 0xac1 because '_' is below
     * 'e'. The three values 0xabf to 0xac1 are consecutive.
     */
    public static final int reward_video_failed_no_connection_msg = 0x7f140abf;

    public static final int reward_video_prompt_msg = 0x7f140ac0;

    public static final int rewarded_video_failed_to_load = 0x7f140ac1;

    /**
     * s1 to s7 take the seven consecutive values 0xac4 to 0xaca, so each sN equals 0x7f140ac3 + N,
     * and s7 − s1 is 6. Digits sort below letters, which puts these names before saving.
     */
    public static final int s1 = 0x7f140ac4;

    public static final int s2 = 0x7f140ac5;

    public static final int s3 = 0x7f140ac6;

    public static final int s4 = 0x7f140ac7;

    public static final int s5 = 0x7f140ac8;

    public static final int s6 = 0x7f140ac9;

    public static final int s7 = 0x7f140aca;

    public static final int saving = 0x7f140ace;

    public static final int search = 0x7f140ad1;

    public static final int search_menu_title = 0x7f140ad4;

    public static final int server_unavailable = 0x7f140ae6;

    /**
     * set_default_loud precedes settings because '_' (95) is lower than 't' (116). Their values,
     * 0xaee and 0xaf2, leave three values between them.
     */
    public static final int set_default_loud = 0x7f140aee;

    public static final int settings = 0x7f140af2;

    public static final int share = 0x7f140af6;

    public static final int share_activity_not_found = 0x7f140af7;

    public static final int share_currently_unavailable = 0x7f140af8;

    public static final int share_template = 0x7f140afa;

    public static final int share_with = 0x7f140afb;

    /**
     * The value 0xb28 follows share_with at 0xafb by 0x2d = 45. From here, seven fields fill 0xb28
     * to 0xb2e with no gap.
     */
    public static final int skip_to_next_item_button_content_description = 0x7f140b28;

    public static final int skip_to_previous_item_button_content_description = 0x7f140b29;

    public static final int snackbar_confirm_select_location = 0x7f140b2a;

    public static final int snackbar_faq_clear_default_launcher = 0x7f140b2b;

    public static final int snackbar_faq_remove_additive_applications = 0x7f140b2c;

    public static final int snackbar_faq_remove_screen_one = 0x7f140b2d;

    public static final int snackbar_tap_to_select_location = 0x7f140b2e;

    public static final int sponsored = 0x7f140b30;

    public static final int sponsored_app = 0x7f140b31;

    public static final int sponsored_link = 0x7f140b32;

    public static final int start_loud = 0x7f140b34;

    public static final int status_bar_notification_info_overflow = 0x7f140b35;

    public static final int summary_collapsed_preference_list = 0x7f140b3c;

    public static final int super_typhoon = 0x7f140b3d;

    /**
     * This begins 17 toast_ fields spread over the 18 values 0xb5a to 0xb6b. Only 0xb64, just
     * before toast_location_permission_denied, goes to no field.
     */
    public static final int toast_accessibility_permission_required = 0x7f140b5a;

    public static final int toast_activity_not_found = 0x7f140b5b;

    public static final int toast_an_error_occurred = 0x7f140b5c;

    public static final int toast_camera_permission_required = 0x7f140b5d;

    public static final int toast_copied_to_clipboard = 0x7f140b5e;

    public static final int toast_error_applying_theme = 0x7f140b5f;

    public static final int toast_exit_confirmation = 0x7f140b60;

    public static final int toast_google_maps_unavailable = 0x7f140b61;

    public static final int toast_google_play_services_unavailable = 0x7f140b62;

    public static final int toast_google_play_store_unavailable = 0x7f140b63;

    public static final int toast_location_permission_denied = 0x7f140b65;

    public static final int toast_location_unavailable = 0x7f140b66;

    public static final int toast_no_address_for_location = 0x7f140b67;

    public static final int toast_overlay_permission_required = 0x7f140b68;

    public static final int toast_permission_required = 0x7f140b69;

    public static final int toast_storage_permission_required = 0x7f140b6a;

    public static final int toast_theme_applied = 0x7f140b6b;

    /**
     * The value 0xb81 is 22 above 0xb6b. trending precedes the tropical_ names because 'e' sorts
     * below 'o', and try_again follows them because 'o' is below 'y'.
     */
    public static final int trending_loud = 0x7f140b81;

    public static final int tropical_depression = 0x7f140b82;

    public static final int tropical_storm = 0x7f140b83;

    public static final int try_again = 0x7f140b84;

    public static final int type_label = 0x7f140b87;

    /**
     * typhoon (0xb88) comes after type_label (0xb87) because 'e' (101) precedes 'h' (104) at the
     * fourth character.
     */
    public static final int typhoon = 0x7f140b88;

    public static final int undo_loud = 0x7f140b89;

    public static final int update_chrome_toast = 0x7f140b8d;

    public static final int updating = 0x7f140b8e;

    public static final int v7_preference_off = 0x7f140b95;

    public static final int v7_preference_on = 0x7f140b96;

    public static final int view_crash_report = 0x7f140b9c;

    public static final int view_more = 0x7f140b9d;

    /**
     * The value 0xbc0 follows view_more at 0xb9d by 35. The remaining two fields each skip one
     * value, 0xbc1 and 0xbc3.
     */
    public static final int watch_ad = 0x7f140bc0;

    public static final int weather_home_premium = 0x7f140bc2;

    /**
     * The highest value, 0x7f140bc4, sits at offset 0xbc4 = 3012 from the base, or 2132020164 in
     * decimal. The 473 fields thus occupy 473 of the 3013 offsets from 0 to 3012. The low 16 bits
     * could grow to 0xffff before a value would carry into 0x7f15.
     */
    public static final int welcome_loud = 0x7f140bc4;

    /**
     * Only a private constructor is declared, which suppresses the public no-argument constructor
     * javac would otherwise add, and nothing in the class calls it. Because every field is a
     * constant variable, reading one does not cause this class to be initialized.
     */
    private R$string() {
    }
}
