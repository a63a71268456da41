/*
 * Tab screen base. onCreate loads a fixed tab layout and lets the subclass record titles in
 * resouceInit. It then adds getCount tabs, each pairing a fragment class and its arguments with an
 * indicator view under the tag from getTag. The first recorded title becomes the page title, and
 * later tab switches are passed to onMyTabChanged.
 */
package com.zennoren.tuolsframework.absActivity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.zennoren.tuolsframework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部标签页: 每个标签一个Fragment, Fragment 的 tag 即标签的 tag(标题)
 */
public abstract class FragmentTabsActivity extends BaseActivity {

    private final List<String> titles = new ArrayList<String>();
    private FragmentTabHost tabHost;

    /**
     * 初始化资源, 在此调用 addTitle
     */
    public abstract void resouceInit();

    public abstract int getCount();

    public abstract Class<?> getFragmentClass(int position);

    public abstract Bundle getBundles(int position);

    public abstract String getTag(int position);

    public abstract boolean isShowDivider();

    public abstract int getTabIcon(int position);

    public abstract int getTabTextColorStateList();

    public abstract View getTabItemView(int position);

    /**
     * 切换标签之后调用, title 为标签的 tag
     */
    public void onMyTabChanged(String title) {
    }

    public void addTitle(String title) {
        titles.add(title);
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setCurrentTab(int index) {
        // tabHost is assigned in onCreate, so calling this earlier throws a NullPointerException.
        tabHost.setCurrentTab(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuols_fragment_tabs);
        // This runs before the tabs are built and before the titles are read at the end of
        // onCreate, so addTitle calls made here count.
        resouceInit();
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.tuols_realtabcontent);
        if (!isShowDivider()) {
            tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        for (int i = 0; i < getCount(); i++) {
            // The tag for position i serves as the tab id and the fragment's tag, and it is the
            // string later passed to onMyTabChanged.
            TabHost.TabSpec spec = tabHost.newTabSpec(getTag(i)).setIndicator(getTabItemView(i));
            tabHost.addTab(spec, getFragmentClass(i), getBundles(i));
        }
        // For example, titles Home and Mine set the page title to Home; with no titles the page
        // title is left unchanged.
        if (!titles.isEmpty()) {
            setCustomTitle(titles.get(0));
        }
        // 标签加好之后才监听, 第一个标签不触发 onMyTabChanged
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                onMyTabChanged(tabId);
            }
        });
    }
}
