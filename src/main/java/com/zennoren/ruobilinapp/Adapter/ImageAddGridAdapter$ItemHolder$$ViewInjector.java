/*
 * Wires the single addItemImage view, which must be a RoundedImageView, into an
 * ImageAddGridAdapter.ItemHolder, and reset clears it.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds ImageAddGridAdapter.ItemHolder's injected fields to views by id, and clears them again.
 */
public class ImageAddGridAdapter$ItemHolder$$ViewInjector {
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Adapter.ImageAddGridAdapter.ItemHolder target, Object source) {
    View view;
    // Fails when addItemImage is missing from source, with the field named in the error.
    view = finder.findRequiredView(source, R.id.addItemImage, "field 'addItemImage'");
    target.addItemImage = (com.github.siyamed.shapeimageview.RoundedImageView) view;
  }

  public static void reset(com.zennoren.ruobilinapp.Adapter.ImageAddGridAdapter.ItemHolder target) {
    target.addItemImage = null;
  }
}
