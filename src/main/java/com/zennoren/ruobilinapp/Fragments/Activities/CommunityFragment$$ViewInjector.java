/*
 * Binds the four view fields of a CommunityFragment to views looked up in a source by resource id,
 * and later sets them back to null. inject must run before the fragment uses those fields, and
 * reset drops the fragment's hold on the old views.
 */
package com.zennoren.ruobilinapp.Fragments.Activities;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class CommunityFragment$$ViewInjector {
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Fragments.Activities.CommunityFragment target, Object source) {
    View view;
    // findRequiredView throws an error naming the field when the id is absent, so every binding
    // here is mandatory; the cast then assumes the view's type.
    view = finder.findRequiredView(source, 2131689937, "field 'slider'");
    target.slider = (com.daimajia.slider.library.SliderLayout) view;
    view = finder.findRequiredView(source, 2131689938, "field 'customIndicator'");
    target.customIndicator = (com.daimajia.slider.library.Indicators.PagerIndicator) view;
    view = finder.findRequiredView(source, 2131689939, "field 'activitiesList'");
    target.activitiesList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, 2131689886, "field 'scroll'");
    target.scroll = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) view;
  }

  public static void reset(com.zennoren.ruobilinapp.Fragments.Activities.CommunityFragment target) {
    target.slider = null;
    target.customIndicator = null;
    target.activitiesList = null;
    target.scroll = null;
  }
}
