/*
 * Puts the layout's WebView, found by a numeric id, into WebNoLoadingDateActivity.myWebView, and
 * clears the field in reset.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.webkit.WebView;

import butterknife.ButterKnife.Finder;

/**
 * Binds and releases the WebView of {@link WebNoLoadingDateActivity}; the id is WebDateActivity's.
 */
public class WebNoLoadingDateActivity$$ViewInjector {
    public static void inject(Finder finder, WebNoLoadingDateActivity target, Object source) {
        target.myWebView = ((WebView) finder.findRequiredView(source, 2131689899, "field 'myWebView'"));
    }

    /**
     * After reset, showHtml sees null and skips loading.
     */
    public static void reset(WebNoLoadingDateActivity target) {
        target.myWebView = null;
    }
}
