/*
 * Shared failure handling for network requests: it prints the error and, when the server sent a
 * body, decodes it as UTF-8 JSON into an ErrorModel. It then shows that model's error message as a
 * short toast on the supplied context. The context passed to the constructor is kept for that
 * toast.
 */
package com.zennoren.ruobilinapp.Utils;

import android.content.Context;
import android.widget.Toast;

import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley.ResponseCallBack;

import java.io.UnsupportedEncodingException;

public abstract class MyResponseCallback<T> implements ResponseCallBack<T> {

    private Context context;

    public MyResponseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailed(VolleyError error) {
        error.printStackTrace();
        // A failure without a response body, such as a timeout, only prints the stack trace.
        if(error.networkResponse != null && error.networkResponse.data != null) {
            try {
                String result = new String(error.networkResponse.data, "utf-8");
                Gson gson = new Gson();
                ErrorModel errorModel = gson.fromJson(result, ErrorModel.class);
                // Gson returns null for an empty body, so the toast call's NullPointerException is
                // caught and printed instead of propagating.
                try {
                    Toast.makeText(context, errorModel.getError(), Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }
}
