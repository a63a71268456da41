/*
 * Shows a screen where the user types feedback text and posts it to a server. onCreate loads the
 * current user from the local user store and registers the send button. A tap on send reads the
 * edit box and, if it is non-empty, sendFeedback builds a POST request from clones of AppConfig
 * templates, adds a token when the user has one, and fires it. The callback shows a progress
 * dialog while loading, then closes it and toasts either the server's success text or its error
 * message.
 */
package com.zennoren.ruobilinapp.Activity.Common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.FeedbackModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;

public class FeedbackActivity extends MySubActivity {

    @InjectView(R.id.send)
    CustomButton send;
    @InjectView(R.id.feedbackEdit)
    CustomEdittext feedbackEdit;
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
     * Set once in onCreate and null when no stored user matches; in that case feedback is sent
     * without a token.
     */
    private User currentUser;

    @Override
    public String setTitle() {
        return "意见反馈";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Query the user row flagged IsCurrent; the result may be null, and sendFeedback checks
        // for that.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        // Register the send button; onMyClick handles its id.
        addClickListener(send);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                String content = feedbackEdit.getText().toString();
                // TextUtils.isEmpty is true only for null or length zero, so an entry of just
                // spaces such as "  " still passes and is sent.
                if (!TextUtils.isEmpty(content))
                    sendFeedback(content);
                else
                    ToastUtil.showShort(getContext(), "请输入您要反馈的内容");
        }
    }


    private void sendFeedback(String content) {
        try {
            // Work on clones of the AppConfig templates, not the templates themselves; if any
            // clone fails, control jumps to the catch at the end and nothing is sent.
            BaseApi api = AppConfig.getFeeedbackApi().clone();
            final BaseVolley volley = AppConfig.getPostVolley().clone();
            volley.setUrl(api.getUrl());
            // A token is attached only when there is a current user with a non-empty stored token;
            // the value sent comes from TokenUtils.getToken, not directly from getToken().
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            // The request body carries the typed text as info, and replies are parsed into
            // SuccessModel.
            FeedbackModel model = new FeedbackModel();
            model.setInfo(content);
            volley.setRequest(model);
            volley.setResponseCls(SuccessModel.class);
            // onLoading opens the progress dialog, and each outcome callback closes it again.
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<SuccessModel>() {
                @Override
                public void onSuccess(Request request, SuccessModel response) {
                    closeProgressDialog();
                    SuccessModel model = response;
                    // Toast the success text from the parsed reply.
                    ToastUtil.showShort(getContext(), model.getSuccess());
                }

                @Override
                public void onFailed(VolleyError volleyError) {
                    // The progress dialog is closed first on every failure path. An error toast
                    // appears only when the response carries a readable error body; otherwise the
                    // trace is just logged.
                    closeProgressDialog();
                    volleyError.printStackTrace();
                    if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                        try {
                            // Decode the raw error bytes as UTF-8 before parsing them into
                            // ErrorModel. Gson returns null for empty text, hence the null check,
                            // and malformed JSON throws JsonParseException, which is caught below.
                            String str = new String(volleyError.networkResponse.data, "utf-8");
                            Gson gson = new Gson();
                            ErrorModel error = gson.fromJson(str, ErrorModel.class);
                            if (error != null)
                                ToastUtil.showShort(getContext(), error.getError());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }
            });
            // Starts the request; results come back through the callback above.
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }
}
