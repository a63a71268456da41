/*
 * Holds a fixed table of named int constants, grouped by the prefix of each name, with no methods
 * and no mutable state. Other code reads a field and passes the number on; nothing here looks a
 * value up, checks it, or ties one field to another. Every field is public static final int with a
 * literal initializer, so each is a compile-time constant that the Java compiler copies into any
 * class that reads it. Changing a value here therefore has no effect on already compiled readers
 * until they are rebuilt too. Some groups write their values in decimal and others in hexadecimal,
 * which Java treats identically.
 */
package com.zennoren.tuolsframework;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no state of its own. Reading a constant
 * field does not trigger class initialization, since the compiler inlines the value at each use.
 */
public final class R$string {
	/**
	 * The UM-prefixed constants form one group. UMUpdateCheck, at the end of the group, holds
	 * 2131230870, which does not continue the run 2131230810 to 2131230822 of the lines above it,
	 * so code that treats this group as one contiguous range would miss it.
	 */
	public static final int UMAppUpdate = 2131230810;
	public static final int UMBreak_Network = 2131230811;
	public static final int UMDialog_InstallAPK = 2131230812;
	public static final int UMGprsCondition = 2131230813;
	public static final int UMIgnore = 2131230814;
	public static final int UMNewVersion = 2131230815;
	public static final int UMNotNow = 2131230816;
	public static final int UMTargetSize = 2131230817;
	public static final int UMToast_IsUpdating = 2131230818;
	public static final int UMUpdateContent = 2131230819;
	public static final int UMUpdateNow = 2131230820;
	public static final int UMUpdateSize = 2131230821;
	public static final int UMUpdateTitle = 2131230822;
	public static final int UMUpdateCheck = 2131230870;
	
	/**
	 * Short general-purpose names start here. The numbers are opaque to this class: two names mean
	 * the same thing to a reader only if their values are equal, not because their names look
	 * alike.
	 */
	public static final int back = 2131230809;
	public static final int ok = 2131230953;
	public static final int cancel = 2131230880;
	/**
	 * cancle and cancel, on the line above, are separate constants with different values,
	 * 2131230881 and 2131230880. A caller gets whichever one it names, so the two are not
	 * interchangeable.
	 */
	public static final int cancle = 2131230881;
	public static final int app_name = 2131230876;
	public static final int hello_blank_fragment = 2131230910;
	
	/**
	 * Constants in this group are declared in no numeric order. Where a value is placed in the
	 * file has no effect on the value itself.
	 */
	public static final int not_network = 2131230952;
	public static final int open_gprs_msg = 2131230954;
	public static final int dialog_shower_download_cancel = 2131230883;
	public static final int dialog_shower_download_error_button = 2131230884;
	public static final int dialog_shower_download_error_message = 2131230885;
	public static final int dialog_shower_download_error_title = 2131230886;
	public static final int dialog_shower_download_finish = 2131230887;
	public static final int dialog_shower_download_title = 2131230888;
	public static final int dialog_shower_negative_button = 2131230889;
	public static final int dialog_shower_notice_current_textview = 2131230890;
	public static final int dialog_shower_notice_prepare_downloading = 2131230891;
	public static final int dialog_shower_notice_title = 2131230892;
	public static final int dialog_shower_positive_button = 2131230893;

	public static final int action_settings = 2131230875;
	public static final int drawer_close = 2131230895;
	public static final int drawer_open = 2131230896;
	public static final int title_activity_crop_image = 2131230990;
	public static final int title_activity_media_chose = 2131230991;
	public static final int refreshing = 2131230965;
	public static final int release_to_refresh = 2131230966;
	public static final int pull_to_refresh = 2131230961;
	public static final int max_limit_reach_error = 2131230945;
	public static final int list_friends = 2131230943;
	public static final int mb = 2131230946;
	public static final int select_a_friend = 2131230968;
	public static final int plaese_select_file = 2131230958;
	public static final int file_size_exeeded = 2131230903;
	public static final int selected_file_size = 2131230970;
	public static final int finish = 2131230905;
	public static final int passwordHint = 2131230955;
	public static final int max_limit_file = 2131230944;
	public static final int select_one_plat_at_least = 2131230969;
	public static final int sharing = 2131230982;
	public static final int share_completed = 2131230974;
	public static final int share_failed = 2131230975;
	public static final int dropbox = 2131230897;
	public static final int evernote = 2131230899;
	public static final int youdao = 2131231011;
	public static final int qq = 2131230962;
	public static final int wechat = 2131231000;
	public static final int wechatmoments = 2131231003;
	public static final int wechatfavorite = 2131231002;
	public static final int email = 2131230898;
	public static final int shortmessage = 2131230983;
	public static final int sinaweibo = 2131230984;
	public static final int weibo_oauth_regiseter = 2131231004;
	public static final int weibo_upload_content = 2131231005;
	public static final int tencentweibo = 2131230989;
	public static final int shake2share = 2131230971;
	public static final int no_media_file_available = 2131230951;
	public static final int share_to = 2131230976;
	public static final int file = 2131230902;
	public static final int video = 2131230996;
	public static final int share = 2131230972;
	public static final int image = 2131230912;
	public static final int sohumicroblog = 2131230985;
	public static final int instapaper = 2131230918;
	public static final int multi_share = 2131230949;
	/**
	 * recent_photos, taking_pictures and select_photos hold values near 2131230850, well below
	 * those of the names around them. Grouping by position here says nothing about the values.
	 */
	public static final int recent_photos = 2131230849;
	public static final int files = 2131230904;
	public static final int images_tab = 2131230913;
	public static final int videos_tab = 2131230997;
	public static final int taking_pictures = 2131230852;
	public static final int select_photos = 2131230850;
	public static final int share_to_qzone_default = 2131230981;
	public static final int please_wait_text = 2131230959;
	public static final int instapaper_email = 2131230919;
	public static final int instapaper_pwd = 2131230922;
	public static final int instapager_login_html = 2131230917;
	public static final int use_login_button = 2131230995;
	public static final int whatsapp = 2131231006;
	public static final int tumblr = 2131230992;
	public static final int sohusuishenkan = 2131230986;
	public static final int google_plus_client_inavailable = 2131230908;
	public static final int kakaostory = 2131230924;
	public static final int kakaotalk = 2131230926;
	public static final int wechat_client_inavailable = 2131231001;
	public static final int qq_client_inavailable = 2131230963;
	public static final int line_client_inavailable = 2131230941;
	public static final int instapaper_logining = 2131230921;
	public static final int neteasemicroblog = 2131230950;
	public static final int pocket = 2131230960;
	public static final int website = 2131230999;
	public static final int laiwang = 2131230928;
	public static final int douban = 2131230894;
	public static final int mingdao = 2131230947;
	public static final int facebookmessenger = 2131230901;
	public static final int yixinmoments = 2131231010;
	public static final int renren = 2131230967;
	public static final int kaixin = 2131230923;
	public static final int laiwangmoments = 2131230930;
	public static final int qzone = 2131230964;
	public static final int facebook = 2131230900;
	public static final int twitter = 2131230993;
	public static final int linkedin = 2131230942;
	public static final int foursquare = 2131230907;
	public static final int googleplus = 2131230909;
	public static final int instagram = 2131230914;
	public static final int pinterest = 2131230956;
	public static final int pinterest_client_inavailable = 2131230957;
	public static final int line = 2131230940;
	public static final int vkontakte = 2131230998;
	public static final int yixin = 2131231008;
	public static final int flickr = 2131230906;
	public static final int kakaostory_client_inavailable = 2131230925;
	public static final int whatsapp_client_inavailable = 2131231007;
	public static final int kakaotalk_client_inavailable = 2131230927;
	public static final int instapaper_login = 2131230920;
	public static final int share_to_baidutieba = 2131230977;
	public static final int baidutieba = 2131230877;
	public static final int baidutieba_client_inavailable = 2131230878;
	public static final int share_to_qq = 2131230979;
	public static final int share_to_qzone = 2131230980;
	public static final int share_to_mingdao = 2131230978;
	public static final int mingdao_share_content = 2131230948;
	public static final int instagram_client_inavailable = 2131230915;
	public static final int laiwang_client_inavailable = 2131230929;
	public static final int yixin_client_inavailable = 2131231009;
	public static final int instapager_email_or_password_incorrect = 2131230916;
	public static final int spb_default_speed = 2131230987;
	public static final int tb_munion_tip_download_prefix = 2131230988;
	public static final int bluetooth = 2131230879;
	
	/**
	 * share_canceled stands alone between blank lines. Its value, 2131230973, falls between
	 * share_completed and share_failed, declared above.
	 */
	public static final int share_canceled = 2131230973;	
	
	/**
	 * The abc-prefixed constants hold the lowest decimal values in the file, starting at
	 * 2131230720 and rising by one per line.
	 */
	public static final int abc_action_bar_home_description = 2131230720;
	public static final int abc_action_bar_up_description = 2131230721;
	public static final int abc_action_menu_overflow_description = 2131230722;
	public static final int abc_action_mode_done = 2131230723;
	public static final int abc_activity_chooser_view_see_all = 2131230724;
	public static final int abc_activitychooserview_choose_application = 2131230725;
	public static final int abc_searchview_description_clear = 2131230726;
	public static final int abc_searchview_description_query = 2131230727;
	public static final int abc_searchview_description_search = 2131230728;
	public static final int abc_searchview_description_submit = 2131230729;
	public static final int abc_searchview_description_voice = 2131230730;
	/**
	 * The last two lines of this group are swapped relative to their values.
	 * abc_shareactionprovider_share_with_application is 2131230732, while the shorter name after
	 * it is 2131230731.
	 */
	public static final int abc_shareactionprovider_share_with_application = 2131230732;
	public static final int abc_shareactionprovider_share_with = 2131230731;
	
	/**
	 * The pull_to_refresh_* names in this group hold different values from the pull_to_refresh,
	 * refreshing and release_to_refresh constants declared higher up, so each caller gets only the
	 * number of the name it uses.
	 */
	public static final int invalid_date = 2131230835;
	public static final int max_img_limit_reached = 2131230836;
	public static final int month_name_format = 2131230837;
	public static final int more_than_max = 2131230838;
	public static final int preview = 2131230839;
	public static final int pull_to_refresh_footer_pull_label = 2131230840;
	public static final int pull_to_refresh_footer_refreshing_label = 2131230841;
	public static final int pull_to_refresh_footer_release_label = 2131230842;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131230843;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230844;
	public static final int pull_to_refresh_from_bottom_release_label = 2131230845;
	public static final int pull_to_refresh_pull_label = 2131230846;
	public static final int pull_to_refresh_refreshing_label = 2131230847;
	public static final int pull_to_refresh_release_label = 2131230848;
	
	/**
	 * sure, at 2131230851, sits between select_photos (2131230850) and the umeng_common values
	 * that start at 2131230853.
	 */
	public static final int sure = 2131230851;
	
//	umeng_update
	public static final int umeng_common_network_break_alert = 2131230861;
	/**
	 * In the umeng_common group the order of declaration differs from the order of values.
	 * umeng_common_icon, the last line, holds 2131230994, far outside the group's 2131230853 to
	 * 2131230866 span.
	 */
	public static final int umeng_common_info_interrupt = 2131230860;
	public static final int umeng_common_start_download_notification = 2131230865;
	public static final int umeng_common_download_notification_prefix = 2131230859;
	public static final int umeng_common_download_failed = 2131230857;
	public static final int umeng_common_download_finish = 2131230858;
	public static final int umeng_common_start_patch_notification = 2131230866;
	public static final int umeng_common_pause_notification_prefix = 2131230863;
	public static final int umeng_common_silent_download_finish = 2131230864;
	public static final int umeng_common_action_info_exist = 2131230855;
	public static final int umeng_common_patch_finish = 2131230862;
	public static final int umeng_common_action_cancel = 2131230853;
	public static final int umeng_common_action_continue = 2131230854;
	public static final int umeng_common_action_pause = 2131230856;
	public static final int umeng_common_icon = 2131230994;

//	smssdk
	public static final int smssdk_back = 0x7f070012;
	/**
	 * The smssdk group writes its values in hexadecimal, with no spaces around the equals sign.
	 * The form of the literal does not change the compiled constant.
	 */
	public static final int smssdk_submit=0x7f07004f;
	public static final int smssdk_cancel=0x7f070013;
	public static final int smssdk_ok=0x7f070047;
	public static final int smssdk_next=0x7f070045;
	public static final int smssdk_choose_country=0x7f070015;
	public static final int smssdk_search=0x7f07004b;
	public static final int smssdk_country=0x7f07001b;
	public static final int smssdk_write_mobile_phone=0x7f070056;
	public static final int smssdk_send_mobile_detail=0x7f07004e;
	public static final int smssdk_get_verifycode_frequentlly=0x7f07003d;
	public static final int smssdk_network_error=0x7f070044;
	public static final int smssdk_user_info_submited=0x7f070051;
	public static final int smssdk_resend_identify_code=0x7f07004a;
	public static final int smssdk_make_sure_mobile_detail=0x7f070042;
	public static final int smssdk_make_sure_mobile_num=0x7f070043;
	public static final int smssdk_virificaition_code_sent=0x7f070052;
	public static final int smssdk_write_identify_code=0x7f070055;
	public static final int smssdk_your_ccount_is_verified=0x7f070058;
	public static final int smssdk_wait=0x7f070054;
	public static final int smssdk_get_phone_verifycode_today_frequentlly=0x7f07003c;
	public static final int smssdk_receive_msg=0x7f070048;
	public static final int smssdk_virificaition_code_wrong=0x7f070053;
	public static final int smssdk_write_right_mobile_phone=0x7f070057;
	public static final int smssdk_unreceive_identify_code=0x7f070050;
	public static final int smssdk_make_sure_country_mobile=0x7f070041;
	public static final int smssdk_close_identify_page_dialog=0x7f070016;
	public static final int smssdk_search_contact=0x7f07004c;
	public static final int smssdk_contacts_in_app=0x7f070018;
	public static final int smssdk_contacts_out_app=0x7f070019;
	public static final int smssdk_invite=0x7f07003f;
	public static final int smssdk_not_invite=0x7f070046;
	public static final int smssdk_send_invitation=0x7f07004d;
	public static final int smssdk_add_contact=0x7f070011;
	public static final int smssdk_contacts_detail=0x7f070017;
	public static final int smssdk_contacts_phones=0x7f07001a;
	public static final int smssdk_invite_content=0x7f070040;
	public static final int smssdk_choice_invite_phones=0x7f070014;
	public static final int smssdk_identify_code=0x7f07003e;
	public static final int smssdk_error_desc_server_busy=0x7f07002c;
	public static final int smssdk_regist=0x7f070049;
	public static final int smssdk_country_not_support_currently=0x7f07001c;
	/**
	 * The error_desc constants with numeric suffixes 511 to 525 take consecutive values. Within
	 * this run, suffix n maps to 0x7f07001d plus (n − 511): for example, 518 gives 0x7f07001d + 7
	 * = 0x7f070024. Such arithmetic holds only while every entry stays in place and unchanged.
	 */
	public static final int smssdk_error_desc_511=0x7f07001d;
	public static final int smssdk_error_desc_512=0x7f07001e;
	public static final int smssdk_error_desc_513=0x7f07001f;
	public static final int smssdk_error_desc_514=0x7f070020;
	public static final int smssdk_error_desc_515=0x7f070021;
	public static final int smssdk_error_desc_516=0x7f070022;
	public static final int smssdk_error_desc_517=0x7f070023;
	public static final int smssdk_error_desc_518=0x7f070024;
	public static final int smssdk_error_desc_519=0x7f070025;
	public static final int smssdk_error_desc_520=0x7f070026;
	public static final int smssdk_error_desc_521=0x7f070027;
	public static final int smssdk_error_desc_522=0x7f070028;
	public static final int smssdk_error_desc_523=0x7f070029;
	public static final int smssdk_error_desc_524=0x7f07002a;
	public static final int smssdk_error_desc_525=0x7f07002b;
	/**
	 * The error_detail run follows the same pattern from 0x7f07002d. Suffix n maps to 0x7f07002d
	 * plus (n − 511): for example, 525 gives 0x7f07002d + 14 = 0x7f07003b. It also sits 16 above
	 * the matching error_desc value.
	 */
	public static final int smssdk_error_detail_511=0x7f07002d;
	public static final int smssdk_error_detail_512=0x7f07002e;
	public static final int smssdk_error_detail_513=0x7f07002f;
	public static final int smssdk_error_detail_514=0x7f070030;
	public static final int smssdk_error_detail_515=0x7f070031;
	public static final int smssdk_error_detail_516=0x7f070032;
	public static final int smssdk_error_detail_517=0x7f070033;
	public static final int smssdk_error_detail_518=0x7f070034;
	public static final int smssdk_error_detail_519=0x7f070035;
	public static final int smssdk_error_detail_520=0x7f070036;
	public static final int smssdk_error_detail_521=0x7f070037;
	public static final int smssdk_error_detail_522=0x7f070038;
	public static final int smssdk_error_detail_523=0x7f070039;
	public static final int smssdk_error_detail_524=0x7f07003a;
	public static final int smssdk_error_detail_525=0x7f07003b;
	
//drop down
	public static final int up_to_refresh_pull_label = 2131230867;
	public static final int up_to_refresh_refreshing_label = 2131230868;
	public static final int up_to_refresh_release_label = 2131230869;
	public static final int drop_down_list_header_pull_text = 2131230829;
	public static final int drop_down_list_header_loading_text = 2131230828;
	public static final int drop_down_list_header_release_text = 2131230830;
	public static final int drop_down_list_header_default_text = 2131230827;
	public static final int drop_down_list_footer_default_text = 2131230824;
	public static final int drop_down_list_footer_loading_text = 2131230825;
	public static final int drop_down_list_footer_no_more_text = 2131230826;
	public static final int day_name_format = 2131230823;
	
// ExpandableList
	public static final int elv_item_deleted = 0x7f07006f;
	public static final int elv_n_items_deleted = 0x7f070070;
	public static final int elv_undo_all = 0x7f070072;
	public static final int elv_undo = 0x7f070071;

//	TimeRelevant
	public static final int date_time = 0x7f07000d; 
	public static final int preposition_for_date = 0x7f07000e; 
	public static final int preposition_for_time = 0x7f07000f; 
	public static final int relative_time = 0x7f070010;

	/**
	 * This abc constant uses a decimal literal, while the abc constants on the following lines use
	 * hexadecimal ones. Both forms compile to plain int constants.
	 */
	public static final int abc_action_bar_home_description_format = 2131230871;

	public static final int abc_search_hint = 0x7f070099;

	public static final int abc_action_bar_home_subtitle_description_format = 0x7f070098;
	
	/**
	 * abc_toolbar_collapse_description, at 0x7f07009a, is the highest hexadecimal value in the
	 * file. It is one above abc_search_hint (0x7f070099), which is one above
	 * abc_action_bar_home_subtitle_description_format (0x7f070098).
	 */
	public static final int abc_toolbar_collapse_description=0x7f07009a;

}
