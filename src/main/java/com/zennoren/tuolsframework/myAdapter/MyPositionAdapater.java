/*
 * Adapter whose row layout is chosen per position. getView ignores convertView and inflates
 * getLayoutID(position) on every call, then builds the holder, stores it as the tag and binds with
 * viewDeal. Never reusing a row avoids binding into a view that was inflated from another layout,
 * at the cost of one inflate per row shown.
 */
package com.zennoren.tuolsframework.myAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 按位置选择布局的适配器: 每一行的布局可能不同, 所以不复用convertView
 */
public abstract class MyPositionAdapater extends MyAbsAdapter {

    public MyPositionAdapater(Context context, List<?> data) {
        super(context, data);
    }

    public abstract int getLayoutID(int position);

    public abstract ViewHolder getViewHolder(View convertView, int position);

    public abstract void viewDeal(View convertView, ViewHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(getLayoutID(position), parent, false);
        ViewHolder holder = getViewHolder(view, position);
        view.setTag(holder);
        viewDeal(view, holder, position);
        return view;
    }

    public static class ViewHolder {
        /**
         * The item handed in by the subclass when it builds the holder, kept for use while
         * binding.
         */
        protected Object data;

        public ViewHolder(Object data, View view) {
            this.data = data;
            ButterKnife.inject(this, view);
        }
    }
}
