/*
 * Connects CreateCommunityActivity's fields to the views of its layout by id: the toolbar and its
 * left, right and centre parts, the form inputs, the submit button, the image grid, the check box
 * and the introduction text. inject must run once the views exist in source, and reset clears
 * every field that inject set.
 */
package com.zennoren.ruobilinapp.Activity.Community;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds CreateCommunityActivity's injected fields to views by id, and clears them again.
 */
public class CreateCommunityActivity$$ViewInjector {
  /**
   * The Finder performs each lookup on source. Every view is required, so the first missing id
   * stops inject with an error that names the field, and the fields bound before it stay set.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Community.CreateCommunityActivity target, Object source) {
    // One local variable holds each found view just long enough to cast it to the field's type. A
    // view of another class fails the cast with a ClassCastException.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.topLeftBt, "field 'topLeftBt'");
    target.topLeftBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.leftArea, "field 'leftArea'");
    target.leftArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.topRightBt, "field 'topRightBt'");
    target.topRightBt = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.rightArea, "field 'rightArea'");
    target.rightArea = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.centerArea, "field 'centerArea'");
    target.centerArea = (android.widget.LinearLayout) view;
    // Eight fields share the CustomEdittext class, so swapping two of their ids would bind the
    // wrong input without any error.
    view = finder.findRequiredView(source, R.id.communityNameEdit, "field 'communityNameEdit'");
    target.communityNameEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.communityTypeEdit, "field 'communityTypeEdit'");
    target.communityTypeEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.communityRosterLimit, "field 'communityRosterLimit'");
    target.communityRosterLimit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.positonEdit, "field 'positonEdit'");
    target.positonEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.startTimeEdit, "field 'startTimeEdit'");
    target.startTimeEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.endTimeEdit, "field 'endTimeEdit'");
    target.endTimeEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.signUpTimeEdit, "field 'signUpTimeEdit'");
    target.signUpTimeEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.communityDetailEdit, "field 'communityDetailEdit'");
    target.communityDetailEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.commitCommunity, "field 'commitCommunity'");
    // commitCommunity is a CustomButton, checkLin a CustomCheckBox and userIntroduce a
    // CustomTextView; each cast must match the view class in the layout.
    target.commitCommunity = (com.zennoren.ruobilinapp.View.CustomButton) view;
    view = finder.findRequiredView(source, R.id.imageGrid, "field 'imageGrid'");
    // NoScrollGridView comes from the framework's ui package, not from the app's View package.
    target.imageGrid = (com.zennoren.tuolsframework.ui.NoScrollGridView) view;
    view = finder.findRequiredView(source, R.id.checkLin, "field 'checkLin'");
    target.checkLin = (com.zennoren.ruobilinapp.View.CustomCheckBox) view;
    view = finder.findRequiredView(source, R.id.userIntroduce, "field 'userIntroduce'");
    target.userIntroduce = (com.zennoren.ruobilinapp.View.CustomTextView) view;
  }

  /**
   * Nulls the same nineteen fields, so the activity keeps no view references; any field added to
   * inject must also be cleared here.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Community.CreateCommunityActivity target) {
    target.toolbar = null;
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.communityNameEdit = null;
    target.communityTypeEdit = null;
    target.communityRosterLimit = null;
    target.positonEdit = null;
    target.startTimeEdit = null;
    target.endTimeEdit = null;
    target.signUpTimeEdit = null;
    target.communityDetailEdit = null;
    target.commitCommunity = null;
    target.imageGrid = null;
    target.checkLin = null;
    target.userIntroduce = null;
  }
}
