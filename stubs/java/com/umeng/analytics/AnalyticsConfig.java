// A stand-in for the Umeng analytics SDK's com.umeng.analytics.AnalyticsConfig: nothing is collected or sent.
package com.umeng.analytics;

public class AnalyticsConfig {

    /**
     * Ignores the flag, while the Umeng SDK uses it to switch encryption of the logs it sends.
     */
    public static void enableEncrypt(boolean enable) {
    }
}
