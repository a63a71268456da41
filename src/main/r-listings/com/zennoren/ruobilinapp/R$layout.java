/*
 * Maps each layout resource name to the int ID that Android APIs such as Activity.setContentView
 * and LayoutInflater.inflate take. The class has only public static final int fields, with no
 * methods or state and no call order to keep. Every value shares the high bytes 0x7f04, which in
 * the Android resource ID layout are the package byte 0x7f and the type byte 0x04. The low 16 bits
 * are the entry index within that type. Entries run without gaps from 0x0000 to 0x00bc, so the
 * class holds 189 layout IDs.
 */
package com.zennoren.ruobilinapp;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it
 * when that class is compiled. If a value here changes, classes not recompiled against it keep the
 * old ID. Being constants also lets these fields serve as switch case labels. Compare against the
 * field rather than a copied hex literal, because a literal does not follow a change to the field.
 */
public final class R$layout {
    /**
     * First entry: 0x7f040000 splits into package 0x7f, type 0x04 and entry 0x0000, and each
     * following line adds one to the entry.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    /**
     * activity_add_address gets entry 0x19, which is 25, because the 25 abc_ layouts above it fill
     * entries 0x00 to 0x18.
     */
    public static final int activity_add_address = 0x7f040019;
    public static final int activity_capture = 0x7f04001a;
    public static final int activity_cart = 0x7f04001b;
    public static final int activity_city = 0x7f04001c;
    public static final int activity_commit_coin_order = 0x7f04001d;
    public static final int activity_commit_one_order = 0x7f04001e;
    public static final int activity_commit_order = 0x7f04001f;
    public static final int activity_community_comment = 0x7f040020;
    public static final int activity_community_detail = 0x7f040021;
    public static final int activity_container = 0x7f040022;
    public static final int activity_coupon = 0x7f040023;
    public static final int activity_create_community = 0x7f040024;
    public static final int activity_crop_image = 0x7f040025;
    public static final int activity_edit_user = 0x7f040026;
    public static final int activity_feedback = 0x7f040027;
    public static final int activity_getpassback = 0x7f040028;
    public static final int activity_home_image_chooser = 0x7f040029;
    public static final int activity_home_media_chooser = 0x7f04002a;
    public static final int activity_media_chose = 0x7f04002b;
    public static final int activity_modify_username = 0x7f04002c;
    public static final int activity_my_address = 0x7f04002d;
    public static final int activity_my_coupon = 0x7f04002e;
    public static final int activity_my_coupons = 0x7f04002f;
    public static final int activity_order = 0x7f040030;
    public static final int activity_order_detail = 0x7f040031;
    public static final int activity_pay = 0x7f040032;
    public static final int activity_photopreview = 0x7f040033;
    public static final int activity_photoselector = 0x7f040034;
    public static final int activity_product = 0x7f040035;
    public static final int activity_register = 0x7f040036;
    public static final int activity_search = 0x7f040037;
    public static final int activity_setting = 0x7f040038;
    public static final int activity_shop = 0x7f040039;
    public static final int activity_splash = 0x7f04003a;
    public static final int activity_sub = 0x7f04003b;
    public static final int activity_test = 0x7f04003c;
    public static final int activity_top_up = 0x7f04003d;
    public static final int activity_web = 0x7f04003e;
    /**
     * The activity_ group above ends at activity_web, 0x3e = 62, which gives 38 activity_ entries
     * (62 - 25 + 1). back_layout continues at 0x3f.
     */
    public static final int back_layout = 0x7f04003f;
    public static final int book_loading = 0x7f040040;
    public static final int bottom_tab_item = 0x7f040041;
    public static final int color_selector = 0x7f040042;
    public static final int custom_actionbar = 0x7f040043;
    public static final int custom_loading = 0x7f040044;
    public static final int custom_screen = 0x7f040045;
    public static final int dialog = 0x7f040046;
    public static final int dialog_address = 0x7f040047;
    public static final int dialog_astate = 0x7f040048;
    public static final int dialog_connect = 0x7f040049;
    public static final int dialog_coupon_qrcode = 0x7f04004a;
    public static final int dialog_loading = 0x7f04004b;
    public static final int dialog_send_time = 0x7f04004c;
    public static final int dialog_time = 0x7f04004d;
    public static final int dialog_title = 0x7f04004e;
    public static final int dialog_user_qrcode = 0x7f04004f;
    /**
     * fragment_activities is entry 0x50 = 80. Below it, 25 abc_, 38 activity_ and 17 further
     * layouts from back_layout to dialog_user_qrcode fill entries 0 to 79 (25 + 38 + 17 = 80).
     */
    public static final int fragment_activities = 0x7f040050;
    public static final int fragment_community = 0x7f040051;
    public static final int fragment_home = 0x7f040052;
    public static final int fragment_home_community = 0x7f040053;
    public static final int fragment_image_preview_fragemnt = 0x7f040054;
    public static final int fragment_login = 0x7f040055;
    public static final int fragment_photogallery_layout = 0x7f040056;
    public static final int fragment_service = 0x7f040057;
    public static final int fragment_shop = 0x7f040058;
    public static final int fragment_user = 0x7f040059;
    public static final int fragment_user_group = 0x7f04005a;
    public static final int fragmenttabs = 0x7f04005b;
    public static final int gradient_header = 0x7f04005c;
    public static final int head_cut = 0x7f04005d;
    public static final int image_detail_fragment = 0x7f04005e;
    public static final int image_page_fragment = 0x7f04005f;
    public static final int indicator_layout = 0x7f040060;
    /**
     * The item_ layouts run from entry 0x61 (97) to item_shop_type at 0x7c (124), which makes 28
     * entries. The five layouts from gradient_header to indicator_layout sit just before them at
     * 0x5c to 0x60.
     */
    public static final int item_activity = 0x7f040061;
    public static final int item_add_image = 0x7f040062;
    public static final int item_address = 0x7f040063;
    public static final int item_cart_header = 0x7f040064;
    public static final int item_cart_product = 0x7f040065;
    public static final int item_city = 0x7f040066;
    public static final int item_coin = 0x7f040067;
    public static final int item_commit_order_cart = 0x7f040068;
    public static final int item_community_comment_first = 0x7f040069;
    public static final int item_community_comment_normal = 0x7f04006a;
    public static final int item_community_detail_image = 0x7f04006b;
    public static final int item_connect_phone = 0x7f04006c;
    public static final int item_home_coupon = 0x7f04006d;
    public static final int item_home_grid = 0x7f04006e;
    public static final int item_home_product = 0x7f04006f;
    public static final int item_my_activity = 0x7f040070;
    public static final int item_my_coupon = 0x7f040071;
    public static final int item_order = 0x7f040072;
    public static final int item_order_more_cart_product = 0x7f040073;
    public static final int item_order_one_cart_product = 0x7f040074;
    public static final int item_photo_camera_layout = 0x7f040075;
    public static final int item_photo_image_layout = 0x7f040076;
    public static final int item_search = 0x7f040077;
    public static final int item_service = 0x7f040078;
    public static final int item_shop = 0x7f040079;
    public static final int item_shop_coupon = 0x7f04007a;
    public static final int item_shop_product = 0x7f04007b;
    public static final int item_shop_type = 0x7f04007c;
    public static final int layout_add_delete = 0x7f04007d;
    public static final int layout_album = 0x7f04007e;
    public static final int layout_community = 0x7f04007f;
    public static final int layout_line = 0x7f040080;
    public static final int layout_photoitem = 0x7f040081;
    public static final int layout_search_area = 0x7f040082;
    public static final int layout_share_item = 0x7f040083;
    public static final int layout_shop = 0x7f040084;
    public static final int list_dir_item = 0x7f040085;
    public static final int md_dialog = 0x7f040086;
    public static final int md_listitem = 0x7f040087;
    public static final int md_listitem_multichoice = 0x7f040088;
    public static final int md_listitem_singlechoice = 0x7f040089;
    public static final int my_clear_edittext = 0x7f04008a;
    public static final int my_image_pager = 0x7f04008b;
    public static final int newton_cradle_loading = 0x7f04008c;
    public static final int number_indicator_spinner = 0x7f04008d;
    public static final int pageitem_view = 0x7f04008e;
    public static final int progress_dialog = 0x7f04008f;
    public static final int progress_update = 0x7f040090;
    public static final int pull_refresh_frame = 0x7f040091;
    public static final int pull_to_refresh_header_horizontal = 0x7f040092;
    public static final int pull_to_refresh_header_vertical = 0x7f040093;
    public static final int refresh_footer = 0x7f040094;
    public static final int refresh_header = 0x7f040095;
    public static final int reminder_dialog = 0x7f040096;
    public static final int render_type_default = 0x7f040097;
    public static final int render_type_text = 0x7f040098;
    public static final int select_dialog_item_material = 0x7f040099;
    public static final int select_dialog_multichoice_material = 0x7f04009a;
    public static final int select_dialog_singlechoice_material = 0x7f04009b;
    public static final int slider_layout = 0x7f04009c;
    public static final int slidingmenumain = 0x7f04009d;
    /**
     * The twelve smssdk_ entries occupy 0x9e to 0xa9, that is entries 158 to 169.
     */
    public static final int smssdk_back_verify_dialog = 0x7f04009e;
    public static final int smssdk_contact_detail_page = 0x7f04009f;
    public static final int smssdk_contact_list_page = 0x7f0400a0;
    public static final int smssdk_contacts_listview_item = 0x7f0400a1;
    public static final int smssdk_country_list_page = 0x7f0400a2;
    public static final int smssdk_input_identify_num_page = 0x7f0400a3;
    public static final int smssdk_listview_title_layout = 0x7f0400a4;
    public static final int smssdk_progress_dialog = 0x7f0400a5;
    public static final int smssdk_regist_page = 0x7f0400a6;
    public static final int smssdk_search_title_layout = 0x7f0400a7;
    public static final int smssdk_send_msg_dialog = 0x7f0400a8;
    public static final int smssdk_title_layout = 0x7f0400a9;
    public static final int snackbar = 0x7f0400aa;
    public static final int support_simple_spinner_dropdown_item = 0x7f0400ab;
    public static final int swipe_refresh_layout = 0x7f0400ac;
    public static final int swipe_refresh_list_more_layout = 0x7f0400ad;
    public static final int swipeback_layout = 0x7f0400ae;
    public static final int tb_munion_aditem = 0x7f0400af;
    public static final int tb_munion_adview = 0x7f0400b0;
    public static final int toolbar = 0x7f0400b1;
    public static final int ultimate_listview_layout = 0x7f0400b2;
    public static final int umeng_common_download_notification = 0x7f0400b3;
    public static final int umeng_update_dialog = 0x7f0400b4;
    public static final int video_loading = 0x7f0400b5;
    public static final int view_camera = 0x7f0400b6;
    public static final int view_grid_bucket_item_media_chooser = 0x7f0400b7;
    public static final int view_grid_item_media_chooser = 0x7f0400b8;
    public static final int view_grid_layout_media_chooser = 0x7f0400b9;
    public static final int view_header_bar_media_chooser = 0x7f0400ba;
    public static final int view_loading_media_chooser = 0x7f0400bb;
    /**
     * Entry 0xbc = 188 is the highest. Counting from entry 0, the type holds 189 layout IDs, which
     * matches one field per line with no gaps.
     */
    public static final int view_photopreview = 0x7f0400bc;
}
