/*
 * Assigns every view field of CommitOneOrderActivity from source by id in inject, casting each to
 * its declared type, and sets the same fields back to null in reset. The two lists must be kept in
 * step when a field is added or removed.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds CommitOneOrderActivity's injected fields to views by id, and clears them again.
 */
public class CommitOneOrderActivity$$ViewInjector {
  /**
   * Every id is required. A missing one makes findRequiredView fail with the quoted field name,
   * and a view of a different class fails at the cast, so the layout must declare all 33 ids with
   * matching view types.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.CommitOneOrderActivity target, Object source) {
    // Reused for each lookup; it only holds the result until the cast assigns it.
    View view;
    // Toolbar ids here use underscores (topLeft_bt, left_area, toolbar_title), unlike the
    // camel-case ids ProductActivity binds, so each layout must spell them its own way.
    view = finder.findRequiredView(source, R.id.topLeft_bt, "field 'topLeftBt'");
    target.topLeftBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.left_area, "field 'leftArea'");
    target.leftArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.topRight_bt, "field 'topRightBt'");
    target.topRightBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.right_area, "field 'rightArea'");
    target.rightArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.center_area, "field 'centerArea'");
    target.centerArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // toolbar is cast to the support-library Toolbar, so the layout must use that class rather
    // than the platform one.
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.operate_bt, "field 'operateBt'");
    target.operateBt = (com.zennoren.ruobilinapp.View.CustomButton) view;
    view = finder.findRequiredView(source, R.id.sum_price, "field 'sumPrice'");
    target.sumPrice = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    // The same bottom_area id is cast to RelativeLayout here and to LinearLayout in
    // ProductActivity's injector, so each layout's view under that id must match its own screen's
    // type.
    view = finder.findRequiredView(source, R.id.bottom_area, "field 'bottomArea'");
    target.bottomArea = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.sendTo, "field 'sendTo'");
    target.sendTo = (com.zennoren.ruobilinapp.View.CustomCheckBox) view;
    view = finder.findRequiredView(source, R.id.selfDo, "field 'selfDo'");
    target.selfDo = (com.zennoren.ruobilinapp.View.CustomCheckBox) view;
    view = finder.findRequiredView(source, R.id.checkArea, "field 'checkArea'");
    target.checkArea = (android.widget.LinearLayout) view;
    // The address block is bound as three CustomTextView texts inside a RelativeLayout, with
    // allNextIcon bound just before them.
    view = finder.findRequiredView(source, R.id.all_next_icon, "field 'allNextIcon'");
    target.allNextIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.addressArea, "field 'addressArea'");
    target.addressArea = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.send_time, "field 'sendTime'");
    target.sendTime = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.send_time_text, "field 'sendTimeText'");
    target.sendTimeText = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.send_time_area, "field 'sendTimeArea'");
    target.sendTimeArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.product_image, "field 'productImage'");
    target.productImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    // currentPrice is a plain TextView while most texts here are CustomTextView, so the view under
    // current_price only has to be a TextView.
    view = finder.findRequiredView(source, R.id.current_price, "field 'currentPrice'");
    target.currentPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.down, "field 'down'");
    target.down = (android.widget.ImageView) view;
    // editCount sits between the down and up images and is a plain EditText, not a CustomEdittext
    // like remarkEdit and coinInput.
    view = finder.findRequiredView(source, R.id.edit_count, "field 'editCount'");
    target.editCount = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.up, "field 'up'");
    target.up = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.remark_edit, "field 'remarkEdit'");
    target.remarkEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.sub_sum_price, "field 'subSumPrice'");
    target.subSumPrice = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.sum_count, "field 'sumCount'");
    target.sumCount = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    // coinCheck and coinInput are the last bindings; a failure on any earlier id stops inject
    // before them and leaves later fields unset.
    view = finder.findRequiredView(source, R.id.coin_check, "field 'coinCheck'");
    target.coinCheck = (com.zennoren.ruobilinapp.View.CustomCheckBox) view;
    view = finder.findRequiredView(source, R.id.coin_input, "field 'coinInput'");
    target.coinInput = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
  }

  /**
   * Nulls the same 33 fields in the same order inject set them; code that runs after this call
   * must not dereference them.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.CommitOneOrderActivity target) {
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
    target.checkArea = null;
    target.allNextIcon = null;
    target.phoneNumber = null;
    target.userName = null;
    target.address = null;
    target.addressArea = null;
    target.sendTime = null;
    target.sendTimeText = null;
    target.sendTimeArea = null;
    target.shopName = null;
    target.productImage = null;
    target.title = null;
    target.currentPrice = null;
    target.down = null;
    target.editCount = null;
    target.up = null;
    target.remarkEdit = null;
    target.subSumPrice = null;
    target.sumCount = null;
    target.coinCheck = null;
    target.coinInput = null;
  }
}
