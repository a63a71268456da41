/*
 * Fetches a page's HTML content from the URL in the intent's date extra and renders it in a
 * WebView, using the intent's title as the screen title. onCreate hides the toolbar, enables
 * JavaScript, and starts a GET request. The request's callback shows a progress dialog; on success
 * it loads the content with the image base as base URL and makes the toolbar and web view visible,
 * and on failure it toasts and finishes the activity. A WebChromeClient replaces the page's
 * JavaScript alert, confirm and prompt dialogs with native, non-cancelable dialogs titled with the
 * same title.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

public class WebDateActivity extends MySubActivity {


    @InjectView(R.id.myWebView)
    WebView myWebView;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    /**
     * Built in onCreate from a clone of the GET template and kept for the activity's lifetime.
     */
    private BaseVolley volley;


    @Override
    public String setTitle() {
        // Taken from the title extra, so it is null when that extra is missing.
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_web_date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INVISIBLE keeps the toolbar's layout space. It is revealed only on success, so a failed
        // load that finishes the activity never shows it.
        toolbar.setVisibility(View.INVISIBLE);
        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("UTF -8");
        // The extra named date holds the URL that is fetched.
        String url = getIntent().getStringExtra("date");
        try {
            volley = AppConfig.getGetVolley().clone();
            volley.setResponseType(3);
            volley.setUrl(url);
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<WebModel>() {
                @Override
                public void onSuccess(Request request, WebModel response) {
                    closeProgressDialog();
                    toolbar.setVisibility(View.VISIBLE);
                    // Relative links and images in the HTML resolve against
                    // AppConfig.getImageBase(). The content is loaded as text/html in UTF-8 with
                    // no history URL.
                    myWebView.loadDataWithBaseURL(AppConfig.getImageBase(), response.getSinglepage().getContent(), "text/html", "utf-8", null);
                    myWebView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailed(VolleyError volleyError) {
                    closeProgressDialog();
                    ToastUtil.showShort(getContext(), "加载失败!");
                    // Any load failure closes this screen after the toast.
                    finish();
                }

                @Override
                public void onLoading() {
                    showProgressDialog();
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Each handler returns true, which tells the WebView that the app shows its own dialog and
        // will answer through result. The page's script waits until confirm or cancel is called.
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // setCancelable(false) forces a button press, so result always receives either
                // confirm or cancel.
                new AlertDialog.Builder(getContext())
                        .setTitle(getIntent().getStringExtra("title"))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                        .create()
                        .show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                // No text field is shown and defaultValue is not used; OK confirms the prompt
                // without a value.
                new AlertDialog.Builder(getContext())
                        .setTitle(getIntent().getStringExtra("title"))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                        .create()
                        .show();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Alerts get a cancel button here too; either button releases the waiting script.
                new AlertDialog.Builder(getContext())
                        .setTitle(getIntent().getStringExtra("title"))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                        .create()
                        .show();
                return true;
            }
        });
    }

    @Override
    protected String getUmengTag() {
        // Returns the title extra, or the fixed fallback tag when that extra is empty or missing.
        return TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "广告date" : getIntent().getStringExtra("title");
    }

    @Override
    public void onMyClick(View v) {

    }
}
