/*
 * Gives every screen that extends it the app's look. After the parent's onCreate has built the
 * page, it colours the toolbar and the loading view with colorPrimary and sets the application's
 * typeface on every text view inside the toolbar.
 */
package com.zennoren.ruobilinapp.Activity.Abs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.absActivity.SubActivity;

/**
 * 应用的二级页面基类：工具栏主题色、加载框主题和工具栏文字的应用字体
 */
public abstract class MySubActivity extends SubActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarBackgroundColor(getResources().getColor(R.color.colorPrimary));
        setLoadingTheme(R.color.colorPrimary, getResources().getDimensionPixelOffset(R.dimen.titleHeight));
        // Either the application instance or its typeface may be missing; in that case the toolbar
        // keeps its default font.
        Typeface typeface = MyApplication.getInstance() != null ? MyApplication.getInstance().getTypeface() : null;
        if (typeface != null && getToolbar() != null) {
            applyTypeface(getToolbar(), typeface);
        }
    }

    /**
     * Walks the view tree depth first. Buttons, being TextView subclasses, get the typeface too,
     * and leaf views of other kinds are skipped.
     */
    private void applyTypeface(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface);
            }
        }
    }
}
