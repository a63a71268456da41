/*
 * Static wrappers that read and write string, long and boolean values in one private
 * SharedPreferences file chosen by a shared name.
 */
package com.zennoren.tuolsframework.commonUtils.fileUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具, 文件名可通过 setPreferenceName 修改.
 */
public class PreferencesUtils {

    /**
     * A new name applies to every later call; values written under the old name stay in the old
     * file.
     */
    private static String preferenceName = "tuolsframework";

    public static void setPreferenceName(String name) {
        preferenceName = name;
    }

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously and returns whether the write succeeded.
        return get(context).edit().putString(key, value).commit();
    }

    /** 不存在时返回 null */
    public static String getString(Context context, String key) {
        return get(context).getString(key, null);
    }

    public static boolean putLong(Context context, String key, long value) {
        return get(context).edit().putLong(key, value).commit();
    }

    /** 不存在时返回 -1 */
    public static long getLong(Context context, String key) {
        // A stored -1 cannot be told apart from a missing key.
        return get(context).getLong(key, -1);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return get(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }
}
