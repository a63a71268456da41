/*
 * Animated loading dots. A Runnable posted to this view steps the text through zero to three dots
 * every 400 ms for as long as playing is set. showAndPlay starts the loop, and hideAndStop or
 * detaching from the window stop it by clearing the flag and removing the queued tick.
 */
package com.zennoren.tuolsframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 循环显示 "." ".." "..." 的加载点
 */
public class DotsTextView extends TextView {

    private static final long PERIOD = 400;
    private int dots;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts 1, 2, 3, 0, so the text goes ".", "..", "...", then empty, and repeats.
            dots = (dots + 1) % 4;
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < dots; i++) {
                text.append('.');
            }
            setText(text);
            if (playing) {
                postDelayed(this, PERIOD);
            }
        }
    };

    public DotsTextView(Context context) {
        super(context);
    }

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAndPlay() {
        setVisibility(View.VISIBLE);
        // The flag stops repeated calls from posting a second tick, which would double the speed.
        if (!playing) {
            playing = true;
            post(tick);
        }
    }

    public void hideAndStop() {
        playing = false;
        removeCallbacks(tick);
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so the view does not keep rescheduling itself after it leaves
        // the window.
        removeCallbacks(tick);
        playing = false;
        super.onDetachedFromWindow();
    }
}
