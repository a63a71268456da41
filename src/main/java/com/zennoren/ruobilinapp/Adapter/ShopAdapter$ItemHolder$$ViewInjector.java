/*
 * Binds and unbinds the view fields of a ShopAdapter row holder. inject looks up each of the seven
 * views by its resource id in the given source through the ButterKnife finder and casts it to the
 * field's type. A required view that is absent makes the finder fail, and the quoted field name
 * appears in its message. reset sets the same seven fields back to null, so the holder no longer
 * refers to the row's views.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class ShopAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Adapter.ShopAdapter.ItemHolder target, Object source) {
    target.name = (CustomTextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.like = (TextView) finder.findRequiredView(source, R.id.like, "field 'like'");
    target.phone = (TextView) finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.likeIcon = (ImageView) finder.findRequiredView(source, R.id.like_icon, "field 'likeIcon'");
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.info = (TextView) finder.findRequiredView(source, R.id.info, "field 'info'");
  }

  public static void reset(com.zennoren.ruobilinapp.Adapter.ShopAdapter.ItemHolder target) {
    target.name = null;
    target.price = null;
    target.like = null;
    target.phone = null;
    target.likeIcon = null;
    target.image = null;
    target.info = null;
  }
}
