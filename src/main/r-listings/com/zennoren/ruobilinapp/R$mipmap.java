/*
 * Maps each mipmap image resource name to the int ID that APIs such as Resources.getDrawable or
 * ImageView.setImageResource take, using only public static final int fields. Every value has the
 * high bytes 0x7f03, that is package byte 0x7f and type byte 0x03, and the low 16 bits are the
 * entry index. Entries run without gaps from 0x0000 to 0x00c2, giving 195 IDs. Many names come in
 * state pairs such as _normal and _pressed, _focused and _unfocused, or a base name and _checked.
 * Each state in such a pair is a separate ID that must be chosen on its own.
 */
package com.zennoren.ruobilinapp;

/**
 * As compile-time constants, these values are copied into the classes that use them at compile
 * time. Those classes must be rebuilt whenever a value here changes. The type byte keeps them
 * apart from the layout IDs: mipmap entry 0 is 0x7f030000, while layout entry 0 is 0x7f040000. So
 * an ID from one of these types never equals one from the other, even at the same entry index.
 */
public final class R$mipmap {
    /**
     * First entry: 0x7f030000 is package 0x7f, type 0x03 and entry 0x0000, and each following line
     * adds one.
     */
    public static final int activity_gray_icon_nocheck = 0x7f030000;
    public static final int activity_icon_check = 0x7f030001;
    public static final int activity_icon_down = 0x7f030002;
    public static final int activity_icon_nocheck = 0x7f030003;
    public static final int add_car_icon = 0x7f030004;
    public static final int add_icon = 0x7f030005;
    public static final int address_check_icon_gray = 0x7f030006;
    /**
     * The normal and pressed states take adjacent IDs here, 0x7f030007 and 0x7f030008. Nothing in
     * this class ties the two values together, so code should name both fields rather than derive
     * one by adding or subtracting one.
     */
    public static final int all_community_normal = 0x7f030007;
    public static final int all_community_pressed = 0x7f030008;
    public static final int all_home_normal = 0x7f030009;
    public static final int all_home_pressed = 0x7f03000a;
    public static final int all_me_normal = 0x7f03000b;
    public static final int all_me_pressed = 0x7f03000c;
    public static final int all_store_normal = 0x7f03000d;
    public static final int all_store_pressed = 0x7f03000e;
    public static final int all_survers_normal = 0x7f03000f;
    public static final int all_survers_pressed = 0x7f030010;
    public static final int arrow = 0x7f030011;
    public static final int arrow_back = 0x7f030012;
    public static final int arrow_down = 0x7f030013;
    public static final int arrow_left = 0x7f030014;
    public static final int arrow_next = 0x7f030015;
    public static final int arrow_up = 0x7f030016;
    public static final int bg_album_border = 0x7f030017;
    public static final int bg_dark = 0x7f030018;
    public static final int bg_dark_translucent = 0x7f030019;
    public static final int bg_grey_dark = 0x7f03001a;
    public static final int bg_title = 0x7f03001b;
    public static final int bg_title_normal = 0x7f03001c;
    public static final int bg_title_pressed = 0x7f03001d;
    public static final int bolang_pic = 0x7f03001e;
    public static final int buy_car_icon = 0x7f03001f;
    public static final int cart_icon = 0x7f030020;
    public static final int chat_list_divider = 0x7f030021;
    public static final int circle_button_ic_action_tick = 0x7f030022;
    public static final int circle_icon = 0x7f030023;
    public static final int ck_style_false = 0x7f030024;
    public static final int ck_style_true = 0x7f030025;
    public static final int clear_icon = 0x7f030026;
    public static final int community_acti_icon = 0x7f030027;
    public static final int community_add_icon = 0x7f030028;
    public static final int community_comment_icon = 0x7f030029;
    public static final int community_favour_icon = 0x7f03002a;
    public static final int community_favour_icon_d = 0x7f03002b;
    public static final int community_favour_icon_normal = 0x7f03002c;
    public static final int community_favour_icon_w = 0x7f03002d;
    public static final int community_favour_icon_wd = 0x7f03002e;
    public static final int default_error = 0x7f03002f;
    public static final int delete_icon = 0x7f030030;
    public static final int details_comment_normal = 0x7f030031;
    public static final int details_comment_normal_d = 0x7f030032;
    public static final int dir_choose = 0x7f030033;
    public static final int divider_line = 0x7f030034;
    public static final int down_icon = 0x7f030035;
    public static final int drop_down_list_arrow = 0x7f030036;
    public static final int elv_ic_action_undo = 0x7f030037;
    public static final int elv_toast_frame = 0x7f030038;
    public static final int error_img = 0x7f030039;
    public static final int erwei_pic_icon = 0x7f03003a;
    public static final int erweima = 0x7f03003b;
    public static final int erweima_box = 0x7f03003c;
    public static final int erweima_box_line = 0x7f03003d;
    public static final int extral_icon = 0x7f03003e;
    public static final int feed_image_shadow = 0x7f03003f;
    public static final int find_icon = 0x7f030040;
    public static final int first_loading = 0x7f030041;
    public static final int floating_acition_button_shadow = 0x7f030042;
    public static final int floating_action_button_fab_bg_mini = 0x7f030043;
    public static final int floating_action_button_fab_bg_normal = 0x7f030044;
    public static final int floating_action_button_ic_fab_star = 0x7f030045;
    public static final int great_down = 0x7f030046;
    public static final int great_down_y = 0x7f030047;
    public static final int great_normal = 0x7f030048;
    public static final int head_icon = 0x7f030049;
    public static final int ic_back_arrow_white_normal = 0x7f03004a;
    public static final int ic_back_arrow_white_pressed = 0x7f03004b;
    public static final int ic_camera = 0x7f03004c;
    public static final int ic_camera_normal = 0x7f03004d;
    public static final int ic_camera_pressed = 0x7f03004e;
    public static final int ic_checkbox_normal = 0x7f03004f;
    public static final int ic_checkbox_pressed = 0x7f030050;
    public static final int ic_choice_green = 0x7f030051;
    public static final int ic_launcher = 0x7f030052;
    public static final int ic_loading_white = 0x7f030053;
    public static final int ic_picture_loadfailed = 0x7f030054;
    public static final int ic_picture_loading = 0x7f030055;
    public static final int ic_spinner_white = 0x7f030056;
    public static final int ic_title_btn_back = 0x7f030057;
    public static final int ico_arrow2x = 0x7f030058;
    public static final int ico_arrow_grey2x = 0x7f030059;
    /**
     * Focused and unfocused variants alternate the other way round from normal and pressed.
     * icon_addpic_focused is 0x5a and icon_addpic_unfocused is 0x5b, so the entry order of a pair
     * says nothing about which state it is.
     */
    public static final int icon_addpic_focused = 0x7f03005a;
    public static final int icon_addpic_unfocused = 0x7f03005b;
    public static final int icon_bgd_relatly_line = 0x7f03005c;
    public static final int icon_data_select = 0x7f03005d;
    public static final int icon_gcoding = 0x7f03005e;
    public static final int icon_queding_focused = 0x7f03005f;
    public static final int icon_queding_unfocused = 0x7f030060;
    public static final int icon_quxiao_focused = 0x7f030061;
    public static final int icon_quxiao_unfocused = 0x7f030062;
    public static final int icon_shanchu_focused = 0x7f030063;
    public static final int icon_shanchu_unfocused = 0x7f030064;
    public static final int iconfont_biaoqian = 0x7f030065;
    public static final int iconfont_ranqi = 0x7f030066;
    public static final int image_grid_add = 0x7f030067;
    public static final int inner_icon = 0x7f030068;
    public static final int list_arrow_right = 0x7f030069;
    public static final int list_arrowdown = 0x7f03006a;
    public static final int list_arrowup = 0x7f03006b;
    public static final int loading_bg = 0x7f03006c;
    public static final int loading_progress = 0x7f03006d;
    public static final int location_icon = 0x7f03006e;
    public static final int login_head_normal = 0x7f03006f;
    public static final int login_head_pressed = 0x7f030070;
    public static final int login_lock_normal = 0x7f030071;
    public static final int login_lock_pressed = 0x7f030072;
    public static final int login_yzm_normal = 0x7f030073;
    public static final int login_yzm_pressed = 0x7f030074;
    public static final int logo = 0x7f030075;
    public static final int main_remind_de = 0x7f030076;
    public static final int main_remind_dedown = 0x7f030077;
    public static final int main_remind_w = 0x7f030078;
    public static final int me_add = 0x7f030079;
    public static final int me_havedone = 0x7f03007a;
    public static final int menu_delete = 0x7f03007b;
    public static final int more_icon = 0x7f03007c;
    public static final int out_icon = 0x7f03007d;
    public static final int person_erweima = 0x7f03007e;
    public static final int person_hide = 0x7f03007f;
    public static final int person_integral = 0x7f030080;
    public static final int person_menunote = 0x7f030081;
    public static final int person_money = 0x7f030082;
    public static final int person_quan = 0x7f030083;
    public static final int person_setting = 0x7f030084;
    public static final int person_write = 0x7f030085;
    public static final int phone_icon = 0x7f030086;
    public static final int phone_icon2 = 0x7f030087;
    public static final int photo_icon = 0x7f030088;
    public static final int pic_dir = 0x7f030089;
    public static final int point = 0x7f03008a;
    public static final int quan_icon = 0x7f03008b;
    public static final int scan_mask = 0x7f03008c;
    public static final int search_icon = 0x7f03008d;
    public static final int search_input_bg = 0x7f03008e;
    public static final int shadow_bottom = 0x7f03008f;
    public static final int shadow_left = 0x7f030090;
    public static final int shadow_right = 0x7f030091;
    public static final int shangmen_icon = 0x7f030092;
    public static final int share_addpic = 0x7f030093;
    public static final int share_icon = 0x7f030094;
    public static final int shop_car = 0x7f030095;
    /**
     * Each skyblue_logo_ base name is followed by its _checked variant at the next entry, for
     * example 0x96 and 0x97. The six pairs fill 0x96 to 0xa1, twelve entries.
     */
    public static final int skyblue_logo_qq = 0x7f030096;
    public static final int skyblue_logo_qq_checked = 0x7f030097;
    public static final int skyblue_logo_qzone = 0x7f030098;
    public static final int skyblue_logo_qzone_checked = 0x7f030099;
    public static final int skyblue_logo_sinaweibo = 0x7f03009a;
    public static final int skyblue_logo_sinaweibo_checked = 0x7f03009b;
    public static final int skyblue_logo_tencentweibo = 0x7f03009c;
    public static final int skyblue_logo_tencentweibo_checked = 0x7f03009d;
    public static final int skyblue_logo_wechat = 0x7f03009e;
    public static final int skyblue_logo_wechat_checked = 0x7f03009f;
    public static final int skyblue_logo_wechatmoments = 0x7f0300a0;
    public static final int skyblue_logo_wechatmoments_checked = 0x7f0300a1;
    public static final int splash_bottom_loading = 0x7f0300a2;
    public static final int splash_loading = 0x7f0300a3;
    public static final int splash_logo = 0x7f0300a4;
    public static final int switch_button_icon_blog = 0x7f0300a5;
    public static final int switch_button_icon_github = 0x7f0300a6;
    public static final int switch_button_img_back_off = 0x7f0300a7;
    public static final int switch_button_img_back_on = 0x7f0300a8;
    public static final int switch_button_img_thumb = 0x7f0300a9;
    public static final int switch_button_img_thumb_pressed = 0x7f0300aa;
    public static final int switch_button_ios_thumb = 0x7f0300ab;
    /**
     * The five switch_button_md_ thumbs are one disabled state plus four on/off and normal/pressed
     * combinations, at 0xac to 0xb0.
     */
    public static final int switch_button_md_switch_thumb_disable = 0x7f0300ac;
    public static final int switch_button_md_switch_thumb_off_normal = 0x7f0300ad;
    public static final int switch_button_md_switch_thumb_off_pressed = 0x7f0300ae;
    public static final int switch_button_md_switch_thumb_on_normal = 0x7f0300af;
    public static final int switch_button_md_switch_thumb_on_pressed = 0x7f0300b0;
    public static final int test = 0x7f0300b1;
    public static final int titanic_wave = 0x7f0300b2;
    public static final int titanic_wave_black = 0x7f0300b3;
    public static final int trash = 0x7f0300b4;
    public static final int triangle_icon_round_calibration = 0x7f0300b5;
    /**
     * The eight umeng_update_ entries cover 0xb6 to 0xbd, entries 182 to 189.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0300b6;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f0300b7;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0300b8;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0300b9;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f0300ba;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0300bb;
    public static final int umeng_update_close_bg_normal = 0x7f0300bc;
    public static final int umeng_update_close_bg_tap = 0x7f0300bd;
    public static final int user_head_bg = 0x7f0300be;
    public static final int userdonw_icon = 0x7f0300bf;
    public static final int weixin_icon = 0x7f0300c0;
    public static final int zhifubao_icon = 0x7f0300c1;
    /**
     * Entry 0xc2 = 194 is the highest, so the type holds 195 IDs, matching one field per line with
     * no gaps.
     */
    public static final int zk_bg = 0x7f0300c2;
}
