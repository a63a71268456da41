/*
 * Adapter for lists where every row uses one layout. getView inflates getLayoutID() only when no
 * recycled row is offered, then builds a holder with getViewHolder and keeps it in the view's tag.
 * It always finishes with viewDeal to bind the item at the position. Holders are therefore created
 * once per row view and reused on every later bind.
 */
package com.zennoren.tuolsframework.myAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 单一布局的适配器: 复用convertView, ViewHolder 保存在tag中
 */
public abstract class MyAdapater extends MyAbsAdapter {

    public MyAdapater(Context context, List<?> data) {
        super(context, data);
    }

    public abstract int getLayoutID();

    public abstract ViewHolder getViewHolder(View convertView);

    public abstract void viewDeal(View convertView, ViewHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(getLayoutID(), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was stored when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        viewDeal(convertView, holder, position);
        return convertView;
    }

    /**
     * Subclasses declare annotated view fields, and ButterKnife fills them from the given row view
     * when the holder is constructed.
     */
    public static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
