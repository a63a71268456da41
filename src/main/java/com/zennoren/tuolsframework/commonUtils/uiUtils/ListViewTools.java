/*
 * Sizes a ListView to the summed heights of all its rows, so it can sit inside a ScrollView
 * without scrolling on its own.
 */
package com.zennoren.tuolsframework.commonUtils.uiUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ScrollView 里的 ListView: 按内容设置高度
 */
public class ListViewTools {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        setListViewHeightBasedOnChildrens(listView);
    }

    /**
     * 以列表宽度测量每一行 (尚未布局时用屏幕宽度), 折行的文字按实际行数计入高度
     */
    public static void setListViewHeightBasedOnChildrens(ListView listView) {
        int width = listView.getWidth() > 0 ? listView.getWidth()
                : listView.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                // Rows inflated without a parent get match-width, wrap-height params to measure
                // against.
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds the dividers between rows and the vertical padding, e.g. three rows of 100px, a 2px
        // divider and 8px padding top and bottom give 300 + 4 + 16 = 320px; the list must already
        // have layout params.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
