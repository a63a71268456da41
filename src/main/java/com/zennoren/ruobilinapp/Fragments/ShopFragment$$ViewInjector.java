/*
 * Wires ten views of the shop screen into ShopFragment fields. inject looks up each id in order
 * through ButterKnife's Finder and casts it, and reset clears all of them. source is whatever the
 * Finder searches, such as a view or an activity.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds ShopFragment's injected fields to views by id, and clears them again.
 */
public class ShopFragment$$ViewInjector {
  /**
   * The fields must be non-private so this class can assign them directly.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Fragments.ShopFragment target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so one missing id stops the whole binding with an error
    // that names that field.
    view = finder.findRequiredView(source, R.id.fenlei, "field 'fenlei'");
    target.fenlei = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.remen, "field 'remen'");
    target.remen = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    // These casts tie layout ids to library widget classes: the slider, its indicator and the
    // pull-to-refresh scroll view. Changing a widget class in the layout needs the same change
    // here.
    target.slider = (com.daimajia.slider.library.SliderLayout) view;
    view = finder.findRequiredView(source, R.id.custom_indicator, "field 'customIndicator'");
    target.customIndicator = (com.daimajia.slider.library.Indicators.PagerIndicator) view;
    view = finder.findRequiredView(source, R.id.topArea, "field 'topArea'");
    target.topArea = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.shopList, "field 'shopList'");
    target.shopList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pullScrollView, "field 'pullScrollView'");
    target.pullScrollView = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.popBg, "field 'popBg'");
    target.popBg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.popList, "field 'popList'");
    target.popList = (android.widget.ListView) view;
  }

  /**
   * Mirrors inject field for field. Call it when the fragment's views go away, so the old view
   * tree is no longer held.
   */
  public static void reset(com.zennoren.ruobilinapp.Fragments.ShopFragment target) {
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
  }
}
