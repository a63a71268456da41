/*
 * Shows a full-width loading dialog with a rotating indicator, animated dots and a title. Theme
 * values from setTheme are applied in onCreate, which runs on the first show, so they must be set
 * before that. show(String) starts both animations, sets the title and widens the window. The
 * dialog's own dismiss listener stops the animations again.
 */
package com.zennoren.tuolsframework.MyDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennoren.tuolsframework.R;
import com.zennoren.tuolsframework.view.DotsTextView;
import com.victor.loading.rotate.RotateLoading;

public class LoadingDialog extends MyDialog implements DialogInterface.OnDismissListener {

    private RotateLoading loadingView;
    private DotsTextView dotsView;
    private TextView titleView;
    private Window window;
    private WindowManager.LayoutParams layoutParams;
    private int windowWidth;
    /**
     * A value of 0 in loadingColor or loadingWidth means unset, so onCreate leaves the library's
     * default for that value.
     */
    private int loadingColor;
    private int loadingWidth;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loadingView = (RotateLoading)findViewById(R.id.loading);
        dotsView = (DotsTextView) findViewById(R.id.dots);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("加载中...");
        if(loadingColor != 0) {
            loadingView.setLoadingColor(loadingColor);
        }
        if(loadingWidth != 0) {
            loadingView.setLoadingWidth(loadingWidth);
        }
        // Registering itself as the dismiss listener is what stops the animations, and a later
        // setOnDismissListener call by a caller would replace it.
        setOnDismissListener(LoadingDialog.this);
    }

    /**
     * 设置加载主题颜色, 粗细
     * @param loadingColor 必传
     * @param loadingWidth 默认值5
     */
    public void setTheme(int loadingColor, int loadingWidth) {
        this.loadingColor = loadingColor;
        this.loadingWidth = loadingWidth;
    }

    /**
     * 设置加载主题颜色, 默认值 粗细5
     */
    public void setTheme(int loadingColor) {
        setTheme(loadingColor, 5);
    }


    /**
     * 显示加载对话框
     */
    public void showProgressDialog(final String title) {
        show(title);
    }

    /**
     * 显示对话框并设置标题，宽度铺满屏幕
     */
    public void show(final String title) {
        // super.show() comes first so that onCreate has run and the views exist. The title set
        // below then replaces the default text that onCreate wrote.
        super.show();
        if(loadingView != null) {
            loadingView.start();
        }
        if(titleView != null) {
            titleView.setText(title);
        }
        window = getWindow();
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d);
        layoutParams = window.getAttributes();
        // Both branches read the display width in pixels, and that width becomes the window's
        // width so the dialog spans the screen.
        if(android.os.Build.VERSION.SDK_INT > 8) {
            windowWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        } else {
            Point point = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(point);
            windowWidth = point.x;
        }
        layoutParams.width = windowWidth;
        window.setAttributes(layoutParams);
        if(!dotsView.isShown()) {
            dotsView.showAndPlay();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(loadingView != null) {
            loadingView.stop();
        }
        if (dotsView.isShown()) {
            dotsView.hideAndStop();
        }
    }
}
