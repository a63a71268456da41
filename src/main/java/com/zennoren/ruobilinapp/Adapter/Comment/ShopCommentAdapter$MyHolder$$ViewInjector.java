/*
 * Binds the six view fields of a shop comment row holder: inject finds each view by its resource
 * ID in the source and casts it, and reset nulls every field.
 */
package com.zennoren.ruobilinapp.Adapter.Comment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;

public class ShopCommentAdapter$MyHolder$$ViewInjector {
  public static void inject(Finder finder, final ShopCommentAdapter$MyHolder target, Object source) {
    target.time = (CustomTextView) finder.findRequiredView(source, R.id.comment_item_floor_time, "field 'time'");
    target.name = (CustomTextView) finder.findRequiredView(source, R.id.comment_item_name, "field 'name'");
    target.content = (CustomTextView) finder.findRequiredView(source, R.id.comment_item_content, "field 'content'");
    target.rightArea = (LinearLayout) finder.findRequiredView(source, R.id.comment_item_right_area, "field 'rightArea'");
    target.avatar = (CircularImageView) finder.findRequiredView(source, R.id.comment_item_avatar, "field 'avatar'");
    target.leftArea = (RelativeLayout) finder.findRequiredView(source, R.id.comment_item_left_area, "field 'leftArea'");
  }

  public static void reset(ShopCommentAdapter$MyHolder target) {
    target.time = null;
    target.name = null;
    target.content = null;
    target.rightArea = null;
    target.avatar = null;
    target.leftArea = null;
  }
}
