/*
 * Animates a clip-drawable progress image in a loop from the moment the view is built. A
 * background thread raises the shared progress value and posts a message, and the Handler, bound
 * to the looper of the thread that builds the view, copies that value into the drawable's level.
 * The running flag and worker reference control the thread: stop() ends the loop, and a newer
 * startLoading() call makes any older thread exit at its next check. Detaching from the window
 * stops the loop, and attaching again restarts it.
 */
package com.zennoren.tuolsframework.MyDialog;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zennoren.tuolsframework.R;

public class CustomClipLoading extends FrameLayout {

    int progress = 0;

    ClipDrawable clipDrawable;

    volatile boolean running;

    volatile Thread worker;

    boolean pausedByDetach;

    /**
     * The message code only has to match the one loadingTask sends, and setLevel runs here on the
     * handler's thread rather than on the worker.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 291:
                    clipDrawable.setLevel(progress);
                    break;
            }
        }
    };

    public CustomClipLoading(Context context) {
        this(context,null);
    }

    public CustomClipLoading(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CustomClipLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_loading, null);
        addView(v);
        ImageView progressImg = ((ImageView) findViewById(R.id.iv_progress));
        clipDrawable = (ClipDrawable)progressImg.getDrawable();
        startLoading();
    }

    Runnable loadingTask = new Runnable() {
        @Override
        public void run() {
            // Comparing worker with the current thread lets a replaced thread exit. Each pass adds
            // 100 and sleeps 18 ms. After progress passes 10000, the top ClipDrawable level, it
            // resets: 10000 becomes 10100, and the next pass sets 0 and then 100.
            while(running && worker == Thread.currentThread()){
                handler.sendEmptyMessage(291);
                if(progress > 10000){
                    progress = 0;
                }
                progress += 100;
                try {
                    Thread.sleep(18);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void stop(){
        progress = 0;
        running = false;
    }

    private void startLoading() {
        running = true;
        worker = new Thread(loadingTask);
        worker.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pausedByDetach) {
            pausedByDetach = false;
            startLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (running) {
            stop();
            pausedByDetach = true;
        }
        super.onDetachedFromWindow();
    }
}
