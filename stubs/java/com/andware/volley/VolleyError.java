// A small replacement for com.andware.volley.VolleyError (a repackaged Volley): hands on to the served com.android.volley.VolleyError.
package com.andware.volley;

public class VolleyError extends com.android.volley.VolleyError {

    /** Keeps the served error's networkResponse (callers read networkResponse.data) and cause. */
    public VolleyError(com.android.volley.VolleyError error) {
        super(error.networkResponse);
        initCause(error);
    }
}
