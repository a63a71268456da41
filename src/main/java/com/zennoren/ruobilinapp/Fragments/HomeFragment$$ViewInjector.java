/*
 * Binds the view fields of HomeFragment to views found in a source object, and clears them again.
 * inject looks up each field's view by its resource id through a ButterKnife Finder, casts it to
 * the field's declared type and assigns it to the fragment. reset sets the same thirty fields back
 * to null. The source passed to inject must already hold the inflated views. reset mirrors inject
 * field for field, so a field added to one needs adding to the other. HomeFragment's null checks
 * on its views rely on this pairing.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class HomeFragment$$ViewInjector {
  /**
   * Each findRequiredView call either returns the view with the given id or throws, with the
   * quoted field description in its message. A layout missing any one of these views therefore
   * fails the whole injection instead of leaving a null field. The cast that follows throws
   * ClassCastException if the view is of another type. Fields are assigned one at a time, so a
   * failure partway leaves the earlier fields already set.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Fragments.HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689937, "field 'slider'");
    target.slider = (com.daimajia.slider.library.SliderLayout) view;
    view = finder.findRequiredView(source, 2131689938, "field 'customIndicator'");
    target.customIndicator = (com.daimajia.slider.library.Indicators.PagerIndicator) view;
    view = finder.findRequiredView(source, 2131689892, "field 'topArea'");
    target.topArea = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689941, "field 'moreYouhuiIcon'");
    target.moreYouhuiIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689942, "field 'couponMore'");
    target.couponMore = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689940, "field 'couponTitleArea'");
    target.couponTitleArea = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689943, "field 'couponLine'");
    target.couponLine = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689945, "field 'name1'");
    target.name1 = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689946, "field 'image1'");
    target.image1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689947, "field 'tip1'");
    target.tip1 = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689944, "field 'coupon1'");
    target.coupon1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131689949, "field 'name2'");
    target.name2 = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689950, "field 'image2'");
    target.image2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689951, "field 'tip2'");
    target.tip2 = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689948, "field 'coupon2'");
    target.coupon2 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131689953, "field 'name3'");
    target.name3 = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689954, "field 'image3'");
    target.image3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689955, "field 'tip3'");
    target.tip3 = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689952, "field 'coupon3'");
    target.coupon3 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131689957, "field 'name4'");
    target.name4 = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689958, "field 'image4'");
    target.image4 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689959, "field 'tip4'");
    target.tip4 = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689956, "field 'coupon4'");
    target.coupon4 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131689890, "field 'couponArea'");
    target.couponArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131689960, "field 'couponBootomLine'");
    target.couponBootomLine = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689961, "field 'moreIcon'");
    target.moreIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131689962, "field 'productMore'");
    target.productMore = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, 2131689889, "field 'productArea'");
    target.productArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131689963, "field 'homeGrid'");
    // The cast requires the view with this id to be a NoScrollGridView or a subclass of it, not a
    // plain GridView.
    target.homeGrid = (com.zennoren.tuolsframework.ui.NoScrollGridView) view;
    view = finder.findRequiredView(source, 2131689886, "field 'scroll'");
    target.scroll = (android.widget.ScrollView) view;
  }

  /**
   * Nulls every field that inject assigns, in the same order, so the fragment drops its references
   * to the old view tree. After this runs, HomeFragment's hide, show, bind and event methods find
   * couponArea, productArea, name1 to name4 or slider null and skip their view work.
   */
  public static void reset(com.zennoren.ruobilinapp.Fragments.HomeFragment target) {
    target.slider = null;
    target.customIndicator = null;
    target.topArea = null;
    target.moreYouhuiIcon = null;
    target.couponMore = null;
    target.couponTitleArea = null;
    target.couponLine = null;
    target.name1 = null;
    target.image1 = null;
    target.tip1 = null;
    target.coupon1 = null;
    target.name2 = null;
    target.image2 = null;
    target.tip2 = null;
    target.coupon2 = null;
    target.name3 = null;
    target.image3 = null;
    target.tip3 = null;
    target.coupon3 = null;
    target.name4 = null;
    target.image4 = null;
    target.tip4 = null;
    target.coupon4 = null;
    target.couponArea = null;
    target.couponBootomLine = null;
    target.moreIcon = null;
    target.productMore = null;
    target.productArea = null;
    target.homeGrid = null;
    target.scroll = null;
  }
}
