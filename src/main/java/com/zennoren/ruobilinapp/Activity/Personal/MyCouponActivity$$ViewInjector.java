/*
 * Binds each view field of a MyCouponActivity to the view found under a fixed resource id in the
 * given source, and clears those same fields back to null. inject must run before the activity
 * reads any of these fields. reset undoes it field by field, so both lists have to stay in step
 * with the @InjectView fields declared in MyCouponActivity.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class MyCouponActivity$$ViewInjector {
  /**
   * Every field goes through findRequiredView, so a layout lacking any one of these ids makes
   * binding fail instead of leaving a field null; the quoted string names the field for that
   * failure. Each result is cast to the field's declared type, so an id that points at a view of
   * another type throws a ClassCastException.
   */
  public static void inject(Finder finder, final MyCouponActivity target, Object source) {
    target.topLeftBt = (Button) finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    target.leftArea = (LinearLayout) finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.topRightBt = (Button) finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.rightArea = (LinearLayout) finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.toolbarTitle = (TextView) finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.centerArea = (LinearLayout) finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    // The seven fields above are the shared toolbar views; from here on come the coupon detail
    // views, the scroll view and the use button.
    target.couponName = (CustomTextView) finder.findRequiredView(source, 2131689770, "field 'couponName'");
    target.couponTopArea = (LinearLayout) finder.findRequiredView(source, 2131689769, "field 'couponTopArea'");
    target.couponType = (CustomTextView) finder.findRequiredView(source, 2131689772, "field 'couponType'");
    target.couponTime = (CustomTextView) finder.findRequiredView(source, 2131689773, "field 'couponTime'");
    target.couponBottomArea = (RelativeLayout) finder.findRequiredView(source, 2131689771, "field 'couponBottomArea'");
    target.qrCode = (ImageView) finder.findRequiredView(source, 2131689814, "field 'qrCode'");
    target.qrLine = (ImageView) finder.findRequiredView(source, 2131689815, "field 'qrLine'");
    target.count = (CustomTextView) finder.findRequiredView(source, 2131689775, "field 'count'");
    target.content = (CustomTextView) finder.findRequiredView(source, 2131689776, "field 'content'");
    target.mainFm = (ScrollView) finder.findRequiredView(source, 2131689715, "field 'mainFm'");
    target.useCoupon = (CustomButton) finder.findRequiredView(source, 2131689816, "field 'useCoupon'");
  }

  /**
   * Nulls exactly the eighteen fields that inject sets, so the activity stops holding its views; a
   * field added to inject but not here would keep its view.
   */
  public static void reset(MyCouponActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.couponName = null;
    target.couponTopArea = null;
    target.couponType = null;
    target.couponTime = null;
    target.couponBottomArea = null;
    target.qrCode = null;
    target.qrLine = null;
    target.count = null;
    target.content = null;
    target.mainFm = null;
    target.useCoupon = null;
  }
}
