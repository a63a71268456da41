/*
 * Holds int constants that name dimension resources by id, so code can refer to a size by field
 * instead of by raw number. Each value follows the Android resource id layout 0xPPTTEEEE:
 * 2131361792 is 0x7F0A0000, which gives package byte 0x7F, type byte 0x0A and entry index 0. The
 * class has no methods and keeps no state beyond these constants. Ids like these are what the
 * platform's Resources lookups, such as getDimensionPixelSize, accept.
 */
package com.zennoren.tuolsframework;

/**
 * Every field is a constant variable, so its value is bound into referencing code at compile time.
 * After any number here changes, each class that reads it must be rebuilt, or it keeps using the
 * old id. Because they are constants, these fields may also serve as switch case labels.
 */
public final class R$dimen {
    /**
     * The entry index is the low 16 bits of the id. Here 2131361805 minus the base 2131361792
     * (0x7F0A0000) is 13, so this id is 0x7F0A000D.
     */
    public static final int abc_action_bar_content_inset_material = 2131361805;
    public static final int abc_action_bar_default_height_material = 2131361793;
    public static final int abc_action_bar_default_padding_material = 2131361794;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131361821;
    public static final int abc_action_bar_navigation_padding_start_material = 2131361806;
    public static final int abc_action_bar_overflow_padding_end_material = 2131361807;
    public static final int abc_action_bar_overflow_padding_start_material = 2131361822;
    public static final int abc_action_bar_progress_bar_size = 2131361795;
    public static final int abc_action_bar_stacked_max_height = 2131361823;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361824;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361825;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131361826;
    public static final int abc_action_button_min_height_material = 2131361827;
    public static final int abc_action_button_min_width_material = 2131361828;
    public static final int abc_action_button_min_width_overflow_material = 2131361829;
    /**
     * This is the smallest value in the class, 0x7F0A0000 itself, so its entry index is 0. The
     * fields are listed alphabetically, and that order does not follow id order.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361792;
    public static final int abc_button_inset_horizontal_material = 2131361830;
    public static final int abc_button_inset_vertical_material = 2131361831;
    public static final int abc_button_padding_horizontal_material = 2131361832;
    public static final int abc_button_padding_vertical_material = 2131361833;
    /**
     * 2131361799 is entry 7 and belongs to the low run of entries 0 to 16 (0x7F0A0000 to
     * 0x7F0A0010). The neighbouring names sit in the 0x7F0A0020 range instead.
     */
    public static final int abc_config_prefDialogWidth = 2131361799;
    public static final int abc_control_corner_material = 2131361834;
    public static final int abc_control_inset_material = 2131361835;
    public static final int abc_control_padding_material = 2131361836;
    public static final int abc_dialog_list_padding_vertical_material = 2131361837;
    public static final int abc_dialog_min_width_major = 2131361838;
    public static final int abc_dialog_min_width_minor = 2131361839;
    public static final int abc_dialog_padding_material = 2131361840;
    public static final int abc_dialog_padding_top_material = 2131361841;
    public static final int abc_disabled_alpha_material_dark = 2131361842;
    public static final int abc_disabled_alpha_material_light = 2131361843;
    public static final int abc_dropdownitem_icon_width = 2131361844;
    public static final int abc_dropdownitem_text_padding_left = 2131361845;
    public static final int abc_dropdownitem_text_padding_right = 2131361846;
    public static final int abc_edit_text_inset_bottom_material = 2131361847;
    public static final int abc_edit_text_inset_horizontal_material = 2131361848;
    public static final int abc_edit_text_inset_top_material = 2131361849;
    public static final int abc_floating_window_z = 2131361850;
    public static final int abc_list_item_padding_horizontal_material = 2131361851;
    public static final int abc_panel_menu_list_width = 2131361852;
    public static final int abc_search_view_preferred_width = 2131361853;
    /**
     * 2131361800 is entry 8, in the low run. The line above holds 2131361853, which is entry 61
     * (0x3D), so adjacent names can be far apart in id.
     */
    public static final int abc_search_view_text_min_width = 2131361800;
    /**
     * 2131361808 is entry 16 (0x7F0A0010), the highest id in the low run. The next line resumes at
     * entry 62.
     */
    public static final int abc_switch_padding = 2131361808;
    public static final int abc_text_size_body_1_material = 2131361854;
    public static final int abc_text_size_body_2_material = 2131361855;
    public static final int abc_text_size_button_material = 2131361856;
    public static final int abc_text_size_caption_material = 2131361857;
    public static final int abc_text_size_display_1_material = 2131361858;
    public static final int abc_text_size_display_2_material = 2131361859;
    public static final int abc_text_size_display_3_material = 2131361860;
    public static final int abc_text_size_display_4_material = 2131361861;
    public static final int abc_text_size_headline_material = 2131361862;
    public static final int abc_text_size_large_material = 2131361863;
    public static final int abc_text_size_medium_material = 2131361864;
    public static final int abc_text_size_menu_material = 2131361865;
    public static final int abc_text_size_small_material = 2131361866;
    public static final int abc_text_size_subhead_material = 2131361867;
    /**
     * 2131361796 is entry 4, while its neighbours are entries 75 and 76 (0x4B and 0x4C). Code
     * should look a dimension up by field and never assume that related names have adjacent ids.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131361796;
    public static final int abc_text_size_title_material = 2131361868;
    public static final int abc_text_size_title_material_toolbar = 2131361797;
    /**
     * From here through the collection_photo_toolbar_height line, each id is exactly one more than
     * the line before, running 2131361869 to 2131361886, or entries 0x4D to 0x5E.
     */
    public static final int albumitem_content_height = 2131361869;
    public static final int albumitem_height = 2131361870;
    public static final int albumitem_image_height = 2131361871;
    public static final int book_border = 2131361872;
    public static final int book_padding = 2131361873;
    public static final int button_span_stoke_margin = 2131361874;
    public static final int button_span_stoke_width = 2131361875;
    public static final int button_span_stroke_paddingBottom = 2131361876;
    public static final int button_span_stroke_paddingLeft = 2131361877;
    public static final int button_span_stroke_paddingRight = 2131361878;
    public static final int button_span_stroke_paddingTop = 2131361879;
    public static final int calendar_day_headers_paddingbottom = 2131361880;
    public static final int calendar_month_title_bottommargin = 2131361881;
    public static final int calendar_month_topmargin = 2131361882;
    public static final int calendar_text_medium = 2131361883;
    public static final int calendar_text_small = 2131361884;
    public static final int checkbox_height = 2131361885;
    public static final int collection_photo_toolbar_height = 2131361886;
    /**
     * This id is 2131361888, two above the previous line's 2131361886, so ids in the class need
     * not be contiguous.
     */
    public static final int default_circle_indicator_radius = 2131361888;
    public static final int default_circle_indicator_stroke_width = 2131361889;
    public static final int default_line_indicator_gap_width = 2131361890;
    public static final int default_line_indicator_line_width = 2131361891;
    public static final int default_line_indicator_stroke_width = 2131361892;
    public static final int default_title_indicator_clip_padding = 2131361893;
    public static final int default_title_indicator_footer_indicator_height = 2131361894;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131361895;
    public static final int default_title_indicator_footer_line_height = 2131361896;
    public static final int default_title_indicator_footer_padding = 2131361897;
    public static final int default_title_indicator_text_size = 2131361898;
    public static final int default_title_indicator_title_padding = 2131361899;
    public static final int default_title_indicator_top_padding = 2131361900;
    /**
     * The four dialog_fixed values are entries 9 to 12 (2131361801 to 2131361804), in the low run.
     * The lines around them sit near entry 110.
     */
    public static final int dialog_fixed_height_major = 2131361801;
    public static final int dialog_fixed_height_minor = 2131361802;
    public static final int dialog_fixed_width_major = 2131361803;
    public static final int dialog_fixed_width_minor = 2131361804;
    public static final int dialog_padding = 2131361901;
    public static final int disabled_alpha_material_dark = 2131361902;
    public static final int disabled_alpha_material_light = 2131361903;
    /**
     * 2131361904 is entry 112 (0x70), continuing one-by-one from the dialog_padding line's entry
     * 109.
     */
    public static final int elv_touch_slop = 2131361904;
    public static final int elv_undo_bottom_offset = 2131361905;
    public static final int fab_actions_spacing = 2131361906;
    /**
     * This id is 2131361908, two above the previous line's 2131361906, the second point in this
     * class where the sequence steps by more than one.
     */
    public static final int fab_icon_size = 2131361908;
    public static final int fab_min_significant_scroll = 2131361909;
    public static final int fab_mini_shadow_size = 2131361910;
    public static final int fab_plus_icon_size = 2131361911;
    public static final int fab_plus_icon_stroke = 2131361912;
    public static final int fab_shadow_offset = 2131361913;
    public static final int fab_shadow_radius = 2131361914;
    public static final int fab_shadow_size = 2131361915;
    public static final int fab_size_mini = 2131361916;
    public static final int fab_size_normal = 2131361917;
    public static final int fab_stroke_width = 2131361918;
    public static final int header_footer_left_right_padding = 2131361919;
    public static final int header_footer_top_bottom_padding = 2131361920;
    public static final int historyscore_tb = 2131361921;
    public static final int indicator_corner_radius = 2131361922;
    public static final int indicator_internal_padding = 2131361923;
    public static final int indicator_right_padding = 2131361924;
    public static final int layout_title_content_heigh = 2131361925;
    public static final int layout_title_heigh = 2131361926;
    public static final int layout_title_mini_textsize = 2131361927;
    /**
     * The ldrawer values run consecutively from 2131361928 to 2131361933, which is entries 0x88 to
     * 0x8D.
     */
    public static final int ldrawer_barSize = 2131361928;
    public static final int ldrawer_drawableSize = 2131361929;
    public static final int ldrawer_gapBetweenBars = 2131361930;
    public static final int ldrawer_middleBarArrowSize = 2131361931;
    public static final int ldrawer_thickness = 2131361932;
    public static final int ldrawer_topBottomBarArrowSize = 2131361933;
    public static final int list_padding = 2131361934;
    /**
     * 2131361936 follows the previous line's 2131361934 with a step of two. From here to the
     * mm_up_arrow_margin line the ids rise one per line, up to 2131361960.
     */
    public static final int md_action_corner_radius = 2131361936;
    public static final int md_button_frame_vertical_padding = 2131361937;
    public static final int md_button_height = 2131361938;
    public static final int md_button_inset_horizontal = 2131361939;
    public static final int md_button_inset_vertical = 2131361940;
    public static final int md_button_min_width = 2131361941;
    public static final int md_button_padding_frame_side = 2131361942;
    public static final int md_button_padding_horizontal = 2131361943;
    public static final int md_button_padding_horizontal_internalexternal = 2131361944;
    public static final int md_button_padding_vertical = 2131361945;
    public static final int md_button_textpadding_horizontal = 2131361946;
    public static final int md_button_textsize = 2131361947;
    public static final int md_content_textsize = 2131361948;
    public static final int md_content_vertical_padding = 2131361949;
    public static final int md_dialog_frame_margin = 2131361950;
    public static final int md_icon_margin = 2131361951;
    public static final int md_listitem_control_margin = 2131361952;
    public static final int md_listitem_height = 2131361953;
    public static final int md_listitem_margin_left = 2131361954;
    public static final int md_listitem_textsize = 2131361955;
    public static final int md_neutral_button_margin = 2131361956;
    public static final int md_title_frame_margin_bottom = 2131361957;
    public static final int md_title_frame_margin_bottom_list = 2131361958;
    public static final int md_title_textsize = 2131361959;
    public static final int mm_up_arrow_margin = 2131361960;
    public static final int page_border = 2131361961;
    public static final int shadow_width = 2131361962;
    /**
     * 2131361798 is entry 6 of the low run, between entries 0xA9 and 0xAC on the adjacent lines.
     */
    public static final int slidingmenu_offset = 2131361798;
    /**
     * This id is 2131361964, two above the previous line's 2131361962, so shadow_width and this
     * field are not adjacent entries.
     */
    public static final int spb_default_stroke_separator_length = 2131361964;
    public static final int spb_default_stroke_width = 2131361965;
    public static final int sticky_item_horizontalSpacing = 2131361966;
    public static final int sticky_item_verticalSpacing = 2131361967;
    public static final int stroke_width = 2131361968;
    public static final int toolbar_bt_drawable_padding = 2131361969;
    /**
     * 2131361970 minus 2131361792 is 178, so this id is 0x7F0A00B2, the largest in the class.
     * Every dimension id here lies between 0x7F0A0000 and 0x7F0A00B2. All of them are well below
     * Integer.MAX_VALUE, so none are negative.
     */
    public static final int triangle_dp = 2131361970;
}
