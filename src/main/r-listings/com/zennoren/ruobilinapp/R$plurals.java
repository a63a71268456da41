/*
 * Maps each plurals resource name to the int ID passed to Resources.getQuantityString, which picks
 * the string form for a given quantity by the current locale's plural rules. All 19 values share
 * the high bytes 0x7f07 (package 0x7f, type 0x07) and run from entry 0x00 to 0x12 without gaps.
 */
package com.zennoren.ruobilinapp;

public final class R$plurals {
    public static final int abbrev_in_num_days = 0x7f070000;
    public static final int abbrev_in_num_hours = 0x7f070001;
    public static final int abbrev_in_num_minutes = 0x7f070002;
    public static final int abbrev_in_num_seconds = 0x7f070003;
    public static final int abbrev_num_days_ago = 0x7f070004;
    public static final int abbrev_num_hours_ago = 0x7f070005;
    public static final int abbrev_num_minutes_ago = 0x7f070006;
    public static final int abbrev_num_seconds_ago = 0x7f070007;
    public static final int duration_hours = 0x7f070008;
    public static final int duration_minutes = 0x7f070009;
    public static final int duration_seconds = 0x7f07000a;
    public static final int in_num_days = 0x7f07000b;
    public static final int in_num_hours = 0x7f07000c;
    public static final int in_num_minutes = 0x7f07000d;
    public static final int in_num_seconds = 0x7f07000e;
    public static final int num_days_ago = 0x7f07000f;
    public static final int num_hours_ago = 0x7f070010;
    public static final int num_minutes_ago = 0x7f070011;
    public static final int num_seconds_ago = 0x7f070012;
}
