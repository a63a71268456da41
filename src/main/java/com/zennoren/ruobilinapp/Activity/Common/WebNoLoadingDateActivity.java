/*
 * Shows HTML in a WebView under the "title" extra. onCreate decides by the scheme of the "date"
 * extra. An http or https address is fetched once through a copy of AppConfig's GET request, and
 * the content of the WebModel reply is shown. Anything else, including a missing extra, is
 * rendered directly. Both paths end in showHtml.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

/**
 * Sibling of WebDateActivity without the progress dialog and with the toolbar always shown: the
 * "date" extra is a page URL whose record's HTML content is rendered; a "date" that is not an
 * http(s) URL is rendered as HTML itself.
 */
public class WebNoLoadingDateActivity extends MySubActivity {

    @InjectView(R.id.myWebView)
    WebView myWebView;
    private BaseVolley volley;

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
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        String date = getIntent().getStringExtra("date");
        String scheme = date == null ? null : Uri.parse(date).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            showHtml(date == null ? "" : date);
            return;
        }
        try {
            // The URL, response class and callback are set on the object returned by clone, not on
            // AppConfig's shared one.
            volley = AppConfig.getGetVolley().clone();
            volley.setResponseType(3);
            volley.setUrl(date);
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<WebModel>() {
                @Override
                public void onSuccess(Request request, WebModel response) {
                    // A reply without a singlepage record leaves the view blank and the screen
                    // open.
                    if (response != null && response.getSinglepage() != null) {
                        showHtml(response.getSinglepage().getContent());
                    }
                }

                @Override
                public void onFailed(VolleyError volleyError) {
                    ToastUtil.showShort(getContext(), "加载失败!");
                    finish();
                }

                @Override
                public void onLoading() {

                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, no request is made and the page stays empty.
            e.printStackTrace();
        }
    }

    private void showHtml(String html) {
        // The callback may arrive after onDestroy has reset the view.
        if (myWebView != null) {
            // Relative links and images in the HTML resolve against AppConfig.getImageBase(); the
            // null last argument sets no history URL.
            myWebView.loadDataWithBaseURL(AppConfig.getImageBase(), html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onMyClick(View v) {

    }
}
