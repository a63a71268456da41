/*
 * Assigns each of ProductActivity's 30 view fields from source by id in inject, casting each to
 * its declared type, and clears exactly those fields in reset, so the two methods must change
 * together.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds ProductActivity's injected fields to views by id, and clears them again.
 */
public class ProductActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field name, and a view of another
   * class fails at the cast; in either case the fields after it stay unset.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.ProductActivity target, Object source) {
    View view;
    // These toolbar ids are camel case (topLeftBt, toolbarTitle), unlike the underscored ids
    // CommitOneOrderActivity binds, so this screen's layout must use these spellings.
    view = finder.findRequiredView(source, R.id.topLeftBt, "field 'topLeftBt'");
    target.topLeftBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.leftArea, "field 'leftArea'");
    target.leftArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.topRightBt, "field 'topRightBt'");
    target.topRightBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.rightArea, "field 'rightArea'");
    target.rightArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.centerArea, "field 'centerArea'");
    target.centerArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    // toolbarArea is an extra RelativeLayout binding with no counterpart in
    // CommitOneOrderActivity's injector.
    view = finder.findRequiredView(source, R.id.toolbarArea, "field 'toolbarArea'");
    target.toolbarArea = (android.widget.RelativeLayout) view;
    // add_cart and buy are cast to RelativeLayout rather than a button class, so the layout must
    // declare them as RelativeLayout.
    view = finder.findRequiredView(source, R.id.add_cart, "field 'addCart'");
    target.addCart = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.buy, "field 'buy'");
    target.buy = (android.widget.RelativeLayout) view;
    // bottom_area is cast to LinearLayout here but to RelativeLayout in CommitOneOrderActivity's
    // injector; each layout's view under that id must match its own screen.
    view = finder.findRequiredView(source, R.id.bottom_area, "field 'bottomArea'");
    target.bottomArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.sendProduct, "field 'sendProduct'");
    target.sendProduct = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.titleBg, "field 'titleBg'");
    target.titleBg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    // currentPrice, price and content are plain TextView fields, while most other texts are
    // CustomTextView.
    view = finder.findRequiredView(source, R.id.currentPrice, "field 'currentPrice'");
    target.currentPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.likeIcon, "field 'likeIcon'");
    target.likeIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.shop_area, "field 'shopArea'");
    target.shopArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (android.widget.TextView) view;
    // mainArea is a ScrollView and errorArea a RelativeLayout, both required, so the layout must
    // declare the error view even when it is not shown.
    view = finder.findRequiredView(source, R.id.mainArea, "field 'mainArea'");
    target.mainArea = (android.widget.ScrollView) view;
    view = finder.findRequiredView(source, R.id.errorArea, "field 'errorArea'");
    target.errorArea = (android.widget.RelativeLayout) view;
    // imgList is cast to ListView and is the last binding, so any earlier failure leaves it null.
    view = finder.findRequiredView(source, R.id.imgList, "field 'imgList'");
    target.imgList = (android.widget.ListView) view;
  }

  /**
   * Sets all 30 fields to null in the same order inject assigned them; code that runs afterwards
   * must not dereference them.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.ProductActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.toolbarArea = null;
    target.addCart = null;
    target.buy = null;
    target.bottomArea = null;
    target.productImage = null;
    target.sendProduct = null;
    target.titleBg = null;
    target.productName = null;
    target.currentPrice = null;
    target.time = null;
    target.count = null;
    target.image = null;
    target.price = null;
    target.name = null;
    target.info = null;
    target.phone = null;
    target.likeIcon = null;
    target.like = null;
    target.shopArea = null;
    target.content = null;
    target.mainArea = null;
    target.errorArea = null;
    target.imgList = null;
  }
}
