/*
 * Binds the views of one AddressAdapter address row. inject finds each required view in source
 * through the ButterKnife Finder, casts it to the holder field's declared type and stores it.
 * reset sets all eight fields back to null. AddressAdapter.viewDeal reads every one of these
 * fields, so inject must have run on a holder before viewDeal binds it.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.View.CustomTextView;

public class AddressAdapter$ItemHolder$$ViewInjector {
  /**
   * name, phone and addressValue are cast to CustomTextView. If the row layout has another view
   * type at one of these ids, binding fails here with ClassCastException rather than later in
   * viewDeal.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Adapter.AddressAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689796, "field 'name'");
    target.name = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689558, "field 'phone'");
    target.phone = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131690002, "field 'addressValue'");
    target.addressValue = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689732, "field 'addressArea'");
    target.addressArea = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131690001, "field 'addressBg'");
    target.addressBg = (ImageButton) view;
    view = finder.findRequiredView(source, 2131689998, "field 'mSwipeArea'");
    target.mSwipeArea = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131689729, "field 'checkArea'");
    target.checkArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131690003, "field 'addressCheck'");
    target.addressCheck = (CheckBox) view;
  }

  /**
   * After reset, viewDeal on this holder would hit null fields.
   */
  public static void reset(com.zennoren.ruobilinapp.Adapter.AddressAdapter.ItemHolder target) {
    target.name = null;
    target.phone = null;
    target.addressValue = null;
    target.addressArea = null;
    target.addressBg = null;
    target.mSwipeArea = null;
    target.checkArea = null;
    target.addressCheck = null;
  }
}
