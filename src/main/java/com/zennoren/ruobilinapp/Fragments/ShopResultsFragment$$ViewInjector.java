/*
 * Binds the views of ShopResultsFragment. inject looks up each required view in source through
 * ButterKnife's Finder, casts it to the field's widget type and stores it on the target. reset
 * nulls the same eleven fields so the fragment stops holding them. inject has to run before the
 * fragment reads any of these fields, and reset belongs after the views are gone.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class ShopResultsFragment$$ViewInjector {
  /**
   * findRequiredView raises ButterKnife's error naming the quoted field when a view is absent, so
   * binding stops at the first missing view. Each cast assumes the view found has the field's
   * declared type, or it fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Fragments.ShopResultsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689971, "field 'fenlei'");
    target.fenlei = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689972, "field 'remen'");
    target.remen = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689937, "field 'slider'");
    target.slider = (SliderLayout) view;
    view = finder.findRequiredView(source, 2131689938, "field 'customIndicator'");
    target.customIndicator = (PagerIndicator) view;
    view = finder.findRequiredView(source, 2131689892, "field 'topArea'");
    target.topArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689974, "field 'shopList'");
    target.shopList = (ListView) view;
    view = finder.findRequiredView(source, 2131689886, "field 'scroll'");
    target.scroll = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131689973, "field 'pullScrollView'");
    target.pullScrollView = (PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, 2131689975, "field 'popBg'");
    target.popBg = (ImageView) view;
    view = finder.findRequiredView(source, 2131689976, "field 'popList'");
    target.popList = (ListView) view;
    view = finder.findRequiredView(source, 2131689970, "field 'typeArea'");
    target.typeArea = (LinearLayout) view;
  }

  /**
   * Clears every field that inject set, in the same order. Code that runs after this sees null
   * views, which is why the fragment guards its view accesses.
   */
  public static void reset(com.zennoren.ruobilinapp.Fragments.ShopResultsFragment target) {
    target.fenlei = null;
    target.remen = null;
    target.slider = null;
    target.customIndicator = null;
    target.topArea = null;
    target.shopList = null;
    target.scroll = null;
    target.pullScrollView = null;
    target.popBg = null;
    target.popList = null;
    target.typeArea = null;
  }
}
