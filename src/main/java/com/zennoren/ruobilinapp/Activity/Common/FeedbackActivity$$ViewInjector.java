/*
 * Binds the views of the feedback screen onto the fields of a FeedbackActivity, then clears them
 * again. inject looks up each view by its numeric id in the given source through ButterKnife's
 * Finder and casts it to the field's type. reset sets the same nine fields back to null, so it
 * belongs after inject once the views are no longer used.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;

public class FeedbackActivity$$ViewInjector
{
    /**
     * Each lookup goes through findRequiredView, whose text argument names the field in the error
     * ButterKnife raises if the id is absent from source. The cast must match the view's real
     * class, or it throws ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final FeedbackActivity target, Object source)
    {
        target.topLeftBt = ((Button)finder.findRequiredView(source, 2131690138, "field 'topLeftBt'"));
        target.leftArea = ((LinearLayout)finder.findRequiredView(source, 2131690008, "field 'leftArea'"));
        target.topRightBt = ((Button)finder.findRequiredView(source, 2131690139, "field 'topRightBt'"));
        target.rightArea = ((LinearLayout)finder.findRequiredView(source, 2131690007, "field 'rightArea'"));
        target.toolbarTitle = ((TextView)finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'"));
        target.centerArea = ((LinearLayout)finder.findRequiredView(source, 2131690140, "field 'centerArea'"));
        target.toolbar = ((Toolbar)finder.findRequiredView(source, 2131690137, "field 'toolbar'"));
        target.feedbackEdit = ((CustomEdittext)finder.findRequiredView(source, 2131689803, "field 'feedbackEdit'"));
        target.send = ((CustomButton)finder.findRequiredView(source, 2131689748, "field 'send'"));
    }
    
    /**
     * Drops every view reference that inject set, so the activity stops holding them.
     */
    public static void reset(FeedbackActivity target)
    {
        target.topLeftBt = null;
        target.leftArea = null;
        target.topRightBt = null;
        target.rightArea = null;
        target.toolbarTitle = null;
        target.centerArea = null;
        target.toolbar = null;
        target.feedbackEdit = null;
        target.send = null;
    }
}
