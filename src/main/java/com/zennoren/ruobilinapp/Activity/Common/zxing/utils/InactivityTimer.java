/*
 * Posts one delayed finish of the activity on the main thread. Each onActivity call cancels and
 * reposts it, so the activity closes only after five full minutes without a call. onPause and
 * shutdown cancel the pending finish, and onResume starts a fresh countdown.
 */
package com.zennoren.ruobilinapp.Activity.Common.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 闲置计时器: finishes the scanning activity after five minutes without a decode, counting only
 * while the activity is resumed.
 */
public final class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms; the L suffix makes the product a long.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    /**
     * 重新开始计时
     */
    public void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finishTask);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
