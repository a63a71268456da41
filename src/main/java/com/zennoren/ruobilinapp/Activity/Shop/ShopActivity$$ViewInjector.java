/*
 * Binds ShopActivity's view fields to views looked up by resource id, and clears them again.
 * inject finds each view in source through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target. reset sets the same fields back to null. inject has
 * to run before the activity reads any of these fields, and after reset each of them reads null.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import butterknife.ButterKnife;

public class ShopActivity$$ViewInjector {
  /**
   * Looks up one view per field, in declaration order. findRequiredView fails with an exception
   * naming the quoted field if source lacks that id, so a layout missing any of these views stops
   * binding at that point. A view of a different class than the cast fails with
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.ShopActivity target, Object source) {
    target.image = (android.widget.ImageView) finder.findRequiredView(source, 2131689657, "field 'image'");
    target.imageOvery = (android.widget.ImageView) finder.findRequiredView(source, 2131689884, "field 'imageOvery'");
    target.imageArea = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131689883, "field 'imageArea'");
    // overlay, scrollOver and overView are declared as plain View, so no cast is needed and any
    // view class with that id is accepted.
    target.overlay = finder.findRequiredView(source, 2131689885, "field 'overlay'");
    target.scrollOver = finder.findRequiredView(source, 2131689887, "field 'scrollOver'");
    target.phone = (android.widget.ImageButton) finder.findRequiredView(source, 2131689558, "field 'phone'");
    target.location = (android.widget.TextView) finder.findRequiredView(source, 2131689758, "field 'location'");
    target.commentCount = (com.zennoren.ruobilinapp.View.CustomTextView) finder.findRequiredView(source, 2131689763, "field 'commentCount'");
    target.commentArea = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131689755, "field 'commentArea'");
    target.info = (com.zennoren.ruobilinapp.View.CustomTextView) finder.findRequiredView(source, 2131689888, "field 'info'");
    target.productList = (android.widget.ListView) finder.findRequiredView(source, 2131689820, "field 'productList'");
    target.productArea = (android.widget.LinearLayout) finder.findRequiredView(source, 2131689889, "field 'productArea'");
    target.couponList = (android.widget.ListView) finder.findRequiredView(source, 2131689891, "field 'couponList'");
    target.couponArea = (android.widget.LinearLayout) finder.findRequiredView(source, 2131689890, "field 'couponArea'");
    // The scroll view must be the observable subclass, because the activity registers itself on it
    // for scroll callbacks.
    target.scroll = (com.github.ksoichiro.android.observablescrollview.ObservableScrollView) finder.findRequiredView(source, 2131689886, "field 'scroll'");
    target.titleBg = (android.widget.ImageView) finder.findRequiredView(source, 2131689866, "field 'titleBg'");
    target.price = (android.widget.TextView) finder.findRequiredView(source, 2131689823, "field 'price'");
    target.title = (com.zennoren.ruobilinapp.View.CustomTextView) finder.findRequiredView(source, 2131689661, "field 'title'");
    target.titleArea = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131689702, "field 'titleArea'");
    target.overView = finder.findRequiredView(source, 2131689893, "field 'overView'");
    target.topArea = (android.widget.LinearLayout) finder.findRequiredView(source, 2131689892, "field 'topArea'");
    target.topLeftBt = (android.widget.Button) finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    target.leftArea = (android.widget.LinearLayout) finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.topRightBt = (android.widget.Button) finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.rightArea = (android.widget.LinearLayout) finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.toolbarTitle = (android.widget.TextView) finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.centerArea = (android.widget.LinearLayout) finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    target.addCart = (com.melnykov.fab.FloatingActionButton) finder.findRequiredView(source, 2131689861, "field 'addCart'");
  }

  /**
   * Nulls exactly the fields that inject assigns, so the activity no longer holds references to
   * the views. Any use of a field after this call sees null.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.ShopActivity target) {
    target.image = null;
    target.imageOvery = null;
    target.imageArea = null;
    target.overlay = null;
    target.scrollOver = null;
    target.phone = null;
    target.location = null;
    target.commentCount = null;
    target.commentArea = null;
    target.info = null;
    target.productList = null;
    target.productArea = null;
    target.couponList = null;
    target.couponArea = null;
    target.scroll = null;
    target.titleBg = null;
    target.price = null;
    target.title = null;
    target.titleArea = null;
    target.overView = null;
    target.topArea = null;
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.addCart = null;
  }
}
