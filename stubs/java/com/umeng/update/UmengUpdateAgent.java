// A stand-in for the Umeng update SDK's com.umeng.update.UmengUpdateAgent: every check answers "no update".
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void update(Context context) {
        check();
    }

    public static void forceUpdate(Context context) {
        check();
    }

    /** Never reached, as no check finds an update. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    /**
     * Calls the listener at once on the caller's thread, while the Umeng SDK answers only after a
     * network check.
     */
    private static void check() {
        if (updateListener != null) {
            updateListener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }
}
