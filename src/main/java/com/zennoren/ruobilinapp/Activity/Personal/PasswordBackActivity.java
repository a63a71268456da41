/*
 * Lets a user set a new password in one of two modes, chosen by the boolean "isModify" intent
 * extra. In modify mode, onCreate loads the stored current user, fills in the phone field and
 * locks it, and sendPassword attaches that user's token. Otherwise nothing is filled in and no
 * token is sent. onMyClick checks the three inputs and calls sendPassword, which posts the phone
 * and new password. On success it either rewrites the stored user or hands the credentials back to
 * the login screen through a sticky event, then closes.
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
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.MyResponseCallback;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

/**
 * 找回密码 (from the login screen) or, with the "isModify" extra, 修改密码 of the current user,
 * whose phone and token are sent.
 */
public class PasswordBackActivity extends MySubActivity {

    @InjectView(R.id.phone_input)
    CustomEdittext phoneInput;
    @InjectView(R.id.password_input)
    CustomEdittext passwordInput;
    @InjectView(R.id.confirm_input)
    CustomEdittext confirmInput;
    @InjectView(R.id.submit_bt)
    CustomButton submitBt;

    private boolean isModify;
    /**
     * Set only in modify mode, and only when the database has a user marked current; otherwise
     * null, which makes sendPassword skip the token and take the login-screen branch on success.
     */
    private User currentUser;

    @Override
    public String setTitle() {
        // Reads the extra directly rather than the isModify field, so the title does not depend on
        // onCreate having assigned it.
        return getIntent().getBooleanExtra("isModify", false) ? "修改密码" : "找回密码";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_password_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isModify = getIntent().getBooleanExtra("isModify", false);
        if (isModify) {
            // Looks up the row whose IsCurrent column is true; if none matches, the phone stays
            // editable and the screen behaves as in recovery mode.
            currentUser = UserDaoService.getInstance(this).query(UserDao.Properties.IsCurrent.eq(true));
            if (currentUser != null) {
                phoneInput.setText(currentUser.getPhone());
                phoneInput.setEnabled(false);
            }
        }
        addClickListener(submitBt);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.submit_bt:
                String phone = phoneInput.getText().toString();
                String password = passwordInput.getText().toString();
                // Checks run in order and stop at the first failure, each with its own toast. The
                // confirmation must match exactly: "abc" against "abc " is rejected, and an empty
                // confirmation with a filled password also counts as a mismatch.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(getContext(), "请输入手机号!");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort(getContext(), "请输入新密码!");
                } else if (!password.equals(confirmInput.getText().toString())) {
                    ToastUtil.showShort(getContext(), "两次输入的密码不一致!");
                } else {
                    sendPassword(phone, password);
                }
                break;
        }
    }

    private void sendPassword(String phone, final String password) {
        final User user = new User();
        user.setPhone(phone);
        user.setPassword(password);
        try {
            // Works on clones, so the url, token, body and callback set below land on new objects
            // instead of the shared AppConfig ones.
            BaseApi api = AppConfig.getPasswordBackApi().clone();
            BaseVolley volley = AppConfig.getPostVolley().clone();
            volley.setUrl(api.getUrl());
            // A token is sent only for a stored user with a non-empty token; its value comes from
            // TokenUtils.getToken(currentUser).
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setRequest(user);
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new MyResponseCallback<SuccessModel>(getContext()) {
                @Override
                public void onSuccess(Request request, SuccessModel model) {
                    closeProgressDialog();
                    if (currentUser != null) {
                        // The stored password is the one the next auto login sends.
                        UserDaoService.getInstance(getContext()).saveUser(currentUser, currentUser.getToken(), password);
                    } else {
                        // Back on the login screen, LoginFragment fills in the phone and new password.
                        RefreshEvent refreshEvent = new RefreshEvent();
                        refreshEvent.setRefreshType(RefreshEvent.RefreshType.USER_LOGIN_REFRESH);
                        refreshEvent.setUser(user);
                        EventBus.getDefault().postSticky(refreshEvent);
                    }
                    // The toast shows the server's success text, and the screen closes in either
                    // branch.
                    ToastUtil.showShort(getContext(), model.getSuccess());
                    finish();
                }

                @Override
                public void onFailed(VolleyError error) {
                    // The parent callback handles the error first; this override only adds closing
                    // the progress dialog.
                    super.onFailed(error);
                    closeProgressDialog();
                }

                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, no request is sent and the user sees nothing beyond the printed
            // stack trace.
            e.printStackTrace();
        }
    }
}
