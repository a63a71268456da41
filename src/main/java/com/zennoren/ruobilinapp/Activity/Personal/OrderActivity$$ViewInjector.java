/*
 * Binds OrderActivity's seven toolbar views, plus its tab strip and pager, to the views under
 * fixed resource ids, and clears the same fields back to null. inject must have run before the
 * activity uses myPager or pagerSlider.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zennoren.tuolsframework.ui.PagerSlidingTabStrip;

public class OrderActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing the tab strip or pager id fails here instead of
   * leaving a null field.
   */
  public static void inject(Finder finder, final OrderActivity target, Object source) {
    target.topLeftBt = (Button) finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    target.leftArea = (LinearLayout) finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.topRightBt = (Button) finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.rightArea = (LinearLayout) finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.toolbarTitle = (TextView) finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.centerArea = (LinearLayout) finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    target.pagerSlider = (PagerSlidingTabStrip) finder.findRequiredView(source, 2131689817, "field 'pagerSlider'");
    target.myPager = (ViewPager) finder.findRequiredView(source, 2131689818, "field 'myPager'");
  }

  /**
   * Nulls exactly the nine fields that inject sets, so the two lists have to change together.
   */
  public static void reset(OrderActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.pagerSlider = null;
    target.myPager = null;
  }
}
