/*
 * Lists shop types with one layout for every row. viewDeal writes each type's name and makes the
 * whole row clickable. A click passes the row view and its position to the item select listener,
 * if one is set.
 */
package com.zennoren.ruobilinapp.Adapter.Shop;

import android.content.Context;
import android.view.View;

import com.zennoren.ruobilinapp.Model.Shop.ShopType;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import java.util.List;

public class ShopTypeAdapter extends MyAdapater {

    /**
     * 构造函数
     */
    public ShopTypeAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_shop_type;
    }

    @Override
    public void viewDeal(View view, ViewHolder holder, final int position) {
        if (!(holder instanceof ShopTypeAdapter$ItemHolder)) return;
        ShopTypeAdapter$ItemHolder itemHolder = (ShopTypeAdapter$ItemHolder) holder;
        // This cast has no type check, so an item that is not a ShopType throws ClassCastException
        // here.
        ShopType item = (ShopType) data.get(position);

        itemHolder.typeName.setText(item.getName());

        // A new listener replaces the old one on each call, so the position it reports is the one
        // last bound to this view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemSelectListener!=null){
                    itemSelectListener.onItemClieck(view,position);
                }
            }
        });
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ShopTypeAdapter$ItemHolder(view);
    }
}
