/*
 * Binds the view fields of CommentCommunityActivity. inject looks up each id in source through the
 * ButterKnife finder and casts the view to the field's type, and reset sets the same twelve fields
 * back to null. The fields are assigned directly from this class, so they must be visible in this
 * package. inject needs the activity's layout to exist already, and reset is the matching call for
 * when the views are no longer used.
 */
package com.zennoren.ruobilinapp.Activity.Community;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;

public class CommentCommunityActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final CommentCommunityActivity target, Object source)
    {
        // The quoted text names the target field in the finder's report when a required view is
        // not found.
        target.topLeftBt = ((Button) finder.findRequiredView(source,
                /*r.id*/2131690138, "field 'topLeftBt'"));
        target.leftArea = ((LinearLayout) finder.findRequiredView(source, /*r.id*/2131690008,
                "field 'leftArea'"));
        target.topRightBt = ((Button) finder.findRequiredView(source,
                /*r.id*/2131690139, "field 'topRightBt'"));
        target.rightArea = ((LinearLayout) finder.findRequiredView(source, /*r.id*/2131690007,
                "field 'rightArea'"));
        target.toolbarTitle = ((TextView) finder.findRequiredView(source,
                /*r.id*/2131690141, "field 'toolbarTitle'"));
        target.centerArea = ((LinearLayout) finder.findRequiredView(source,
                /*r.id*/2131690140, "field 'centerArea'"));
        target.toolbar = ((Toolbar) finder.findRequiredView(source, /*r.id*/2131690137,
                "field 'toolbar'"));
        // send is cast to CustomButton and commentInput to CustomEdittext; the cast fails if the
        // layout supplies another view class under that id.
        target.send = ((CustomButton) finder.findRequiredView(source, /*r.id*/2131689748,
                "field 'send'"));
        target.sendArea = ((RippleView) finder.findRequiredView(source,
                /*r.id*/2131689747, "field 'sendArea'"));
        target.commentInput = ((CustomEdittext) finder.findRequiredView(source,
                /*r.id*/2131689749, "field 'commentInput'"));
        target.bottomArea = ((RelativeLayout) finder.findRequiredView(source,
                /*r.id*/2131689728, "field 'bottomArea'"));
        target.fmContainer = ((FrameLayout) finder.findRequiredView(source,
                /*r.id*/2131689751, "field 'fmContainer'"));
    }

    public static void reset(CommentCommunityActivity target)
    {
        // Drops every view reference taken by inject, covering the same twelve fields.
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
