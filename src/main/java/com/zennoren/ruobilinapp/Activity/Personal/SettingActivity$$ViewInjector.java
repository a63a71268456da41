/*
 * Binds the settings screen's views onto a SettingActivity instance and later releases them.
 * `inject` looks up each view by its numeric id in `source` through the ButterKnife finder, casts
 * it to the field's declared type and stores it on the target. `reset` clears the same sixteen
 * fields, so `inject` must run before the activity touches any of them.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import butterknife.ButterKnife;

public class SettingActivity$$ViewInjector {
  /**
   * Each lookup uses `findRequiredView`, so a missing id fails at once with an error that carries
   * the quoted field description, rather than leaving a field null. Every cast must match the
   * view's real class in the layout, or a ClassCastException is thrown here.
   */
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Activity.Personal.SettingActivity target, Object source) {
    target.topLeftBt = (android.widget.Button) finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    target.leftArea = (android.widget.LinearLayout) finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.topRightBt = (android.widget.Button) finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.rightArea = (android.widget.LinearLayout) finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.toolbarTitle = (android.widget.TextView) finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.centerArea = (android.widget.LinearLayout) finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    // Both switches and the logout button are custom view classes, so the layout must declare
    // those exact types for these casts to succeed.
    target.notifSwitch = (com.zennoren.tuolsframework.ui.switchbutton.SwitchButton) finder.findRequiredView(source, 2131689874, "field 'notifSwitch'");
    target.picSwitch = (com.zennoren.tuolsframework.ui.switchbutton.SwitchButton) finder.findRequiredView(source, 2131689875, "field 'picSwitch'");
    target.feedback = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131689876, "field 'feedback'");
    target.connectUs = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131689877, "field 'connectUs'");
    target.aboutUs = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131689878, "field 'aboutUs'");
    target.shareRuoBiLin = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131689879, "field 'shareRuoBiLin'");
    target.clearCache = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131689880, "field 'clearCache'");
    target.checkVersion = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131689881, "field 'checkVersion'");
    target.logOut = (com.zennoren.ruobilinapp.View.CustomButton) finder.findRequiredView(source, 2131689882, "field 'logOut'");
  }

  /**
   * Nulls every field that `inject` set, in the same order, which drops the activity's references
   * to its views; a field used after this call is null.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Personal.SettingActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.notifSwitch = null;
    target.picSwitch = null;
    target.feedback = null;
    target.connectUs = null;
    target.aboutUs = null;
    target.shareRuoBiLin = null;
    target.clearCache = null;
    target.checkVersion = null;
    target.logOut = null;
  }
}
