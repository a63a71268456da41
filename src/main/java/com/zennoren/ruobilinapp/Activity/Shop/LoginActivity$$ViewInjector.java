/*
 * Binds the views of a LoginActivity. inject looks up each required view in source through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target. reset
 * sets all eight fields back to null. The fields stay null until inject runs, and they are null
 * again after reset.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class LoginActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes an integer id and a label naming the field; a missing view
   * makes the Finder fail with that label. A view of another type makes the cast throw
   * ClassCastException.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    target.topLeftBt = (Button) view;
    view = finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.leftArea = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.topRightBt = (Button) view;
    view = finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.rightArea = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) view;
    view = finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.centerArea = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, 2131689751, "field 'fmContainer'");
    target.fmContainer = (FrameLayout) view;
  }

  /**
   * Clears the same eight fields that inject sets, so no view reference stays on the activity.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.LoginActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.fmContainer = null;
  }
}
