/*
 * Binds the add-address screen's views to AddAddressActivity's package-visible fields, which is
 * why it sits in the same package. inject looks up each view in source through the ButterKnife
 * Finder by its numeric id, casts it to the field's declared type and stores it. reset later nulls
 * the same twelve fields. inject must run after the layout exists, because findRequiredView fails
 * for an id it cannot find, and the quoted field name describes that failure.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;

public class AddAddressActivity$$ViewInjector
{
  /**
   * The first seven lookups fill the toolbar fields and the last five fill the form inputs and the
   * action button. The toolbar ids are the same ones used in CoinActivity's injector.
   */
  public static void inject (ButterKnife.Finder finder, AddAddressActivity activity, Object source)
  {
    activity.topLeftBt = ((Button)finder.findRequiredView(source, 2131690138, "field 'topLeftBt'"));
    activity.leftArea = ((LinearLayout)finder.findRequiredView(source, 2131690008, "field 'leftArea'"));
    activity.topRightBt = ((Button)finder.findRequiredView(source, 2131690139, "field 'topRightBt'"));
    activity.rightArea = ((LinearLayout)finder.findRequiredView(source, 2131690007, "field 'rightArea'"));
    activity.toolbarTitle = ((TextView)finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'"));
    activity.centerArea = ((LinearLayout)finder.findRequiredView(source, 2131690140, "field 'centerArea'"));
    activity.toolbar = ((Toolbar)finder.findRequiredView(source, 2131690137, "field 'toolbar'"));
    activity.nameInput = ((CustomEdittext)finder.findRequiredView(source, 2131689696, "field 'nameInput'"));
    activity.phoneInput = ((CustomEdittext)finder.findRequiredView(source, 2131689697, "field 'phoneInput'"));
    activity.provinceInput = ((CustomEdittext)finder.findRequiredView(source, 2131689698, "field 'provinceInput'"));
    activity.addressInput = ((CustomEdittext)finder.findRequiredView(source, 2131689699, "field 'addressInput'"));
    activity.operateBt = ((CustomButton)finder.findRequiredView(source, 2131689700, "field 'operateBt'"));
  }

  /**
   * Clears every field that inject set, so the activity stops holding its views after teardown;
   * any later read of these fields sees null.
   */
  public static void reset (AddAddressActivity activity)
  {
    activity.topLeftBt = null;
    activity.leftArea = null;
    activity.topRightBt = null;
    activity.rightArea = null;
    activity.toolbarTitle = null;
    activity.centerArea = null;
    activity.toolbar = null;
    activity.nameInput = null;
    activity.phoneInput = null;
    activity.provinceInput = null;
    activity.addressInput = null;
    activity.operateBt = null;
  }
}
