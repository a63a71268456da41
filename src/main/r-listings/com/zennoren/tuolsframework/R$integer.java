/*
 * Maps integer resource names to the numeric identifiers used to look up their values at run time;
 * the class holds only static final int constants, so callers read them directly with no instance
 * or call order.
 */
package com.zennoren.tuolsframework;

public final class R$integer {
    /**
     * Each value is an identifier, not the integer itself; the actual duration or count must be
     * fetched through the resource system.
     */
    public static final int abc_config_activityDefaultDur = 2131558406;
    public static final int abc_config_activityShortDur = 2131558407;
    public static final int abc_max_action_buttons = 2131558401;
    public static final int default_circle_indicator_orientation = 2131558408;
    public static final int default_title_indicator_footer_indicator_style = 2131558409;
    public static final int default_title_indicator_line_position = 2131558410;
    public static final int default_type = 2131558411;
    public static final int default_underline_indicator_fade_delay = 2131558412;
    public static final int default_underline_indicator_fade_length = 2131558413;
    public static final int num_cols = 2131558400;
    public static final int spb_default_interpolator = 2131558414;
    public static final int spb_default_sections_count = 2131558415;
}
