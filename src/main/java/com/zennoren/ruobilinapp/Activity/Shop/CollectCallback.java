/*
 * Response callback for ShopActivity's collect request. onLoading shows the activity's progress
 * dialog. onSuccess forwards to onCollectSuccess, which closes the dialog, toasts the server text
 * and sets collectButton's selected state. onFailed closes the dialog and toasts the server's
 * error message when one can be read.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.text.TextUtils;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;

/**
 * Handles the collect request. Only the collect button changes; the shop object is not updated.
 */
class CollectCallback implements BaseVolley.ResponseCallBack<SuccessModel> {
    final ShopActivity activity;

    CollectCallback(ShopActivity activity) {
        this.activity = activity;
    }

    public void onCollectSuccess(Request request, SuccessModel response) {
        this.activity.closeProgressDialog();
        // The server text is shown as it is before being compared, so the user sees it whichever
        // state follows.
        ToastUtil.showShort(this.activity.getContext(), response.getSuccess());
        // "取消成功" means no longer collected; any other success text selects the button.
        if (TextUtils.equals(response.getSuccess(), "取消成功")) {
            this.activity.collectButton.setSelected(false);
        } else {
            this.activity.collectButton.setSelected(true);
        }
    }

    @Override
    public void onFailed(VolleyError error) {
        ErrorModel errorModel;
        // The trace is printed and the dialog closed before the body is inspected, so both happen
        // even when there is no body.
        error.printStackTrace();
        this.activity.closeProgressDialog();
        // The toast appears only when the error has a body, which is parsed as JSON into
        // ErrorModel.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // The body bytes are decoded as UTF-8; a body that is not valid JSON for
                // ErrorModel lands in the JsonSyntaxException branch and is only printed.
                errorModel = new Gson().fromJson(new String(error.networkResponse.data, "utf-8"), ErrorModel.class);
                // A null parse result shows no toast.
                if (errorModel != null) {
                    ToastUtil.showShort(this.activity.getContext(), errorModel.getError());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoading() {
        this.activity.showProgressDialog();
    }

    @Override
    public void onSuccess(Request request, SuccessModel response) {
        onCollectSuccess(request, response);
    }
}
