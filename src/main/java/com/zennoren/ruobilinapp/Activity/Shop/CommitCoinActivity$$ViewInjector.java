/*
 * Binds each widget field of CommitCoinActivity to its view and later clears those bindings.
 * inject looks up every view in source through the ButterKnife finder and casts it to the field's
 * declared type. reset nulls the same fields in the same order. The two methods cover an identical
 * set of fields, so a field added to one must also be added to the other.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

import butterknife.ButterKnife;

public class CommitCoinActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a view absent from source makes the whole injection
   * throw instead of leaving one field null. The quoted text after each id describes the field in
   * that failure. The lookups are independent, so their order does not matter, but each must match
   * a field declared on the target.
   */
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.CommitCoinActivity target, Object source) {
    // One reused local holds each found view only long enough to cast and store it.
    View view;
    view = finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    // Each cast is checked only at run time. If the layout element found for a lookup has a
    // different class, injection stops here with a ClassCastException.
    target.topLeftBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.leftArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.topRightBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.rightArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.toolbarTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.centerArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, 2131689700, "field 'operateBt'");
    // The app's own widget classes are cast the same way, so the layout must use exactly these
    // classes or subclasses of them.
    target.operateBt = (com.zennoren.ruobilinapp.View.CustomButton) view;
    view = finder.findRequiredView(source, 2131689713, "field 'sumPrice'");
    target.sumPrice = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689728, "field 'bottomArea'");
    target.bottomArea = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689730, "field 'sendTo'");
    target.sendTo = (com.zennoren.ruobilinapp.View.CustomCheckBox) view;
    view = finder.findRequiredView(source, 2131689731, "field 'selfDo'");
    target.selfDo = (com.zennoren.ruobilinapp.View.CustomCheckBox) view;
    view = finder.findRequiredView(source, 2131689733, "field 'allNextIcon'");
    target.allNextIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689734, "field 'phoneNumber'");
    target.phoneNumber = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689735, "field 'userName'");
    target.userName = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689736, "field 'address'");
    target.address = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689661, "field 'title'");
    target.title = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689868, "field 'currentPrice'");
    target.currentPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131690025, "field 'down'");
    target.down = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131690026, "field 'editCount'");
    target.editCount = (android.widget.EditText) view;
    view = finder.findRequiredView(source, 2131689501, "field 'up'");
    target.up = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689738, "field 'subSumPrice'");
    target.subSumPrice = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689739, "field 'sumCount'");
    target.sumCount = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689740, "field 'coinCheck'");
    target.coinCheck = (com.zennoren.ruobilinapp.View.CustomCheckBox) view;
    view = finder.findRequiredView(source, 2131689741, "field 'coinInput'");
    target.coinInput = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, 2131689732, "field 'addressArea'");
    target.addressArea = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689737, "field 'remarkEdit'");
    target.remarkEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, 2131689864, "field 'productImage'");
    target.productImage = (android.widget.ImageView) view;
  }

  /**
   * Drops every view reference that inject stored, so the target no longer holds its views once
   * the layout is released. Afterward every one of these fields is null, so any code touching them
   * after reset would meet null.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.CommitCoinActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.operateBt = null;
    target.sumPrice = null;
    target.bottomArea = null;
    target.sendTo = null;
    target.selfDo = null;
    target.allNextIcon = null;
    target.phoneNumber = null;
    target.userName = null;
    target.address = null;
    target.title = null;
    target.currentPrice = null;
    target.down = null;
    target.editCount = null;
    target.up = null;
    target.subSumPrice = null;
    target.sumCount = null;
    target.coinCheck = null;
    target.coinInput = null;
    target.addressArea = null;
    target.remarkEdit = null;
    target.productImage = null;
  }
}
