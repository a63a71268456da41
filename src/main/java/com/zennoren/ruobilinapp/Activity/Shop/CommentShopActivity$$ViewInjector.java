/*
 * Fills the twelve view fields of CommentShopActivity from a layout source and clears them again.
 * inject looks up each id through the ButterKnife Finder and casts the view to the field's
 * declared type, while reset nulls the same twelve fields.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.andexert.library.RippleView;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;

public class CommentShopActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails, naming the field in its quoted description, when the id is
   * not present in the source. A view of another type makes the cast that follows throw
   * ClassCastException, so the layout must match these field types exactly.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.CommentShopActivity target, Object source) {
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
    view = finder.findRequiredView(source, 2131689748, "field 'send'");
    target.send = (CustomButton) view;
    view = finder.findRequiredView(source, 2131689747, "field 'sendArea'");
    target.sendArea = (RippleView) view;
    view = finder.findRequiredView(source, 2131689749, "field 'commentInput'");
    target.commentInput = (CustomEdittext) view;
    view = finder.findRequiredView(source, 2131689728, "field 'bottomArea'");
    target.bottomArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689751, "field 'fmContainer'");
    target.fmContainer = (FrameLayout) view;
  }

  /**
   * Drops every reference that inject set, so the activity no longer holds views afterwards. Any
   * field added to inject must also be cleared here to keep the two lists in step.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.CommentShopActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.send = null;
    target.sendArea = null;
    target.commentInput = null;
    target.bottomArea = null;
    target.fmContainer = null;
  }
}
