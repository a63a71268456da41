/*
 * Thin wrappers over android.util.Log.
 */
package com.zennoren.tuolsframework.commonUtils.logUtils;

import android.util.Log;

/**
 * 日志工具
 */
public class Logs {

    private static final String TAG = "Logs";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text null, so Log never receives a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Uses the fixed tag Logs.
     */
    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
