/*
 * Holds the int IDs of the array resources, which are read through Resources methods such as
 * getStringArray or getIntArray. All of them share the prefix 0x7F09 (2131296256 is 0x7F090000).
 * Declaration order does not follow ID order: the smssdk_country_group fields take entries 0
 * through 25, and the named lists declared above them take 26 onward.
 */
package com.zennoren.tuolsframework;

public final class R$array {
    /**
     * blood is entry 26 (2131296282 minus 2131296256), the first index after the 26 country-group
     * entries. The lists declared after it continue one by one up to snow at entry 43.
     */
    public static final int blood = 2131296282;
    public static final int blossom = 2131296283;
    public static final int candy = 2131296284;
    public static final int colors = 2131296285;
    public static final int dark = 2131296286;
    public static final int deep = 2131296287;
    public static final int google_colors = 2131296288;
    public static final int gplus_colors = 2131296289;
    public static final int grape = 2131296290;
    public static final int grass = 2131296291;
    public static final int jazzy_effects = 2131296292;
    public static final int orange = 2131296293;
    public static final int pocket_background_colors = 2131296294;
    public static final int pocket_bar_colors = 2131296295;
    public static final int sand = 2131296296;
    public static final int sea = 2131296297;
    public static final int sky = 2131296298;
    public static final int snow = 2131296299;
    /**
     * smssdk_country_group_a holds the lowest ID of the type, entry 0, and the letters run in step
     * up to z at entry 25. A letter's entry therefore equals its alphabet position counted from
     * zero.
     */
    public static final int smssdk_country_group_a = 2131296256;
    public static final int smssdk_country_group_b = 2131296257;
    public static final int smssdk_country_group_c = 2131296258;
    public static final int smssdk_country_group_d = 2131296259;
    public static final int smssdk_country_group_e = 2131296260;
    public static final int smssdk_country_group_f = 2131296261;
    public static final int smssdk_country_group_g = 2131296262;
    public static final int smssdk_country_group_h = 2131296263;
    public static final int smssdk_country_group_i = 2131296264;
    public static final int smssdk_country_group_j = 2131296265;
    public static final int smssdk_country_group_k = 2131296266;
    public static final int smssdk_country_group_l = 2131296267;
    public static final int smssdk_country_group_m = 2131296268;
    public static final int smssdk_country_group_n = 2131296269;
    public static final int smssdk_country_group_o = 2131296270;
    public static final int smssdk_country_group_p = 2131296271;
    public static final int smssdk_country_group_q = 2131296272;
    public static final int smssdk_country_group_r = 2131296273;
    public static final int smssdk_country_group_s = 2131296274;
    public static final int smssdk_country_group_t = 2131296275;
    public static final int smssdk_country_group_u = 2131296276;
    public static final int smssdk_country_group_v = 2131296277;
    public static final int smssdk_country_group_w = 2131296278;
    public static final int smssdk_country_group_x = 2131296279;
    public static final int smssdk_country_group_y = 2131296280;
    public static final int smssdk_country_group_z = 2131296281;
}
