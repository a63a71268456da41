/*
 * Creates an account from a phone number and password. onMyClick checks the inputs in order and
 * calls register, which posts them without a token. The server's login-style reply is stored as
 * the current user and a sticky USER_GROUP_REFRESH is posted. When a push registration id is
 * known, it is sent for the new user before the screen closes.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.JpushModel;
import com.zennoren.ruobilinapp.Model.LoginModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.MyResponseCallback;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

/**
 * 注册新用户: the server answers as for a login, and the new user is stored as the current one.
 */
public class RegisterActivity extends MySubActivity {

    /**
     * Package-private so RegisterActivity$$ViewInjector, in the same package, can assign them.
     */
    @InjectView(R.id.phone_input)
    CustomEdittext phoneInput;
    @InjectView(R.id.password_input)
    CustomEdittext passwordInput;
    @InjectView(R.id.confirm_input)
    CustomEdittext confirmInput;
    @InjectView(R.id.submit_bt)
    CustomButton submitBt;

    @Override
    public String setTitle() {
        return "用户注册";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected String getUmengTag() {
        return "注册";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addClickListener(submitBt);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.submit_bt:
                String phone = phoneInput.getText().toString();
                String password = passwordInput.getText().toString();
                // Same order as the password screen: empty phone, then empty password, then an
                // exact comparison with the confirmation; only when all three pass is a request
                // sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(getContext(), "请输入手机号!");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort(getContext(), "请输入密码!");
                } else if (!password.equals(confirmInput.getText().toString())) {
                    ToastUtil.showShort(getContext(), "两次输入的密码不一致!");
                } else {
                    register(phone, password);
                }
                break;
        }
    }

    private void register(String phone, final String password) {
        User user = new User();
        user.setPhone(phone);
        user.setPassword(password);
        try {
            // Cloned so that setting the url, body and callback leaves the shared AppConfig
            // objects untouched. No token is set because there is no logged-in user yet.
            BaseApi api = AppConfig.getRegisterApi().clone();
            BaseVolley volley = AppConfig.getPostVolley().clone();
            volley.setUrl(api.getUrl());
            volley.setRequest(user);
            // The reply is parsed as LoginModel, which carries both the user and its token for
            // saveUser.
            volley.setResponseCls(LoginModel.class);
            volley.setResponseCallBack(new MyResponseCallback<LoginModel>(getContext()) {
                @Override
                public void onSuccess(Request request, LoginModel loginModel) {
                    closeProgressDialog();
                    // Stored and announced as LoginFragment does after a login.
                    User user = UserDaoService.getInstance(getContext()).saveUser(loginModel.getUser(), loginModel.getToken(), password);
                    // The event carries only its type; no user or id is set on it.
                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setRefreshType(RefreshEvent.RefreshType.USER_GROUP_REFRESH);
                    EventBus.getDefault().postSticky(refreshEvent);
                    // The push update is skipped when MyApplication.registerId is empty, so
                    // registration still completes without it. It receives the User returned by
                    // saveUser, not the request's user, which this local name hides.
                    if (!TextUtils.isEmpty(MyApplication.registerId)) {
                        JpushModel jpushModel = new JpushModel();
                        jpushModel.setAndroid_ios(MyApplication.registerId);
                        MyApplication.updateAndroidIos(getContext(), user, jpushModel);
                    }
                    ToastUtil.showShort(getContext(), "注册成功");
                    finish();
                }

                @Override
                public void onFailed(VolleyError error) {
                    // The parent callback handles the error first; this override adds closing the
                    // dialog, and the screen stays open for another try.
                    super.onFailed(error);
                    closeProgressDialog();
                }

                @Override
                public void onLoading() {
                    showProgressDialog("注册中...");
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            // A failed clone sends nothing and shows no message.
            e.printStackTrace();
        }
    }
}
