/*
 * Binds each view field of the order screen to the view with a given resource id in a source
 * object, and clears those fields again. inject looks up every view through the ButterKnife finder
 * and casts it to the field's declared type, so it can only succeed once the layout holding these
 * ids is in place. reset sets back to null each field that inject filled, so the activity stops
 * referring to those views.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.ruobilinapp.View.CustomTextView;

/**
 * Init class for UI elements
 */
public class CommitOrderActivity$$ViewInjector {

  /**
   * findRequiredView throws when the id is absent, rather than leaving the field null, and the
   * quoted field name is what it reports in that case. Each result is cast directly to the field's
   * type, so a layout element of a different class makes this method throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.zennoren.ruobilinapp.Activity.Shop.CommitOrderActivity target, Object source) {
    // A single reused local holds each looked-up view only long enough to cast it and store it
    // into the target field.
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
    view = finder.findRequiredView(source, 2131689700, "field 'operateBt'");
    target.operateBt = (CustomButton) view;
    view = finder.findRequiredView(source, 2131689713, "field 'sumPrice'");
    target.sumPrice = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689728, "field 'bottomArea'");
    target.bottomArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689730, "field 'sendTo'");
    target.sendTo = (CustomCheckBox) view;
    view = finder.findRequiredView(source, 2131689731, "field 'selfDo'");
    target.selfDo = (CustomCheckBox) view;
    view = finder.findRequiredView(source, 2131689733, "field 'allNextIcon'");
    target.allNextIcon = (ImageView) view;
    view = finder.findRequiredView(source, 2131689734, "field 'phoneNumber'");
    target.phoneNumber = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689735, "field 'userName'");
    target.userName = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689736, "field 'address'");
    target.address = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689732, "field 'addressArea'");
    target.addressArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689743, "field 'sendTime'");
    target.sendTime = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689744, "field 'sendTimeText'");
    target.sendTimeText = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689742, "field 'sendTimeArea'");
    target.sendTimeArea = (LinearLayout) view;
    // The cart list, the coin checkbox and the coin input are bound the same way as the toolbar
    // parts; each lookup is independent of the others, keyed only by its id.
    view = finder.findRequiredView(source, 2131689746, "field 'commitCartList'");
    target.commitCartList = (ListView) view;
    view = finder.findRequiredView(source, 2131689740, "field 'coinCheck'");
    target.coinCheck = (CustomCheckBox) view;
    view = finder.findRequiredView(source, 2131689741, "field 'coinInput'");
    target.coinInput = (CustomEdittext) view;
  }

  /**
   * Nulls exactly the fields that inject assigns, one for one. A field added to inject needs a
   * matching line here, or that field keeps its view after reset.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Shop.CommitOrderActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.operateBt = null;
    target.sumPrice = null;
    target.bottomArea = null;
    target.sendTo = null;
    target.selfDo = null;
    target.allNextIcon = null;
    target.phoneNumber = null;
    target.userName = null;
    target.address = null;
    target.addressArea = null;
    target.sendTime = null;
    target.sendTimeText = null;
    target.sendTimeArea = null;
    target.commitCartList = null;
    target.coinCheck = null;
    target.coinInput = null;
  }
}
