/*
 * Binds the PayActivity view fields to their layout views and clears them again. inject looks up
 * each id through the supplied Finder in the source, which can be an activity or a view, casts the
 * result to the field's declared type and assigns it to the target. reset sets the same fields
 * back to null. inject must run after the layout holding these ids is in place, and after reset
 * the target must not use these fields until inject runs again.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class PayActivity$$ViewInjector {
  /**
   * Assigns the fields one after another in this order, so a lookup that fails leaves every later
   * field unset. Each third argument names the field, so the error Finder reports for a missing
   * view points back to it. Several field names differ from their ids: for example, extralIcon
   * reads R.id.dingdaoIcon and huoArea reads R.id.huodao. A layout edit therefore has to follow
   * the id, not the field name.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.PayActivity target, Object source) {
    // Each cast must match the view class used in the layout, or the mismatch fails here with a
    // ClassCastException rather than at first use.
    target.topLeftBt = (Button) finder.findRequiredView(source, R.id.toolbarLeftImgBt, "field 'topLeftBt'");
    target.leftArea = (LinearLayout) finder.findRequiredView(source, R.id.topLeftArea, "field 'leftArea'");
    target.topRightBt = (Button) finder.findRequiredView(source, R.id.toolbarRightImgBt, "field 'topRightBt'");
    target.rightArea = (LinearLayout) finder.findRequiredView(source, R.id.topRightArea, "field 'rightArea'");
    target.toolbarTitle = (TextView) finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.centerArea = (LinearLayout) finder.findRequiredView(source, R.id.topCenterArea, "field 'centerArea'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.aliPayIcon = (ImageView) finder.findRequiredView(source, R.id.aliPayIcon, "field 'aliPayIcon'");
    target.alipayCheck = (CustomCheckBox) finder.findRequiredView(source, R.id.aliPayCheckBox, "field 'alipayCheck'");
    target.alipayArea = (RelativeLayout) finder.findRequiredView(source, R.id.aliPayArea, "field 'alipayArea'");
    target.weixinIcon = (ImageView) finder.findRequiredView(source, R.id.weichatIcon, "field 'weixinIcon'");
    target.weichatCheck = (CustomCheckBox) finder.findRequiredView(source, R.id.weichatCheckBox, "field 'weichatCheck'");
    target.weichatArea = (RelativeLayout) finder.findRequiredView(source, R.id.weichatArea, "field 'weichatArea'");
    target.shangmenIcon = (ImageView) finder.findRequiredView(source, R.id.shangmenIcon, "field 'shangmenIcon'");
    target.huoCheck = (CustomCheckBox) finder.findRequiredView(source, R.id.huodaoCheckBox, "field 'huoCheck'");
    target.huoArea = (RelativeLayout) finder.findRequiredView(source, R.id.huodao, "field 'huoArea'");
    target.extralIcon = (ImageView) finder.findRequiredView(source, R.id.dingdaoIcon, "field 'extralIcon'");
    target.yueCheck = (CustomCheckBox) finder.findRequiredView(source, R.id.dingdaoCheckBox, "field 'yueCheck'");
    target.extralValue = (CustomTextView) finder.findRequiredView(source, R.id.extraValue, "field 'extralValue'");
    target.yueArea = (RelativeLayout) finder.findRequiredView(source, R.id.dingdaoArea, "field 'yueArea'");
    target.tonglianIcon = (ImageView) finder.findRequiredView(source, R.id.tonglianIcon, "field 'tonglianIcon'");
    target.tonglianCheck = (CustomCheckBox) finder.findRequiredView(source, R.id.tonglianCheckBox, "field 'tonglianCheck'");
    target.tonglianValue = (CustomTextView) finder.findRequiredView(source, R.id.tonglianValue, "field 'tonglianValue'");
    target.tonglianArea = (RelativeLayout) finder.findRequiredView(source, R.id.tonglianArea, "field 'tonglianArea'");
    target.pay = (CustomButton) finder.findRequiredView(source, R.id.payBt, "field 'pay'");
  }

  /**
   * Nulls exactly the fields that inject assigns, so the target stops holding the views. The two
   * lists must be kept in step whenever a field is added or removed.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.PayActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.price = null;
    target.aliPayIcon = null;
    target.alipayCheck = null;
    target.alipayArea = null;
    target.weixinIcon = null;
    target.weichatCheck = null;
    target.weichatArea = null;
    target.shangmenIcon = null;
    target.huoCheck = null;
    target.huoArea = null;
    target.extralIcon = null;
    target.yueCheck = null;
    target.extralValue = null;
    target.yueArea = null;
    target.tonglianIcon = null;
    target.tonglianCheck = null;
    target.tonglianValue = null;
    target.tonglianArea = null;
    target.pay = null;
  }
}
