/*
 * Binds CoinActivity's toolbar views, tab strip and pager to its package-visible fields. inject
 * finds each view in source by numeric id through the ButterKnife Finder, casts it and assigns it,
 * and fails when a required view is absent. reset nulls the same nine fields so the activity drops
 * its views. CoinActivity.onCreate dereferences pagerSlider and myPager, so inject must have run
 * before then.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.tuolsframework.ui.PagerSlidingTabStrip;

public class CoinActivity$$ViewInjector
{
  public static void inject (ButterKnife.Finder finder, CoinActivity activity, Object source)
  {
    activity.topLeftBt = ((Button)finder.findRequiredView(source, 2131690138, "field 'topLeftBt'"));
    activity.leftArea = ((LinearLayout)finder.findRequiredView(source, 2131690008, "field 'leftArea'"));
    activity.topRightBt = ((Button)finder.findRequiredView(source, 2131690139, "field 'topRightBt'"));
    activity.rightArea = ((LinearLayout)finder.findRequiredView(source, 2131690007, "field 'rightArea'"));
    activity.toolbarTitle = ((TextView)finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'"));
    activity.centerArea = ((LinearLayout)finder.findRequiredView(source, 2131690140, "field 'centerArea'"));
    activity.toolbar = ((Toolbar)finder.findRequiredView(source, 2131690137, "field 'toolbar'"));
    // Only these two lookups differ from the toolbar set that AddAddressActivity's injector also
    // binds.
    activity.pagerSlider = ((PagerSlidingTabStrip)finder.findRequiredView(source, 2131689817, "field 'pagerSlider'"));
    activity.myPager = ((ViewPager)finder.findRequiredView(source, 2131689818, "field 'myPager'"));
  }

  public static void reset (CoinActivity activity)
  {
    activity.topLeftBt = null;
    activity.leftArea = null;
    activity.topRightBt = null;
    activity.rightArea = null;
    activity.toolbarTitle = null;
    activity.centerArea = null;
    activity.toolbar = null;
    activity.pagerSlider = null;
    activity.myPager = null;
  }
}
