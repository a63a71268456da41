/*
 * Assigns the six view fields of a MyCouponAdapter.ItemHolder from a row view with inject and
 * nulls them with reset. Each lookup goes through ButterKnife's Finder and is cast to the field's
 * type.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class MyCouponAdapter$ItemHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail, and the quoted text names the field in that failure;
   * a view of another class throws ClassCastException at the cast.
   */
  public static void inject(Finder finder, final MyCouponAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'couponName'");
    target.couponName = (CustomTextView) view;
    view = finder.findRequiredView(source, R.id.coupon_top_area, "field 'couponTopArea'");
    target.couponTopArea = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.coupon_type, "field 'couponType'");
    target.couponType = (CustomTextView) view;
    view = finder.findRequiredView(source, R.id.coupon_time, "field 'couponTime'");
    target.couponTime = (CustomTextView) view;
    view = finder.findRequiredView(source, R.id.coupon_bottom_area, "field 'couponBottomArea'");
    target.couponBottomArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.status_image, "field 'statusImage'");
    target.statusImage = (ImageView) view;
  }

  /**
   * Clears the same six fields that inject sets.
   */
  public static void reset(MyCouponAdapter.ItemHolder target) {
    target.couponName = null;
    target.couponTopArea = null;
    target.couponType = null;
    target.couponTime = null;
    target.couponBottomArea = null;
    target.statusImage = null;
  }
}
