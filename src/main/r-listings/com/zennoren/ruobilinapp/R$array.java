package com.zennoren.ruobilinapp;

/**
 * Public final class array
 */
public final class R$array {
    /**
     * Resource file reference: R.array.smssdk_country_group_a
     */
    public static final int smssdk_country_group_a = 0x7f090000;

    /**
     * Resource file reference: R.array.blood
     */
    public static final int blood = 0x7f09001a;

    /**
     * Resource file reference: R.array.blossom
     */
    public static final int blossom = 0x7f09001b;

    /**
     * Resource file reference: R.array.candy
     */
    public static final int candy = 0x7f09001c;

    /**
     * Resource file reference: R.array.colors
     */
    public static final int colors = 0x7f09001d;

    /**
     * Resource file reference: R.array.dark
     */
    public static final int dark = 0x7f09001e;

    /**
     * Resource file reference: R.array.deep
     */
    public static final int deep = 0x7f09001f;

    /**
     * Resource file reference: R.array.google_colors
     */
    public static final int google_colors = 0x7f090020;

    /**
     * Resource file reference: R.array.gplus_colors
     */
    public static final int gplus_colors = 0x7f090021;

    /**
     * Resource file reference: R.array.grape
     */
    public static final int grape = 0x7f090022;

    /**
     * Resource file reference: R.array.grass
     */
    public static final int grass = 0x7f090023;

    /**
     * Resource file reference: R.array.jazzy_effects
     */
    public static final int jazzy_effects = 0x7f090024;

    /**
     * Resource file reference: R.array.orange
     */
    public static final int orange = 0x7f090025;

    /**
     * Resource file reference: R.array.pocket_background_colors
     */
    public static final int pocket_background_colors = 0x7f090026;

    /**
     * Resource file reference: R.array.pocket_bar_colors
     */
    public static final int pocket_bar_colors = 0x7f090027;

    /**
     * Resource file reference: R.array.sand
     */
    public static final int sand = 0x7f090028;

    /**
     * Resource file reference: R.array.sea
     */
    public static final int sea = 0x7f090029;

    /**
     * Resource file reference: R.array.sky
     */
    public static final int sky = 0x7f09002a;

    /**
     * Resource file reference: R.array.smssdk_country_group_b
     */
    public static final int smssdk_country_group_b = 0x7f090001;

    /**
     * Resource file reference: R.array.smssdk_country_group_c
     */
    public static final int smssdk_country_group_c = 0x7f090002;

    /**
     * Resource file reference: R.array.smssdk_country_group_d
     */
    public static final int smssdk_country_group_d = 0x7f090003;

    /**
     * Resource file reference: R.array.smssdk_country_group_e
     */
    public static final int smssdk_country_group_e = 0x7f090004;

    /**
     * Resource file reference: R.array.smssdk_country_group_f
     */
    public static final int smssdk_country_group_f = 0x7f090005;

    /**
     * Resource file reference: R.array.smssdk_country_group_g
     */
    public static final int smssdk_country_group_g = 0x7f090006;

    /**
     * Resource file reference: R.array.smssdk_country_group_h
     */
    public static final int smssdk_country_group_h = 0x7f090007;

    /**
     * Resource file reference: R.array.smssdk_country_group_i
     */
    public static final int smssdk_country_group_i = 0x7f090008;

    /**
     * Resource file reference: R.array.smssdk_country_group_j
     */
    public static final int smssdk_country_group_j = 0x7f090009;

    /**
     * Resource file reference: R.array.smssdk_country_group_k
     */
    public static final int smssdk_country_group_k = 0x7f09000a;

    /**
     * Resource file reference: R.array.smssdk_country_group_l
     */
    public static final int smssdk_country_group_l = 0x7f09000b;

    /**
     * Resource file reference: R.array.smssdk_country_group_m
     */
    public static final int smssdk_country_group_m = 0x7f09000c;

    /**
     * Resource file reference: R.array.smssdk_country_group_n
     */
    public static final int smssdk_country_group_n = 0x7f09000d;

    /**
     * Resource file reference: R.array.smssdk_country_group_o
     */
    public static final int smssdk_country_group_o = 0x7f09000e;

    /**
     * Resource file reference: R.array.smssdk_country_group_p
     */
    public static final int smssdk_country_group_p = 0x7f09000f;

    /**
     * Resource file reference: R.array.smssdk_country_group_q
     */
    public static final int smssdk_country_group_q = 0x7f090010;

    /**
     * Resource file reference: R.array.smssdk_country_group_r
     */
    public static final int smssdk_country_group_r = 0x7f090011;

    /**
     * Resource file reference: R.array.smssdk_country_group_s
     */
    public static final int smssdk_country_group_s = 0x7f090012;

    /**
     * Resource file reference: R.array.smssdk_country_group_t
     */
    public static final int smssdk_country_group_t = 0x7f090013;

    /**
     * Resource file reference: R.array.smssdk_country_group_u
     */
    public static final int smssdk_country_group_u = 0x7f090014;

    /**
     * Resource file reference: R.array.smssdk_country_group_v
     */
    public static final int smssdk_country_group_v = 0x7f090015;

    /**
     * Resource file reference: R.array.smssdk_country_group_w
     */
    public static final int smssdk_country_group_w = 0x7f090016;

    /**
     * Resource file reference: R.array.smssdk_country_group_x
     */
    public static final int smssdk_country_group_x = 0x7f090017;

    /**
     * Resource file reference: R.array.smssdk_country_group_y
     */
    public static final int smssdk_country_group_y = 0x7f090018;

    /**
     * Resource file reference: R.array.smssdk_country_group_z
     */
    public static final int smssdk_country_group_z = 0x7f090019;

    /**
     * Resource file reference: R.array.snow
     */
    public static final int snow = 0x7f09002b;
}
