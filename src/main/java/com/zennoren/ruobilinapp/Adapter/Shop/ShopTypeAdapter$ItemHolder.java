/*
 * Holds the one name view of a shop type row, bound by @InjectView so the injector can fill it.
 */
package com.zennoren.ruobilinapp.Adapter.Shop;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

class ShopTypeAdapter$ItemHolder extends MyAdapater.ViewHolder{

    @InjectView(R.id.shop_type_name)
    TextView typeName;

    public ShopTypeAdapter$ItemHolder(View view){
        super(view);
    }
}
