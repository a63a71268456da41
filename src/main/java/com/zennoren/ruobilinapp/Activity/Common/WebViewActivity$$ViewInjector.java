/*
 * Sets WebViewActivity.myWebView to the layout's WebView, found by a numeric id, and resets it to
 * null. A missing view makes inject fail rather than leave the field null.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.webkit.WebView;

import butterknife.ButterKnife.Finder;

/**
 * Binds and releases the WebView of {@link WebViewActivity}; the id is WebDateActivity's.
 */
public class WebViewActivity$$ViewInjector {
    public static void inject(Finder finder, WebViewActivity target, Object source) {
        target.myWebView = ((WebView) finder.findRequiredView(source, 2131689899, "field 'myWebView'"));
    }

    public static void reset(WebViewActivity target) {
        target.myWebView = null;
    }
}
