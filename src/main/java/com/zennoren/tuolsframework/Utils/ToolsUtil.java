/*
 * Static double-click guard that shares one timestamp across all callers.
 */
package com.zennoren.tuolsframework.Utils;

/**
 * 通用小工具
 */
public class ToolsUtil {

    private static long lastClickTime;

    /** 距上次调用不足 interval 毫秒时返回 true; 每次调用都记录时间 */
    public static boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < interval;
        // The time is stored on every call, so two guarded buttons share one window: tapping
        // either within interval of the other counts as fast.
        lastClickTime = now;
        return fast;
    }
}
