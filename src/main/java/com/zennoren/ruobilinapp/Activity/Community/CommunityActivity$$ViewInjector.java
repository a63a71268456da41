/*
 * Binds each view field of a CommunityActivity to its view in the given source, and clears those
 * fields again. inject looks up every field by resource id through the ButterKnife Finder and
 * casts the result to the field's type. reset sets the same fields back to null. Call inject
 * before the activity reads its views, and call reset only after the views are no longer used.
 */
package com.zennoren.ruobilinapp.Activity.Community;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomTextView;

/**
 * Holds the two static binding operations for CommunityActivity and no state of its own, so the
 * same class serves every activity instance.
 */
public class CommunityActivity$$ViewInjector {
  /**
   * findRequiredView makes every one of these 27 views mandatory: ButterKnife throws when an id is
   * absent from the inflated layout, and the quoted field description appears in that message.
   * Each cast must match the layout's actual view class, or a ClassCastException is thrown here
   * rather than later in the activity.
   */
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Activity.Community.CommunityActivity target, Object source) {
    target.topLeftBt = (Button) finder.findRequiredView(source, R.id.top_left_bt, "field 'topLeftBt'");
    target.leftArea = (LinearLayout) finder.findRequiredView(source, R.id.left_area, "field 'leftArea'");
    target.topRightBt = (Button) finder.findRequiredView(source, R.id.top_right_bt, "field 'topRightBt'");
    target.rightArea = (LinearLayout) finder.findRequiredView(source, R.id.right_area, "field 'rightArea'");
    target.toolbarTitle = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.centerArea = (LinearLayout) finder.findRequiredView(source, R.id.center_area, "field 'centerArea'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.likeArea = (LinearLayout) finder.findRequiredView(source, R.id.like_area, "field 'likeArea'");
    target.commentArea = (LinearLayout) finder.findRequiredView(source, R.id.comment_area, "field 'commentArea'");
    target.bottomArea = (LinearLayout) finder.findRequiredView(source, R.id.bottom_area, "field 'bottomArea'");
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.jieshao = (CustomTextView) finder.findRequiredView(source, R.id.jieshao, "field 'jieshao'");
    target.linCheck = (CustomCheckBox) finder.findRequiredView(source, R.id.linCheck, "field 'linCheck'");
    target.title = (CustomTextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.location = (CustomTextView) finder.findRequiredView(source, R.id.location, "field 'location'");
    target.tag = (CustomTextView) finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.time = (CustomTextView) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.memberNum = (CustomTextView) finder.findRequiredView(source, R.id.memberNum, "field 'memberNum'");
    target.endTime = (CustomTextView) finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.commentCount = (CustomTextView) finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.description = (TextView) finder.findRequiredView(source, R.id.description, "field 'description'");
    target.imageList = (ListView) finder.findRequiredView(source, R.id.image_list, "field 'imageList'");
    target.operateBt = (CustomButton) finder.findRequiredView(source, R.id.operate_bt, "field 'operateBt'");
    // The field name and the id differ here: mainFrame is bound to R.id.content_area, so renaming
    // either side needs care.
    target.mainFrame = (RelativeLayout) finder.findRequiredView(source, R.id.content_area, "field 'mainFrame'");
    target.likeText = (TextView) finder.findRequiredView(source, R.id.like_text, "field 'likeText'");
    target.countArea = (RelativeLayout) finder.findRequiredView(source, R.id.count_area, "field 'countArea'");
    target.errorArea = (RelativeLayout) finder.findRequiredView(source, R.id.error_area, "field 'errorArea'");
  }

  /**
   * Nulls the same 27 fields that inject assigns so the activity stops holding its view objects;
   * any field added to inject must also be added here.
   */
  public static void reset(com.zennoren.ruobilinapp.Activity.Community.CommunityActivity target) {
    target.topLeftBt = null;
    target.leftArea = null;
    target.topRightBt = null;
    target.rightArea = null;
    target.toolbarTitle = null;
    target.centerArea = null;
    target.toolbar = null;
    target.likeArea = null;
    target.commentArea = null;
    target.bottomArea = null;
    target.image = null;
    target.jieshao = null;
    target.linCheck = null;
    target.title = null;
    target.location = null;
    target.tag = null;
    target.time = null;
    target.memberNum = null;
    target.endTime = null;
    target.commentCount = null;
    target.description = null;
    target.imageList = null;
    target.operateBt = null;
    target.mainFrame = null;
    target.likeText = null;
    target.countArea = null;
    target.errorArea = null;
  }
}
