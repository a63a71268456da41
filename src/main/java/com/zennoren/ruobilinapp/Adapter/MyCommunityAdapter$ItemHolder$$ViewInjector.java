/*
 * Fills the ten view fields of a MyCommunityAdapter.ItemHolder from a row view and clears them
 * again. inject looks up each id under source through ButterKnife's Finder and casts the result to
 * the field's declared type. reset sets the same ten fields back to null so the holder no longer
 * refers to the row's views. Both methods are static and keep no state between calls.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class MyCommunityAdapter$ItemHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing under source, and the quoted text names the field
   * in that failure; a view of another class makes the cast throw ClassCastException.
   */
  public static void inject(Finder finder, final MyCommunityAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_check, "field 'linCheck'");
    target.linCheck = (CustomCheckBox) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CustomTextView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.label_image, "field 'labelImage'");
    target.labelImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (CustomTextView) view;
    view = finder.findRequiredView(source, R.id.community_item, "field 'communityItem'");
    target.communityItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.label_text, "field 'labelText'");
    target.labelText = (ImageView) view;
    view = finder.findRequiredView(source, R.id.image_area, "field 'imageArea'");
    target.imageArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = (TextView) view;
  }

  /**
   * Covers exactly the fields assigned in inject, so adding a field means updating both methods.
   */
  public static void reset(MyCommunityAdapter.ItemHolder target) {
    target.linCheck = null;
    target.title = null;
    target.image = null;
    target.labelImage = null;
    target.description = null;
    target.communityItem = null;
    target.labelText = null;
    target.imageArea = null;
    target.time = null;
    target.tag = null;
  }
}
