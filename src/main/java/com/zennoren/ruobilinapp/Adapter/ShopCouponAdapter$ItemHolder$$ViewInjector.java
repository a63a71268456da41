/*
 * Binds and unbinds the view fields of a ShopCouponAdapter row holder. inject finds each of the
 * five views by resource id in the source through the ButterKnife finder and casts it to the field
 * type. If a view is missing, it fails with the quoted field name. reset nulls all five fields, so
 * the holder no longer refers to those views.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.R;

public class ShopCouponAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Adapter.ShopCouponAdapter.ItemHolder target, Object source) {
    target.couponName = (TextView) finder.findRequiredView(source, R.id.coupon_name, "field 'couponName'");
    target.couponTopArea = (LinearLayout) finder.findRequiredView(source, R.id.coupon_top_area, "field 'couponTopArea'");
    target.couponType = (TextView) finder.findRequiredView(source, R.id.coupon_type, "field 'couponType'");
    target.couponTime = (TextView) finder.findRequiredView(source, R.id.coupon_time, "field 'couponTime'");
    target.couponBottomArea = (RelativeLayout) finder.findRequiredView(source, R.id.coupon_bottom_area, "field 'couponBottomArea'");
  }

  public static void reset(com.zennoren.ruobilinapp.Adapter.ShopCouponAdapter.ItemHolder target) {
    target.couponName = null;
    target.couponTopArea = null;
    target.couponType = null;
    target.couponTime = null;
    target.couponBottomArea = null;
  }
}
