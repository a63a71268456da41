/*
 * Activity base. onCreate applies fullscreen or a status bar color, and onStart subscribes the
 * activity to the default EventBus with sticky delivery until onDestroy. Views passed to
 * addClickListener report their clicks to onMyClick. The toolbar and its title view are found
 * lazily by searching the content tree and are then cached, so the title and color setters work
 * with any layout that holds a Toolbar. One loading dialog is made on first use and dismissed in
 * onDestroy.
 */
package com.zennoren.tuolsframework.absActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zennoren.tuolsframework.MyDialog.LoadingDialog;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.R;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Activity 基类: 工具栏与标题, 加载对话框, 页面跳转, 点击分发, 状态栏颜色, EventBus(粘性)订阅
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This is read only inside onCreate, so it must be set before super.onCreate runs, for example
     * from a subclass constructor; setting it later never changes the color.
     */
    private IChangeStatusBar iChangeStatusBar;
    private LoadingDialog loadingDialog;
    private Toolbar toolbar;
    private TextView titleView;
    private String customTitle;
    private boolean swipeBackEnable = true;

    /**
     * One listener instance is shared by every view passed to addClickListener; onMyClick tells
     * the views apart by its argument.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onMyClick(v);
        }
    };

    /**
     * 状态栏颜色
     */
    public interface IChangeStatusBar {
        int getStatusBarColor();
    }

    public void setIChangeStatusBarListener(IChangeStatusBar iChangeStatusBar) {
        this.iChangeStatusBar = iChangeStatusBar;
    }

    /**
     * 是否显示状态栏, 不显示时全屏
     */
    protected boolean isShowStatusBar() {
        return true;
    }

    /**
     * 统计页面的名称, null 表示不统计
     */
    protected String getUmengTag() {
        return null;
    }

    public abstract void onMyClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isShowStatusBar()) {
            // SYSTEM_UI_FLAG_FULLSCREEN exists from API 16 and setStatusBarColor from API 21, so
            // older devices keep the default bar.
            if (Build.VERSION.SDK_INT >= 16) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else if (iChangeStatusBar != null && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(iChangeStatusBar.getStatusBarColor());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 在子类的onCreate完成(控件已赋值)之后订阅, 订阅期间一直保持到onDestroy
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing and closing the dialog come before super.onDestroy, so no event reaches
        // the activity and no dialog outlives it.
        EventBus.getDefault().unregister(this);
        closeProgressDialog();
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * EventBus 事件(发送线程), 子类覆盖
     */
    public void onEvent(BaseEvent event) {
    }

    public Context getContext() {
        return this;
    }

    public void addClickListener(View v) {
        v.setOnClickListener(clickListener);
    }

    /**
     * 内容中的第一个 Toolbar
     */
    public Toolbar getToolbar() {
        if (toolbar == null) {
            // A null result is not cached, so a call made before setContentView is retried on the
            // next call; once a toolbar is found it stays cached.
            toolbar = findFirst(findViewById(android.R.id.content), Toolbar.class);
        }
        return toolbar;
    }

    private TextView getTitleView() {
        // Prefers the view with id toolbar_title when it is a TextView; otherwise takes the first
        // TextView that is not a button inside the toolbar, searching depth first.
        if (titleView == null && getToolbar() != null) {
            View title = toolbar.findViewById(R.id.toolbar_title);
            if (title instanceof TextView) {
                titleView = (TextView) title;
            } else {
                titleView = findTitle(toolbar);
            }
        }
        return titleView;
    }

    public void setToolBarBackgroundColor(int color) {
        if (getToolbar() != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    public void setCustomTitle(String title) {
        // The title is stored before the view check, so getCustomTitle returns it even when no
        // toolbar exists yet.
        this.customTitle = title;
        if (getTitleView() != null) {
            titleView.setText(title);
        }
    }

    public String getCustomTitle() {
        return customTitle;
    }

    /**
     * 加载框主题
     * @param colorRes 颜色资源id
     * @param width    粗细(px)
     */
    public void setLoadingTheme(int colorRes, int width) {
        getLoadingDialog().setTheme(getResources().getColor(colorRes), width);
    }

    public void setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    public void directTo(Class<?> cls) {
        directTo(cls, null);
    }

    public void directTo(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    private LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String title) {
        // Nothing is shown once the activity is finishing, because its window may already be going
        // away; every call reuses the same dialog.
        if (!isFinishing()) {
            getLoadingDialog().show(title);
        }
    }

    public void closeProgressDialog() {
        // Does nothing when the dialog was never created or is hidden, which lets onDestroy call
        // it unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Depth-first, pre-order search: it returns the view itself when it matches, otherwise the
     * first match among the children in index order, or null.
     */
    static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findTitle(View view) {
        // Buttons are excluded because Button extends TextView, so a toolbar action button is
        // never taken as the title.
        if (view instanceof TextView && !(view instanceof Button)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTitle(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
