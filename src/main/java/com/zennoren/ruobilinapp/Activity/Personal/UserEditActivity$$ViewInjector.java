/*
 * Binds the user edit screen's view fields to views found in a layout, and clears them again.
 * inject looks each view up by numeric id through the given Finder, with source as the container
 * searched, and casts it to the field's declared type. reset sets the same nineteen fields to
 * null, so inject must run once the layout exists and reset undoes it.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class UserEditActivity$$ViewInjector {
  /**
   * ButterKnife's findRequiredView throws when no view has the id, and uses the quoted field
   * description in its message. A view of another type makes the cast that follows throw
   * ClassCastException. Either way the remaining fields stay unset.
   */
  public static void inject(Finder finder, final UserEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689732, "field 'addressArea'");
    target.addressArea = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689802, "field 'sureBt'");
    target.sureBt = (CustomButton) view;
    view = finder.findRequiredView(source, 2131689801, "field 'modifyPassArea'");
    target.modifyPassArea = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689797, "field 'sexArea'");
    target.sexArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689792, "field 'avatarArea'");
    target.avatarArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689798, "field 'sexValue'");
    target.sexValue = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689800, "field 'ageValue'");
    target.ageValue = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689796, "field 'name'");
    target.name = (CustomTextView) view;
    view = finder.findRequiredView(source, 2131689799, "field 'ageArea'");
    target.ageArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131689795, "field 'nameArea'");
    target.nameArea = (RelativeLayout) view;
    // The toolbar buttons, areas, title and toolbar itself are looked up in the same source as the
    // form rows.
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
    view = finder.findRequiredView(source, 2131689794, "field 'avatar'");
    target.avatar = (CircularImageView) view;
    view = finder.findRequiredView(source, 2131689793, "field 'headArea'");
    target.headArea = (RelativeLayout) view;
  }

  /**
   * After this every bound field reads null, which is why the activity's Handler checks avatar for
   * null before touching it.
   */
  public static void reset(UserEditActivity target) {
    target.addressArea = null;
    target.sureBt = null;
    target.modifyPassArea = null;
    target.sexArea = null;
    target.avatarArea = null;
    target.sexValue = null;
    target.ageValue = null;
    target.name = null;
    target.ageArea = null;
    target.nameArea = null;
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.avatar = null;
    target.headArea = null;
  }
}
