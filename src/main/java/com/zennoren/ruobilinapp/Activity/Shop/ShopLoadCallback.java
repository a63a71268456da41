/*
 * Volley callback for the shop detail request, bound to one ShopActivity. onLoading shows the
 * activity's progress dialog, and both the success and failure paths close it, so every request
 * start is paired with a close. Success goes through onShopLoaded, which stores the shop on the
 * activity and rerenders. Failure logs the error and, when it can, shows the server's error text
 * as a short toast.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;

/**
 * Handles the shop detail response.
 */
class ShopLoadCallback implements BaseVolley.ResponseCallBack<WebModel> {
    final ShopActivity activity;

    ShopLoadCallback(ShopActivity activity) {
        this.activity = activity;
    }

    /**
     * The response must be non-null, since getShop is called on it without a check.
     */
    public void onShopLoaded(Request request, WebModel response) {
        this.activity.closeProgressDialog();
        // With no shop in the response, nothing is shown and the content stays hidden.
        if (response.getShop() != null) {
            // The field is set before rendering because the like and collect listeners and the
            // refresh events read it.
            this.activity.shop = response.getShop();
            ShopActivity.rerenderShop(this.activity, this.activity.shop);
        }
    }

    @Override
    public void onFailed(VolleyError error) {
        this.activity.closeProgressDialog();
        error.printStackTrace();
        // The toast appears only when the error has a body, which is parsed as JSON into
        // ErrorModel.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // The body is decoded as UTF-8; if it is not JSON for ErrorModel, the
                // JsonParseException is only logged and no toast appears.
                ErrorModel errorModel = new Gson().fromJson(new String(error.networkResponse.data, "utf-8"), ErrorModel.class);
                if (errorModel != null) {
                    ToastUtil.showShort(this.activity.getContext(), errorModel.getError());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoading() {
        this.activity.showProgressDialog();
    }

    @Override
    public void onSuccess(Request request, WebModel response) {
        onShopLoaded(request, response);
    }
}
