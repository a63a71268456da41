/*
 * Binds the five view fields of CommunityResultsFragment by looking each one up in source through
 * the Finder and casting it to the field's type, and reset nulls the same five fields so the
 * fragment stops holding those views. inject has to run before any field is used, and reset only
 * after the views are no longer needed.
 */
package com.zennoren.ruobilinapp.Fragments.Activities;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class CommunityResultsFragment$$ViewInjector {
  /**
   * Each lookup passes a description of the field, which ButterKnife's required-view lookup uses
   * in its error when the view is absent; each cast fails if the found view has another type.
   */
  public static void inject(Finder finder, final CommunityResultsFragment target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131689937, "field 'slider'");
    target.slider = (SliderLayout) view;
    view = (View) finder.findRequiredView(source, 2131689938, "field 'customIndicator'");
    target.customIndicator = (PagerIndicator) view;
    view = (View) finder.findRequiredView(source, 2131689939, "field 'activitiesList'");
    target.activitiesList = (ListView) view;
    view = (View) finder.findRequiredView(source, 2131689886, "field 'scroll'");
    target.scroll = (PullToRefreshScrollView) view;
    view = (View) finder.findRequiredView(source, 2131689936, "field 'sliderArea'");
    target.sliderArea = (RelativeLayout) view;
  }

  /**
   * Clears exactly the fields inject sets, so a later inject starts from nothing.
   */
  public static void reset(CommunityResultsFragment target) {
    target.slider = null;
    target.customIndicator = null;
    target.activitiesList = null;
    target.scroll = null;
    target.sliderArea = null;
  }
}
