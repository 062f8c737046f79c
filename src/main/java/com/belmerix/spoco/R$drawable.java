/*
 * Holds int identifiers for drawable resources under fixed names, so other code can refer to an
 * image or shape by a checked constant and not by a string. There is no logic, no mutable state
 * and no call order: each member is a public static final int with a literal initializer, and the
 * class cannot be instantiated. In this listing the names run in text order and the values rise
 * strictly with them, so no two constants share a value. The values are not contiguous, however,
 * and many numbers between the lowest, 2131230744, and the highest, 2131232031, have no name here.
 */
package com.belmerix.spoco;

/**
 * A final class with a private constructor and only static members, so it serves purely as a
 * namespace: callers read fields as R$drawable.name and never create or extend it. Every field is
 * a compile-time constant, so Java copies its value into each class that reads it when that class
 * is compiled. A value edited here is therefore not seen by callers until they are compiled again.
 * Because the values are constant expressions, they may also be used as case labels in a switch
 * statement.
 */
public final class R$drawable {
    /**
     * The first prefix group runs without a break from 2131230744 up to abc_vector_test at
     * 2131230822, each value one above the one before it: 79 constants in all, since 2131230822 −
     * 2131230744 + 1 = 79. That regularity is a property of this listing only; code should name
     * the constant it needs rather than add an offset to a neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230744;
    public static final int abc_action_bar_item_background_material = 2131230745;
    public static final int abc_btn_borderless_material = 2131230746;
    public static final int abc_btn_check_material = 2131230747;
    /**
     * The _anim entries sit directly after their plain counterparts, one apart:
     * abc_btn_check_material is 2131230747 and abc_btn_check_material_anim is 2131230748. They are
     * still separate resources, and code that switches between them must pass the exact constant
     * it wants.
     */
    public static final int abc_btn_check_material_anim = 2131230748;
    /**
     * Numeric suffixes such as _000 and _015 are part of the name text and are sorted as text.
     * Here _000 gets 2131230749 and _015 gets 2131230750, so the suffix is not the value and
     * cannot be used to compute it.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230749;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230750;
    public static final int abc_btn_colored_material = 2131230751;
    public static final int abc_btn_default_mtrl_shape = 2131230752;
    public static final int abc_btn_radio_material = 2131230753;
    public static final int abc_btn_radio_material_anim = 2131230754;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230755;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230756;
    /**
     * These two names differ only in their digit suffix, 00001 against 00012, and take the
     * adjacent values 2131230757 and 2131230758. Any lookup by field name, for example through
     * reflection with Class.getField, must use the full spelling with all the digits.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230757;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230758;
    public static final int abc_cab_background_internal_bg = 2131230759;
    public static final int abc_cab_background_top_material = 2131230760;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230761;
    public static final int abc_control_background_material = 2131230762;
    public static final int abc_dialog_material_background = 2131230763;
    public static final int abc_edit_text_material = 2131230764;
    public static final int abc_ic_ab_back_material = 2131230765;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230766;
    public static final int abc_ic_clear_material = 2131230767;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230768;
    public static final int abc_ic_go_search_api_material = 2131230769;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230770;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230771;
    public static final int abc_ic_menu_overflow_material = 2131230772;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230773;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230774;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230775;
    public static final int abc_ic_search_api_material = 2131230776;
    public static final int abc_ic_voice_search_api_material = 2131230777;
    public static final int abc_item_background_holo_dark = 2131230778;
    public static final int abc_item_background_holo_light = 2131230779;
    public static final int abc_list_divider_material = 2131230780;
    public static final int abc_list_divider_mtrl_alpha = 2131230781;
    public static final int abc_list_focused_holo = 2131230782;
    public static final int abc_list_longpressed_holo = 2131230783;
    public static final int abc_list_pressed_holo_dark = 2131230784;
    public static final int abc_list_pressed_holo_light = 2131230785;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230786;
    public static final int abc_list_selector_background_transition_holo_light = 2131230787;
    public static final int abc_list_selector_disabled_holo_dark = 2131230788;
    public static final int abc_list_selector_disabled_holo_light = 2131230789;
    public static final int abc_list_selector_holo_dark = 2131230790;
    public static final int abc_list_selector_holo_light = 2131230791;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230792;
    public static final int abc_popup_background_mtrl_mult = 2131230793;
    public static final int abc_ratingbar_indicator_material = 2131230794;
    public static final int abc_ratingbar_material = 2131230795;
    public static final int abc_ratingbar_small_material = 2131230796;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230797;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230798;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230799;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230800;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230801;
    public static final int abc_seekbar_thumb_material = 2131230802;
    public static final int abc_seekbar_tick_mark_material = 2131230803;
    public static final int abc_seekbar_track_material = 2131230804;
    public static final int abc_spinner_mtrl_am_alpha = 2131230805;
    public static final int abc_spinner_textfield_background_material = 2131230806;
    public static final int abc_star_black_48dp = 2131230807;
    public static final int abc_star_half_black_48dp = 2131230808;
    public static final int abc_switch_thumb_material = 2131230809;
    public static final int abc_switch_track_mtrl_alpha = 2131230810;
    public static final int abc_tab_indicator_material = 2131230811;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230812;
    public static final int abc_text_cursor_material = 2131230813;
    public static final int abc_text_select_handle_left_mtrl = 2131230814;
    public static final int abc_text_select_handle_middle_mtrl = 2131230815;
    public static final int abc_text_select_handle_right_mtrl = 2131230816;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230817;
    public static final int abc_textfield_default_mtrl_alpha = 2131230818;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230819;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_material = 2131230821;
    public static final int abc_vector_test = 2131230822;
    /**
     * These two entries continue the run straight on from the previous group, at 2131230823 and
     * 2131230824. That makes ad_wrapper_frame the last value before the first break in the
     * numbering.
     */
    public static final int ad_attribution_bg = 2131230823;
    public static final int ad_wrapper_frame = 2131230824;
    /**
     * After 2131230824 the next value here is 2131230865, so the 40 numbers from 2131230825 to
     * 2131230864 have no name in this class. Any reverse lookup from a number to a field name here
     * finds nothing for them. These two entries are adjacent, at 2131230865 and 2131230866.
     */
    public static final int avd_hide_password = 2131230865;
    public static final int avd_show_password = 2131230866;
    /**
     * Sits alone at 2131230879. The twelve numbers from 2131230867 to 2131230878 are unnamed here,
     * and the next constant, 2131230886, comes after a further six-number break.
     */
    public static final int bg_native_border = 2131230879;
    /**
     * The four checkbox entries take 2131230886 to 2131230889 in a row. The radio group that
     * follows starts at 2131230891, so 2131230890 is skipped. Code that builds a checked/unchecked
     * pair must therefore pick the two constants by name, not add one to a value.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230886;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230887;
    public static final int btn_checkbox_unchecked_mtrl = 2131230888;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230889;
    /**
     * The radio entries take 2131230891 to 2131230894. In text order the off and on states come
     * before their _to_ animations, so btn_radio_off_mtrl 2131230891 is followed by
     * btn_radio_off_to_on_mtrl_animation 2131230892 and not by btn_radio_on_mtrl.
     */
    public static final int btn_radio_off_mtrl = 2131230891;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;
    public static final int btn_radio_on_mtrl = 2131230893;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;
    /**
     * Three entries at 2131230897 to 2131230899, after a two-number break from 2131230894. The
     * dark and light window backgrounds are distinct values, 2131230898 and 2131230899; code
     * choosing between them should test its own flag and pass one constant, not derive it.
     */
    public static final int carbon_tab_text = 2131230897;
    public static final int carbon_windowbackground_dark = 2131230898;
    public static final int carbon_windowbackground_light = 2131230899;
    /**
     * This prefix group begins at 2131230901, leaving 2131230900 unnamed. It holds its own
     * scrubber entries, separate from the earlier abc_scrubber ones: for example,
     * abc_scrubber_control_off_mtrl_alpha is 2131230797 but the entry here is 2131230901.
     */
    public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131230901;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131230902;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131230903;
    public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131230904;
    public static final int cast_album_art_placeholder = 2131230905;
    public static final int cast_album_art_placeholder_large = 2131230906;
    public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131230907;
    /**
     * The numbering skips 2131230909 between cast_expanded_controller_bg_gradient_light at
     * 2131230908 and cast_expanded_controller_seekbar_thumb at 2131230910. Apart from that one
     * hole, the group runs without a break to 2131230955.
     */
    public static final int cast_expanded_controller_bg_gradient_light = 2131230908;
    public static final int cast_expanded_controller_seekbar_thumb = 2131230910;
    public static final int cast_expanded_controller_seekbar_track = 2131230911;
    /**
     * The expanded and mini controller entries repeat the same action names in two series, at
     * 2131230912 to 2131230920 and 2131230921 to 2131230932. For example, the play entries are
     * 2131230916 and 2131230926. The mini series also adds _large variants, so the two series have
     * different lengths and cannot be matched up by index.
     */
    public static final int cast_ic_expanded_controller_closed_caption = 2131230912;
    public static final int cast_ic_expanded_controller_forward30 = 2131230913;
    public static final int cast_ic_expanded_controller_mute = 2131230914;
    public static final int cast_ic_expanded_controller_pause = 2131230915;
    public static final int cast_ic_expanded_controller_play = 2131230916;
    public static final int cast_ic_expanded_controller_rewind30 = 2131230917;
    public static final int cast_ic_expanded_controller_skip_next = 2131230918;
    public static final int cast_ic_expanded_controller_skip_previous = 2131230919;
    public static final int cast_ic_expanded_controller_stop = 2131230920;
    public static final int cast_ic_mini_controller_closed_caption = 2131230921;
    public static final int cast_ic_mini_controller_forward30 = 2131230922;
    public static final int cast_ic_mini_controller_mute = 2131230923;
    public static final int cast_ic_mini_controller_pause = 2131230924;
    public static final int cast_ic_mini_controller_pause_large = 2131230925;
    public static final int cast_ic_mini_controller_play = 2131230926;
    public static final int cast_ic_mini_controller_play_large = 2131230927;
    public static final int cast_ic_mini_controller_rewind30 = 2131230928;
    public static final int cast_ic_mini_controller_skip_next = 2131230929;
    public static final int cast_ic_mini_controller_skip_prev = 2131230930;
    public static final int cast_ic_mini_controller_stop = 2131230931;
    public static final int cast_ic_mini_controller_stop_large = 2131230932;
    /**
     * The numbered notification entries _0, _1 and _2 take 2131230933 to 2131230935. Their
     * trailing digit is part of the name and is not a value that can be added to the _0 constant
     * to reach the others safely elsewhere.
     */
    public static final int cast_ic_notification_0 = 2131230933;
    public static final int cast_ic_notification_1 = 2131230934;
    public static final int cast_ic_notification_2 = 2131230935;
    public static final int cast_ic_notification_connecting = 2131230936;
    public static final int cast_ic_notification_disconnect = 2131230937;
    public static final int cast_ic_notification_forward = 2131230938;
    /**
     * The forward10 and forward30 entries sort after plain forward because of their suffixes,
     * giving 2131230938, 2131230939 and 2131230940. The rewind entries follow the same pattern at
     * 2131230944 to 2131230946.
     */
    public static final int cast_ic_notification_forward10 = 2131230939;
    public static final int cast_ic_notification_forward30 = 2131230940;
    public static final int cast_ic_notification_on = 2131230941;
    public static final int cast_ic_notification_pause = 2131230942;
    public static final int cast_ic_notification_play = 2131230943;
    public static final int cast_ic_notification_rewind = 2131230944;
    public static final int cast_ic_notification_rewind10 = 2131230945;
    public static final int cast_ic_notification_rewind30 = 2131230946;
    public static final int cast_ic_notification_skip_next = 2131230947;
    public static final int cast_ic_notification_skip_prev = 2131230948;
    public static final int cast_ic_notification_small_icon = 2131230949;
    public static final int cast_ic_notification_stop_live_stream = 2131230950;
    public static final int cast_ic_stop_circle_filled_grey600 = 2131230951;
    public static final int cast_ic_stop_circle_filled_white = 2131230952;
    public static final int cast_mini_controller_gradient_light = 2131230953;
    public static final int cast_mini_controller_progress_drawable = 2131230954;
    public static final int cast_skip_ad_label_border = 2131230955;
    /**
     * After 2131230955 the ten numbers up to 2131230965 are unnamed. From circle_background at
     * 2131230966, the values then run without a break up to 2131231013: 48 constants.
     */
    public static final int circle_background = 2131230966;
    public static final int circle_background_filled = 2131230967;
    public static final int circle_background_stroke = 2131230968;
    public static final int circle_bg_transparent_black = 2131230969;
    public static final int circle_bg_white = 2131230970;
    /**
     * Several names here end in close at unrelated values, such as close at 2131230971 and
     * mraid_close at 2131231800. A lookup by field name must therefore match the whole name, not a
     * suffix.
     */
    public static final int close = 2131230971;
    public static final int com_facebook_auth_dialog_background = 2131230972;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230973;
    public static final int com_facebook_auth_dialog_header_background = 2131230974;
    public static final int com_facebook_button_background = 2131230975;
    public static final int com_facebook_button_icon = 2131230976;
    public static final int com_facebook_button_like_background = 2131230977;
    public static final int com_facebook_button_like_icon_selected = 2131230978;
    public static final int com_facebook_button_send_background = 2131230979;
    public static final int com_facebook_button_send_icon_blue = 2131230980;
    public static final int com_facebook_button_send_icon_white = 2131230981;
    public static final int com_facebook_close = 2131230982;
    public static final int com_facebook_favicon_blue = 2131230983;
    public static final int com_facebook_profile_picture_blank_portrait = 2131230984;
    public static final int com_facebook_profile_picture_blank_square = 2131230985;
    public static final int com_facebook_send_button_icon = 2131230986;
    public static final int com_facebook_tooltip_black_background = 2131230987;
    public static final int com_facebook_tooltip_black_bottomnub = 2131230988;
    public static final int com_facebook_tooltip_black_topnub = 2131230989;
    public static final int com_facebook_tooltip_black_xout = 2131230990;
    public static final int com_facebook_tooltip_blue_background = 2131230991;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131230992;
    public static final int com_facebook_tooltip_blue_topnub = 2131230993;
    public static final int com_facebook_tooltip_blue_xout = 2131230994;
    /**
     * This group's sign-in entries run consecutively from 2131230996 to 2131231013. Dark, light,
     * focused, normal and disabled forms each have their own constant. Nothing in this class links
     * them, so code selecting a state must name each constant itself.
     */
    public static final int common_full_open_on_phone = 2131230995;
    public static final int common_google_signin_btn_icon_dark = 2131230996;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230997;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230998;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230999;
    public static final int common_google_signin_btn_icon_disabled = 2131231000;
    public static final int common_google_signin_btn_icon_light = 2131231001;
    public static final int common_google_signin_btn_icon_light_focused = 2131231002;
    public static final int common_google_signin_btn_icon_light_normal = 2131231003;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231004;
    public static final int common_google_signin_btn_text_dark = 2131231005;
    public static final int common_google_signin_btn_text_dark_focused = 2131231006;
    public static final int common_google_signin_btn_text_dark_normal = 2131231007;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231008;
    public static final int common_google_signin_btn_text_disabled = 2131231009;
    public static final int common_google_signin_btn_text_light = 2131231010;
    public static final int common_google_signin_btn_text_light_focused = 2131231011;
    public static final int common_google_signin_btn_text_light_normal = 2131231012;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231013;
    /**
     * The numbering jumps from 2131231013 to 2131231022, leaving eight numbers unnamed. These two
     * entries sit at 2131231022 and 2131231023.
     */
    public static final int daily_access_news_logo = 2131231022;
    public static final int dailymotion_icon_dark = 2131231023;
    /**
     * The design_ entries take 2131231026 to 2131231030, after the two unnamed numbers 2131231024
     * and 2131231025. The visibility and visibility_off entries are one apart, 2131231027 and
     * 2131231028.
     */
    public static final int design_fab_background = 2131231026;
    public static final int design_ic_visibility = 2131231027;
    public static final int design_ic_visibility_off = 2131231028;
    public static final int design_password_eye = 2131231029;
    public static final int design_snackbar_background = 2131231030;
    /**
     * The widest break so far precedes these entries: nothing is named from 2131231031 to
     * 2131231134, which is 104 numbers. The two entries take 2131231135 and 2131231136.
     */
    public static final int googleg_disabled_color_18 = 2131231135;
    public static final int googleg_standard_color_18 = 2131231136;
    public static final int gradient_background = 2131231137;
    /**
     * These two sit at 2131231143 and 2131231144, after six unnamed numbers from 2131231138. They
     * are not part of any longer run.
     */
    public static final int html_el_ul_bullet = 2131231143;
    public static final int hurricane_icon = 2131231144;
    /**
     * The ic_ entries are spread thinly, starting at 2131231147 and followed by 2131231157. Within
     * the group, most neighbours are not one apart, so a value here says nothing about the values
     * next to it.
     */
    public static final int ic_add_white_24dp = 2131231147;
    public static final int ic_apps_white_24dp = 2131231157;
    public static final int ic_arrow_back_white_24dp = 2131231160;
    public static final int ic_arrow_down_24dp = 2131231161;
    public static final int ic_arrow_downward_white_24dp = 2131231162;
    public static final int ic_arrow_drop_down_white_24dp = 2131231163;
    public static final int ic_arrow_drop_up_white_24dp = 2131231164;
    public static final int ic_arrow_forward_black_24dp = 2131231165;
    public static final int ic_arrow_upward_white_24dp = 2131231166;
    /**
     * The ic_cc_ entries form one unbroken run of 25 values, from 2131231183 to 2131231207.
     * Suffixed variants such as _1 and _2 sit right after their base name, for example
     * ic_cc_cloudy 2131231185, ic_cc_cloudy_1 2131231186 and ic_cc_cloudy_2 2131231187.
     */
    public static final int ic_cc_cloud = 2131231183;
    public static final int ic_cc_cloud_1 = 2131231184;
    public static final int ic_cc_cloudy = 2131231185;
    public static final int ic_cc_cloudy_1 = 2131231186;
    public static final int ic_cc_cloudy_2 = 2131231187;
    public static final int ic_cc_daytime = 2131231188;
    public static final int ic_cc_hazy = 2131231189;
    public static final int ic_cc_moon = 2131231190;
    public static final int ic_cc_rain = 2131231191;
    public static final int ic_cc_rain_1 = 2131231192;
    public static final int ic_cc_sleet = 2131231193;
    public static final int ic_cc_snowing = 2131231194;
    public static final int ic_cc_snows = 2131231195;
    public static final int ic_cc_storm = 2131231196;
    public static final int ic_cc_storms = 2131231197;
    public static final int ic_cc_storms_1 = 2131231198;
    public static final int ic_cc_sunny = 2131231199;
    public static final int ic_cc_sunny_1 = 2131231200;
    public static final int ic_cc_sunset = 2131231201;
    public static final int ic_cc_sunset_1 = 2131231202;
    public static final int ic_cc_temperature = 2131231203;
    public static final int ic_cc_temperature_1 = 2131231204;
    public static final int ic_cc_umbrella = 2131231205;
    public static final int ic_cc_wind = 2131231206;
    public static final int ic_cc_wind_1 = 2131231207;
    /**
     * The black and white check entries are adjacent at 2131231208 and 2131231209. The next entry,
     * ic_chevron_right_white_24dp, is at 2131231211, leaving 2131231210 unnamed.
     */
    public static final int ic_check_black_24dp = 2131231208;
    public static final int ic_check_white_24dp = 2131231209;
    public static final int ic_chevron_right_white_24dp = 2131231211;
    public static final int ic_circled_add_accent_24dp = 2131231212;
    public static final int ic_circled_add_black_24dp = 2131231213;
    public static final int ic_circled_add_white_24dp = 2131231214;
    public static final int ic_circled_minus_filled_white_24dp = 2131231215;
    public static final int ic_clock_black_24dp = 2131231216;
    /**
     * Four close entries differ only in their colour word, at 2131231217 to 2131231220. Because
     * they are sorted by name text, black, dark, light and white appear in that order, not in any
     * order of shade.
     */
    public static final int ic_close_black_24dp = 2131231217;
    public static final int ic_close_dark_24dp = 2131231218;
    public static final int ic_close_light_24dp = 2131231219;
    public static final int ic_close_white_24dp = 2131231220;
    public static final int ic_email_white_24dp = 2131231237;
    public static final int ic_favorite_black_24dp = 2131231239;
    public static final int ic_favorite_empty_black_24dp = 2131231240;
    public static final int ic_games_white_24dp = 2131231246;
    public static final int ic_icons_black_24dp = 2131231289;
    public static final int ic_image_off_white_24dp = 2131231291;
    public static final int ic_info_outline_white_24dp = 2131231297;
    public static final int ic_keyboard_black_24dp = 2131231306;
    /**
     * The launcher entries take 2131231307 to 2131231309. Their foreground variants are separate
     * constants, so referring to ic_launcher does not bring in either foreground value.
     */
    public static final int ic_launcher = 2131231307;
    public static final int ic_launcher_foreground_default_package = 2131231308;
    public static final int ic_launcher_foreground_games = 2131231309;
    public static final int ic_location_off_white_24dp = 2131231319;
    public static final int ic_location_on_white_24dp = 2131231320;
    public static final int ic_menu_delete_white_24dp = 2131231327;
    public static final int ic_menu_share_white_24dp = 2131231328;
    public static final int ic_mopub_close_button = 2131231335;
    public static final int ic_mopub_skip_button = 2131231336;
    public static final int ic_more_horiz_black_24dp = 2131231337;
    public static final int ic_more_horiz_light_24dp = 2131231338;
    public static final int ic_more_horiz_white_24dp = 2131231339;
    public static final int ic_more_vert_black_24dp = 2131231340;
    public static final int ic_more_vert_light_24dp = 2131231341;
    public static final int ic_more_vert_white_24dp = 2131231342;
    /**
     * A break of 129 unnamed numbers, from 2131231343 to 2131231471, comes before this run of
     * entries at 2131231472 to 2131231476.
     */
    public static final int ic_mtrl_checked_circle = 2131231472;
    public static final int ic_mtrl_chip_checked_black = 2131231473;
    public static final int ic_mtrl_chip_checked_circle = 2131231474;
    public static final int ic_mtrl_chip_close_circle = 2131231475;
    public static final int ic_my_location_white_24dp = 2131231476;
    public static final int ic_open_in_new_white_24dp = 2131231480;
    public static final int ic_placeholder_error = 2131231483;
    public static final int ic_placeholder_loading = 2131231484;
    public static final int ic_recent_black_24dp = 2131231486;
    public static final int ic_refresh_white_24dp = 2131231487;
    public static final int ic_search_black_24dp = 2131231494;
    public static final int ic_search_dark_24dp = 2131231495;
    public static final int ic_search_light_24dp = 2131231496;
    public static final int ic_search_white_24dp = 2131231497;
    /**
     * The settings entries are far apart: the light form is 2131231508 and the white form is
     * 2131231516. Even entries that share a base name cannot be reached from one another by a
     * fixed step.
     */
    public static final int ic_settings_light_24dp = 2131231508;
    public static final int ic_settings_white_24dp = 2131231516;
    public static final int ic_share_light_24dp = 2131231518;
    public static final int ic_share_white_24dp = 2131231519;
    public static final int ic_stat_warning = 2131231530;
    public static final int ic_subtract_white_24dp = 2131231532;
    public static final int ic_warning_black_24dp = 2131231566;
    public static final int ic_warning_white_24dp = 2131231567;
    public static final int ic_whatshot_white_24dp = 2131231584;
    /**
     * After ic_whatshot_white_24dp at 2131231584, the 52 numbers from 2131231585 to 2131231636 are
     * unnamed. The material_ entries then run without a break from 2131231637 to 2131231646.
     */
    public static final int material_cursor_drawable = 2131231637;
    public static final int material_ic_calendar_black_24dp = 2131231638;
    public static final int material_ic_clear_black_24dp = 2131231639;
    public static final int material_ic_edit_black_24dp = 2131231640;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231641;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231642;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231643;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231644;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231645;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231646;
    /**
     * This group starts immediately at 2131231647 and runs to 2131231662. The number 2131231663 is
     * unnamed, and the values then resume at 2131231664 and run on through this group and the
     * media groups to 2131231771.
     */
    public static final int mbridge_banner_close = 2131231647;
    public static final int mbridge_bottom_media_control = 2131231648;
    public static final int mbridge_choice_video_title = 2131231649;
    public static final int mbridge_choice_video_title_en_land = 2131231650;
    public static final int mbridge_choice_video_title_en_por = 2131231651;
    public static final int mbridge_cm_alertview_bg = 2131231652;
    public static final int mbridge_cm_alertview_cancel_bg = 2131231653;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231654;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231655;
    public static final int mbridge_cm_alertview_confirm_bg = 2131231656;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231657;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231658;
    public static final int mbridge_cm_backward = 2131231659;
    public static final int mbridge_cm_backward_disabled = 2131231660;
    public static final int mbridge_cm_backward_nor = 2131231661;
    public static final int mbridge_cm_backward_selected = 2131231662;
    /**
     * mbridge_cm_end_animation takes 2131231664, not 2131231663. This is the one place inside this
     * group where a neighbour is two apart, not one.
     */
    public static final int mbridge_cm_end_animation = 2131231664;
    public static final int mbridge_cm_exits = 2131231665;
    public static final int mbridge_cm_exits_nor = 2131231666;
    public static final int mbridge_cm_exits_selected = 2131231667;
    public static final int mbridge_cm_forward = 2131231668;
    public static final int mbridge_cm_forward_disabled = 2131231669;
    public static final int mbridge_cm_forward_nor = 2131231670;
    public static final int mbridge_cm_forward_selected = 2131231671;
    public static final int mbridge_cm_head = 2131231672;
    public static final int mbridge_cm_highlight = 2131231673;
    public static final int mbridge_cm_progress = 2131231674;
    public static final int mbridge_cm_progress_drawable = 2131231675;
    public static final int mbridge_cm_progress_icon = 2131231676;
    public static final int mbridge_cm_refresh = 2131231677;
    public static final int mbridge_cm_refresh_nor = 2131231678;
    public static final int mbridge_cm_refresh_selected = 2131231679;
    public static final int mbridge_cm_tail = 2131231680;
    public static final int mbridge_demo_star_nor = 2131231681;
    public static final int mbridge_demo_star_sel = 2131231682;
    public static final int mbridge_download_message_dialog_star_sel = 2131231683;
    /**
     * This field name is spelt exactly as written and differs from the dialog spelling in the line
     * above. A lookup by string or reflection must use it character for character, or it will not
     * find the field.
     */
    public static final int mbridge_download_message_dilaog_star_nor = 2131231684;
    public static final int mbridge_finger_media_control = 2131231685;
    public static final int mbridge_icon_play_bg = 2131231686;
    public static final int mbridge_native_bg_loading_camera = 2131231687;
    public static final int mbridge_nativex_close = 2131231688;
    public static final int mbridge_nativex_cta_land_nor = 2131231689;
    public static final int mbridge_nativex_cta_land_pre = 2131231690;
    public static final int mbridge_nativex_cta_por_nor = 2131231691;
    public static final int mbridge_nativex_cta_por_pre = 2131231692;
    public static final int mbridge_nativex_full_land_close = 2131231693;
    public static final int mbridge_nativex_full_protial_close = 2131231694;
    public static final int mbridge_nativex_fullview_background = 2131231695;
    public static final int mbridge_nativex_pause = 2131231696;
    public static final int mbridge_nativex_play = 2131231697;
    public static final int mbridge_nativex_play_bg = 2131231698;
    public static final int mbridge_nativex_play_progress = 2131231699;
    /**
     * The eight numbered sound entries run from 2131231700 to 2131231707, so in this listing
     * soundN equals 2131231699 + N. For example, sound5 is 2131231704. The relation holds only
     * while the names stay sorted this way, so code should still reference the constants directly.
     */
    public static final int mbridge_nativex_sound1 = 2131231700;
    public static final int mbridge_nativex_sound2 = 2131231701;
    public static final int mbridge_nativex_sound3 = 2131231702;
    public static final int mbridge_nativex_sound4 = 2131231703;
    public static final int mbridge_nativex_sound5 = 2131231704;
    public static final int mbridge_nativex_sound6 = 2131231705;
    public static final int mbridge_nativex_sound7 = 2131231706;
    public static final int mbridge_nativex_sound8 = 2131231707;
    public static final int mbridge_nativex_sound_animation = 2131231708;
    public static final int mbridge_nativex_sound_bg = 2131231709;
    public static final int mbridge_nativex_sound_close = 2131231710;
    public static final int mbridge_nativex_sound_open = 2131231711;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231712;
    public static final int mbridge_reward_close = 2131231713;
    public static final int mbridge_reward_close_ec = 2131231714;
    public static final int mbridge_reward_end_close_shape_oval = 2131231715;
    public static final int mbridge_reward_end_land_shape = 2131231716;
    public static final int mbridge_reward_end_pager_logo = 2131231717;
    public static final int mbridge_reward_end_shape_oval = 2131231718;
    public static final int mbridge_reward_flag_cn = 2131231719;
    public static final int mbridge_reward_flag_en = 2131231720;
    public static final int mbridge_reward_notice = 2131231721;
    public static final int mbridge_reward_shape_choice = 2131231722;
    public static final int mbridge_reward_shape_choice_rl = 2131231723;
    public static final int mbridge_reward_shape_end_pager = 2131231724;
    public static final int mbridge_reward_shape_progress = 2131231725;
    public static final int mbridge_reward_sound_close = 2131231726;
    public static final int mbridge_reward_sound_open = 2131231727;
    public static final int mbridge_reward_user = 2131231728;
    public static final int mbridge_reward_vast_end_close = 2131231729;
    public static final int mbridge_reward_vast_end_ok = 2131231730;
    public static final int mbridge_shape_btn = 2131231731;
    public static final int mbridge_shape_line = 2131231732;
    public static final int mbridge_video_common_full_star = 2131231733;
    public static final int mbridge_video_common_full_while_star = 2131231734;
    public static final int mbridge_video_common_half_star = 2131231735;
    /**
     * The media2_ entries take 22 consecutive values, from 2131231736 to 2131231757. The
     * media_session_ group that follows continues the run at 2131231758 without a break.
     */
    public static final int media2_widget_custom_progress = 2131231736;
    public static final int media2_widget_custom_progress_thumb = 2131231737;
    public static final int media2_widget_ic_audiotrack = 2131231738;
    public static final int media2_widget_ic_check = 2131231739;
    public static final int media2_widget_ic_chevron_left = 2131231740;
    public static final int media2_widget_ic_chevron_right = 2131231741;
    public static final int media2_widget_ic_default_album_image = 2131231742;
    public static final int media2_widget_ic_forward_30 = 2131231743;
    public static final int media2_widget_ic_fullscreen = 2131231744;
    public static final int media2_widget_ic_fullscreen_exit = 2131231745;
    public static final int media2_widget_ic_launch = 2131231746;
    public static final int media2_widget_ic_pause_circle_filled = 2131231747;
    public static final int media2_widget_ic_play_circle_filled = 2131231748;
    public static final int media2_widget_ic_replay_circle_filled = 2131231749;
    public static final int media2_widget_ic_rewind_10 = 2131231750;
    public static final int media2_widget_ic_settings = 2131231751;
    public static final int media2_widget_ic_skip_next = 2131231752;
    public static final int media2_widget_ic_skip_previous = 2131231753;
    public static final int media2_widget_ic_speed = 2131231754;
    public static final int media2_widget_ic_subtitle_off = 2131231755;
    public static final int media2_widget_ic_subtitle_on = 2131231756;
    public static final int media2_widget_title_bar_gradient = 2131231757;
    public static final int media_session_service_notification_ic_music_note = 2131231758;
    public static final int media_session_service_notification_ic_pause = 2131231759;
    public static final int media_session_service_notification_ic_play = 2131231760;
    public static final int media_session_service_notification_ic_skip_to_next = 2131231761;
    public static final int media_session_service_notification_ic_skip_to_previous = 2131231762;
    /**
     * These nine entries end the long unbroken run at 2131231771. The next named value,
     * 2131231800, comes after 28 unnamed numbers.
     */
    public static final int messenger_bubble_large_blue = 2131231763;
    public static final int messenger_bubble_large_white = 2131231764;
    public static final int messenger_bubble_small_blue = 2131231765;
    public static final int messenger_bubble_small_white = 2131231766;
    public static final int messenger_button_blue_bg_round = 2131231767;
    public static final int messenger_button_blue_bg_selector = 2131231768;
    public static final int messenger_button_send_round_shadow = 2131231769;
    public static final int messenger_button_white_bg_round = 2131231770;
    public static final int messenger_button_white_bg_selector = 2131231771;
    public static final int mraid_close = 2131231800;
    /**
     * The mtrl_ entries run from 2131231805 to 2131231814, and mute continues them at 2131231815.
     * The paired name unmute is at 2131232000, so the two states are not neighbours.
     */
    public static final int mtrl_dialog_background = 2131231805;
    public static final int mtrl_dropdown_arrow = 2131231806;
    public static final int mtrl_ic_arrow_drop_down = 2131231807;
    public static final int mtrl_ic_arrow_drop_up = 2131231808;
    public static final int mtrl_ic_cancel = 2131231809;
    public static final int mtrl_ic_error = 2131231810;
    public static final int mtrl_navigation_bar_item_background = 2131231811;
    public static final int mtrl_popupmenu_background = 2131231812;
    public static final int mtrl_popupmenu_background_dark = 2131231813;
    public static final int mtrl_tabs_default_indicator = 2131231814;
    public static final int mute = 2131231815;
    /**
     * 2131231816 is unnamed. From here the values run on without a break from 2131231817 to
     * 2131231834.
     */
    public static final int native_ad_market_admob_bg = 2131231817;
    public static final int native_ad_search_admob_bg = 2131231818;
    public static final int native_ad_sm_admob_bg = 2131231819;
    public static final int native_ad_top_stories_admob_bg = 2131231820;
    public static final int navigation_empty_icon = 2131231821;
    /**
     * The notification_ entries and their neighbours take 2131231822 to 2131231833. Normal, low
     * and pressed forms each have their own value, which a caller must pass explicitly.
     */
    public static final int notification_action_background = 2131231822;
    public static final int notification_bg = 2131231823;
    public static final int notification_bg_low = 2131231824;
    public static final int notification_bg_low_normal = 2131231825;
    public static final int notification_bg_low_pressed = 2131231826;
    public static final int notification_bg_normal = 2131231827;
    public static final int notification_bg_normal_pressed = 2131231828;
    public static final int notification_icon_background = 2131231829;
    public static final int notification_template_icon_bg = 2131231830;
    public static final int notification_template_icon_low_bg = 2131231831;
    public static final int notification_tile_bg = 2131231832;
    public static final int notify_panel_notification_icon_bg = 2131231833;
    public static final int outline_workspace_premium_24 = 2131231834;
    /**
     * After 2131231834, two numbers are skipped before places_ic_clear at 2131231837. The short
     * run ends at pn_circular_progress, 2131231841.
     */
    public static final int places_ic_clear = 2131231837;
    public static final int places_ic_search = 2131231838;
    public static final int places_powered_by_google_dark = 2131231839;
    public static final int places_powered_by_google_light = 2131231840;
    public static final int pn_circular_progress = 2131231841;
    /**
     * A break of 57 unnamed numbers, 2131231842 to 2131231898, precedes this entry at 2131231899.
     * Its light twin follows at 2131231900.
     */
    public static final int powered_by_google_dark = 2131231899;
    public static final int powered_by_google_light = 2131231900;
    public static final int preference_list_divider_material = 2131231901;
    /**
     * The quantum_ entries form one unbroken run of 41 values, from 2131231903 to 2131231943. Size
     * and colour variants of one icon, such as the _24 and _36 forms, are separate constants.
     */
    public static final int quantum_ic_art_track_grey600_48 = 2131231903;
    public static final int quantum_ic_bigtop_updates_white_24 = 2131231904;
    public static final int quantum_ic_cast_connected_white_24 = 2131231905;
    public static final int quantum_ic_cast_white_36 = 2131231906;
    public static final int quantum_ic_clear_white_24 = 2131231907;
    public static final int quantum_ic_closed_caption_grey600_36 = 2131231908;
    public static final int quantum_ic_closed_caption_white_36 = 2131231909;
    public static final int quantum_ic_forward_10_white_24 = 2131231910;
    public static final int quantum_ic_forward_30_grey600_36 = 2131231911;
    public static final int quantum_ic_forward_30_white_24 = 2131231912;
    public static final int quantum_ic_forward_30_white_36 = 2131231913;
    public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131231914;
    public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131231915;
    public static final int quantum_ic_pause_circle_filled_white_36 = 2131231916;
    public static final int quantum_ic_pause_grey600_36 = 2131231917;
    public static final int quantum_ic_pause_grey600_48 = 2131231918;
    public static final int quantum_ic_pause_white_24 = 2131231919;
    public static final int quantum_ic_play_arrow_grey600_36 = 2131231920;
    public static final int quantum_ic_play_arrow_grey600_48 = 2131231921;
    public static final int quantum_ic_play_arrow_white_24 = 2131231922;
    public static final int quantum_ic_play_circle_filled_grey600_36 = 2131231923;
    public static final int quantum_ic_play_circle_filled_white_36 = 2131231924;
    public static final int quantum_ic_refresh_white_24 = 2131231925;
    public static final int quantum_ic_replay_10_white_24 = 2131231926;
    public static final int quantum_ic_replay_30_grey600_36 = 2131231927;
    public static final int quantum_ic_replay_30_white_24 = 2131231928;
    public static final int quantum_ic_replay_30_white_36 = 2131231929;
    public static final int quantum_ic_replay_white_24 = 2131231930;
    public static final int quantum_ic_skip_next_grey600_36 = 2131231931;
    public static final int quantum_ic_skip_next_white_24 = 2131231932;
    public static final int quantum_ic_skip_next_white_36 = 2131231933;
    public static final int quantum_ic_skip_previous_grey600_36 = 2131231934;
    public static final int quantum_ic_skip_previous_white_24 = 2131231935;
    public static final int quantum_ic_skip_previous_white_36 = 2131231936;
    public static final int quantum_ic_stop_grey600_36 = 2131231937;
    public static final int quantum_ic_stop_grey600_48 = 2131231938;
    public static final int quantum_ic_stop_white_24 = 2131231939;
    public static final int quantum_ic_volume_off_grey600_36 = 2131231940;
    public static final int quantum_ic_volume_off_white_36 = 2131231941;
    public static final int quantum_ic_volume_up_grey600_36 = 2131231942;
    public static final int quantum_ic_volume_up_white_36 = 2131231943;
    /**
     * replay sits alone at 2131231945. It is unrelated to the numbered replay entries in the
     * preceding group, such as the quantum_ replay entry at 2131231930.
     */
    public static final int replay = 2131231945;
    public static final int rounded_ad_border = 2131231950;
    /**
     * The rounded button entries are ordered by text, so rounded_button_10dp at 2131231952 comes
     * before rounded_button_4dp at 2131231953.
     */
    public static final int rounded_button_10dp = 2131231952;
    public static final int rounded_button_4dp = 2131231953;
    public static final int rounded_semi_transparent_bg = 2131231955;
    public static final int sharp_rounded_button = 2131231973;
    public static final int skip = 2131231979;
    /**
     * The space_ entries are also sorted as text, not as numbers. That is why space_32 gets
     * 2131231983 while space_4 gets the higher 2131231984, and space_8 the highest, 2131231985.
     * Code must not assume that a larger suffix means a larger value.
     */
    public static final int space_16 = 2131231980;
    public static final int space_18 = 2131231981;
    public static final int space_24 = 2131231982;
    public static final int space_32 = 2131231983;
    public static final int space_4 = 2131231984;
    public static final int space_8 = 2131231985;
    /**
     * This entry continues straight on from the space_ run at 2131231986. The next value,
     * 2131231989, skips two numbers.
     */
    public static final int test_custom_background = 2131231986;
    public static final int text_protection_gradient_bottom_dark = 2131231989;
    public static final int tooltip_frame_dark = 2131231994;
    public static final int tooltip_frame_light = 2131231995;
    public static final int twitch_icon_dark = 2131231999;
    /**
     * unmute is at 2131232000, far from mute at 2131231815. A toggle between the two must hold
     * both constants and cannot derive one from the other.
     */
    public static final int unmute = 2131232000;
    /**
     * These twelve prefixed entries run without a break from 2131232002 to 2131232013. Their mute
     * and unmute forms are separate values inside the run.
     */
    public static final int verizon_ads_sdk_mute = 2131232002;
    public static final int verizon_ads_sdk_mute_toggle = 2131232003;
    public static final int verizon_ads_sdk_play = 2131232004;
    public static final int verizon_ads_sdk_replay = 2131232005;
    public static final int verizon_ads_sdk_unmute = 2131232006;
    public static final int verizon_ads_sdk_vast_close = 2131232007;
    public static final int verizon_ads_sdk_vast_mute = 2131232008;
    public static final int verizon_ads_sdk_vast_mute_toggle = 2131232009;
    public static final int verizon_ads_sdk_vast_opacity = 2131232010;
    public static final int verizon_ads_sdk_vast_replay = 2131232011;
    public static final int verizon_ads_sdk_vast_skip = 2131232012;
    public static final int verizon_ads_sdk_vast_unmute = 2131232013;
    public static final int vimeo_icon_dark = 2131232014;
    /**
     * After vimeo_icon_dark at 2131232014, seven numbers are unnamed before this entry at
     * 2131232022.
     */
    public static final int weather_icon_premium = 2131232022;
    /**
     * The highest value in the class, 2131232031, follows eight unnamed numbers. A range check
     * over all these constants runs from 2131230744 to this value, but many numbers inside that
     * range are not named here.
     */
    public static final int youtube_icon_dark = 2131232031;

    /**
     * Declared private so that no code outside this class can construct it. The class exists only
     * for its static fields.
     */
    private R$drawable() {
    }
}
