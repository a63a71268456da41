/*
 * Holds the integer identifiers for layout resources as public static final int fields, one per
 * layout name, read through the class name without ever creating an instance. Each initializer is
 * a literal, so each field is a compile-time constant: javac copies the value into any class that
 * reads it, and a class compiled against an older value keeps that value until it is recompiled.
 * Such constants can also serve as case labels in a switch. The values are strictly increasing in
 * declaration order, so each one occurs once in this class.
 */
package com.zennoren.tuolsframework;

/**
 * Declared final and with no instance fields, so it only groups the constants under one name. The
 * dollar sign is an ordinary identifier character here, so a reference spells the class as
 * R$layout.
 */
public final class R$layout
{
    /**
     * Lowest value in the class. From here through abc_simple_dropdown_hint the values run without
     * gaps, 2130968576 up to 2130968600, one step per field for 25 fields.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * The sequence breaks here: the previous field holds 2130968600 and this one 2130968613, a
     * step of 13. So adding 1 to a constant does not give the next listed constant, and no code
     * can walk these values by arithmetic.
     */
    public static final int activity_crop_image = 2130968613;
    public static final int activity_home_image_chooser = 2130968617;
    public static final int activity_home_media_chooser = 2130968618;
    public static final int activity_media_chose = 2130968619;
    public static final int activity_photopreview = 2130968627;
    public static final int activity_photoselector = 2130968628;
    public static final int back_layout = 2130968639;
    public static final int book_loading = 2130968640;
    public static final int bottom_tab_item = 2130968641;
    public static final int color_selector = 2130968642;
    public static final int custom_actionbar = 2130968643;
    public static final int custom_loading = 2130968644;
    public static final int custom_screen = 2130968645;
    /**
     * Holds 2130968646, while dialog_loading below holds 2130968651. The order in the listing
     * still matches numeric order, so a lookup by binary search over the sorted values would hold.
     */
    public static final int dialog = 2130968646;
    public static final int dialog_loading = 2130968651;
    public static final int dialog_title = 2130968654;
    public static final int fragment_image_preview_fragemnt = 2130968660;
    public static final int fragment_photogallery_layout = 2130968662;
    public static final int fragmenttabs = 2130968667;
    public static final int gradient_header = 2130968668;
    public static final int head_cut = 2130968669;
    public static final int image_detail_fragment = 2130968670;
    public static final int image_page_fragment = 2130968671;
    public static final int indicator_layout = 2130968672;
    /**
     * Jumps from 2130968672 (indicator_layout) to 2130968693, a step of 21 and the widest in this
     * class. Duplicate labels are a compile error in a switch, so a switch over these constants
     * works only because no two fields here share a value.
     */
    public static final int item_photo_camera_layout = 2130968693;
    public static final int item_photo_image_layout = 2130968694;
    public static final int layout_album = 2130968702;
    public static final int layout_photoitem = 2130968705;
    public static final int list_dir_item = 2130968709;
    public static final int md_dialog = 2130968710;
    public static final int md_listitem = 2130968711;
    public static final int md_listitem_multichoice = 2130968712;
    public static final int md_listitem_singlechoice = 2130968713;
    public static final int my_clear_edittext = 2130968714;
    public static final int my_image_pager = 2130968715;
    public static final int newton_cradle_loading = 2130968716;
    public static final int number_indicator_spinner = 2130968717;
    public static final int pageitem_view = 2130968718;
    public static final int progress_dialog = 2130968719;
    public static final int progress_update = 2130968720;
    public static final int pull_refresh_frame = 2130968721;
    public static final int pull_to_refresh_header_horizontal = 2130968722;
    public static final int pull_to_refresh_header_vertical = 2130968723;
    public static final int refresh_footer = 2130968724;
    public static final int refresh_header = 2130968725;
    public static final int reminder_dialog = 2130968726;
    public static final int render_type_default = 2130968727;
    public static final int render_type_text = 2130968728;
    public static final int select_dialog_item_material = 2130968729;
    public static final int select_dialog_multichoice_material = 2130968730;
    public static final int select_dialog_singlechoice_material = 2130968731;
    public static final int slider_layout = 2130968732;
    public static final int slidingmenumain = 2130968733;
    public static final int smssdk_back_verify_dialog = 2130968734;
    public static final int smssdk_contact_detail_page = 2130968735;
    public static final int smssdk_contact_list_page = 2130968736;
    public static final int smssdk_contacts_listview_item = 2130968737;
    public static final int smssdk_country_list_page = 2130968738;
    public static final int smssdk_input_identify_num_page = 2130968739;
    public static final int smssdk_listview_title_layout = 2130968740;
    public static final int smssdk_progress_dialog = 2130968741;
    public static final int smssdk_regist_page = 2130968742;
    public static final int smssdk_search_title_layout = 2130968743;
    public static final int smssdk_send_msg_dialog = 2130968744;
    public static final int smssdk_title_layout = 2130968745;
    public static final int snackbar = 2130968746;
    public static final int support_simple_spinner_dropdown_item = 2130968747;
    public static final int swipe_refresh_layout = 2130968748;
    public static final int swipe_refresh_list_more_layout = 2130968749;
    public static final int swipeback_layout = 2130968750;
    public static final int tb_munion_aditem = 2130968751;
    public static final int tb_munion_adview = 2130968752;
    public static final int toolbar = 2130968753;
    public static final int ultimate_listview_layout = 2130968754;
    public static final int umeng_common_download_notification = 2130968755;
    public static final int umeng_update_dialog = 2130968756;
    public static final int video_loading = 2130968757;
    public static final int view_camera = 2130968758;
    public static final int view_grid_bucket_item_media_chooser = 2130968759;
    public static final int view_grid_item_media_chooser = 2130968760;
    public static final int view_grid_layout_media_chooser = 2130968761;
    public static final int view_header_bar_media_chooser = 2130968762;
    public static final int view_loading_media_chooser = 2130968763;
    /**
     * Highest value in the class, 2130968764. With 109 fields spread over the range 2130968576 to
     * 2130968764, the values cover fewer than 190 integers. These values do not overlap the values
     * shown for the mipmap, plurals and menu constants.
     */
    public static final int view_photopreview = 2130968764;
}
