/*
 * Connects OrderDetailActivity's fields to its layout by id: the toolbar and its areas, the
 * operate button, the name, phone, address, shop, status, delivery, remark, time, price and count
 * texts, the product list and the root layout. The ids use underscores while the fields use camel
 * case. The quoted name in each lookup is the field's, used in the error for a missing view.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds OrderDetailActivity's injected fields to views by id, and clears them again.
 */
public class OrderDetailActivity$$ViewInjector {
  /**
   * Lookups run in order and each is required, so a missing id stops inject with the earlier
   * fields set and the later ones untouched.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Personal.OrderDetailActivity target, Object source) {
    View view;
    // Unlike CreateCommunityActivity's binder, this layout's toolbar parts use underscore ids such
    // as top_left_bt.
    view = finder.findRequiredView(source, R.id.top_left_bt, "field 'topLeftBt'");
    target.topLeftBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.left_area, "field 'leftArea'");
    target.leftArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.top_right_bt, "field 'topRightBt'");
    target.topRightBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.right_area, "field 'rightArea'");
    target.rightArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.center_area, "field 'centerArea'");
    target.centerArea = (android.widget.LinearLayout) view;
    // The toolbar is looked up after its child areas. The order has no effect on the result,
    // because each call searches source on its own.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.operate_bt, "field 'operateBt'");
    target.operateBt = (com.zennoren.ruobilinapp.View.CustomButton) view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.product_list, "field 'productList'");
    target.productList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.send_type, "field 'sendType'");
    target.sendType = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.sum_price, "field 'sumPrice'");
    target.sumPrice = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    // mainFm is cast to RelativeLayout, so main_fm in the layout must be a RelativeLayout or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.main_fm, "field 'mainFm'");
    target.mainFm = (android.widget.RelativeLayout) view;
  }

  /**
   * Nulls all twenty fields in the order inject set them, so the activity holds no view after
   * reset; a field added to inject needs a line here too.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Personal.OrderDetailActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.operateBt = null;
    target.userName = null;
    target.phoneNumber = null;
    target.address = null;
    target.shopName = null;
    target.status = null;
    target.productList = null;
    target.sendType = null;
    target.remark = null;
    target.time = null;
    target.sumPrice = null;
    target.count = null;
    target.mainFm = null;
  }
}
