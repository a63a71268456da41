package com.zennoren.ruobilinapp.Fragments.Personal;

import android.text.TextUtils;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.JpushModel;
import com.zennoren.ruobilinapp.Model.LoginModel;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;

class UserFragment$3 implements BaseVolley.ResponseCallBack {
    final UserFragment fragment;
    final User loginUser;
    final User requestModel;

    UserFragment$3(UserFragment userFragment, User requestUser, User originalUser) {
        fragment = userFragment;
        requestModel = requestUser;
        loginUser = originalUser;
    }

    public void onFailed(VolleyError error) {
        error.printStackTrace();
        if ((error.networkResponse != null) && (error.networkResponse.data != null)) {
            try {
                String str = new String(error.networkResponse.data, "utf-8");
                ErrorModel errorModel = new Gson().fromJson(str, ErrorModel.class);
                if (errorModel != null) {
                    ToastUtil.showShort(fragment.getActivity(), errorModel.getError());
                }
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            } catch (JsonSyntaxException syntaxException) {
                syntaxException.printStackTrace();
            }
        }
    }

    public void onLoading() {
    }

    public void onLoginSaved(Request request, LoginModel loginModel) {
        UserDaoService.getInstance(fragment.getActivity()).saveUser(loginModel.getUser(), loginModel.getToken(), requestModel.getPassword());
        if (!TextUtils.isEmpty(MyApplication.registerId)) {
            JpushModel jpushModel = new JpushModel();
            jpushModel.setAndroid_ios(MyApplication.registerId);
            MyApplication.updateAndroidIos(fragment.getActivity(), loginUser, jpushModel);
        }
        fragment.showUser(UserDaoService.getInstance(fragment.getActivity()).query(UserDao.Properties.IsCurrent.eq(Boolean.valueOf(true))));
    }

    public void onSuccess(Request request, Object response) {
        onLoginSaved(request, (LoginModel) response);
    }
}
