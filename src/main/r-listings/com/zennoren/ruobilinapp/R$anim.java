package com.zennoren.ruobilinapp;

/**
 * Public final class anim
 */
public final class R$anim {
    /**
     * Resource file reference: R.anim.abc_fade_in
     */
    public static final int abc_fade_in = 0x7f050000;

    /**
     * Resource file reference: R.anim.abc_fade_out
     */
    public static final int abc_fade_out = 0x7f050001;

    /**
     * Resource file reference: R.anim.abc_grow_fade_in_from_bottom
     */
    public static final int abc_grow_fade_in_from_bottom = 0x7f050002;

    /**
     * Resource file reference: R.anim.abc_popup_enter
     */
    public static final int abc_popup_enter = 0x7f050003;

    /**
     * Resource file reference: R.anim.abc_popup_exit
     */
    public static final int abc_popup_exit = 0x7f050004;

    /**
     * Resource file reference: R.anim.abc_shrink_fade_out_from_bottom
     */
    public static final int abc_shrink_fade_out_from_bottom = 0x7f050005;

    /**
     * Resource file reference: R.anim.abc_slide_in_bottom
     */
    public static final int abc_slide_in_bottom = 0x7f050006;

    /**
     * Resource file reference: R.anim.abc_slide_in_top
     */
    public static final int abc_slide_in_top = 0x7f050007;

    /**
     * Resource file reference: R.anim.abc_slide_out_bottom
     */
    public static final int abc_slide_out_bottom = 0x7f050008;

    /**
     * Resource file reference: R.anim.abc_slide_out_top
     */
    public static final int abc_slide_out_top = 0x7f050009;

    /**
     * Resource file reference: R.anim.ac_transition_appear_bottom_right_in
     */
    public static final int ac_transition_appear_bottom_right_in = 0x7f05000a;

    /**
     * Resource file reference: R.anim.ac_transition_appear_bottom_right_out
     */
    public static final int ac_transition_appear_bottom_right_out = 0x7f05000b;

    /**
     * Resource file reference: R.anim.ac_transition_appear_top_left_in
     */
    public static final int ac_transition_appear_top_left_in = 0x7f05000c;

    /**
     * Resource file reference: R.anim.ac_transition_appear_top_left_out
     */
    public static final int ac_transition_appear_top_left_out = 0x7f05000d;

    /**
     * Resource file reference: R.anim.ac_transition_disappear_bottom_right_in
     */
    public static final int ac_transition_disappear_bottom_right_in = 0x7f05000e;

    /**
     * Resource file reference: R.anim.ac_transition_disappear_bottom_right_out
     */
    public static final int ac_transition_disappear_bottom_right_out = 0x7f05000f;

    /**
     * Resource file reference: R.anim.ac_transition_disappear_top_left_in
     */
    public static final int ac_transition_disappear_top_left_in = 0x7f050010;

    /**
     * Resource file reference: R.anim.ac_transition_disappear_top_left_out
     */
    public static final int ac_transition_disappear_top_left_out = 0x7f050011;

    /**
     * Resource file reference: R.anim.ac_transition_fade_in
     */
    public static final int ac_transition_fade_in = 0x7f050012;

    /**
     * Resource file reference: R.anim.ac_transition_fade_out
     */
    public static final int ac_transition_fade_out = 0x7f050013;

    /**
     * Resource file reference: R.anim.ac_transition_flip_horizontal_in
     */
    public static final int ac_transition_flip_horizontal_in = 0x7f050014;

    /**
     * Resource file reference: R.anim.ac_transition_flip_horizontal_out
     */
    public static final int ac_transition_flip_horizontal_out = 0x7f050015;

    /**
     * Resource file reference: R.anim.ac_transition_flip_vertical_in
     */
    public static final int ac_transition_flip_vertical_in = 0x7f050016;

    /**
     * Resource file reference: R.anim.ac_transition_flip_vertical_out
     */
    public static final int ac_transition_flip_vertical_out = 0x7f050017;

    /**
     * Resource file reference: R.anim.ac_transition_unzoom_in
     */
    public static final int ac_transition_unzoom_in = 0x7f050018;

    /**
     * Resource file reference: R.anim.ac_transition_unzoom_out
     */
    public static final int ac_transition_unzoom_out = 0x7f050019;

    /**
     * Resource file reference: R.anim.activity_alpha_action_in
     */
    public static final int activity_alpha_action_in = 0x7f05001a;

    /**
     * Resource file reference: R.anim.botton_dialog_in_anim
     */
    public static final int botton_dialog_in_anim = 0x7f05001b;

    /**
     * Resource file reference: R.anim.botton_dialog_out_anim
     */
    public static final int botton_dialog_out_anim = 0x7f05001c;

    /**
     * Resource file reference: R.anim.cycle_5
     */
    public static final int cycle_5 = 0x7f05001d;

    /**
     * Resource file reference: R.anim.dialog_main_hide_amination
     */
    public static final int dialog_main_hide_amination = 0x7f05001e;

    /**
     * Resource file reference: R.anim.dialog_main_show_amination
     */
    public static final int dialog_main_show_amination = 0x7f05001f;

    /**
     * Resource file reference: R.anim.dialog_root_hide_amin
     */
    public static final int dialog_root_hide_amin = 0x7f050020;

    /**
     * Resource file reference: R.anim.dialog_root_show_amin
     */
    public static final int dialog_root_show_amin = 0x7f050021;

    /**
     * Resource file reference: R.anim.do_nothing
     */
    public static final int do_nothing = 0x7f050022;

    /**
     * Resource file reference: R.anim.pb_default
     */
    public static final int pb_default = 0x7f050023;

    /**
     * Resource file reference: R.anim.pocket_interpolator
     */
    public static final int pocket_interpolator = 0x7f050024;

    /**
     * Resource file reference: R.anim.progress_indeterminate_animation
     */
    public static final int progress_indeterminate_animation = 0x7f050025;

    /**
     * Resource file reference: R.anim.ripple_zoom
     */
    public static final int ripple_zoom = 0x7f050026;

    /**
     * Resource file reference: R.anim.shake
     */
    public static final int shake = 0x7f050027;

    /**
     * Resource file reference: R.anim.slide_down
     */
    public static final int slide_down = 0x7f050028;

    /**
     * Resource file reference: R.anim.slide_in_from_bottom
     */
    public static final int slide_in_from_bottom = 0x7f050029;

    /**
     * Resource file reference: R.anim.slide_in_from_top
     */
    public static final int slide_in_from_top = 0x7f05002a;

    /**
     * Resource file reference: R.anim.slide_in_right
     */
    public static final int slide_in_right = 0x7f05002b;

    /**
     * Resource file reference: R.anim.slide_out_down
     */
    public static final int slide_out_down = 0x7f05002c;

    /**
     * Resource file reference: R.anim.slide_out_left
     */
    public static final int slide_out_left = 0x7f05002d;

    /**
     * Resource file reference: R.anim.slide_out_to_bottom
     */
    public static final int slide_out_to_bottom = 0x7f05002e;

    /**
     * Resource file reference: R.anim.slide_out_to_top
     */
    public static final int slide_out_to_top = 0x7f05002f;

    /**
     * Resource file reference: R.anim.slide_up
     */
    public static final int slide_up = 0x7f050030;

    /**
     * Resource file reference: R.anim.slide_up_dialog
     */
    public static final int slide_up_dialog = 0x7f050031;

    /**
     * Resource file reference: R.anim.slide_up_short
     */
    public static final int slide_up_short = 0x7f050032;

    /**
     * Resource file reference: R.anim.snackbar_hide_animation
     */
    public static final int snackbar_hide_animation = 0x7f050033;

    /**
     * Resource file reference: R.anim.snackbar_show_animation
     */
    public static final int snackbar_show_animation = 0x7f050034;

    /**
     * Resource file reference: R.anim.translate_down
     */
    public static final int translate_down = 0x7f050035;

    /**
     * Resource file reference: R.anim.translate_down_current
     */
    public static final int translate_down_current = 0x7f050036;

    /**
     * Resource file reference: R.anim.translate_up
     */
    public static final int translate_up = 0x7f050037;

    /**
     * Resource file reference: R.anim.translate_up_current
     */
    public static final int translate_up_current = 0x7f050038;
}
