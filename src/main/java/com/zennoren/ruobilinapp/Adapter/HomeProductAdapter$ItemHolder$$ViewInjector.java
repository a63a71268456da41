/*
 * Wires one home product row's image, name, price and operateBt views into a
 * HomeProductAdapter.ItemHolder; reset leaves all four null until inject runs again.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds HomeProductAdapter.ItemHolder's injected fields to views by id, and clears them again.
 */
public class HomeProductAdapter$ItemHolder$$ViewInjector {
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Adapter.HomeProductAdapter.ItemHolder target, Object source) {
    View view;
    // Lookups run in field order, so the first missing id stops inject and leaves the later fields
    // unset.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.operateBt, "field 'operateBt'");
    // operateBt, like name, must be a CustomTextView in the layout, or the cast throws
    // ClassCastException.
    target.operateBt = (com.zennoren.ruobilinapp.View.CustomTextView) view;
  }

  public static void reset(com.zennoren.ruobilinapp.Adapter.HomeProductAdapter.ItemHolder target) {
    target.image = null;
    target.name = null;
    target.price = null;
    target.operateBt = null;
  }
}
