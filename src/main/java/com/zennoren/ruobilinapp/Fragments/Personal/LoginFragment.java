/*
 * Runs the login screen. On a login tap, the account and password are checked for emptiness,
 * wrapped in a User and POSTed to the login API. The reply's user and token are saved through
 * UserDaoService, and refresh events are posted so other screens re-read the user. The progress
 * dialog is opened and closed through progressHandler messages 0 and 1. A sticky
 * USER_LOGIN_REFRESH event that carries a User fills both fields through userHandler and is then
 * removed. When the fragment was created with isActivity true, the host activity is finished after
 * a successful login.
 */
package com.zennoren.ruobilinapp.Fragments.Personal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Activity.Personal.PasswordBackActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.JpushModel;
import com.zennoren.ruobilinapp.Model.LoginModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.fragment.BaseFragment;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

public class LoginFragment extends BaseFragment implements View.OnClickListener{
    private static LoginFragment instance=null;
    boolean fromActivity=false;
    /**
     * Always builds a new fragment, unlike the cached getInstance of the list screens; the static
     * field only holds the latest one. The flag travels in the arguments Bundle, which Android
     * restores on recreation, and onAttach reads it back.
     */
    public static LoginFragment getInstance(boolean isActivity) {
        instance = new LoginFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isActivity",isActivity);
        instance.setArguments(bundle);
        return instance;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Missing arguments default to false, so a successful login leaves the host activity open.
        fromActivity=getArguments()!=null?getArguments().getBoolean("isActivity"):false;
    }

    /**
     * Holds the credentials being submitted. handleResponse reads its password after login to
     * store with the saved user, and a USER_LOGIN_REFRESH event can replace it.
     */
    User user;
    private BaseApi api;
    private BaseVolley volley;

    @InjectView(R.id.account_edit)
    CustomEdittext accountEdit;
    @InjectView(R.id.password_edit)
    CustomEdittext passwordEdit;
    @InjectView(R.id.forget)
    CustomTextView forget;
    @InjectView(R.id.login)
    CustomButton login;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(View view) {
        forget.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget:
                directTo(PasswordBackActivity.class);
                break;
            case R.id.login:{
                // The account is checked first, so when both fields are empty only the username
                // prompt shows. Each check returns without sending anything. Text isn't trimmed,
                // so an entry of spaces passes.
                String account=accountEdit.getText().toString();
                String password=passwordEdit.getText().toString();
                if(TextUtils.isEmpty(account)){
                    ToastUtil.showShort(getActivity(),"请输入用户名!");
                    return;
                }
                if(TextUtils.isEmpty(password)){
                    ToastUtil.showShort(getActivity(),"请输入密码!");
                    return;
                }
                // The account text goes into the User's phone field. doLogin sets this User as the
                // request body.
                user=new User();
                user.setPhone(account);
                user.setPassword(password);
                doLogin();
            }
            break;
        }
    }

    /**
     * Message 0 shows the progress dialog and message 1 closes it. The callbacks send messages
     * instead of calling the dialog methods, so those calls run on the thread that created this
     * handler, the one that built the fragment.
     */
    Handler progressHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    showProgressDialog("登录中...");
                    break;
                case 1:
                    closeProgressDialog();
                    break;
            }
        }
    };
    private void doLogin() {
        try {
            // The login API object is used as it is because no sub-URL is added to it; only the
            // POST template is cloned before the body, response class and callback are set on it.
            api=AppConfig.getLoginApi() ;
            volley=AppConfig.getPostVolley().clone();

            volley.setRequest(user);
            volley.setResponseCls(LoginModel.class);
            volley.setUrl(api.getUrl());
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<LoginModel>() {
                @Override
                public void onLoading() {
                    // Shows the dialog through message 0; it stays open until success or failure
                    // sends message 1.
                    progressHandler.sendEmptyMessage(0);
                }
                @Override
                public void onSuccess(Request request, LoginModel loginModel) {
                    handleResponse(request,loginModel);
                }
                public void handleResponse(Request request, LoginModel loginModel) {
                    // Closes the dialog, then stores the returned user and token with the password
                    // typed on this screen. That password comes from the outer field, not from the
                    // local user declared on this line.
                    progressHandler.sendEmptyMessage(1);
                    User user=UserDaoService.getInstance(getActivity()).saveUser(loginModel.getUser(),loginModel.getToken(),LoginFragment.this.user.getPassword());
                    // The host activity is finished before the events are posted. getActivity is
                    // still used afterwards for the push registration update.
                    if (fromActivity) {
                        getActivity().finish();
                    }
                    RefreshEvent refreshEvent=new RefreshEvent();
                    refreshEvent.setRefreshType(RefreshEvent.RefreshType.USER_GROUP_REFRESH);
                    // Posted sticky, so a subscriber that registers later still receives
                    // USER_GROUP_REFRESH.
                    EventBus.getDefault().postSticky(refreshEvent);
                    // Open shop, product and coupon screens re-read the user (not sticky: they need a loaded item)
                    for (RefreshEvent.RefreshType type : new RefreshEvent.RefreshType[]{RefreshEvent.RefreshType.SHOP_REFRESH,
                            RefreshEvent.RefreshType.PRODUCT_REFRESH, RefreshEvent.RefreshType.COUPON_REFRESH}) {
                        // A separate event object is created for each type, so every subscriber
                        // reads its own refresh type.
                        RefreshEvent loggedIn = new RefreshEvent();
                        loggedIn.setRefreshType(type);
                        EventBus.getDefault().post(loggedIn);
                    }
                    // The push registration id is sent only when one is set. It is sent with the
                    // saved user returned by saveUser, not with the typed credentials.
                    if(!TextUtils.isEmpty(MyApplication.registerId)){
                        JpushModel jpushModel=new JpushModel();
                        jpushModel.setAndroid_ios(MyApplication.registerId);
                        MyApplication.updateAndroidIos(getActivity(),user,jpushModel);
                    }
                }
                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    // The dialog is closed even when no error body comes back. A toast appears
                    // only when the body parses to a non-null ErrorModel.
                    progressHandler.sendEmptyMessage(1);
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String body = new String(error.networkResponse.data, "utf-8");
                            Gson gson = new Gson();
                            ErrorModel errorModel = gson.fromJson(body, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getActivity(),errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        } catch (JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getUmengTag() {
        return "登录";
    }
    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Handles only USER_LOGIN_REFRESH. It copies the event's User into the field, passes it to
        // userHandler to fill the inputs, and removes the sticky copy so later subscribers don't
        // receive it again.
        if(event instanceof RefreshEvent){
            RefreshEvent refreshEvent=(RefreshEvent)event;
            if(refreshEvent.getRefreshType()==RefreshEvent.RefreshType.USER_LOGIN_REFRESH){
                user=refreshEvent.getUser();
                userHandler.obtainMessage(0,user).sendToTarget();
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }
        }
    }

    Handler userHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null checks skip any field that isn't injected when the message runs. The phone
            // goes into the account box and the stored password into the password box.
            User user=(User)msg.obj;
            if (accountEdit != null) {
                accountEdit.setText(user.getPhone());
            }
            if (passwordEdit != null) {
                passwordEdit.setText(user.getPassword());
            }

        }
    };
}
