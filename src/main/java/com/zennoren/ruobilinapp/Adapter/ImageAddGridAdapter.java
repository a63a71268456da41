/*
 * Shows a grid of picked images followed by an add tile, and reports each tap to the inherited
 * itemSelectListener with the tapped view and its position.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.zennoren.ruobilinapp.Model.AddImageItem;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import java.util.List;

public class ImageAddGridAdapter extends MyAdapater {

    public ImageAddGridAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public int getLayoutID() {
        return R.layout.grid_image_add_item;
    }

    @Override
    public void viewDeal(View convertView, MyAdapater.ViewHolder holder,final  int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;

            AddImageItem item = (AddImageItem) data.get(position);

            // An item flagged as last shows the add placeholder instead of a bitmap; the other
            // items show their own bitmap.
            if(item.isLast()){
                itemHolder.addItemImage.setImageResource(R.mipmap.bg_add_image);
            }else{
                itemHolder.addItemImage.setImageBitmap(item.getBitmap());
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored; the position passed is the final
                    // parameter captured when this row was bound.
                    if(itemSelectListener != null){
                        itemSelectListener.onItemClieck(v,position);
                    }
                }
            });
        }
    }

    @Override
    public MyAdapater.ViewHolder getViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    static class ItemHolder extends MyAdapater.ViewHolder {

        @InjectView(R.id.addItemImage)
        RoundedImageView addItemImage;
        ItemHolder(View convertView) {
            super(convertView);
            // Binds addItemImage from the row view through its InjectView annotation, so the field
            // can be used as soon as the holder is built.
            ButterKnife.inject(this,convertView);
        }
    }
}
