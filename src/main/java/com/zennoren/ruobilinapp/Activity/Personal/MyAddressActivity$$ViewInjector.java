/*
 * Wires each view field of MyAddressActivity to a view found in a source through ButterKnife's
 * Finder, and clears the same fields again. This includes the toolbar widgets, the add-address
 * button, the bottom bar and the fragment container. Every lookup is required, so inject must run
 * after the layout containing all eleven views is in place.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.View.CustomButton;

/**
 * Binds and releases the views of {@link MyAddressActivity}.
 */
public class MyAddressActivity$$ViewInjector {
  /**
   * The label in each call names the field in the error raised when that view is missing. The cast
   * assumes the view's concrete type matches the field.
   */
  public static void inject(ButterKnife.Finder finder, MyAddressActivity target, Object source) {
    target.topLeftBt = (Button) finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    target.leftArea = (LinearLayout) finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.topRightBt = (Button) finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.rightArea = (LinearLayout) finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.toolbarTitle = (TextView) finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.centerArea = (LinearLayout) finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    target.toolbarArea = (RelativeLayout) finder.findRequiredView(source, 2131689812, "field 'toolbarArea'");
    target.addAddress = (CustomButton) finder.findRequiredView(source, 2131689813, "field 'addAddress'");
    target.bottomArea = (RelativeLayout) finder.findRequiredView(source, 2131689728, "field 'bottomArea'");
    target.fmContainer = (FrameLayout) finder.findRequiredView(source, 2131689751, "field 'fmContainer'");
  }

  /**
   * Nulls the same eleven fields that inject sets; both lists must be kept in step.
   */
  public static void reset(MyAddressActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.toolbarArea = null;
    target.addAddress = null;
    target.bottomArea = null;
    target.fmContainer = null;
  }
}
