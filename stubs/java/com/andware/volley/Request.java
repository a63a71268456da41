// A small replacement for com.andware.volley.Request (a repackaged Volley): hands on to the served com.android.volley.Request.
package com.andware.volley;

import com.android.volley.Response;

public abstract class Request<T> extends com.android.volley.Request<T> {

    public Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }
}
