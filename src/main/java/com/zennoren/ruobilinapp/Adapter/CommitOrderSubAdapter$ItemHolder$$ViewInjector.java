/*
 * Binds the four CommitOrderSubAdapter.ItemHolder view fields by resource id: title, currentPrice,
 * count and image. reset nulls them again. Each lookup is required, so a missing view makes
 * ButterKnife throw, naming the quoted field.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.View.CustomTextView;

public class CommitOrderSubAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CommitOrderSubAdapter.ItemHolder target, Object source) {
    target.title = (CustomTextView) finder.findRequiredView(source, 2131689661, "field 'title'");
    target.currentPrice = (TextView) finder.findRequiredView(source, 2131689868, "field 'currentPrice'");
    target.count = (CustomTextView) finder.findRequiredView(source, 2131689775, "field 'count'");
    target.image = (ImageView) finder.findRequiredView(source, 2131689657, "field 'image'");
  }

  public static void reset(CommitOrderSubAdapter.ItemHolder target) {
    target.title = null;
    target.currentPrice = null;
    target.count = null;
    target.image = null;
  }
}
