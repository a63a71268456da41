/*
 * Binds and unbinds the view fields of a ShopProductAdapter row holder. inject finds the image,
 * title, description and price views by resource id through the ButterKnife finder and casts each
 * one, failing with the quoted field name if a view is absent. reset nulls all four fields.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class ShopProductAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Adapter.ShopProductAdapter.ItemHolder target, Object source) {
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.title = (CustomTextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.description = (CustomTextView) finder.findRequiredView(source, R.id.description, "field 'description'");
    target.currentPrice = (TextView) finder.findRequiredView(source, R.id.current_price, "field 'currentPrice'");
  }

  public static void reset(com.zennoren.ruobilinapp.Adapter.ShopProductAdapter.ItemHolder target) {
    target.image = null;
    target.title = null;
    target.description = null;
    target.currentPrice = null;
  }
}
