/*
 * Fills the view fields of a TopUpActivity from a view source and clears them again, keeping the
 * two steps in the same field order. inject performs each lookup through the ButterKnife Finder
 * with a numeric id, casts the result to the field's declared type and stores it. reset sets the
 * same sixteen fields back to null. reset only makes sense after inject, and the fields are usable
 * only between the two calls.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class TopUpActivity$$ViewInjector {
  /**
   * Each lookup is a required lookup, so a missing id stops injection through ButterKnife's own
   * error, whose message uses the quoted field description. Each cast must match the field type
   * declared in TopUpActivity, or the assignment fails at runtime.
   */
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Activity.Personal.TopUpActivity target, Object source) {
    View view;
    // The single local view is reused for every lookup, and each result is stored before the next
    // call overwrites it.
    view = finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    target.topLeftBt = (Button) view;
    view = finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.leftArea = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.topRightBt = (Button) view;
    view = finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.rightArea = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) view;
    view = finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.centerArea = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, 2131689894, "field 'chongHint'");
    target.chongHint = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689895, "field 'moneyInput'");
    target.moneyInput = (CustomEdittext) view;
    view = finder.findRequiredView(source, 2131689825, "field 'aliPayIcon'");
    target.aliPayIcon = (ImageView) view;
    view = finder.findRequiredView(source, 2131689896, "field 'alipay'");
    target.alipay = (CustomCheckBox) view;
    view = finder.findRequiredView(source, 2131689824, "field 'alipayArea'");
    target.alipayArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689828, "field 'weixinIcon'");
    target.weixinIcon = (ImageView) view;
    view = finder.findRequiredView(source, 2131689898, "field 'weixin'");
    target.weixin = (CustomCheckBox) view;
    view = finder.findRequiredView(source, 2131689897, "field 'weixinArea'");
    target.weixinArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689841, "field 'pay'");
    target.pay = (CustomButton) view;
  }

  /**
   * Drops every view reference the activity holds so the views can be released. Any use of these
   * fields after this call sees null.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Personal.TopUpActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.chongHint = null;
    target.moneyInput = null;
    target.aliPayIcon = null;
    target.alipay = null;
    target.alipayArea = null;
    target.weixinIcon = null;
    target.weixin = null;
    target.weixinArea = null;
    target.pay = null;
  }
}
