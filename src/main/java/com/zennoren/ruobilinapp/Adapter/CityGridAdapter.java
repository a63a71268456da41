/*
 * Grid adapter built on MyAdapater that shows City items. getViewHolder wraps each inflated
 * item_city view in an ItemHolder, and viewDeal fills in the city name and forwards clicks, with
 * the item's position, to itemSelectListener.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zennoren.ruobilinapp.Model.City;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import java.util.List;

/**
 * 城市网格，点击交给 itemSelectListener
 */
public class CityGridAdapter extends MyAdapater {

    public CityGridAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_city;
    }

    @Override
    public void viewDeal(View view, ViewHolder holder, final int position) {
        // Every element of data must be a City, or this cast throws ClassCastException.
        City city = (City) data.get(position);
        ((ItemHolder) holder).name.setText(city.getName());
        // Set again on every bind so a recycled view reports its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored.
                if (itemSelectListener != null) {
                    itemSelectListener.onItemClieck(v, position);
                }
            }
        });
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ItemHolder(view);
    }

    static class ItemHolder extends ViewHolder {
        TextView name;

        public ItemHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.city_name);
        }
    }
}
