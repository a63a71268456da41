/*
 * Holds the integer identifiers for plural string resources as compile-time constant int fields,
 * read through the class name. The 19 values run from 2131165184 to 2131165202, each one above the
 * last with no gap, so each is unique here and can serve as a switch case label.
 */
package com.zennoren.tuolsframework;

public final class R$plurals
{
    /**
     * Lowest value, 2131165184. The last field, num_seconds_ago, is 18 above it at 2131165202.
     */
    public static final int abbrev_in_num_days = 2131165184;
    public static final int abbrev_in_num_hours = 2131165185;
    public static final int abbrev_in_num_minutes = 2131165186;
    public static final int abbrev_in_num_seconds = 2131165187;
    public static final int abbrev_num_days_ago = 2131165188;
    public static final int abbrev_num_hours_ago = 2131165189;
    public static final int abbrev_num_minutes_ago = 2131165190;
    public static final int abbrev_num_seconds_ago = 2131165191;
    public static final int duration_hours = 2131165192;
    public static final int duration_minutes = 2131165193;
    public static final int duration_seconds = 2131165194;
    public static final int in_num_days = 2131165195;
    public static final int in_num_hours = 2131165196;
    public static final int in_num_minutes = 2131165197;
    public static final int in_num_seconds = 2131165198;
    public static final int num_days_ago = 2131165199;
    public static final int num_hours_ago = 2131165200;
    public static final int num_minutes_ago = 2131165201;
    public static final int num_seconds_ago = 2131165202;
}
