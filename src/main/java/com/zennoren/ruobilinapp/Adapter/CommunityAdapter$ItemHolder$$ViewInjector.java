/*
 * Copies the views of one community list row into the matching fields of a
 * CommunityAdapter.ItemHolder, and clears those fields again. inject asks the ButterKnife Finder
 * for each view in turn from source, using the id and the field label passed with it, and casts
 * the result to the field's declared type. The label is what the Finder reports if a required view
 * cannot be found. reset nulls the same twelve fields so the holder no longer keeps references to
 * those views.
 */
package com.zennoren.ruobilinapp.Adapter;

import butterknife.ButterKnife.Finder;

import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommunityAdapter$ItemHolder$$ViewInjector {
    /**
     * Fills the twelve fields in a fixed order. Each cast must match the widget type in the row
     * layout, or the cast throws at bind time.
     */
    public static void inject(Finder finder, final CommunityAdapter.ItemHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689757, "field 'linCheck'");
        target.linCheck = (CustomCheckBox) view;
        view = finder.findRequiredView(source, 2131689661, "field 'title'");
        target.title = (CustomTextView) view;
        view = finder.findRequiredView(source, 2131689759, "field 'tag'");
        target.tag = (CustomTextView) view;
        view = finder.findRequiredView(source, 2131689582, "field 'time'");
        target.time = (CustomTextView) view;
        view = finder.findRequiredView(source, 2131689657, "field 'image'");
        target.image = (ImageView) view;
        view = finder.findRequiredView(source, 2131689764, "field 'description'");
        target.description = (TextView) view;
        view = finder.findRequiredView(source, 2131689993, "field 'likeCount'");
        target.likeCount = (CustomTextView) view;
        view = finder.findRequiredView(source, 2131689753, "field 'likeArea'");
        target.likeArea = (LinearLayout) view;
        view = finder.findRequiredView(source, 2131689995, "field 'joinCount'");
        target.joinCount = (CustomTextView) view;
        view = finder.findRequiredView(source, 2131689994, "field 'peopelArea'");
        target.peopelArea = (LinearLayout) view;
        view = finder.findRequiredView(source, 2131689763, "field 'commentCount'");
        target.commentCount = (CustomTextView) view;
        view = finder.findRequiredView(source, 2131689755, "field 'commentArea'");
        target.commentArea = (LinearLayout) view;
    }

    /**
     * Must cover the same fields that inject sets, so that no view reference is left in the holder
     * after it is released.
     */
    public static void reset(CommunityAdapter.ItemHolder target) {
        target.linCheck = null;
        target.title = null;
        target.tag = null;
        target.time = null;
        target.image = null;
        target.description = null;
        target.likeCount = null;
        target.likeArea = null;
        target.joinCount = null;
        target.peopelArea = null;
        target.commentCount = null;
        target.commentArea = null;
    }
}
