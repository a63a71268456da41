/*
 * Binds the views of the web page screen onto WebDateActivity's fields by numeric id through
 * ButterKnife's Finder, and reset clears them again. It binds the same toolbar views as the
 * feedback binder, plus a WebView in place of the edit box and send button.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class WebDateActivity$$ViewInjector {
    /**
     * A view missing from source makes findRequiredView fail with the quoted field name, and a
     * wrong view class fails the cast.
     */
    public static void inject(Finder finder, WebDateActivity target, Object source) {
        target.topLeftBt = ((Button) finder.findRequiredView(source, 2131690138, "field 'topLeftBt'"));
        target.leftArea = ((LinearLayout) finder.findRequiredView(source, 2131690008, "field 'leftArea'"));
        target.topRightBt = ((Button) finder.findRequiredView(source, 2131690139, "field 'topRightBt'"));
        target.rightArea = ((LinearLayout) finder.findRequiredView(source, 2131690007, "field 'rightArea'"));
        target.toolbarTitle = ((TextView) finder.findRequiredView(source, 2131690141, "field 'toolbarTitle'"));
        target.centerArea = ((LinearLayout) finder.findRequiredView(source, 2131690140, "field 'centerArea'"));
        target.toolbar = ((Toolbar) finder.findRequiredView(source, 2131690137, "field 'toolbar'"));
        target.myWebView = ((WebView) finder.findRequiredView(source, 2131689899, "field 'myWebView'"));
    }

    /**
     * Nulls each field that inject set, including the WebView.
     */
    public static void reset(WebDateActivity target) {
        target.topLeftBt = null;
        target.leftArea = null;
        target.topRightBt = null;
        target.rightArea = null;
        target.toolbarTitle = null;
        target.centerArea = null;
        target.toolbar = null;
        target.myWebView = null;
    }
}
