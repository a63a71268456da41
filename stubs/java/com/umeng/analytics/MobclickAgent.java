// A stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent: nothing is collected or sent.
package com.umeng.analytics;

public class MobclickAgent {

    /**
     * Ignores the flag, while in the Umeng SDK false stops its automatic per-activity page timing.
     */
    public static void openActivityDurationTrack(boolean track) {
    }
}
