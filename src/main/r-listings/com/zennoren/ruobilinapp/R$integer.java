/*
 * Maps integer resource names to numeric identifiers, held as static final int constants, with no
 * other state or behaviour.
 */
package com.zennoren.ruobilinapp;

/**
 * The sixteen identifiers use each value from 2131558400 to 2131558415 exactly once, so no two
 * names share one; fields appear alphabetically rather than by value.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131558406;
    public static final int abc_config_activityShortDur = 2131558407;
    public static final int abc_max_action_buttons = 2131558401;
    public static final int community_title_ems = 2131558402;
    public static final int default_circle_indicator_orientation = 2131558408;
    public static final int default_title_indicator_footer_indicator_style = 2131558409;
    public static final int default_title_indicator_line_position = 2131558410;
    public static final int default_type = 2131558411;
    public static final int default_underline_indicator_fade_delay = 2131558412;
    public static final int default_underline_indicator_fade_length = 2131558413;
    public static final int item_title_ems = 2131558403;
    public static final int num_cols = 2131558400;
    public static final int product_title_ems = 2131558404;
    public static final int shop_title_ems = 2131558405;
    public static final int spb_default_interpolator = 2131558414;
    public static final int spb_default_sections_count = 2131558415;

    /**
     * Every member is static, so instances carry no state.
     */
    public R$integer() {
    }
}
