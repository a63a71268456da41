/*
 * Wires the five views of one coupon row into a HomeCouponAdapter.ItemHolder. inject must run
 * before the holder's fields are used, and after reset they stay null until inject runs again.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds HomeCouponAdapter.ItemHolder's injected fields to views by id, and clears them again.
 */
public class HomeCouponAdapter$ItemHolder$$ViewInjector {
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Adapter.HomeCouponAdapter.ItemHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.couponName, "field 'couponName'");
    // Each cast must match the view type in the layout, or inject throws ClassCastException.
    target.couponName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.couponTopArea, "field 'couponTopArea'");
    target.couponTopArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.couponType, "field 'couponType'");
    target.couponType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.couponTime, "field 'couponTime'");
    target.couponTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.couponBottomArea, "field 'couponBottomArea'");
    target.couponBottomArea = (android.widget.RelativeLayout) view;
  }

  public static void reset(com.zennoren.ruobilinapp.Adapter.HomeCouponAdapter.ItemHolder target) {
    target.couponName = null;
    target.couponTopArea = null;
    target.couponType = null;
    target.couponTime = null;
    target.couponBottomArea = null;
  }
}
