/*
 * Opens a web page inside the app. onCreate enables JavaScript with UTF-8 as the default text
 * encoding, sends every link tap back into the same WebView, and loads the "url" extra. The
 * toolbar title comes from the "title" extra.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.R;

/**
 * Shows the page at the "url" extra in a WebView, under the "title" extra.
 */
public class WebViewActivity extends MySubActivity {

    @InjectView(R.id.myWebView)
    WebView myWebView;

    @Override
    public String setTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Links open inside this screen instead of an outside browser.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl marks the navigation as handled, so the system does
                // not open the link anywhere else.
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        // A null or empty url leaves the WebView blank instead of loading an empty address.
        if (!TextUtils.isEmpty(url)) {
            myWebView.loadUrl(url);
        }
    }

    @Override
    public void onMyClick(View v) {

    }
}
