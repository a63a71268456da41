/*
 * Maps each animation resource name to the int ID that Android resource APIs such as
 * AnimationUtils.loadAnimation take. The class holds only these constants and has no behaviour or
 * state. Every value shares the prefix 0x7F05 (2131034112 is 0x7F050000), following the Android
 * package/type/entry layout, so the low 16 bits give the entry index within the anim type. Each
 * field is a static final int set to a literal, so javac inlines the number into every class that
 * reads it, and a changed value only reaches callers that are recompiled.
 */
package com.zennoren.tuolsframework;

public final class R$anim {
    /**
     * abc_fade_in is entry 0 of the type (2131034112 minus 0x7F050000 is 0). Each field after it
     * steps the entry by one, up to activity_alpha_action_in at 26 (0x1A).
     */
    public static final int abc_fade_in = 2131034112;
    public static final int abc_fade_out = 2131034113;
    public static final int abc_grow_fade_in_from_bottom = 2131034114;
    public static final int abc_popup_enter = 2131034115;
    public static final int abc_popup_exit = 2131034116;
    public static final int abc_shrink_fade_out_from_bottom = 2131034117;
    public static final int abc_slide_in_bottom = 2131034118;
    public static final int abc_slide_in_top = 2131034119;
    public static final int abc_slide_out_bottom = 2131034120;
    public static final int abc_slide_out_top = 2131034121;
    public static final int ac_transition_appear_bottom_right_in = 2131034122;
    public static final int ac_transition_appear_bottom_right_out = 2131034123;
    public static final int ac_transition_appear_top_left_in = 2131034124;
    public static final int ac_transition_appear_top_left_out = 2131034125;
    public static final int ac_transition_disappear_bottom_right_in = 2131034126;
    public static final int ac_transition_disappear_bottom_right_out = 2131034127;
    public static final int ac_transition_disappear_top_left_in = 2131034128;
    public static final int ac_transition_disappear_top_left_out = 2131034129;
    public static final int ac_transition_fade_in = 2131034130;
    public static final int ac_transition_fade_out = 2131034131;
    public static final int ac_transition_flip_horizontal_in = 2131034132;
    public static final int ac_transition_flip_horizontal_out = 2131034133;
    public static final int ac_transition_flip_vertical_in = 2131034134;
    public static final int ac_transition_flip_vertical_out = 2131034135;
    public static final int ac_transition_unzoom_in = 2131034136;
    public static final int ac_transition_unzoom_out = 2131034137;
    public static final int activity_alpha_action_in = 2131034138;
    /**
     * The entry jumps from 26 to 29 here (2131034141 minus 2131034112), so the IDs are not
     * contiguous. Code must use each constant by name rather than derive it from a neighbour by
     * adding an offset.
     */
    public static final int cycle_5 = 2131034141;
    public static final int dialog_main_hide_amination = 2131034142;
    public static final int dialog_main_show_amination = 2131034143;
    public static final int dialog_root_hide_amin = 2131034144;
    public static final int dialog_root_show_amin = 2131034145;
    public static final int do_nothing = 2131034146;
    public static final int pb_default = 2131034147;
    public static final int pocket_interpolator = 2131034148;
    public static final int progress_indeterminate_animation = 2131034149;
    public static final int ripple_zoom = 2131034150;
    public static final int shake = 2131034151;
    public static final int slide_down = 2131034152;
    public static final int slide_in_from_bottom = 2131034153;
    public static final int slide_in_from_top = 2131034154;
    public static final int slide_in_right = 2131034155;
    public static final int slide_out_down = 2131034156;
    public static final int slide_out_left = 2131034157;
    public static final int slide_out_to_bottom = 2131034158;
    public static final int slide_out_to_top = 2131034159;
    public static final int slide_up = 2131034160;
    public static final int slide_up_dialog = 2131034161;
    public static final int slide_up_short = 2131034162;
    public static final int snackbar_hide_animation = 2131034163;
    public static final int snackbar_show_animation = 2131034164;
    public static final int translate_down = 2131034165;
    public static final int translate_down_current = 2131034166;
    public static final int translate_up = 2131034167;
    /**
     * translate_up_current is entry 56 (2131034168 minus 2131034112, or 0x38), the highest ID in
     * the type.
     */
    public static final int translate_up_current = 2131034168;
}
