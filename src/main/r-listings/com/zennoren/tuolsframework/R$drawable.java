/*
 * Holds int constants that name drawable resources by id, in the same 0xPPTTEEEE layout but with
 * type byte 0x02. For example, 2130837504 is 0x7F020000, which gives package byte 0x7F, type 0x02
 * and entry 0. There are no methods and no mutable state. Each field is simply a key that platform
 * calls taking a drawable resource id accept, such as Resources.getDrawable or
 * ImageView.setImageResource.
 */
package com.zennoren.tuolsframework;

/**
 * The type byte 0x02 keeps these ids apart from the dimension ids with type 0x0A. This class spans
 * 2130837504 to 2130837774 and the dimension class spans 2131361792 to 2131361970, so no drawable
 * id equals a dimension id. Both are plain int, though, so passing one where the other is expected
 * still compiles. As constant variables, these values are bound into referencing code at compile
 * time, so any class that reads them must be rebuilt after a value changes.
 */
public final class R$drawable {
    /**
     * This is the smallest id in the class, 0x7F020000 with entry index 0. The following lines
     * rise by one each, up to 2130837562 on the abc_textfield_search_material line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    /**
     * The ids rise one per line through this group as well, so this is entry 11 (2130837515 minus
     * 2130837504).
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    /**
     * 2130837535 is entry 31 (0x1F), still one above the line before.
     */
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    /**
     * This is entry 58 (0x3A), the last id of the opening run of consecutive entries.
     */
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * 2130837585 is entry 81 (0x51) while the line above is entry 58, so adjacent names can differ
     * by many entries. Callers should use the field and never compute an id from a neighbour.
     */
    public static final int back_icon = 2130837585;
    public static final int background_button = 2130837586;
    public static final int background_button_float = 2130837587;
    public static final int background_button_rectangle = 2130837588;
    public static final int background_checkbox = 2130837589;
    public static final int background_checkbox_check = 2130837590;
    public static final int background_checkbox_uncheck = 2130837591;
    public static final int background_progress = 2130837592;
    public static final int background_switch_ball_uncheck = 2130837593;
    public static final int background_tab = 2130837594;
    public static final int background_transparent = 2130837595;
    public static final int badge_ifaux = 2130837596;
    public static final int bg_back_arrow_white_selector = 2130837597;
    public static final int bg_dark_selector = 2130837598;
    /**
     * This id is 2130837600, two above the previous line's 2130837598, another step larger than
     * one.
     */
    public static final int btn_back_selector = 2130837600;
    public static final int btn_black_textcolor_selector = 2130837601;
    public static final int btn_camera_selector = 2130837602;
    public static final int btn_checkbox_selector = 2130837603;
    public static final int btn_green_selector_rectangle = 2130837604;
    /**
     * 2130837606 is entry 102 (0x66). The line above holds entry 100, so this is another step of
     * two.
     */
    public static final int cd_input_clear = 2130837606;
    public static final int circular_progress_background = 2130837607;
    public static final int ck_style = 2130837608;
    public static final int clip_loading = 2130837609;
    /**
     * This id jumps from the previous line's 2130837609 to 2130837616, which is entry 112 (0x70).
     */
    public static final int default_ptr_flip = 2130837616;
    public static final int default_ptr_rotate = 2130837617;
    public static final int dialog_background = 2130837618;
    public static final int dialog_bg = 2130837619;
    public static final int divider_dark_gradient_horizontal = 2130837620;
    public static final int dropshadow = 2130837622;
    public static final int fab__gradient = 2130837625;
    public static final int fab__gradient_light = 2130837626;
    public static final int float_button1_shadowp = 2130837627;
    public static final int float_button_shadow1 = 2130837628;
    /**
     * 2130837630 is entry 126, two above the previous line's 2130837628. The next line steps up by
     * three to 2130837633.
     */
    public static final int gradient_header_background = 2130837630;
    public static final int group_add_pic = 2130837633;
    public static final int ic_back_from_media_chooser_header_bar = 2130837634;
    public static final int ic_camera_purple = 2130837635;
    public static final int ic_camera_white = 2130837636;
    public static final int ic_check_selected = 2130837637;
    public static final int ic_check_unselected = 2130837638;
    public static final int ic_drawer = 2130837639;
    public static final int ic_launcher = 2130837640;
    public static final int ic_reloj_max = 2130837641;
    public static final int ic_selection_done_media_chooser = 2130837642;
    public static final int ic_video_purple = 2130837643;
    public static final int ic_video_white = 2130837644;
    public static final int icon_back = 2130837645;
    public static final int indicator_arrow = 2130837646;
    public static final int indicator_bg_bottom = 2130837647;
    public static final int indicator_bg_top = 2130837648;
    public static final int indicator_corner_bg = 2130837649;
    /**
     * 2130837659 is entry 155 (0x9B), ten above the previous line's 2130837649. The md entries
     * that follow rise by one each up to 2130837670.
     */
    public static final int loadfaild = 2130837659;
    public static final int md_btn_selected = 2130837660;
    public static final int md_btn_selected_dark = 2130837661;
    public static final int md_btn_selector = 2130837662;
    public static final int md_btn_selector_dark = 2130837663;
    public static final int md_btn_selector_ripple = 2130837664;
    public static final int md_btn_selector_ripple_dark = 2130837665;
    public static final int md_item_selected = 2130837666;
    public static final int md_item_selected_dark = 2130837667;
    public static final int md_selector = 2130837668;
    public static final int md_selector_dark = 2130837669;
    public static final int md_transparent = 2130837670;
    /**
     * This id is 2130837672, two above the previous line's 2130837670. The next three lines
     * continue one by one to 2130837675.
     */
    public static final int nifty_btn_press = 2130837672;
    public static final int nifty_btn_selector = 2130837673;
    public static final int nifty_btn_unpress = 2130837674;
    public static final int nifty_dialog_bg = 2130837675;
    public static final int pager_sliding_tab_background_tab = 2130837678;
    /**
     * 2130837684 is entry 180 (0xB4), six above the pager_sliding_tab_background_tab line. It
     * starts a run rising one per line up to 2130837694.
     */
    public static final int ripple_shape_rounded = 2130837684;
    public static final int rounded_rectangle_shape = 2130837685;
    public static final int selector_button = 2130837686;
    public static final int selector_camera_button = 2130837687;
    public static final int selector_check = 2130837688;
    public static final int selector_video_button = 2130837689;
    public static final int shadow = 2130837690;
    public static final int shadow_bottom = 2130837691;
    public static final int shadow_down = 2130837692;
    public static final int shadow_left = 2130837693;
    public static final int shadow_right = 2130837694;
    /**
     * The ids run consecutively from 2130837696 on this line to 2130837712 on the
     * smssdk_dialog_btn_back line, which is entries 0xC0 to 0xD0.
     */
    public static final int smssdk_back_arrow = 2130837696;
    public static final int smssdk_back_arrow2 = 2130837697;
    public static final int smssdk_btn_disenable = 2130837698;
    public static final int smssdk_btn_enable = 2130837699;
    public static final int smssdk_cl_divider = 2130837700;
    public static final int smssdk_clear_search = 2130837701;
    public static final int smssdk_corners_bg = 2130837702;
    public static final int smssdk_corners_bg_nor = 2130837703;
    public static final int smssdk_corners_bg_pre = 2130837704;
    public static final int smssdk_country_bg_selector = 2130837705;
    public static final int smssdk_country_group_scroll_down = 2130837706;
    public static final int smssdk_country_group_scroll_up = 2130837707;
    public static final int smssdk_cp_default_avatar = 2130837708;
    public static final int smssdk_default_avatar = 2130837709;
    public static final int smssdk_dialog_back = 2130837710;
    public static final int smssdk_dialog_bg = 2130837711;
    public static final int smssdk_dialog_btn_back = 2130837712;
    /**
     * 2130837772 is entry 268 (0x10C), far above its alphabetical neighbours at entries 208 and
     * 209. The next line is entry 269.
     */
    public static final int smssdk_dialog_btn_nor = 2130837772;
    public static final int smssdk_dialog_btn_pre = 2130837773;
    /**
     * This id resumes the earlier run at 2130837713, entry 209, one above the
     * smssdk_dialog_btn_back line.
     */
    public static final int smssdk_edittext_bg_selector = 2130837713;
    public static final int smssdk_input_bg_focus = 2130837714;
    public static final int smssdk_input_bg_normal = 2130837715;
    public static final int smssdk_input_bg_special_focus = 2130837716;
    public static final int smssdk_input_bg_special_normal = 2130837717;
    public static final int smssdk_search_icon = 2130837718;
    public static final int smssdk_sharesdk_icon = 2130837719;
    /**
     * 2130837720 is entry 216. The next line steps by two to 2130837722, and from there the ids
     * rise one per line to 2130837730.
     */
    public static final int sprite_check = 2130837720;
    public static final int starecamera = 2130837722;
    public static final int switch_button_ios_off = 2130837723;
    public static final int switch_button_md_back_off = 2130837724;
    public static final int switch_button_md_back_on = 2130837725;
    public static final int switch_button_md_thumb = 2130837726;
    public static final int switch_button_selector_thumb = 2130837727;
    public static final int tab_line = 2130837728;
    public static final int tb_munion_icon = 2130837729;
    public static final int tb_munion_item_selector = 2130837730;
    /**
     * 2130837774 is entry 270 (0x10E), the largest id in the class even though the name sits in
     * the middle of the alphabetical listing.
     */
    public static final int transprent_drawable = 2130837774;
    /**
     * These sixteen lines hold consecutive ids from 2130837736 to 2130837751, which is entries
     * 0xE8 to 0xF7.
     */
    public static final int umeng_common_gradient_green = 2130837736;
    public static final int umeng_common_gradient_orange = 2130837737;
    public static final int umeng_common_gradient_red = 2130837738;
    public static final int umeng_update_button_cancel_bg_focused = 2130837739;
    public static final int umeng_update_button_cancel_bg_normal = 2130837740;
    public static final int umeng_update_button_cancel_bg_selector = 2130837741;
    public static final int umeng_update_button_cancel_bg_tap = 2130837742;
    public static final int umeng_update_button_check_selector = 2130837743;
    public static final int umeng_update_button_close_bg_selector = 2130837744;
    public static final int umeng_update_button_ok_bg_focused = 2130837745;
    public static final int umeng_update_button_ok_bg_normal = 2130837746;
    public static final int umeng_update_button_ok_bg_selector = 2130837747;
    public static final int umeng_update_button_ok_bg_tap = 2130837748;
    public static final int umeng_update_dialog_bg = 2130837749;
    public static final int umeng_update_title_bg = 2130837750;
    public static final int umeng_update_wifi_disable = 2130837751;
    /**
     * This group runs consecutively from 2130837758 to 2130837764, seven lines, starting six
     * entries after the previous line's 2130837751.
     */
    public static final int vpi__tab_indicator = 2130837758;
    public static final int vpi__tab_selected_focused_holo = 2130837759;
    public static final int vpi__tab_selected_holo = 2130837760;
    public static final int vpi__tab_selected_pressed_holo = 2130837761;
    public static final int vpi__tab_unselected_focused_holo = 2130837762;
    public static final int vpi__tab_unselected_holo = 2130837763;
    public static final int vpi__tab_unselected_pressed_holo = 2130837764;
    /**
     * The last four fields run from 2130837767 to 2130837770, which is entries 263 to 266 (0x107
     * to 0x10A). They fall between the 2130837764 of the group above and the higher ids at entries
     * 268 to 270.
     */
    public static final int wheel_bg = 2130837767;
    public static final int wheel_bg_hor = 2130837768;
    public static final int wheel_bg_ver = 2130837769;
    public static final int wheel_val = 2130837770;
}
