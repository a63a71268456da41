/*
 * Fragment base whose subclasses supply the ListView they display.
 */
package com.zennoren.tuolsframework.fragment;

import android.widget.ListView;

/**
 * 列表 Fragment 基类
 */
public abstract class AbsListFragment extends BaseFragment {

    protected abstract ListView getListView();
}
