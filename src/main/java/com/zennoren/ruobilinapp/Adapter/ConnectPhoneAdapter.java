/*
 * Lists contact phone entries, showing each number with its tag. Tapping a row passes that number
 * to MyApplication.callPhone. Rows come from the shared data list as ConnectModel items and are
 * bound in viewDeal through the injected ItemHolder.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.ConnectModel;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.myAdapter.MyAdapater.ViewHolder;

import java.util.List;

public class ConnectPhoneAdapter extends MyAdapater {
    public ConnectPhoneAdapter(Context context, List<?> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_phone_connect;
    }

    /**
     * The model is declared final so that the click listener uses the number of the row as it was
     * bound. The listener is set again on each bind, so a reused row dials its current entry.
     */
    @Override
    public void viewDeal(View itemView, ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder ih = (ItemHolder) holder;
            final ConnectModel model = (ConnectModel) data.get(position);
            ih.phone.setText(model.getPhone());
            ih.tag.setText(model.getTag());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().callPhone(model.getPhone());
                }
            });

        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ItemHolder(view);
    }


    /**
     * Holds the phone and tag text views, matched by the ids in the annotations.
     */
    static class ItemHolder extends ViewHolder {
        @InjectView(R.id.phone)
        TextView phone;
        @InjectView(R.id.tag)
        TextView tag;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

}
