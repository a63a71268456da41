/*
 * Contract for a fragment to supply a layout resource and set up its inflated view.
 */
package com.zennoren.tuolsframework.fragment;

import android.view.View;

/**
 * Fragment 的布局与初始化
 */
public interface IGetLayoutIds {
    int getLayoutId();

    void initView(View view);
}
