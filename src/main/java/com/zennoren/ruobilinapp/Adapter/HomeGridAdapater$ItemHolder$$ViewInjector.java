/*
 * Wires one home grid cell's price, name, two background images and main image into a
 * HomeGridAdapater.ItemHolder; the fields are usable only between inject and reset.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds HomeGridAdapater.ItemHolder's injected fields to views by id, and clears them again.
 */
public class HomeGridAdapater$ItemHolder$$ViewInjector {
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Adapter.HomeGridAdapater.ItemHolder target, Object source) {
    View view;
    // Each required lookup fails on a missing id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    // name must be a CustomTextView in the layout, not a plain TextView, or this cast fails.
    target.name = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.blurBg, "field 'blurBg'");
    target.blurBg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.blurBlackBg, "field 'blurBlackBg'");
    target.blurBlackBg = (android.widget.ImageView) view;
  }

  public static void reset(com.zennoren.ruobilinapp.Adapter.HomeGridAdapater.ItemHolder target) {
    target.price = null;
    target.name = null;
    target.blurBg = null;
    target.image = null;
    target.blurBlackBg = null;
  }
}
