/*
 * Response callback for ShopActivity's like request. onLoading shows the progress dialog.
 * onSuccess forwards to onLikeSuccess, which closes the dialog, writes isagree as 1 or 0 on the
 * activity's shop, re-renders it, toasts the server text and posts a sticky SHOP_LIKE_REFRESH
 * event. onFailed closes the dialog and toasts the server error when the body parses.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.text.TextUtils;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

/**
 * Handles the like request. The like state follows the exact success text, and the new state is
 * broadcast to other screens.
 */
class LikeCallback implements BaseVolley.ResponseCallBack<SuccessModel> {
    final ShopActivity activity;

    LikeCallback(ShopActivity activity) {
        this.activity = activity;
    }

    public void onLikeSuccess(Request request, SuccessModel response) {
        this.activity.closeProgressDialog();
        // Only "点赞成功" counts as liked; any other success text sets the shop to not liked.
        if (TextUtils.equals(response.getSuccess(), "点赞成功")) {
            // A reply of "点赞成功" sets isagree to 1, and the event below then carries state 1 for
            // this shop id.
            this.activity.shop.setIsagree(1);
        } else {
            this.activity.shop.setIsagree(0);
        }
        // Re-renders the whole shop so the like button follows the new value.
        ShopActivity.rerenderShop(this.activity, this.activity.shop);
        ToastUtil.showShort(this.activity.getContext(), response.getSuccess());
        RefreshEvent refreshEvent = new RefreshEvent();
        // The event is filled after the shop is updated, so its state is the value just written.
        refreshEvent.setRefreshId(this.activity.shop.getId());
        refreshEvent.setState(this.activity.shop.getIsagree());
        refreshEvent.setRefreshType(RefreshEvent.RefreshType.SHOP_LIKE_REFRESH);
        // Posted as sticky so screens that subscribe later still receive the shop id and the new
        // like state.
        EventBus.getDefault().postSticky(refreshEvent);
    }

    @Override
    public void onFailed(VolleyError error) {
        ErrorModel errorModel;
        // The trace and the dialog close happen before the body check, so they run for every
        // failure.
        error.printStackTrace();
        this.activity.closeProgressDialog();
        // The toast appears only when the error has a body, which is parsed as JSON into
        // ErrorModel.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // The body is decoded as UTF-8 before parsing; malformed JSON raises
                // JsonSyntaxException, a subclass of the JsonParseException caught below, so it is
                // only printed.
                errorModel = new Gson().fromJson(new String(error.networkResponse.data, "utf-8"), ErrorModel.class);
                // A null parse result shows no toast.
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
    public void onSuccess(Request request, SuccessModel response) {
        onLikeSuccess(request, response);
    }
}
