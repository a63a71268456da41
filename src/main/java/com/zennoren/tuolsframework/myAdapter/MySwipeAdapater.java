/*
 * Adapter for rows that contain a SwipeLayout. All rows share one layout and are recycled, and the
 * holder's mSwipe is looked up from the id returned by getSwipeLayoutResourceId. getView builds a
 * holder only for new rows and calls viewDeal on every call.
 */
package com.zennoren.tuolsframework.myAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 侧滑行(SwipeLayout)的适配器
 */
public abstract class MySwipeAdapater extends MyAbsAdapter {

    public MySwipeAdapater(Context context, List<?> data) {
        super(context, data);
    }

    public abstract int getLayoutID();

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract SwipHolder getViewHolder(View convertView, int position);

    public abstract void viewDeal(View convertView, SwipHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(getLayoutID(), parent, false);
            // The holder records the position of the row's first bind only. A recycled row keeps
            // that old value, so binding code should use the position argument passed to viewDeal.
            holder = getViewHolder(convertView, position);
            // This is set after getViewHolder returns, so the lookup replaces anything the holder
            // put in mSwipe itself. An id missing from the row leaves mSwipe null.
            holder.mSwipe = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
            convertView.setTag(holder);
        } else {
            holder = (SwipHolder) convertView.getTag();
        }
        viewDeal(convertView, holder, position);
        return convertView;
    }

    /**
     * Holder base that carries the row's SwipeLayout together with the position it was created
     * for.
     */
    public static class SwipHolder {
        public SwipeLayout mSwipe;
        protected int position;

        public SwipHolder(View view, int position) {
            this.position = position;
            ButterKnife.inject(this, view);
        }
    }
}
