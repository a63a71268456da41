package com.zennoren.ruobilinapp.Fragments.Personal;

import android.text.TextUtils;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;

class UserFragment$4 implements BaseVolley.ResponseCallBack {
    final UserFragment fragment;

    UserFragment$4(UserFragment userFragment) {
        fragment = userFragment;
    }

    public void onAvatarSaved(Request request, SuccessModel successModel) {
        String str = successModel.getPic();
        if (!TextUtils.isEmpty(str))
            fragment.currentUser.setPic(str);
        UserDaoService.getInstance(fragment.getActivity()).saveUser(fragment.currentUser, fragment.currentUser.getToken(), fragment.currentUser.getPassword());
    }

    public void onFailed(VolleyError error) {
        error.printStackTrace();
        if ((error.networkResponse != null) && (error.networkResponse.data != null)) {
            try {
                String str = new String(error.networkResponse.data, "utf-8");
                ErrorModel errorModel = new Gson().fromJson(str, ErrorModel.class);
                if (errorModel != null)
                    ToastUtil.showShort(fragment.getActivity(), errorModel.getError());
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            } catch (JsonSyntaxException syntaxException) {
                syntaxException.printStackTrace();
            }
        }
    }

    public void onLoading() {
    }

    public void onSuccess(Request request, Object response) {
        onAvatarSaved(request, (SuccessModel) response);
    }
}
