/*
 * Fills the single name field of a shop type row holder by resource ID, and reset sets it back to
 * null.
 */
package com.zennoren.ruobilinapp.Adapter.Shop;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.R;

public class ShopTypeAdapter$ItemHolder$$ViewInjector {
  public static void inject(Finder finder, final ShopTypeAdapter$ItemHolder target, Object source) {
    target.typeName = (TextView) finder.findRequiredView(source, R.id.shop_type_name, "field 'typeName'");
  }

  public static void reset(ShopTypeAdapter$ItemHolder target) {
    target.typeName = null;
  }
}
