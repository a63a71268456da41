/*
 * Base for list adapters. It holds a data list owned by the caller and an optional item-click
 * listener, and it answers count, item and id from that list, leaving getView to subclasses. The
 * list is kept by reference, so callers change it and then call notifyDataSetChanged.
 */
package com.zennoren.tuolsframework.myAdapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 适配器基类: 持有数据列表的引用(外部修改后调用notifyDataSetChanged)和条目选择监听
 */
public abstract class MyAbsAdapter extends BaseAdapter {

    protected List<?> data;
    protected IMyItemSelectListener itemSelectListener;
    private final Context context;

    public MyAbsAdapter(Context context, List<?> data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public void setiMyItemSelectListener(IMyItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows and getItem is never reached with
        // a null list.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    public interface IMyItemSelectListener {
        void onItemClieck(View view, int index);
    }
}
