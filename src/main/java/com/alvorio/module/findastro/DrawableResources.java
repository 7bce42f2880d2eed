/*
 * Holds 178 named int constants whose values rise strictly in declaration order, in contiguous
 * runs separated by gaps, so no two fields share a value. Each field is public static final with a
 * literal initializer, which makes it a compile-time constant: javac copies the number into any
 * class that uses it, and it can serve as a switch case label. Nothing here holds or changes
 * state, and a changed value reaches other classes only when they are recompiled, because each
 * keeps its own copied number.
 */
package com.alvorio.module.findastro;

public final class DrawableResources {
    /**
     * Opens the longest contiguous run, 2131230789 through 2131230867, which gives 79 consecutive
     * values to the 79 fields down to abc_vector_test; inside this block a value equals 2131230789
     * plus the field's position, so abc_btn_check_material at position 3 is 2131230792.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230789;
    public static final int abc_action_bar_item_background_material = 2131230790;
    public static final int abc_btn_borderless_material = 2131230791;
    public static final int abc_btn_check_material = 2131230792;
    public static final int abc_btn_check_material_anim = 2131230793;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230794;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230795;
    public static final int abc_btn_colored_material = 2131230796;
    public static final int abc_btn_default_mtrl_shape = 2131230797;
    public static final int abc_btn_radio_material = 2131230798;
    public static final int abc_btn_radio_material_anim = 2131230799;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230800;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230801;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230802;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230803;
    public static final int abc_cab_background_internal_bg = 2131230804;
    public static final int abc_cab_background_top_material = 2131230805;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230806;
    public static final int abc_control_background_material = 2131230807;
    public static final int abc_dialog_material_background = 2131230808;
    public static final int abc_edit_text_material = 2131230809;
    public static final int abc_ic_ab_back_material = 2131230810;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230811;
    public static final int abc_ic_clear_material = 2131230812;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230813;
    public static final int abc_ic_go_search_api_material = 2131230814;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230815;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230816;
    public static final int abc_ic_menu_overflow_material = 2131230817;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230818;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230819;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230820;
    public static final int abc_ic_search_api_material = 2131230821;
    public static final int abc_ic_voice_search_api_material = 2131230822;
    public static final int abc_item_background_holo_dark = 2131230823;
    public static final int abc_item_background_holo_light = 2131230824;
    public static final int abc_list_divider_material = 2131230825;
    public static final int abc_list_divider_mtrl_alpha = 2131230826;
    public static final int abc_list_focused_holo = 2131230827;
    public static final int abc_list_longpressed_holo = 2131230828;
    public static final int abc_list_pressed_holo_dark = 2131230829;
    public static final int abc_list_pressed_holo_light = 2131230830;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230831;
    public static final int abc_list_selector_background_transition_holo_light = 2131230832;
    public static final int abc_list_selector_disabled_holo_dark = 2131230833;
    public static final int abc_list_selector_disabled_holo_light = 2131230834;
    public static final int abc_list_selector_holo_dark = 2131230835;
    public static final int abc_list_selector_holo_light = 2131230836;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230837;
    public static final int abc_popup_background_mtrl_mult = 2131230838;
    public static final int abc_ratingbar_indicator_material = 2131230839;
    public static final int abc_ratingbar_material = 2131230840;
    public static final int abc_ratingbar_small_material = 2131230841;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230842;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230843;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230844;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230845;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230846;
    public static final int abc_seekbar_thumb_material = 2131230847;
    public static final int abc_seekbar_tick_mark_material = 2131230848;
    public static final int abc_seekbar_track_material = 2131230849;
    public static final int abc_spinner_mtrl_am_alpha = 2131230850;
    public static final int abc_spinner_textfield_background_material = 2131230851;
    public static final int abc_star_black_48dp = 2131230852;
    public static final int abc_star_half_black_48dp = 2131230853;
    public static final int abc_switch_thumb_material = 2131230854;
    public static final int abc_switch_track_mtrl_alpha = 2131230855;
    public static final int abc_tab_indicator_material = 2131230856;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230857;
    public static final int abc_text_cursor_material = 2131230858;
    public static final int abc_text_select_handle_left_mtrl = 2131230859;
    public static final int abc_text_select_handle_middle_mtrl = 2131230860;
    public static final int abc_text_select_handle_right_mtrl = 2131230861;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230862;
    public static final int abc_textfield_default_mtrl_alpha = 2131230863;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230864;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230865;
    public static final int abc_textfield_search_material = 2131230866;
    public static final int abc_vector_test = 2131230867;
    /**
     * After abc_vector_test at 2131230867 the sequence jumps by 13 to 2131230880, so the twelve
     * numbers in between have no field here, and stepping by one from the previous run would land
     * on unnamed values.
     */
    public static final int avd_hide_password = 2131230880;
    public static final int avd_show_password = 2131230881;
    /**
     * Two isolated values, 2131230940 and 2131230946, six apart and inside no run, so neither can
     * be worked out from a neighbouring field.
     */
    public static final int bg_plainstyle = 2131230940;
    public static final int bg_resend = 2131230946;
    /**
     * Two four-value runs, 2131230975 to 2131230978 and 2131230980 to 2131230983, split by the
     * single unused number 2131230979, so these eight fields do not form one unbroken range.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230975;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230976;
    public static final int btn_checkbox_unchecked_mtrl = 2131230977;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230978;
    public static final int btn_radio_off_mtrl = 2131230980;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230981;
    public static final int btn_radio_on_mtrl = 2131230982;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230983;
    /**
     * Another contiguous run, of 19 values, 2131231052 through 2131231070, one per field down to
     * common_google_signin_btn_text_light_normal_background; the seventh field,
     * common_google_signin_btn_icon_light, is 2131231052 + 6 = 2131231058.
     */
    public static final int common_full_open_on_phone = 2131231052;
    public static final int common_google_signin_btn_icon_dark = 2131231053;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231054;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231055;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231056;
    public static final int common_google_signin_btn_icon_disabled = 2131231057;
    public static final int common_google_signin_btn_icon_light = 2131231058;
    public static final int common_google_signin_btn_icon_light_focused = 2131231059;
    public static final int common_google_signin_btn_icon_light_normal = 2131231060;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231061;
    public static final int common_google_signin_btn_text_dark = 2131231062;
    public static final int common_google_signin_btn_text_dark_focused = 2131231063;
    public static final int common_google_signin_btn_text_dark_normal = 2131231064;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231065;
    public static final int common_google_signin_btn_text_disabled = 2131231066;
    public static final int common_google_signin_btn_text_light = 2131231067;
    public static final int common_google_signin_btn_text_light_focused = 2131231068;
    public static final int common_google_signin_btn_text_light_normal = 2131231069;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231070;
    /**
     * Five consecutive values, 2131231092 to 2131231096, after a step of 22 from 2131231070 that
     * leaves 21 numbers without a field.
     */
    public static final int design_fab_background = 2131231092;
    public static final int design_ic_visibility = 2131231093;
    public static final int design_ic_visibility_off = 2131231094;
    public static final int design_password_eye = 2131231095;
    public static final int design_snackbar_background = 2131231096;
    /**
     * Stands alone at 2131231108; the next field jumps 265 to 2131231373, the widest step between
     * neighbouring fields anywhere in the table.
     */
    public static final int et_style = 2131231108;
    public static final int googleg_disabled_color_18 = 2131231373;
    public static final int googleg_standard_color_18 = 2131231374;
    /**
     * From here values come singly or in pairs with uneven steps, 2131231392, 2131231397,
     * 2131231422, 2131231472, then 2131231476 and 2131231477, so no formula links one field to the
     * next.
     */
    public static final int ic_baseline_arrow_back_24 = 2131231392;
    public static final int ic_baseline_keyboard_arrow_right_24 = 2131231397;
    public static final int ic_clock_black_24dp = 2131231422;
    public static final int ic_keyboard_black_24dp = 2131231472;
    public static final int ic_launcher_background = 2131231476;
    public static final int ic_launcher_foreground = 2131231477;
    /**
     * Runs of three and four, 2131231480 to 2131231482 and 2131231485 to 2131231488, with
     * 2131231483 and 2131231484 left without a field between them.
     */
    public static final int ic_m3_chip_check = 2131231480;
    public static final int ic_m3_chip_checked_circle = 2131231481;
    public static final int ic_m3_chip_close = 2131231482;
    public static final int ic_mtrl_checked_circle = 2131231485;
    public static final int ic_mtrl_chip_checked_black = 2131231486;
    public static final int ic_mtrl_chip_checked_circle = 2131231487;
    public static final int ic_mtrl_chip_close_circle = 2131231488;
    /**
     * Isolated value 2131231511; the next field sits 95 higher at 2131231606.
     */
    public static final int ic_phoneverfication = 2131231511;
    public static final int m3_appbar_background = 2131231606;
    /**
     * Seven consecutive values, 2131231610 to 2131231616, four above the lone 2131231606 before
     * them.
     */
    public static final int m3_popupmenu_background_overlay = 2131231610;
    public static final int m3_radiobutton_ripple = 2131231611;
    public static final int m3_selection_control_ripple = 2131231612;
    public static final int m3_tabs_background = 2131231613;
    public static final int m3_tabs_line_indicator = 2131231614;
    public static final int m3_tabs_rounded_line_indicator = 2131231615;
    public static final int m3_tabs_transparent_background = 2131231616;
    /**
     * Ten consecutive values, 2131231620 to 2131231629, one per field down to
     * material_ic_menu_arrow_up_black_24dp.
     */
    public static final int material_cursor_drawable = 2131231620;
    public static final int material_ic_calendar_black_24dp = 2131231621;
    public static final int material_ic_clear_black_24dp = 2131231622;
    public static final int material_ic_edit_black_24dp = 2131231623;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231624;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231625;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231626;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231627;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231628;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231629;
    /**
     * Five consecutive values, 2131231665 to 2131231669, then 2131231673 alone and a three-value
     * run 2131231675 to 2131231677; 2131231670 to 2131231672 and 2131231674 have no field.
     */
    public static final int mtrl_dialog_background = 2131231665;
    public static final int mtrl_dropdown_arrow = 2131231666;
    public static final int mtrl_ic_arrow_drop_down = 2131231667;
    public static final int mtrl_ic_arrow_drop_up = 2131231668;
    public static final int mtrl_ic_cancel = 2131231669;
    public static final int mtrl_ic_error = 2131231673;
    public static final int mtrl_navigation_bar_item_background = 2131231675;
    public static final int mtrl_popupmenu_background = 2131231676;
    public static final int mtrl_popupmenu_background_overlay = 2131231677;
    /**
     * Short runs with single holes: 2131231690, the pair 2131231693 and 2131231694, then
     * 2131231697 after a skipped 2131231695 and 2131231696.
     */
    public static final int mtrl_tabs_default_indicator = 2131231690;
    public static final int navigation_empty_icon = 2131231693;
    public static final int nointernetgif = 2131231694;
    public static final int notification_action_background = 2131231697;
    /**
     * Seven consecutive values, 2131231699 to 2131231705, then a hole at 2131231706 and four more
     * from 2131231707 to 2131231710.
     */
    public static final int notification_bg = 2131231699;
    public static final int notification_bg_low = 2131231700;
    public static final int notification_bg_low_normal = 2131231701;
    public static final int notification_bg_low_pressed = 2131231702;
    public static final int notification_bg_normal = 2131231703;
    public static final int notification_bg_normal_pressed = 2131231704;
    public static final int notification_icon_background = 2131231705;
    public static final int notification_template_icon_bg = 2131231707;
    public static final int notification_template_icon_low_bg = 2131231708;
    public static final int notification_tile_bg = 2131231709;
    public static final int notify_panel_notification_icon_bg = 2131231710;
    /**
     * The last stretch is sparse: 2131231946 sits 236 above 2131231710, followed by 2131231988 and
     * the closing pair 2131231996 and 2131231997, the largest value in the table.
     */
    public static final int roundshapebtn = 2131231946;
    public static final int test_level_drawable = 2131231988;
    public static final int tooltip_frame_dark = 2131231996;
    public static final int tooltip_frame_light = 2131231997;
}
