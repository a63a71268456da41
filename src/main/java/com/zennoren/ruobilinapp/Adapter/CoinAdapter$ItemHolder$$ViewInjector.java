/*
 * Binds the five CoinAdapter.ItemHolder view fields to views found in a source by resource id, and
 * reset clears them again. inject has to run before the holder's fields are read.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class CoinAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CoinAdapter.ItemHolder target, Object source) {
    // Each lookup is required, so if the source lacks one of these views ButterKnife throws an
    // error that names the quoted field.
    target.image = (ImageView) finder.findRequiredView(source, 2131689657, "field 'image'");
    target.name = (CustomTextView) finder.findRequiredView(source, 2131689796, "field 'name'");
    target.description = (CustomTextView) finder.findRequiredView(source, 2131689764, "field 'description'");
    target.coin = (CustomTextView) finder.findRequiredView(source, 2131689979, "field 'coin'");
    target.operateBt = (CustomButton) finder.findRequiredView(source, 2131689700, "field 'operateBt'");
  }

  /**
   * Nulls every bound field so the holder no longer references the row's views.
   */
  public static void reset(CoinAdapter.ItemHolder target) {
    target.image = null;
    target.name = null;
    target.description = null;
    target.coin = null;
    target.operateBt = null;
  }
}
