/*
 * Binds the view fields of CouponActivity to views looked up by resource id, and later clears
 * them. inject asks the supplied Finder for each required view in source and casts it to the
 * field's declared type before assigning it. reset nulls that same set of fields so the activity
 * stops holding the views.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class CouponActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a view missing from source fails the lookup with the
   * quoted field description instead of leaving the field null. The cast then requires the view
   * under that id to have the field's type, or a ClassCastException is thrown.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.CouponActivity target, Object source) {
    target.topLeftBt = (Button) finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    target.leftArea = (LinearLayout) finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.topRightBt = (Button) finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.rightArea = (LinearLayout) finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.toolbarTitle = (TextView) finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.centerArea = (LinearLayout) finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    // getCoupon and most text fields use the app's own CustomButton and CustomTextView classes, so
    // the layout must declare exactly those classes under these ids for the casts to succeed.
    target.getCoupon = (CustomButton) finder.findRequiredView(source, 2131689768, "field 'getCoupon'");
    target.couponName = (CustomTextView) finder.findRequiredView(source, 2131689770, "field 'couponName'");
    target.couponTopArea = (LinearLayout) finder.findRequiredView(source, 2131689769, "field 'couponTopArea'");
    target.couponType = (CustomTextView) finder.findRequiredView(source, 2131689772, "field 'couponType'");
    target.couponTime = (CustomTextView) finder.findRequiredView(source, 2131689773, "field 'couponTime'");
    target.youxiao = (CustomTextView) finder.findRequiredView(source, 2131689774, "field 'youxiao'");
    target.count = (CustomTextView) finder.findRequiredView(source, 2131689775, "field 'count'");
    target.couponBottomArea = (RelativeLayout) finder.findRequiredView(source, 2131689771, "field 'couponBottomArea'");
    target.content = (CustomTextView) finder.findRequiredView(source, 2131689776, "field 'content'");
    target.image = (ImageView) finder.findRequiredView(source, 2131689657, "field 'image'");
    target.price = (TextView) finder.findRequiredView(source, 2131689823, "field 'price'");
    target.name = (CustomTextView) finder.findRequiredView(source, 2131689796, "field 'name'");
    target.phone = (CustomTextView) finder.findRequiredView(source, 2131689558, "field 'phone'");
    target.likeIcon = (ImageView) finder.findRequiredView(source, 2131690022, "field 'likeIcon'");
    target.like = (CustomTextView) finder.findRequiredView(source, 2131690023, "field 'like'");
    target.description = (CustomTextView) finder.findRequiredView(source, 2131689888, "field 'description'");
    target.shopArea = (LinearLayout) finder.findRequiredView(source, 2131689777, "field 'shopArea'");
    // mainFm and errorArea are the containers CouponActivity switches between for loaded content
    // and the error state, so both must be present in the layout before any data arrives.
    target.mainFm = (RelativeLayout) finder.findRequiredView(source, 2131689715, "field 'mainFm'");
    target.errorArea = (RelativeLayout) finder.findRequiredView(source, 2131689766, "field 'errorArea'");
  }

  /**
   * Clears exactly the fields that inject assigns. A field added to inject needs a matching null
   * assignment here, or that view stays referenced after reset.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.CouponActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.getCoupon = null;
    target.couponName = null;
    target.couponTopArea = null;
    target.couponType = null;
    target.couponTime = null;
    target.youxiao = null;
    target.count = null;
    target.couponBottomArea = null;
    target.content = null;
    target.image = null;
    target.price = null;
    target.name = null;
    target.phone = null;
    target.likeIcon = null;
    target.like = null;
    target.description = null;
    target.shopArea = null;
    target.mainFm = null;
    target.errorArea = null;
  }
}
