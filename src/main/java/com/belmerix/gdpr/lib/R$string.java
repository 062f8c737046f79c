/*
 * Maps each named string entry to a fixed int identifier, one public static final field per name,
 * so other code can refer to an entry by number instead of by its text. The class holds no
 * instance state, and its constants are the only thing it exposes. Every field is a compile-time
 * constant, so javac copies its value into each class that reads it, and a changed value reaches
 * those callers only once they are recompiled. In declaration order, names rise in character order
 * and values rise strictly, so no two names share a value.
 */
package com.belmerix.gdpr.lib;

/**
 * Final and never instantiated, so it is used only by reading a static field such as
 * R$string.gdpr_dialog_title; because those fields are constant expressions, they may also serve
 * as case labels in a switch, which a non-final or non-constant field could not.
 */
public final class R$string {
    /**
     * Names are sorted by character code, which puts these capitalised entries first, since 'M'
     * (77) comes before every lowercase letter ('a' is 97). The 14 entries from here through
     * MediaControlView_video_quality_auto_text run contiguously from 2132017155 to 2132017168,
     * each value one above the last.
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
    /**
     * After a gap of 14 values (2132017169 to 2132017182 belong to no name in this class), the 27
     * abc_ entries run without holes from 2132017183 to 2132017209: 2132017209 minus 2132017183 is
     * 26, plus one for the first entry.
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
     * From here the single entries are spaced unevenly; 2132017209 to 2132017261 skips 51 values,
     * for example, so the next value cannot be worked out from the previous one and each number
     * must be read from its own line.
     */
    public static final int adjust_privacy_policy_url = 2132017261;
    public static final int appbar_scrolling_view_behavior = 2132017322;
    public static final int bottom_sheet_behavior = 2132017405;
    /**
     * bottom_sheet_behavior sorts before this name because '_' (95) is lower than 's' (115), and
     * the two values are adjacent, 2132017405 and 2132017406, keeping values in step with the name
     * order.
     */
    public static final int bottomsheet_action_expand_halfway = 2132017406;
    public static final int character_counter_content_description = 2132017490;
    public static final int character_counter_overflowed_content_description = 2132017491;
    public static final int character_counter_pattern = 2132017492;
    public static final int chip_text = 2132017494;
    public static final int clear_text_end_icon_content_description = 2132017497;
    /**
     * The 23 entries sharing the com_facebook_ prefix are contiguous from 2132017507 to
     * 2132017529; inside the group, loginview_log_in_button sorts ahead of loginview_logged_in_as
     * because '_' (95) precedes 'g' (103).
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
    public static final int copy = 2132017560;
    /**
     * copy is a prefix of copy_toast_msg, so the shorter name sorts first; the values differ by
     * two, 2132017560 and 2132017562, since 2132017561 has no name here.
     */
    public static final int copy_toast_msg = 2132017562;
    public static final int default_notification_channel_name = 2132017617;
    public static final int error_icon_content_description = 2132017681;
    public static final int expand_button_title = 2132017741;
    public static final int exposed_dropdown_menu_content_description = 2132017742;
    /**
     * Between exposed_dropdown_menu_content_description at 2132017742 and this entry at 2132019244
     * lies the widest gap in the class, 1502. The values are therefore not dense, and a check that
     * a number lies between the first and last constant would still admit numbers that name
     * nothing.
     */
    public static final int fab_transformation_scrim_behavior = 2132019244;
    public static final int fab_transformation_sheet_behavior = 2132019245;
    public static final int fallback_menu_item_copy_link = 2132019253;
    public static final int fallback_menu_item_open_in_browser = 2132019254;
    public static final int fallback_menu_item_share_link = 2132019255;
    /**
     * The 44 gdpr_ entries from here through gdpr_withdraw_consent fill 2132019397 to 2132019440
     * with no holes, the longest unbroken run in the class. Inserting a name inside this run while
     * keeping values ascending with names would need the neighbouring values to shift, since no
     * free number lies between them.
     */
    public static final int gdpr_age_not_confirmed = 2132019397;
    public static final int gdpr_buy_app = 2132019398;
    public static final int gdpr_cheap = 2132019399;
    public static final int gdpr_dialog_agree = 2132019400;
    public static final int gdpr_dialog_back = 2132019401;
    public static final int gdpr_dialog_close = 2132019402;
    public static final int gdpr_dialog_confirm_age = 2132019403;
    public static final int gdpr_dialog_disagree_buy_app = 2132019404;
    public static final int gdpr_dialog_disagree_info = 2132019405;
    public static final int gdpr_dialog_disagree_no_ads = 2132019406;
    public static final int gdpr_dialog_disagree_no_thanks = 2132019407;
    public static final int gdpr_dialog_question = 2132019408;
    public static final int gdpr_dialog_question_ads_info = 2132019409;
    public static final int gdpr_dialog_text1_part1 = 2132019410;
    public static final int gdpr_dialog_text1_part2 = 2132019411;
    public static final int gdpr_dialog_text2_plural = 2132019412;
    public static final int gdpr_dialog_text2_singular = 2132019413;
    public static final int gdpr_dialog_text3 = 2132019414;
    /**
     * gdpr_dialog_text3 sorts before this name because '3' (51) precedes '_' (95), and its value
     * 2132019414 is one below this one, 2132019415.
     */
    public static final int gdpr_dialog_text_explicit_non_personalised_info1 = 2132019415;
    public static final int gdpr_dialog_text_info1 = 2132019416;
    public static final int gdpr_dialog_text_info3 = 2132019417;
    public static final int gdpr_dialog_text_info3_privacy_policy_part = 2132019418;
    public static final int gdpr_dialog_title = 2132019419;
    public static final int gdpr_free = 2132019420;
    public static final int gdpr_googles_check_is_eaa_request_url = 2132019421;
    public static final int gdpr_googles_check_json_field_companies = 2132019422;
    public static final int gdpr_googles_check_json_field_company_name = 2132019423;
    public static final int gdpr_googles_check_json_field_is_request_in_eea_or_unknown = 2132019424;
    public static final int gdpr_googles_check_json_field_policy_url = 2132019425;
    public static final int gdpr_last_list_seperator = 2132019426;
    public static final int gdpr_list_seperator = 2132019427;
    public static final int gdpr_preference = 2132019428;
    public static final int gdpr_preference_app_version = 2132019429;
    public static final int gdpr_preference_date = 2132019430;
    public static final int gdpr_preference_file = 2132019431;
    public static final int gdpr_preference_is_in_eea_or_unknown = 2132019432;
    public static final int gdpr_show_me_partners = 2132019433;
    public static final int gdpr_type_ads = 2132019434;
    public static final int gdpr_type_analytics = 2132019435;
    public static final int gdpr_type_authorization = 2132019436;
    public static final int gdpr_type_cloud_database = 2132019437;
    public static final int gdpr_type_crash = 2132019438;
    public static final int gdpr_type_notifications = 2132019439;
    public static final int gdpr_withdraw_consent = 2132019440;
    public static final int hide_bottom_view_on_scroll_behavior = 2132019464;
    public static final int icon_content_description = 2132019476;
    public static final int item_view_role_description = 2132019529;
    /**
     * The material_ names split into two runs: six values from 2132019574 to 2132019579, then nine
     * from 2132019585 to 2132019593. The five values 2132019580 to 2132019584 between
     * material_minute_suffix and material_slider_range_end are left unnamed.
     */
    public static final int material_clock_display_divider = 2132019574;
    public static final int material_clock_toggle_content_description = 2132019575;
    public static final int material_hour_selection = 2132019576;
    public static final int material_hour_suffix = 2132019577;
    public static final int material_minute_selection = 2132019578;
    public static final int material_minute_suffix = 2132019579;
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
     * The 22 mcv2_ entries run contiguously from 2132019601 to 2132019622; the seven values
     * 2132019594 to 2132019600 before this line have no name.
     */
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
    /**
     * The 35 mtrl_ entries cover 2132019661 to 2132019695 without holes. They follow 36 unnamed
     * values after messenger_send_button_text at 2132019624.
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
    /**
     * From not_set onward the entries are again single and unevenly spaced, for example 2132019757
     * then 2132019788, 31 apart, so each value stands alone.
     */
    public static final int not_set = 2132019757;
    public static final int password_toggle_content_description = 2132019788;
    public static final int path_password_eye = 2132019789;
    public static final int path_password_eye_mask_strike_through = 2132019790;
    public static final int path_password_eye_mask_visible = 2132019791;
    public static final int path_password_strike_through = 2132019792;
    public static final int pause_button_content_description = 2132019794;
    public static final int play_button_content_description = 2132019809;
    public static final int preference_copied = 2132019872;
    public static final int privacy_policy_url = 2132019877;
    public static final int search_menu_title = 2132019924;
    public static final int skip_to_next_item_button_content_description = 2132020008;
    public static final int skip_to_previous_item_button_content_description = 2132020009;
    public static final int status_bar_notification_info_overflow = 2132020021;
    public static final int summary_collapsed_preference_list = 2132020028;
    /**
     * The last two entries, v7_preference_off and v7_preference_on, hold the largest values,
     * 2132020117 and 2132020118. Every value in the class is positive and below Integer.MAX_VALUE
     * (2147483647), so none wraps when stored in an int.
     */
    public static final int v7_preference_off = 2132020117;
    public static final int v7_preference_on = 2132020118;

    /**
     * Private and empty so that no other class can create an instance with new; together with the
     * final modifier this leaves the static constants as the class's only use, reflection aside.
     */
    private R$string() {
    }
}
