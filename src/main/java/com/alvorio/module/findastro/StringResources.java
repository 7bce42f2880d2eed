/*
 * Holds a flat table of int constants, one per name, with no logic. Each field is public, static,
 * final and set by a literal, so each is a compile-time constant that the compiler copies into
 * every class that reads it. A value edited here therefore takes effect in other classes only once
 * they are recompiled. The 170 values are all distinct and rise strictly in the same order as the
 * names sort by character code, from 2131951681 to 2131953307. Runs of consecutive values are
 * broken by gaps.
 */
package com.alvorio.module.findastro;

/**
 * Being final with no declared constructor, the class cannot be subclassed but keeps Java's
 * implicit public no-argument constructor. An instance would carry no state, since every field is
 * static.
 */
public final class StringResources {
    /**
     * The 27 constants from here through abc_toolbar_collapse_description take every value from
     * 2131951681 to 2131951707 with none skipped; a contiguous run's size is its last value minus
     * its first plus one.
     */
    public static final int abc_action_bar_home_description = 2131951681;
    public static final int abc_action_bar_up_description = 2131951682;
    public static final int abc_action_menu_overflow_description = 2131951683;
    public static final int abc_action_mode_done = 2131951684;
    public static final int abc_activity_chooser_view_see_all = 2131951685;
    public static final int abc_activitychooserview_choose_application = 2131951686;
    public static final int abc_capital_off = 2131951687;
    public static final int abc_capital_on = 2131951688;
    public static final int abc_menu_alt_shortcut_label = 2131951689;
    public static final int abc_menu_ctrl_shortcut_label = 2131951690;
    public static final int abc_menu_delete_shortcut_label = 2131951691;
    public static final int abc_menu_enter_shortcut_label = 2131951692;
    public static final int abc_menu_function_shortcut_label = 2131951693;
    public static final int abc_menu_meta_shortcut_label = 2131951694;
    public static final int abc_menu_shift_shortcut_label = 2131951695;
    public static final int abc_menu_space_shortcut_label = 2131951696;
    public static final int abc_menu_sym_shortcut_label = 2131951697;
    public static final int abc_prepend_shortcut_label = 2131951698;
    public static final int abc_search_hint = 2131951699;
    public static final int abc_searchview_description_clear = 2131951700;
    public static final int abc_searchview_description_query = 2131951701;
    public static final int abc_searchview_description_search = 2131951702;
    public static final int abc_searchview_description_submit = 2131951703;
    public static final int abc_searchview_description_voice = 2131951704;
    public static final int abc_shareactionprovider_share_with = 2131951705;
    public static final int abc_shareactionprovider_share_with_application = 2131951706;
    public static final int abc_toolbar_collapse_description = 2131951707;
    /**
     * Right after the first run the values jump: the 40 numbers 2131951708 through 2131951747
     * appear nowhere in this table. Because gaps like this recur throughout, no constant's value
     * can be derived by adding an offset to its neighbour's.
     */
    public static final int already_have_an_account = 2131951748;
    public static final int androidx_startup = 2131951757;
    public static final int app_name = 2131951761;
    public static final int appbar_scrolling_view_behavior = 2131951772;
    public static final int bottom_sheet_behavior = 2131951809;
    public static final int bottomsheet_action_expand_halfway = 2131951812;
    /**
     * call_permission_explanation and cancel sit two apart, at 2131951842 and 2131951844, with the
     * value between them absent, so adjacent names do not imply adjacent values.
     */
    public static final int call_permission_explanation = 2131951842;
    public static final int cancel = 2131951844;
    /**
     * The three character_counter_ constants are consecutive, 2131951999 to 2131952001, after a
     * step of 155 from cancel.
     */
    public static final int character_counter_content_description = 2131951999;
    public static final int character_counter_overflowed_content_description = 2131952000;
    public static final int character_counter_pattern = 2131952001;
    public static final int clear_text_end_icon_content_description = 2131952012;
    /**
     * The 18 common_ constants, from here through common_signin_button_text_long, fill 2131952027
     * to 2131952044 without a gap.
     */
    public static final int common_google_play_services_enable_button = 2131952027;
    public static final int common_google_play_services_enable_text = 2131952028;
    public static final int common_google_play_services_enable_title = 2131952029;
    public static final int common_google_play_services_install_button = 2131952030;
    public static final int common_google_play_services_install_text = 2131952031;
    public static final int common_google_play_services_install_title = 2131952032;
    public static final int common_google_play_services_notification_channel_name = 2131952033;
    public static final int common_google_play_services_notification_ticker = 2131952034;
    public static final int common_google_play_services_unknown_issue = 2131952035;
    public static final int common_google_play_services_unsupported_text = 2131952036;
    public static final int common_google_play_services_update_button = 2131952037;
    public static final int common_google_play_services_update_text = 2131952038;
    public static final int common_google_play_services_update_title = 2131952039;
    public static final int common_google_play_services_updating_text = 2131952040;
    public static final int common_google_play_services_wear_update_text = 2131952041;
    public static final int common_open_on_phone = 2131952042;
    public static final int common_signin_button_text = 2131952043;
    public static final int common_signin_button_text_long = 2131952044;
    public static final int conditions = 2131952046;
    public static final int continue_txt = 2131952067;
    public static final int copy_toast_msg = 2131952068;
    /**
     * enable sorts before enable_permission because it is a prefix of that name, and their values
     * follow the same order, 2131952170 then 2131952171.
     */
    public static final int enable = 2131952170;
    public static final int enable_permission = 2131952171;
    public static final int error_icon_content_description = 2131952189;
    /**
     * From exposed_dropdown_menu_content_description through fallback_menu_item_share_link, six
     * values run unbroken from 2131952197 to 2131952202.
     */
    public static final int exposed_dropdown_menu_content_description = 2131952197;
    public static final int fab_transformation_scrim_behavior = 2131952198;
    public static final int fab_transformation_sheet_behavior = 2131952199;
    public static final int fallback_menu_item_copy_link = 2131952200;
    public static final int fallback_menu_item_open_in_browser = 2131952201;
    public static final int fallback_menu_item_share_link = 2131952202;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952268;
    public static final int i_agree_to_receive_messages_over_whatsapp = 2131952302;
    public static final int icon_content_description = 2131952306;
    public static final int item_view_role_description = 2131952321;
    /**
     * login, login_here and login_text_desc take 2131952365, 2131952367 and 2131952368, skipping
     * 2131952366, so even names that share a prefix need not get back-to-back values.
     */
    public static final int login = 2131952365;
    public static final int login_here = 2131952367;
    public static final int login_text_desc = 2131952368;
    /**
     * The 15 m3_ constants fill 2131952384 to 2131952398 in name order. They sort ahead of
     * material_ because the digit 3 comes before every letter in character order.
     */
    public static final int m3_ref_typeface_brand_medium = 2131952384;
    public static final int m3_ref_typeface_brand_regular = 2131952385;
    public static final int m3_ref_typeface_plain_medium = 2131952386;
    public static final int m3_ref_typeface_plain_regular = 2131952387;
    public static final int m3_sys_motion_easing_emphasized = 2131952388;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952389;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952390;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952391;
    public static final int m3_sys_motion_easing_legacy = 2131952392;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952393;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952394;
    public static final int m3_sys_motion_easing_linear = 2131952395;
    public static final int m3_sys_motion_easing_standard = 2131952396;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131952397;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131952398;
    /**
     * The material_ constants are not one run. 2131952424 and 2131952436 are absent, so the 20
     * names from here through material_timepicker_text_input_mode_description spread over 22
     * values.
     */
    public static final int material_clock_display_divider = 2131952422;
    public static final int material_clock_toggle_content_description = 2131952423;
    public static final int material_hour_selection = 2131952425;
    public static final int material_hour_suffix = 2131952426;
    public static final int material_minute_selection = 2131952427;
    public static final int material_minute_suffix = 2131952428;
    public static final int material_motion_easing_accelerated = 2131952429;
    public static final int material_motion_easing_decelerated = 2131952430;
    public static final int material_motion_easing_emphasized = 2131952431;
    public static final int material_motion_easing_linear = 2131952432;
    public static final int material_motion_easing_standard = 2131952433;
    public static final int material_slider_range_end = 2131952434;
    public static final int material_slider_range_start = 2131952435;
    public static final int material_timepicker_am = 2131952437;
    public static final int material_timepicker_clock_mode_description = 2131952438;
    public static final int material_timepicker_hour = 2131952439;
    public static final int material_timepicker_minute = 2131952440;
    public static final int material_timepicker_pm = 2131952441;
    public static final int material_timepicker_select_time = 2131952442;
    public static final int material_timepicker_text_input_mode_description = 2131952443;
    public static final int mi_label_button_cta = 2131952455;
    public static final int moe_core_rich_landing_title = 2131952462;
    /**
     * After this constant at 2131952506, the next value is 2131952518. The 31 mtrl_picker_ names
     * below span 37 values from 2131952521 to 2131952557, skipping six of them, for example
     * 2131952523 and 2131952525.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952506;
    public static final int mtrl_chip_close_icon_content_description = 2131952518;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952519;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952520;
    public static final int mtrl_picker_a11y_next_month = 2131952521;
    public static final int mtrl_picker_a11y_prev_month = 2131952522;
    public static final int mtrl_picker_announce_current_selection = 2131952524;
    public static final int mtrl_picker_cancel = 2131952526;
    public static final int mtrl_picker_confirm = 2131952527;
    public static final int mtrl_picker_date_header_selected = 2131952528;
    public static final int mtrl_picker_date_header_title = 2131952529;
    public static final int mtrl_picker_date_header_unselected = 2131952530;
    public static final int mtrl_picker_day_of_week_column_header = 2131952531;
    public static final int mtrl_picker_invalid_format = 2131952533;
    public static final int mtrl_picker_invalid_format_example = 2131952534;
    public static final int mtrl_picker_invalid_format_use = 2131952535;
    public static final int mtrl_picker_invalid_range = 2131952536;
    public static final int mtrl_picker_navigate_to_year_description = 2131952538;
    public static final int mtrl_picker_out_of_range = 2131952539;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952540;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952541;
    public static final int mtrl_picker_range_header_selected = 2131952542;
    public static final int mtrl_picker_range_header_title = 2131952543;
    public static final int mtrl_picker_range_header_unselected = 2131952544;
    public static final int mtrl_picker_save = 2131952545;
    public static final int mtrl_picker_text_input_date_hint = 2131952547;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952548;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952549;
    public static final int mtrl_picker_text_input_day_abbr = 2131952550;
    public static final int mtrl_picker_text_input_month_abbr = 2131952551;
    public static final int mtrl_picker_text_input_year_abbr = 2131952552;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952554;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952555;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952556;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952557;
    public static final int mtrl_timepicker_confirm = 2131952567;
    public static final int not_a_member_yet = 2131952615;
    public static final int otp_title = 2131952658;
    /**
     * password_toggle_content_description and the four path_password_ constants form one run from
     * 2131952674 to 2131952678.
     */
    public static final int password_toggle_content_description = 2131952674;
    public static final int path_password_eye = 2131952675;
    public static final int path_password_eye_mask_strike_through = 2131952676;
    public static final int path_password_eye_mask_visible = 2131952677;
    public static final int path_password_strike_through = 2131952678;
    /**
     * This is the widest step in the table: the 252 values 2131952679 through 2131952930 lie
     * between path_password_strike_through and phone_num_request.
     */
    public static final int phone_num_request = 2131952931;
    public static final int policytext = 2131952966;
    /**
     * privacyfindastro and privacytext are neighbours at 2131952985 and 2131952986, nineteen above
     * policytext at 2131952966.
     */
    public static final int privacyfindastro = 2131952985;
    public static final int privacytext = 2131952986;
    public static final int search_menu_title = 2131953090;
    public static final int settings = 2131953130;
    public static final int sign_up = 2131953155;
    public static final int sign_up_now = 2131953156;
    public static final int status_bar_notification_info_overflow = 2131953178;
    public static final int storage_permission_explanation = 2131953180;
    /**
     * termsfindastro and termsfindastro2 are consecutive at 2131953248 and 2131953249. termstext
     * follows at 2131953251, with 2131953250 absent from this table.
     */
    public static final int termsfindastro = 2131953248;
    public static final int termsfindastro2 = 2131953249;
    public static final int termstext = 2131953251;
    /**
     * The last and largest value, 2131953307, lies 1626 above the first, so the 170 constants are
     * scattered over 1627 possible values. Every value stays more than 15.5 million below
     * Integer.MAX_VALUE (2147483647), so all are positive ints.
     */
    public static final int trai_regulations = 2131953307;
}
