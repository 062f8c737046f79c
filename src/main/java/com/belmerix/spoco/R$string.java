/*
 * Holds one int constant per named string entry and nothing else: no methods, no mutable state and
 * no order of calls, so code elsewhere only reads the fields through the class name. Every value
 * is a compile-time constant, so Java copies it into each class compiled against it; an edited
 * value reaches such callers only after they are recompiled too. The values rise strictly in
 * declaration order, from 2132017152 to 2132020164, so no two fields share a value. The run has
 * many gaps, so the numeric distance between two fields says nothing about how far apart they are
 * in the listing.
 */
package com.belmerix.spoco;

/**
 * The class is final and has only a private constructor, so it can neither be subclassed nor
 * instantiated and holds no instance state. Treat each int as an opaque identifier: comparing two
 * for equality is meaningful, but nothing here supports arithmetic on them. Adding one to a field
 * often lands on a number that no field declares, as the jump after SHARED_PREFERENCES_KEY shows.
 * Because the values are compile-time constants and all distinct, they can serve as switch case
 * labels without two labels colliding.
 */
public final class R$string {
    /**
     * This is the lowest value in the class, 2132017152. The upper-case names at the top come
     * before every lower-case name and still take the smallest numbers. So the ascending values
     * follow the declaration order as written, not a case-insensitive sort, in which
     * abc_action_bar_home_description would come first.
     */
    public static final int DEVICE_PREFERENCES_KEY = 2132017152;
    public static final int IMPLEMENTATION_ID = 2132017153;
    public static final int MANAGED_USER_PREFERENCES_KEY = 2132017154;
    /**
     * The MediaControlView_ fields form an unbroken run of 13 values, 2132017155 through
     * 2132017167. Here each field is exactly one above the one before it. That holds only because
     * of how this run is listed, not because of any rule the class states, so code should name the
     * field it wants rather than offset from a neighbour.
     */
    public static final int MediaControlView_ad_remaining_time = 2132017155;
    public static final int MediaControlView_ad_skip_wait_time = 2132017156;
    public static final int MediaControlView_ad_text = 2132017157;
    public static final int MediaControlView_audio_track_none_text = 2132017158;
    public static final int MediaControlView_audio_track_number_text = 2132017159;
    public static final int MediaControlView_audio_track_text = 2132017160;
    public static final int MediaControlView_custom_playback_speed_text = 2132017161;
    public static final int MediaControlView_playback_speed_normal = 2132017162;
    public static final int MediaControlView_playback_speed_text = 2132017163;
    public static final int MediaControlView_subtitle_off_text = 2132017164;
    public static final int MediaControlView_subtitle_track_number_and_lang_text = 2132017165;
    public static final int MediaControlView_subtitle_track_number_text = 2132017166;
    public static final int MediaControlView_time_placeholder = 2132017167;
    public static final int MediaControlView_video_quality_auto_text = 2132017168;
    public static final int PRODUCT_NAME = 2132017169;
    /**
     * The three *_PREFERENCES_KEY fields hold the distinct ints 2132017152, 2132017154 and
     * 2132017170. Despite the KEY suffix, none of them is a String: the text behind each entry is
     * not stored in this class, only the number that identifies it.
     */
    public static final int SHARED_PREFERENCES_KEY = 2132017170;
    /**
     * The values jump here from 2132017170 to 2132017183, a step of 13. So SHARED_PREFERENCES_KEY
     * + 1 (2132017171) matches no field, and neither does any number up to 2132017182.
     */
    public static final int abc_action_bar_home_description = 2132017183;
    public static final int abc_action_bar_up_description = 2132017184;
    public static final int abc_action_menu_overflow_description = 2132017185;
    public static final int abc_action_mode_done = 2132017186;
    public static final int abc_activity_chooser_view_see_all = 2132017187;
    public static final int abc_activitychooserview_choose_application = 2132017188;
    public static final int abc_capital_off = 2132017189;
    public static final int abc_capital_on = 2132017190;
    public static final int abc_menu_alt_shortcut_label = 2132017191;
    public static final int abc_menu_ctrl_shortcut_label = 2132017192;
    public static final int abc_menu_delete_shortcut_label = 2132017193;
    public static final int abc_menu_enter_shortcut_label = 2132017194;
    public static final int abc_menu_function_shortcut_label = 2132017195;
    public static final int abc_menu_meta_shortcut_label = 2132017196;
    public static final int abc_menu_shift_shortcut_label = 2132017197;
    public static final int abc_menu_space_shortcut_label = 2132017198;
    public static final int abc_menu_sym_shortcut_label = 2132017199;
    public static final int abc_prepend_shortcut_label = 2132017200;
    public static final int abc_search_hint = 2132017201;
    public static final int abc_searchview_description_clear = 2132017202;
    public static final int abc_searchview_description_query = 2132017203;
    public static final int abc_searchview_description_search = 2132017204;
    public static final int abc_searchview_description_submit = 2132017205;
    public static final int abc_searchview_description_voice = 2132017206;
    public static final int abc_shareactionprovider_share_with = 2132017207;
    public static final int abc_shareactionprovider_share_with_application = 2132017208;
    public static final int abc_toolbar_collapse_description = 2132017209;
    /**
     * After abc_toolbar_collapse_description at 2132017209 the next value is 2132017230, skipping
     * 20 numbers. Inside the five activity_title_ fields, 2132017232, 2132017233 and 2132017236
     * are absent too, so these five do not form a contiguous block.
     */
    public static final int activity_title_app_games = 2132017230;
    public static final int activity_title_app_reviews = 2132017231;
    public static final int activity_title_location_select = 2132017234;
    public static final int activity_title_market = 2132017235;
    public static final int activity_title_places_overlay = 2132017237;
    /**
     * The ad_ fields run without a break from 2132017245 to 2132017253, and
     * adblock_remote_host_url and add carry the run on to 2132017255. Several names end in id or
     * url, but each is a plain int identifier like its neighbours; the identifier or address the
     * name mentions is not held here.
     */
    public static final int ad = 2132017245;
    public static final int ad_attribution = 2132017246;
    public static final int ad_banner_clicked_adjust_id = 2132017247;
    public static final int ad_banner_impression_adjust_id = 2132017248;
    public static final int ad_free_time_remaining = 2132017249;
    public static final int ad_interstitial_clicked_adjust_id = 2132017250;
    public static final int ad_interstitial_impression_adjust_id = 2132017251;
    public static final int ad_native_clicked_adjust_id = 2132017252;
    public static final int ad_native_impression_adjust_id = 2132017253;
    public static final int adblock_remote_host_url = 2132017254;
    public static final int add = 2132017255;
    /**
     * advertisement, allow and androidx_startup sit at 2132017263, 2132017275 and 2132017286. Each
     * comes after a gap from the field before it (8, 12 and 11), and app_name follows 29 further
     * on at 2132017315.
     */
    public static final int advertisement = 2132017263;
    public static final int allow = 2132017275;
    public static final int androidx_startup = 2132017286;
    public static final int app_name = 2132017315;
    public static final int appbar_scrolling_view_behavior = 2132017322;
    public static final int applying = 2132017327;
    public static final int apps = 2132017329;
    public static final int articles_for_you = 2132017332;
    public static final int articles_for_you_test_override = 2132017333;
    public static final int back = 2132017348;
    public static final int balance = 2132017349;
    public static final int balance_amount = 2132017350;
    public static final int bottom_sheet_behavior = 2132017405;
    public static final int bottomsheet_action_expand_halfway = 2132017406;
    /**
     * cancel at 2132017408 is followed at once by the cast_ fields from 2132017409. Within that
     * group 2132017413, 2132017415, 2132017419, 2132017423, 2132017430 and 2132017434 have no
     * field. For example, cast_disconnect is 2132017414, two above
     * cast_closed_captions_unavailable at 2132017412.
     */
    public static final int cancel = 2132017408;
    public static final int cast_ad_label = 2132017409;
    public static final int cast_casting_to_device = 2132017410;
    public static final int cast_closed_captions = 2132017411;
    public static final int cast_closed_captions_unavailable = 2132017412;
    public static final int cast_disconnect = 2132017414;
    public static final int cast_expanded_controller_ad_image_description = 2132017416;
    public static final int cast_expanded_controller_ad_in_progress = 2132017417;
    public static final int cast_expanded_controller_background_image = 2132017418;
    public static final int cast_expanded_controller_live_stream_indicator = 2132017420;
    public static final int cast_expanded_controller_loading = 2132017421;
    public static final int cast_expanded_controller_skip_ad_label = 2132017422;
    public static final int cast_forward = 2132017424;
    public static final int cast_forward_10 = 2132017425;
    public static final int cast_forward_30 = 2132017426;
    public static final int cast_intro_overlay_button_text = 2132017427;
    public static final int cast_invalid_stream_duration_text = 2132017428;
    public static final int cast_invalid_stream_position_text = 2132017429;
    public static final int cast_mute = 2132017431;
    public static final int cast_notification_connected_message = 2132017432;
    public static final int cast_notification_connecting_message = 2132017433;
    public static final int cast_notification_disconnect = 2132017435;
    public static final int cast_pause = 2132017436;
    public static final int cast_play = 2132017437;
    public static final int cast_rewind = 2132017438;
    public static final int cast_rewind_10 = 2132017439;
    public static final int cast_rewind_30 = 2132017440;
    public static final int cast_seek_bar = 2132017441;
    public static final int cast_skip_next = 2132017442;
    public static final int cast_skip_prev = 2132017443;
    public static final int cast_stop = 2132017444;
    public static final int cast_stop_live_stream = 2132017445;
    /**
     * The seven cast_tracks_chooser_dialog_ fields take 2132017446 through 2132017452 with no gap.
     * The cast block then ends at cast_unmute, 2132017453.
     */
    public static final int cast_tracks_chooser_dialog_audio = 2132017446;
    public static final int cast_tracks_chooser_dialog_cancel = 2132017447;
    public static final int cast_tracks_chooser_dialog_closed_captions = 2132017448;
    public static final int cast_tracks_chooser_dialog_default_track_name = 2132017449;
    public static final int cast_tracks_chooser_dialog_none = 2132017450;
    public static final int cast_tracks_chooser_dialog_ok = 2132017451;
    public static final int cast_tracks_chooser_dialog_subtitles = 2132017452;
    public static final int cast_unmute = 2132017453;
    /**
     * The cat_ fields run from 2132017459 to 2132017487, with a single hole. 2132017464 is missing
     * between cat_app_drawer_labels (2132017463) and cat_badges (2132017465), so the 28 cat_
     * fields span 29 numbers.
     */
    public static final int cat_about = 2132017459;
    public static final int cat_all_apps = 2132017460;
    public static final int cat_app_dock = 2132017461;
    public static final int cat_app_drawer = 2132017462;
    public static final int cat_app_drawer_labels = 2132017463;
    public static final int cat_badges = 2132017465;
    public static final int cat_behavior = 2132017466;
    public static final int cat_buttons = 2132017467;
    public static final int cat_contact_us = 2132017468;
    public static final int cat_desktop = 2132017469;
    public static final int cat_desktop_labels = 2132017470;
    public static final int cat_developer_mode = 2132017471;
    public static final int cat_folder_labels = 2132017472;
    public static final int cat_folders = 2132017473;
    public static final int cat_general = 2132017474;
    public static final int cat_gestures = 2132017475;
    public static final int cat_icons = 2132017476;
    public static final int cat_labels = 2132017477;
    public static final int cat_language = 2132017478;
    public static final int cat_misc = 2132017479;
    public static final int cat_notifications = 2132017480;
    public static final int cat_search_bar = 2132017481;
    public static final int cat_sources = 2132017482;
    public static final int cat_support = 2132017483;
    public static final int cat_sync = 2132017484;
    public static final int cat_theme = 2132017485;
    public static final int cat_toolbar = 2132017486;
    public static final int cat_workspace = 2132017487;
    public static final int character_counter_content_description = 2132017490;
    public static final int character_counter_overflowed_content_description = 2132017491;
    public static final int character_counter_pattern = 2132017492;
    public static final int check_your_message_here = 2132017493;
    public static final int chip_text = 2132017494;
    public static final int clear_text_end_icon_content_description = 2132017497;
    public static final int close = 2132017500;
    public static final int close_button_default_text = 2132017501;
    public static final int close_button_type_face = 2132017502;
    /**
     * From com_facebook_device_auth_instructions at 2132017507 to common_signin_button_text_long
     * at 2132017548 the values do not break: 42 consecutive ints across three name prefixes. So a
     * run of numbers does not line up with a prefix group, and a prefix group does not line up
     * with a run of numbers.
     */
    public static final int com_facebook_device_auth_instructions = 2132017507;
    public static final int com_facebook_image_download_unknown_error = 2132017508;
    public static final int com_facebook_internet_permission_error_message = 2132017509;
    public static final int com_facebook_internet_permission_error_title = 2132017510;
    public static final int com_facebook_like_button_liked = 2132017511;
    public static final int com_facebook_like_button_not_liked = 2132017512;
    public static final int com_facebook_loading = 2132017513;
    public static final int com_facebook_loginview_cancel_action = 2132017514;
    public static final int com_facebook_loginview_log_in_button = 2132017515;
    public static final int com_facebook_loginview_log_in_button_continue = 2132017516;
    public static final int com_facebook_loginview_log_in_button_long = 2132017517;
    public static final int com_facebook_loginview_log_out_action = 2132017518;
    public static final int com_facebook_loginview_log_out_button = 2132017519;
    public static final int com_facebook_loginview_logged_in_as = 2132017520;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2132017521;
    public static final int com_facebook_send_button_text = 2132017522;
    public static final int com_facebook_share_button_text = 2132017523;
    public static final int com_facebook_smart_device_instructions = 2132017524;
    public static final int com_facebook_smart_device_instructions_or = 2132017525;
    public static final int com_facebook_smart_login_confirmation_cancel = 2132017526;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2132017527;
    public static final int com_facebook_smart_login_confirmation_title = 2132017528;
    public static final int com_facebook_tooltip_default = 2132017529;
    public static final int com_mopub_nativeads_sponsored_by = 2132017530;
    /**
     * The common_google_play_services_ fields are 15 consecutive values, 2132017531 to 2132017545.
     * common_open_on_phone and the two sign-in fields continue directly after them.
     */
    public static final int common_google_play_services_enable_button = 2132017531;
    public static final int common_google_play_services_enable_text = 2132017532;
    public static final int common_google_play_services_enable_title = 2132017533;
    public static final int common_google_play_services_install_button = 2132017534;
    public static final int common_google_play_services_install_text = 2132017535;
    public static final int common_google_play_services_install_title = 2132017536;
    public static final int common_google_play_services_notification_channel_name = 2132017537;
    public static final int common_google_play_services_notification_ticker = 2132017538;
    public static final int common_google_play_services_unknown_issue = 2132017539;
    public static final int common_google_play_services_unsupported_text = 2132017540;
    public static final int common_google_play_services_update_button = 2132017541;
    public static final int common_google_play_services_update_text = 2132017542;
    public static final int common_google_play_services_update_title = 2132017543;
    public static final int common_google_play_services_updating_text = 2132017544;
    public static final int common_google_play_services_wear_update_text = 2132017545;
    public static final int common_open_on_phone = 2132017546;
    public static final int common_signin_button_text = 2132017547;
    public static final int common_signin_button_text_long = 2132017548;
    public static final int content_description_ad_choices = 2132017551;
    public static final int content_description_ad_icon = 2132017552;
    public static final int content_description_ad_image = 2132017553;
    public static final int content_description_ad_privacy_info_image = 2132017554;
    /**
     * The fields ending in _loud (continue_loud, finish_loud, grant_loud, hot_loud, new_loud,
     * next_loud, set_default_loud, start_loud, trending_loud, undo_loud, welcome_loud) are
     * scattered by name order and not grouped by value. Finding all of them means searching by
     * suffix.
     */
    public static final int continue_loud = 2132017557;
    public static final int copy = 2132017560;
    public static final int copy_link = 2132017561;
    public static final int copy_toast_msg = 2132017562;
    public static final int crash_reporter = 2132017569;
    public static final int crashes = 2132017570;
    /**
     * current_conditions and current_location are 2132017584 and 2132017585. 2132017586 is unused,
     * and the 19 currently_ fields then fill 2132017587 through 2132017605 with no gap.
     */
    public static final int current_conditions = 2132017584;
    public static final int current_location = 2132017585;
    public static final int currently_feels_like_label = 2132017587;
    public static final int currently_humidity = 2132017588;
    public static final int currently_humidity_label = 2132017589;
    public static final int currently_last_updated_label = 2132017590;
    public static final int currently_precipitation = 2132017591;
    public static final int currently_precipitation_label = 2132017592;
    public static final int currently_pressure = 2132017593;
    public static final int currently_pressure_label = 2132017594;
    public static final int currently_temperature = 2132017595;
    /**
     * Each Celsius field is one below its Fahrenheit partner (2132017596/2132017597,
     * 2132017598/2132017599, 2132017601/2132017602). The label fields sit in between, though, so
     * offsets across pairs are uneven. Starting from currently_temperature_c, the high Celsius
     * field is +2 but the low one is +5, because currently_temperature_high_label takes
     * 2132017600.
     */
    public static final int currently_temperature_c = 2132017596;
    public static final int currently_temperature_f = 2132017597;
    public static final int currently_temperature_high_c = 2132017598;
    public static final int currently_temperature_high_f = 2132017599;
    public static final int currently_temperature_high_label = 2132017600;
    public static final int currently_temperature_low_c = 2132017601;
    public static final int currently_temperature_low_f = 2132017602;
    public static final int currently_temperature_low_label = 2132017603;
    public static final int currently_wind = 2132017604;
    public static final int currently_wind_label = 2132017605;
    /**
     * default_notification_channel_name, define_roundedimageview and delete_confirmation_msg are
     * 2132017617, 2132017626 and 2132017627. define_roundedimageview is far from the
     * library_roundedimageview_ run further down, so sharing a word in the name does not bring
     * values together.
     */
    public static final int default_notification_channel_name = 2132017617;
    public static final int define_roundedimageview = 2132017626;
    public static final int delete_confirmation_msg = 2132017627;
    public static final int dialog_buy_item = 2132017633;
    public static final int done = 2132017658;
    public static final int download = 2132017659;
    public static final int downloading = 2132017660;
    public static final int earn_more_coins = 2132017671;
    public static final int edit = 2132017672;
    public static final int error_icon_content_description = 2132017681;
    public static final int exceptions = 2132017686;
    public static final int expand_button_title = 2132017741;
    public static final int exposed_dropdown_menu_content_description = 2132017742;
    /**
     * exposed_dropdown_menu_content_description at 2132017742 is followed by
     * fab_transformation_scrim_behavior at 2132019244. At 1502 this is the widest step in the
     * class, and no field matches any number from 2132017743 to 2132019243.
     */
    public static final int fab_transformation_scrim_behavior = 2132019244;
    public static final int fab_transformation_sheet_behavior = 2132019245;
    /**
     * facebook_app_id (2132019246) is an int identifier like ironsource_app_key and
     * fb_login_protocol_scheme. The app id, key or scheme that these names mention is not stored
     * in this class.
     */
    public static final int facebook_app_id = 2132019246;
    public static final int fallback_menu_item_copy_link = 2132019253;
    public static final int fallback_menu_item_open_in_browser = 2132019254;
    public static final int fallback_menu_item_share_link = 2132019255;
    public static final int favorite = 2132019257;
    public static final int favorites = 2132019258;
    public static final int fb_login_protocol_scheme = 2132019259;
    public static final int fcm_fallback_notification_channel_label = 2132019260;
    public static final int featured = 2132019261;
    public static final int finish_loud = 2132019274;
    /**
     * games sits at 2132019392, 118 above finish_loud at 2132019274. This is the second-widest
     * step in the listing.
     */
    public static final int games = 2132019392;
    public static final int go_ad_free = 2132019444;
    public static final int google_play_trademark_disclaimer = 2132019450;
    public static final int grant_loud = 2132019452;
    public static final int granted_ad_free = 2132019453;
    public static final int header_label = 2132019454;
    public static final int hide_bottom_view_on_scroll_behavior = 2132019464;
    public static final int hot_loud = 2132019469;
    public static final int hottest = 2132019471;
    public static final int icon_content_description = 2132019476;
    public static final int icons = 2132019506;
    public static final int ironsource_app_key = 2132019523;
    public static final int ironsource_offerwall_unit_name = 2132019524;
    public static final int item_price_label = 2132019527;
    public static final int item_view_role_description = 2132019529;
    public static final int learn_more = 2132019537;
    /**
     * The nine library_roundedimageview_ fields occupy 2132019538 through 2132019546 with no gap.
     * libraryWebsite comes before licenseId because 'b' sorts before 'c', and the values follow
     * that same order.
     */
    public static final int library_roundedimageview_author = 2132019538;
    public static final int library_roundedimageview_authorWebsite = 2132019539;
    public static final int library_roundedimageview_isOpenSource = 2132019540;
    public static final int library_roundedimageview_libraryDescription = 2132019541;
    public static final int library_roundedimageview_libraryName = 2132019542;
    public static final int library_roundedimageview_libraryVersion = 2132019543;
    public static final int library_roundedimageview_libraryWebsite = 2132019544;
    public static final int library_roundedimageview_licenseId = 2132019545;
    public static final int library_roundedimageview_repositoryLink = 2132019546;
    public static final int loading = 2132019550;
    public static final int location = 2132019554;
    public static final int location_not_enabled_message = 2132019559;
    public static final int location_not_enabled_title = 2132019560;
    public static final int location_settings_not_found = 2132019561;
    public static final int manage_space_no_data_toast = 2132019566;
    public static final int manage_space_not_supported_toast = 2132019567;
    /**
     * The 20 material_ fields fill 2132019574 through 2132019593 without a hole. 2132019594 is
     * then skipped before the mbridge_reward_ fields begin.
     */
    public static final int material_clock_display_divider = 2132019574;
    public static final int material_clock_toggle_content_description = 2132019575;
    public static final int material_hour_selection = 2132019576;
    public static final int material_hour_suffix = 2132019577;
    public static final int material_minute_selection = 2132019578;
    public static final int material_minute_suffix = 2132019579;
    public static final int material_motion_easing_accelerated = 2132019580;
    public static final int material_motion_easing_decelerated = 2132019581;
    public static final int material_motion_easing_emphasized = 2132019582;
    public static final int material_motion_easing_linear = 2132019583;
    public static final int material_motion_easing_standard = 2132019584;
    public static final int material_slider_range_end = 2132019585;
    public static final int material_slider_range_start = 2132019586;
    public static final int material_timepicker_am = 2132019587;
    public static final int material_timepicker_clock_mode_description = 2132019588;
    public static final int material_timepicker_hour = 2132019589;
    public static final int material_timepicker_minute = 2132019590;
    public static final int material_timepicker_pm = 2132019591;
    public static final int material_timepicker_select_time = 2132019592;
    public static final int material_timepicker_text_input_mode_description = 2132019593;
    /**
     * The six mbridge_reward_ fields (2132019595 to 2132019600) and the 22 mcv2_ fields
     * (2132019601 to 2132019622) together make 28 consecutive values across two prefixes.
     */
    public static final int mbridge_reward_appdesc = 2132019595;
    public static final int mbridge_reward_apptitle = 2132019596;
    public static final int mbridge_reward_clickable_cta_btntext = 2132019597;
    public static final int mbridge_reward_endcard_ad = 2132019598;
    public static final int mbridge_reward_endcard_vast_notice = 2132019599;
    public static final int mbridge_reward_install = 2132019600;
    public static final int mcv2_back_button_desc = 2132019601;
    public static final int mcv2_cc_is_off = 2132019602;
    public static final int mcv2_cc_is_on = 2132019603;
    public static final int mcv2_error_dialog_button = 2132019604;
    public static final int mcv2_ffwd_button_desc = 2132019605;
    public static final int mcv2_full_screen_button_desc = 2132019606;
    public static final int mcv2_launch_button_desc = 2132019607;
    public static final int mcv2_music_artist_unknown_text = 2132019608;
    public static final int mcv2_music_title_unknown_text = 2132019609;
    public static final int mcv2_next_button_desc = 2132019610;
    public static final int mcv2_non_music_title_unknown_text = 2132019611;
    public static final int mcv2_overflow_left_button_desc = 2132019612;
    public static final int mcv2_overflow_right_button_desc = 2132019613;
    public static final int mcv2_pause_button_desc = 2132019614;
    public static final int mcv2_play_button_desc = 2132019615;
    public static final int mcv2_playback_error_text = 2132019616;
    public static final int mcv2_previous_button_desc = 2132019617;
    public static final int mcv2_replay_button_desc = 2132019618;
    public static final int mcv2_rewind_button_desc = 2132019619;
    public static final int mcv2_seek_bar_desc = 2132019620;
    public static final int mcv2_settings_button_desc = 2132019621;
    public static final int mcv2_video_quality_button_desc = 2132019622;
    public static final int messenger_send_button_text = 2132019624;
    public static final int more = 2132019628;
    /**
     * The 35 mtrl_ fields run without a break from 2132019661 to 2132019695. After them the
     * native_ fields at 2132019697, 2132019699, 2132019703, 2132019704, 2132019719, 2132019724 and
     * 2132019725 are spread out with gaps.
     */
    public static final int mtrl_badge_numberless_content_description = 2132019661;
    public static final int mtrl_chip_close_icon_content_description = 2132019662;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132019663;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132019664;
    public static final int mtrl_picker_a11y_next_month = 2132019665;
    public static final int mtrl_picker_a11y_prev_month = 2132019666;
    public static final int mtrl_picker_announce_current_selection = 2132019667;
    public static final int mtrl_picker_cancel = 2132019668;
    public static final int mtrl_picker_confirm = 2132019669;
    public static final int mtrl_picker_date_header_selected = 2132019670;
    public static final int mtrl_picker_date_header_title = 2132019671;
    public static final int mtrl_picker_date_header_unselected = 2132019672;
    public static final int mtrl_picker_day_of_week_column_header = 2132019673;
    public static final int mtrl_picker_invalid_format = 2132019674;
    public static final int mtrl_picker_invalid_format_example = 2132019675;
    public static final int mtrl_picker_invalid_format_use = 2132019676;
    public static final int mtrl_picker_invalid_range = 2132019677;
    public static final int mtrl_picker_navigate_to_year_description = 2132019678;
    public static final int mtrl_picker_out_of_range = 2132019679;
    public static final int mtrl_picker_range_header_only_end_selected = 2132019680;
    public static final int mtrl_picker_range_header_only_start_selected = 2132019681;
    public static final int mtrl_picker_range_header_selected = 2132019682;
    public static final int mtrl_picker_range_header_title = 2132019683;
    public static final int mtrl_picker_range_header_unselected = 2132019684;
    public static final int mtrl_picker_save = 2132019685;
    public static final int mtrl_picker_text_input_date_hint = 2132019686;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132019687;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132019688;
    public static final int mtrl_picker_text_input_day_abbr = 2132019689;
    public static final int mtrl_picker_text_input_month_abbr = 2132019690;
    public static final int mtrl_picker_text_input_year_abbr = 2132019691;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132019692;
    public static final int mtrl_picker_toggle_to_day_selection = 2132019693;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132019694;
    public static final int mtrl_picker_toggle_to_year_selection = 2132019695;
    public static final int native_apps_games = 2132019697;
    public static final int native_banner_cpa_offers = 2132019699;
    public static final int native_banner_mobile_web_article = 2132019703;
    public static final int native_banner_offerwall_activity = 2132019704;
    public static final int native_cpa_offers = 2132019719;
    public static final int native_mobile_web_article = 2132019724;
    public static final int native_mobile_web_article_list = 2132019725;
    public static final int network_unavailable = 2132019742;
    public static final int new_loud = 2132019744;
    public static final int newest = 2132019745;
    public static final int next_loud = 2132019747;
    public static final int night_mode = 2132019748;
    public static final int no_provider_toast = 2132019751;
    public static final int none = 2132019753;
    public static final int not_enough_coins = 2132019755;
    public static final int not_set = 2132019757;
    /**
     * From offer_completed_notif at 2132019770 to ok at 2132019779 the ten values are consecutive.
     * They cover the offer, offers and offline_ fields, so the break between the offer and offline
     * names has no counterpart in the numbers.
     */
    public static final int offer_completed_notif = 2132019770;
    public static final int offers_unavailable = 2132019771;
    public static final int offline_notification_text = 2132019772;
    public static final int offline_notification_title = 2132019773;
    public static final int offline_opt_in_confirm = 2132019774;
    public static final int offline_opt_in_confirmation = 2132019775;
    public static final int offline_opt_in_decline = 2132019776;
    public static final int offline_opt_in_message = 2132019777;
    public static final int offline_opt_in_title = 2132019778;
    public static final int ok = 2132019779;
    public static final int open_with = 2132019781;
    /**
     * password_toggle_content_description and the four path_password_ fields are 2132019788
     * through 2132019792. 2132019793 is then skipped before pause_button_content_description at
     * 2132019794.
     */
    public static final int password_toggle_content_description = 2132019788;
    public static final int path_password_eye = 2132019789;
    public static final int path_password_eye_mask_strike_through = 2132019790;
    public static final int path_password_eye_mask_visible = 2132019791;
    public static final int path_password_strike_through = 2132019792;
    public static final int pause_button_content_description = 2132019794;
    public static final int place_autocomplete_clear_button = 2132019805;
    public static final int place_autocomplete_search_hint = 2132019806;
    public static final int play_button_content_description = 2132019809;
    /**
     * The four powered_by fields take 2132019844 through 2132019847. powered_by sorts first
     * because it is a prefix of the other three names.
     */
    public static final int powered_by = 2132019844;
    public static final int powered_by_daily_access_news = 2132019845;
    public static final int powered_by_google = 2132019846;
    public static final int powered_by_unsplash = 2132019847;
    public static final int preference_copied = 2132019872;
    public static final int premium_unavailable = 2132019873;
    public static final int rating_stars_format = 2132019884;
    public static final int read_more = 2132019885;
    public static final int recents = 2132019887;
    public static final int refresh = 2132019892;
    public static final int remove = 2132019899;
    public static final int reward_video_failed_no_connection_msg = 2132019903;
    public static final int reward_video_prompt_msg = 2132019904;
    public static final int rewarded_video_failed_to_load = 2132019905;
    /**
     * s1 through s7 take the seven consecutive values 2132019908 to 2132019914.
     */
    public static final int s1 = 2132019908;
    public static final int s2 = 2132019909;
    public static final int s3 = 2132019910;
    public static final int s4 = 2132019911;
    public static final int s5 = 2132019912;
    public static final int s6 = 2132019913;
    public static final int s7 = 2132019914;
    public static final int saving = 2132019918;
    public static final int scroll_for_link = 2132019920;
    public static final int search = 2132019921;
    public static final int search_menu_title = 2132019924;
    public static final int server_unavailable = 2132019942;
    public static final int set_default_loud = 2132019950;
    public static final int settings = 2132019954;
    public static final int share = 2132019958;
    public static final int share_activity_not_found = 2132019959;
    public static final int share_currently_unavailable = 2132019960;
    /**
     * share, share_activity_not_found and share_currently_unavailable are 2132019958 to
     * 2132019960. share_template and share_with are 2132019962 and 2132019963, so 2132019961 has
     * no field in between.
     */
    public static final int share_template = 2132019962;
    public static final int share_with = 2132019963;
    /**
     * skip_to_next_item_button_content_description is 2132020008, a step of 45 from share_with.
     * The five snackbar_ fields then follow at 2132020010 through 2132020014, with 2132020009
     * taken by the skip-to-previous field.
     */
    public static final int skip_to_next_item_button_content_description = 2132020008;
    public static final int skip_to_previous_item_button_content_description = 2132020009;
    public static final int snackbar_confirm_select_location = 2132020010;
    public static final int snackbar_faq_clear_default_launcher = 2132020011;
    public static final int snackbar_faq_remove_additive_applications = 2132020012;
    public static final int snackbar_faq_remove_screen_one = 2132020013;
    public static final int snackbar_tap_to_select_location = 2132020014;
    public static final int sponsored = 2132020016;
    public static final int sponsored_app = 2132020017;
    public static final int sponsored_link = 2132020018;
    public static final int start_loud = 2132020020;
    public static final int status_bar_notification_info_overflow = 2132020021;
    public static final int suggested_for_you = 2132020027;
    public static final int summary_collapsed_preference_list = 2132020028;
    /**
     * The 17 toast_ fields span 2132020058 to 2132020075. 2132020068 is missing between
     * toast_google_play_store_unavailable (2132020067) and toast_location_permission_denied
     * (2132020069), so counting from the first toast_ field goes wrong by one after that point.
     */
    public static final int toast_accessibility_permission_required = 2132020058;
    public static final int toast_activity_not_found = 2132020059;
    public static final int toast_an_error_occurred = 2132020060;
    public static final int toast_camera_permission_required = 2132020061;
    public static final int toast_copied_to_clipboard = 2132020062;
    public static final int toast_error_applying_theme = 2132020063;
    public static final int toast_exit_confirmation = 2132020064;
    public static final int toast_google_maps_unavailable = 2132020065;
    public static final int toast_google_play_services_unavailable = 2132020066;
    public static final int toast_google_play_store_unavailable = 2132020067;
    public static final int toast_location_permission_denied = 2132020069;
    public static final int toast_location_unavailable = 2132020070;
    public static final int toast_no_address_for_location = 2132020071;
    public static final int toast_overlay_permission_required = 2132020072;
    public static final int toast_permission_required = 2132020073;
    public static final int toast_storage_permission_required = 2132020074;
    public static final int toast_theme_applied = 2132020075;
    public static final int trending_loud = 2132020097;
    public static final int try_again = 2132020100;
    public static final int undo_loud = 2132020105;
    public static final int update_chrome_toast = 2132020109;
    public static final int updating = 2132020110;
    /**
     * v7_preference_off and v7_preference_on are 2132020117 and 2132020118. They are separate
     * constants, so switching a state means naming the other field, not adding one.
     */
    public static final int v7_preference_off = 2132020117;
    public static final int v7_preference_on = 2132020118;
    public static final int view_crash_report = 2132020124;
    public static final int view_more = 2132020125;
    public static final int view_on_google_play = 2132020126;
    /**
     * watch_ad is 2132020160, 34 above view_on_google_play at 2132020126. weather_home_premium and
     * welcome_loud follow at 2132020162 and 2132020164, the highest value in the class.
     */
    public static final int watch_ad = 2132020160;
    public static final int weather_home_premium = 2132020162;
    public static final int welcome_loud = 2132020164;

    /**
     * Declaring this private constructor removes Java's implicit public one, so new R$string()
     * does not compile outside the class. Nothing inside creates an instance either, so the fields
     * are reached only statically.
     */
    private R$string() {}
}
