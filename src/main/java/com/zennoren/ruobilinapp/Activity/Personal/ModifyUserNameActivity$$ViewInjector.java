/*
 * Wires each view field of ModifyUserNameActivity to a view found in a source through
 * ButterKnife's Finder, and clears the same fields again. inject must run once the layout exists,
 * because every lookup is required and fails when the view is absent. reset nulls the same nine
 * fields afterwards.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;

/**
 * Binds and releases the views of {@link ModifyUserNameActivity}.
 */
public class ModifyUserNameActivity$$ViewInjector {
  /**
   * Each quoted label names the field for the error raised when its view is missing. Each cast
   * assumes the found view has exactly that widget type.
   */
  public static void inject(ButterKnife.Finder finder, ModifyUserNameActivity target, Object source) {
    target.topLeftBt = (Button) finder.findRequiredView(source, 2131690138, "field 'topLeftBt'");
    target.leftArea = (LinearLayout) finder.findRequiredView(source, 2131690008, "field 'leftArea'");
    target.topRightBt = (Button) finder.findRequiredView(source, 2131690139, "field 'topRightBt'");
    target.rightArea = (LinearLayout) finder.findRequiredView(source, 2131690007, "field 'rightArea'");
    target.toolbarTitle = (TextView) finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'");
    target.centerArea = (LinearLayout) finder.findRequiredView(source, 2131690140, "field 'centerArea'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, 2131690137, "field 'toolbar'");
    target.nameInput = (CustomEdittext) finder.findRequiredView(source, 2131689696, "field 'nameInput'");
    target.operateBt = (CustomButton) finder.findRequiredView(source, 2131689700, "field 'operateBt'");
  }

  /**
   * Nulls exactly the fields that inject assigns, so a field added to one method must also be
   * added to the other.
   */
  public static void reset(ModifyUserNameActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.nameInput = null;
    target.operateBt = null;
  }
}
