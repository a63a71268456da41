package com.zennoren.ruobilinapp.Activity.Personal;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;

class TopUpActivity$3 implements BaseVolley.ResponseCallBack {
    final TopUpActivity activity;

    TopUpActivity$3(TopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Request request, Object response) {
        launchPayment(request, (String) response);
    }

    public void launchPayment(Request request, String response) {
        this.activity.closeProgressDialog();
        Intent intent = new Intent();
        String packageName = this.activity.getPackageName();
        intent.setComponent(new ComponentName(packageName, "com.baidu.wallet.wxapi.WXPayEntryActivity"));
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", response);
        this.activity.startActivityForResult(intent, 114);
    }

    @Override
    public void onFailed(VolleyError error) {
        error.printStackTrace();
        this.activity.closeProgressDialog();
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                String body = new String(error.networkResponse.data, "utf-8");
                ErrorModel errorModel = new Gson().fromJson(body, ErrorModel.class);
                try {
                    Toast.makeText(this.activity.getContext(), errorModel.getError(), 0).show();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException | JsonParseException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onLoading() {
        this.activity.showProgressDialog("处理中...");
    }
}
