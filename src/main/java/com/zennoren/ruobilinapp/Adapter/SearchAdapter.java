/*
 * Shows a list of plain strings, one per row. Row taps go to the itemSelectListener inherited from
 * MyAdapater, together with the row position.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.view.View;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.myAdapter.MyAdapater.ViewHolder;

import java.util.List;

public class SearchAdapter extends MyAdapater {

    public SearchAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_search;
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    @Override
    public void viewDeal(View convertView, ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;

            // Every data element must be a String; any other element type fails this cast with a
            // ClassCastException.
            String name = (String) data.get(position);

            itemHolder.name.setText(name);

            // The listener is replaced on every bind, so a reused row reports the position it
            // currently shows. While itemSelectListener is null, taps do nothing.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemClieck(v, position);
                    }
                }
            });
        }
    }


    static class ItemHolder extends ViewHolder {
        @InjectView(R.id.name)
        CustomTextView name;

        ItemHolder(View itemView) {
            super(itemView);
        }
    }

}
