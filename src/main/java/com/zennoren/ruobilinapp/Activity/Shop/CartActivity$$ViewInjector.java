/*
 * Binds the eleven view fields of CartActivity to views found by resource ID in a given source,
 * and clears them again later. inject must run before any of those fields is read, and reset
 * returns every one of them to null so the activity stops holding the views.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.R;

public class CartActivity$$ViewInjector {
  /**
   * Each lookup goes through the finder, which fails when the source has no view with that ID, and
   * the quoted text names the field in that failure. Each result is cast to the field's declared
   * type, so a layout view of another type ends in a ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.CartActivity target, Object source) {
    target.topLeftBt = (android.widget.Button) finder.findRequiredView(source, R.id.topLeftBt, "field 'topLeftBt'");
    target.leftArea = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.leftArea, "field 'leftArea'");
    target.topRightBt = (android.widget.Button) finder.findRequiredView(source, R.id.topRightBt, "field 'topRightBt'");
    target.rightArea = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.rightArea, "field 'rightArea'");
    target.toolbarTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.centerArea = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.centerArea, "field 'centerArea'");
    target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.checkAll = (com.zennoren.ruobilinapp.View.CustomCheckBox) finder.findRequiredView(source, R.id.checkAll, "field 'checkAll'");
    target.operateBt = (com.zennoren.ruobilinapp.View.CustomButton) finder.findRequiredView(source, R.id.operateBt, "field 'operateBt'");
    target.sumPrice = (com.zennoren.ruobilinapp.View.CustomTextView) finder.findRequiredView(source, R.id.sumPrice, "field 'sumPrice'");
    target.cartList = (com.handmark.pulltorefresh.library.PullToRefreshExpandableListView) finder.findRequiredView(source, R.id.cartList, "field 'cartList'");
  }

  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.CartActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.checkAll = null;
    target.operateBt = null;
    target.sumPrice = null;
    target.cartList = null;
  }
}
