/*
 * Maps each dimension resource name used by the app to a fixed int identifier, so code can name a
 * size through a checked Java field instead of a raw number. The class holds only public static
 * final int fields, with no methods or mutable state, so there is no call order to keep: callers
 * read a constant and pass it to whatever resolves the dimension. Its 179 constants all share the
 * upper half 0x7f0a, and their low halves cover 0x0000 through 0x00b2 with each value used exactly
 * once. As compile-time constants, Java copies these values into every class that reads them, so a
 * changed value reaches only code recompiled against it.
 */
package com.zennoren.ruobilinapp;

/**
 * <p>the dimen R for this application</p>
 */
public final class R$dimen {
    /**
     * Fields are sorted alphabetically by name, not by value. This first entry has low half
     * 0x000d, while 0x0000 sits further down at abc_alert_dialog_button_bar_height, so nothing may
     * assume a constant's position in this list tells its value.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0a000d;
    public static final int abc_action_bar_default_height_material = 0x7f0a0001;
    public static final int abc_action_bar_default_padding_material = 0x7f0a0002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0a001d;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f0a000e;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0a000f;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f0a001e;
    public static final int abc_action_bar_progress_bar_size = 0x7f0a0003;
    public static final int abc_action_bar_stacked_max_height = 0x7f0a001f;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a0020;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0a0021;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0a0022;
    public static final int abc_action_button_min_height_material = 0x7f0a0023;
    public static final int abc_action_button_min_width_material = 0x7f0a0024;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0a0025;
    /**
     * Holds the smallest value in the class, 0x7f0a0000. Subtracting that from any constant here
     * gives a number from 0 to 178 (0x00b2), and each of those 179 numbers appears once, so no two
     * names share an identifier; an added entry must keep that property or two names become
     * indistinguishable.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f0a0000;
    public static final int abc_button_inset_horizontal_material = 0x7f0a0026;
    public static final int abc_button_inset_vertical_material = 0x7f0a0027;
    public static final int abc_button_padding_horizontal_material = 0x7f0a0028;
    public static final int abc_button_padding_vertical_material = 0x7f0a0029;
    public static final int abc_config_prefDialogWidth = 0x7f0a0007;
    public static final int abc_control_corner_material = 0x7f0a002a;
    public static final int abc_control_inset_material = 0x7f0a002b;
    public static final int abc_control_padding_material = 0x7f0a002c;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f0a002d;
    public static final int abc_dialog_min_width_major = 0x7f0a002e;
    public static final int abc_dialog_min_width_minor = 0x7f0a002f;
    public static final int abc_dialog_padding_material = 0x7f0a0030;
    public static final int abc_dialog_padding_top_material = 0x7f0a0031;
    /**
     * These two abc_ constants (0x0032 and 0x0033) are separate identifiers from
     * disabled_alpha_material_dark and disabled_alpha_material_light (0x006e and 0x006f) further
     * down; names differing only by the abc_ prefix never share a value.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f0a0032;
    public static final int abc_disabled_alpha_material_light = 0x7f0a0033;
    public static final int abc_dropdownitem_icon_width = 0x7f0a0034;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0a0035;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0a0036;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0a0037;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0a0038;
    public static final int abc_edit_text_inset_top_material = 0x7f0a0039;
    public static final int abc_floating_window_z = 0x7f0a003a;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0a003b;
    public static final int abc_panel_menu_list_width = 0x7f0a003c;
    public static final int abc_search_view_preferred_width = 0x7f0a003d;
    public static final int abc_search_view_text_min_width = 0x7f0a0008;
    public static final int abc_switch_padding = 0x7f0a0010;
    public static final int abc_text_size_body_1_material = 0x7f0a003e;
    public static final int abc_text_size_body_2_material = 0x7f0a003f;
    public static final int abc_text_size_button_material = 0x7f0a0040;
    public static final int abc_text_size_caption_material = 0x7f0a0041;
    public static final int abc_text_size_display_1_material = 0x7f0a0042;
    public static final int abc_text_size_display_2_material = 0x7f0a0043;
    public static final int abc_text_size_display_3_material = 0x7f0a0044;
    public static final int abc_text_size_display_4_material = 0x7f0a0045;
    public static final int abc_text_size_headline_material = 0x7f0a0046;
    public static final int abc_text_size_large_material = 0x7f0a0047;
    public static final int abc_text_size_medium_material = 0x7f0a0048;
    public static final int abc_text_size_menu_material = 0x7f0a0049;
    public static final int abc_text_size_small_material = 0x7f0a004a;
    public static final int abc_text_size_subhead_material = 0x7f0a004b;
    /**
     * The abc_text_size names ending in _toolbar take the low values 0x0004 and 0x0005, outside
     * the run 0x003e to 0x004c that their neighbours follow, another place where name order and
     * value order diverge.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0a0004;
    public static final int abc_text_size_title_material = 0x7f0a004c;
    public static final int abc_text_size_title_material_toolbar = 0x7f0a0005;
    /**
     * activity_horizontal_margin and activity_vertical_margin take adjacent values 0x0011 and
     * 0x0012 from the low block 0x0000 to 0x001c, whose 29 members are scattered through the
     * alphabetical list rather than grouped together.
     */
    public static final int activity_horizontal_margin = 0x7f0a0011;
    public static final int activity_vertical_margin = 0x7f0a0012;
    public static final int albumitem_content_height = 0x7f0a004d;
    public static final int albumitem_height = 0x7f0a004e;
    public static final int albumitem_image_height = 0x7f0a004f;
    public static final int book_border = 0x7f0a0050;
    public static final int book_padding = 0x7f0a0051;
    public static final int button_span_stoke_margin = 0x7f0a0052;
    public static final int button_span_stoke_width = 0x7f0a0053;
    public static final int button_span_stroke_paddingBottom = 0x7f0a0054;
    public static final int button_span_stroke_paddingLeft = 0x7f0a0055;
    public static final int button_span_stroke_paddingRight = 0x7f0a0056;
    public static final int button_span_stroke_paddingTop = 0x7f0a0057;
    public static final int calendar_day_headers_paddingbottom = 0x7f0a0058;
    public static final int calendar_month_title_bottommargin = 0x7f0a0059;
    public static final int calendar_month_topmargin = 0x7f0a005a;
    public static final int calendar_text_medium = 0x7f0a005b;
    public static final int calendar_text_small = 0x7f0a005c;
    public static final int checkbox_height = 0x7f0a005d;
    public static final int coin_list_divider_height = 0x7f0a0013;
    public static final int collection_photo_toolbar_height = 0x7f0a005e;
    public static final int community_padding = 0x7f0a005f;
    /**
     * The default_ indicator constants hold consecutive values 0x0060 through 0x006c, thirteen
     * identifiers whose value order matches their name order.
     */
    public static final int default_circle_indicator_radius = 0x7f0a0060;
    public static final int default_circle_indicator_stroke_width = 0x7f0a0061;
    public static final int default_line_indicator_gap_width = 0x7f0a0062;
    public static final int default_line_indicator_line_width = 0x7f0a0063;
    public static final int default_line_indicator_stroke_width = 0x7f0a0064;
    public static final int default_title_indicator_clip_padding = 0x7f0a0065;
    public static final int default_title_indicator_footer_indicator_height = 0x7f0a0066;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0a0067;
    public static final int default_title_indicator_footer_line_height = 0x7f0a0068;
    public static final int default_title_indicator_footer_padding = 0x7f0a0069;
    public static final int default_title_indicator_text_size = 0x7f0a006a;
    public static final int default_title_indicator_title_padding = 0x7f0a006b;
    public static final int default_title_indicator_top_padding = 0x7f0a006c;
    /**
     * The four dialog_fixed constants take 0x0009 to 0x000c in the order height major, height
     * minor, width major, width minor, so they belong to the scattered low block rather than to
     * the run around dialog_padding at 0x006d.
     */
    public static final int dialog_fixed_height_major = 0x7f0a0009;
    public static final int dialog_fixed_height_minor = 0x7f0a000a;
    public static final int dialog_fixed_width_major = 0x7f0a000b;
    public static final int dialog_fixed_width_minor = 0x7f0a000c;
    public static final int dialog_padding = 0x7f0a006d;
    public static final int disabled_alpha_material_dark = 0x7f0a006e;
    public static final int disabled_alpha_material_light = 0x7f0a006f;
    public static final int elv_touch_slop = 0x7f0a0070;
    public static final int elv_undo_bottom_offset = 0x7f0a0071;
    /**
     * The fab_ constants form one unbroken run of thirteen values, 0x0072 through 0x007e, each one
     * higher than the entry above it.
     */
    public static final int fab_actions_spacing = 0x7f0a0072;
    public static final int fab_elevation_lollipop = 0x7f0a0073;
    public static final int fab_icon_size = 0x7f0a0074;
    public static final int fab_min_significant_scroll = 0x7f0a0075;
    public static final int fab_mini_shadow_size = 0x7f0a0076;
    public static final int fab_plus_icon_size = 0x7f0a0077;
    public static final int fab_plus_icon_stroke = 0x7f0a0078;
    public static final int fab_shadow_offset = 0x7f0a0079;
    public static final int fab_shadow_radius = 0x7f0a007a;
    public static final int fab_shadow_size = 0x7f0a007b;
    public static final int fab_size_mini = 0x7f0a007c;
    public static final int fab_size_normal = 0x7f0a007d;
    public static final int fab_stroke_width = 0x7f0a007e;
    public static final int flexible_space_image_height = 0x7f0a0014;
    public static final int flexible_space_show_fab_offset = 0x7f0a0015;
    public static final int header_footer_left_right_padding = 0x7f0a007f;
    public static final int header_footer_top_bottom_padding = 0x7f0a0080;
    public static final int historyscore_tb = 0x7f0a0081;
    public static final int home_grid_item_height = 0x7f0a0016;
    public static final int home_grid_item_padding = 0x7f0a0017;
    public static final int indicator_corner_radius = 0x7f0a0082;
    public static final int indicator_internal_padding = 0x7f0a0083;
    public static final int indicator_right_padding = 0x7f0a0084;
    /**
     * Names are used exactly as spelled here; code must reference layout_title_content_heigh and
     * layout_title_heigh in this form or it will not compile against this class.
     */
    public static final int layout_title_content_heigh = 0x7f0a0085;
    public static final int layout_title_heigh = 0x7f0a0086;
    public static final int layout_title_mini_textsize = 0x7f0a0087;
    /**
     * The six ldrawer_ constants run 0x0088 through 0x008d in name order, directly after
     * indicator_right_padding at 0x0084 and the three layout_title entries.
     */
    public static final int ldrawer_barSize = 0x7f0a0088;
    public static final int ldrawer_drawableSize = 0x7f0a0089;
    public static final int ldrawer_gapBetweenBars = 0x7f0a008a;
    public static final int ldrawer_middleBarArrowSize = 0x7f0a008b;
    public static final int ldrawer_thickness = 0x7f0a008c;
    public static final int ldrawer_topBottomBarArrowSize = 0x7f0a008d;
    public static final int list_padding = 0x7f0a008e;
    public static final int loading_width = 0x7f0a008f;
    public static final int margin_standard = 0x7f0a0018;
    /**
     * Names with the md_ prefix form the longest unbroken run in the class, 25 constants from
     * 0x0090 to 0x00a8, each one higher than the last in name order.
     */
    public static final int md_action_corner_radius = 0x7f0a0090;
    public static final int md_button_frame_vertical_padding = 0x7f0a0091;
    public static final int md_button_height = 0x7f0a0092;
    public static final int md_button_inset_horizontal = 0x7f0a0093;
    public static final int md_button_inset_vertical = 0x7f0a0094;
    public static final int md_button_min_width = 0x7f0a0095;
    public static final int md_button_padding_frame_side = 0x7f0a0096;
    public static final int md_button_padding_horizontal = 0x7f0a0097;
    public static final int md_button_padding_horizontal_internalexternal = 0x7f0a0098;
    public static final int md_button_padding_vertical = 0x7f0a0099;
    public static final int md_button_textpadding_horizontal = 0x7f0a009a;
    public static final int md_button_textsize = 0x7f0a009b;
    public static final int md_content_textsize = 0x7f0a009c;
    public static final int md_content_vertical_padding = 0x7f0a009d;
    public static final int md_dialog_frame_margin = 0x7f0a009e;
    public static final int md_icon_margin = 0x7f0a009f;
    public static final int md_listitem_control_margin = 0x7f0a00a0;
    public static final int md_listitem_height = 0x7f0a00a1;
    public static final int md_listitem_margin_left = 0x7f0a00a2;
    public static final int md_listitem_textsize = 0x7f0a00a3;
    public static final int md_neutral_button_margin = 0x7f0a00a4;
    public static final int md_title_frame_margin_bottom = 0x7f0a00a5;
    public static final int md_title_frame_margin_bottom_list = 0x7f0a00a6;
    public static final int md_title_textsize = 0x7f0a00a7;
    public static final int mm_up_arrow_margin = 0x7f0a00a8;
    /**
     * my_coupon_list_divider_height and order_list_divider_height (0x0019 and 0x001a) belong to
     * the low block, like coin_list_divider_height at 0x0013, so the three divider heights are
     * spread apart both by name and by value.
     */
    public static final int my_coupon_list_divider_height = 0x7f0a0019;
    public static final int order_list_divider_height = 0x7f0a001a;
    public static final int page_border = 0x7f0a00a9;
    public static final int parallax_image_height = 0x7f0a001b;
    public static final int product_label_textSize = 0x7f0a001c;
    public static final int shadow_width = 0x7f0a00aa;
    public static final int shop_top_icon = 0x7f0a00ab;
    /**
     * slidingmenu_offset is one of the lowest values, 0x0006, although it sits near the end of the
     * alphabetical order.
     */
    public static final int slidingmenu_offset = 0x7f0a0006;
    public static final int spb_default_stroke_separator_length = 0x7f0a00ac;
    public static final int spb_default_stroke_width = 0x7f0a00ad;
    public static final int sticky_item_horizontalSpacing = 0x7f0a00ae;
    public static final int sticky_item_verticalSpacing = 0x7f0a00af;
    public static final int stroke_width = 0x7f0a00b0;
    public static final int toolbar_bt_drawable_padding = 0x7f0a00b1;
    /**
     * Holds the largest value in the class, 0x7f0a00b2; every low half from 0x0000 up to this one
     * is taken, so 0x00b3 is the first one unused here.
     */
    public static final int triangle_dp = 0x7f0a00b2;
}
