/*
 * Holds the integer identifiers for mipmap image resources as compile-time constant int fields,
 * read only through the class name. Each value is a literal, so it is copied into every class
 * compiled against it, and a changed value reaches a caller only when that caller is recompiled.
 * The values rise strictly in declaration order with many gaps, so each is unique within the class
 * and the constants can serve as switch case labels. All of them lie between 2130903057 and
 * 2130903229, below every layout value shown.
 */
package com.zennoren.tuolsframework;

/**
 * Final, and all members are static, so no instance state exists. The dollar sign is part of the
 * identifier, so references read R$mipmap.name.
 */
public final class R$mipmap
{
    /**
     * Lowest value here, 2130903057. The next field, bg_album_border, holds 2130903063, a step of
     * 6, so neighbouring constants cannot be derived from one another.
     */
    public static final int arrow = 2130903057;
    public static final int bg_album_border = 2130903063;
    public static final int bg_dark = 2130903064;
    public static final int bg_dark_translucent = 2130903065;
    public static final int bg_grey_dark = 2130903066;
    public static final int bg_title = 2130903067;
    public static final int bg_title_normal = 2130903068;
    public static final int bg_title_pressed = 2130903069;
    public static final int chat_list_divider = 2130903073;
    public static final int circle_button_ic_action_tick = 2130903074;
    public static final int ck_style_false = 2130903076;
    public static final int ck_style_true = 2130903077;
    /**
     * The value jumps from 2130903077 (ck_style_true) to 2130903087, a step of 10. A table indexed
     * by these values would therefore be sparse, so a map keyed by value suits lookups better than
     * an array.
     */
    public static final int default_error = 2130903087;
    public static final int dir_choose = 2130903091;
    public static final int divider_line = 2130903092;
    public static final int drop_down_list_arrow = 2130903094;
    public static final int elv_ic_action_undo = 2130903095;
    public static final int elv_toast_frame = 2130903096;
    public static final int feed_image_shadow = 2130903103;
    public static final int floating_acition_button_shadow = 2130903106;
    public static final int floating_action_button_fab_bg_mini = 2130903107;
    public static final int floating_action_button_fab_bg_normal = 2130903108;
    public static final int floating_action_button_ic_fab_star = 2130903109;
    /**
     * This starts a gap-free run from 2130903114 to 2130903140 that ends at
     * icon_shanchu_unfocused, 27 fields each one above the last.
     */
    public static final int ic_back_arrow_white_normal = 2130903114;
    public static final int ic_back_arrow_white_pressed = 2130903115;
    public static final int ic_camera = 2130903116;
    public static final int ic_camera_normal = 2130903117;
    public static final int ic_camera_pressed = 2130903118;
    public static final int ic_checkbox_normal = 2130903119;
    public static final int ic_checkbox_pressed = 2130903120;
    public static final int ic_choice_green = 2130903121;
    public static final int ic_launcher = 2130903122;
    public static final int ic_loading_white = 2130903123;
    public static final int ic_picture_loadfailed = 2130903124;
    public static final int ic_picture_loading = 2130903125;
    public static final int ic_spinner_white = 2130903126;
    public static final int ic_title_btn_back = 2130903127;
    public static final int ico_arrow2x = 2130903128;
    public static final int ico_arrow_grey2x = 2130903129;
    public static final int icon_addpic_focused = 2130903130;
    public static final int icon_addpic_unfocused = 2130903131;
    public static final int icon_bgd_relatly_line = 2130903132;
    public static final int icon_data_select = 2130903133;
    public static final int icon_gcoding = 2130903134;
    public static final int icon_queding_focused = 2130903135;
    public static final int icon_queding_unfocused = 2130903136;
    public static final int icon_quxiao_focused = 2130903137;
    public static final int icon_quxiao_unfocused = 2130903138;
    public static final int icon_shanchu_focused = 2130903139;
    public static final int icon_shanchu_unfocused = 2130903140;
    public static final int loading_bg = 2130903148;
    public static final int loading_progress = 2130903149;
    /**
     * Holds 2130903163, after loading_progress at 2130903149, a step of 14. The next field,
     * pic_dir, jumps again to 2130903177.
     */
    public static final int menu_delete = 2130903163;
    public static final int pic_dir = 2130903177;
    public static final int point = 2130903178;
    public static final int shadow_bottom = 2130903183;
    public static final int shadow_left = 2130903184;
    public static final int shadow_right = 2130903185;
    /**
     * Widest step in the class: shadow_right holds 2130903185 and this field 2130903205, 20 apart.
     */
    public static final int switch_button_icon_blog = 2130903205;
    public static final int switch_button_icon_github = 2130903206;
    public static final int switch_button_img_back_off = 2130903207;
    public static final int switch_button_img_back_on = 2130903208;
    public static final int switch_button_img_thumb = 2130903209;
    public static final int switch_button_img_thumb_pressed = 2130903210;
    public static final int switch_button_ios_thumb = 2130903211;
    public static final int switch_button_md_switch_thumb_disable = 2130903212;
    public static final int switch_button_md_switch_thumb_off_normal = 2130903213;
    public static final int switch_button_md_switch_thumb_off_pressed = 2130903214;
    public static final int switch_button_md_switch_thumb_on_normal = 2130903215;
    public static final int switch_button_md_switch_thumb_on_pressed = 2130903216;
    public static final int test = 2130903217;
    public static final int titanic_wave = 2130903218;
    public static final int titanic_wave_black = 2130903219;
    /**
     * Holds 2130903221 after titanic_wave_black at 2130903219, skipping one integer. From the next
     * field to the end the values run without gaps from 2130903222 to 2130903229.
     */
    public static final int triangle_icon_round_calibration = 2130903221;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130903222;
    public static final int umeng_update_btn_check_off_holo_light = 2130903223;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130903224;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130903225;
    public static final int umeng_update_btn_check_on_holo_light = 2130903226;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130903227;
    public static final int umeng_update_close_bg_normal = 2130903228;
    public static final int umeng_update_close_bg_tap = 2130903229;
}
