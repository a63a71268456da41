/*
 * Base dialog that docks at the bottom of the screen. It uses the DialogSlideAnim style and, on
 * every show, pins the window to the bottom edge and stretches it to the display width.
 */
package com.zennoren.tuolsframework.MyDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zennoren.tuolsframework.R;

public abstract class SlideBottomDialog extends Dialog {
    private Window window;
    private WindowManager.LayoutParams layoutParams;
    private int windowWidth;

    public SlideBottomDialog(Context context) {
        super(context, R.style.DialogSlideAnim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show(), so every show, not only the first,
        // reapplies bottom gravity and full width.
        super.show();
        window = getWindow();
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d);
        layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        if(android.os.Build.VERSION.SDK_INT > 8) {
            windowWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        } else {
            Point point = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(point);
            windowWidth = point.x;
        }
        layoutParams.width = windowWidth;
        window.setAttributes(layoutParams);
    }
}
