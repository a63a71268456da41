/*
 * Reusable request template over Volley. A caller sets the url, a body object, a response class or
 * string type, one header and a callback, and then doVolley builds a GsonRequest that snapshots
 * those fields. The request sends the body as Gson JSON and parses the reply back with Gson. All
 * instances share one static RequestQueue, created lazily for the context they pass. The callback
 * receives onLoading before the request is queued, then either onSuccess with the parsed object or
 * onFailed with the error.
 */
package com.zennoren.tuolsframework.volleyFramework;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求模板: 克隆后设置 url、请求体、返回类型、token 和回调, 再 doVolley.
 * 回调在主线程执行; 失败时把带响应体的错误交给 onFailed.
 */
public class BaseVolley implements Cloneable {

    /** responseType 为 1 时直接返回响应字符串 */
    private static final int RESPONSE_STRING = 1;

    /**
     * Shared by every instance and guarded by the synchronized getRequestQueue, together with
     * queueContext, the context the queue was built for.
     */
    private static RequestQueue requestQueue;
    private static Context queueContext;

    private final Context context;
    private final int method;
    private String url;
    private Object request;
    private Class<?> responseCls;
    private int responseType;
    private Token token;
    private ResponseCallBack responseCallBack;
    private Request<?> postRequest;

    /**
     * @param method com.android.volley.Request.Method 中的值 (GET / POST ...)
     */
    public BaseVolley(Context context, int method) {
        // Only the application context is kept, so instances pass the same context to
        // getRequestQueue and the shared queue is not rebuilt for each screen.
        this.context = context.getApplicationContext();
        this.method = method;
    }

    private static synchronized RequestQueue getRequestQueue(Context context) {
        // The queue is rebuilt when there is none or when it is asked for with a different
        // context, and the old queue is stopped first.
        if (requestQueue == null || queueContext != context) {
            if (requestQueue != null) {
                requestQueue.stop();
            }
            // HurlStack directly: Volley.newRequestQueue also names the Apache HTTP stack, which Android no longer has
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            // A queue built by hand does not dispatch until it is started.
            requestQueue.start();
            queueContext = context;
        }
        return requestQueue;
    }

    @Override
    public BaseVolley clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the template's request object, Token and callback
        // references, so a Token changed with setValue affects both unless it is cloned too.
        return (BaseVolley) super.clone();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** 请求体, 用 Gson 序列化为 JSON */
    public void setRequest(Object request) {
        this.request = request;
    }

    /** 响应体用 Gson 解析成的类型 */
    public void setResponseCls(Class<?> responseCls) {
        this.responseCls = responseCls;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public void setResponseCallBack(ResponseCallBack responseCallBack) {
        this.responseCallBack = responseCallBack;
    }

    /** 最近一次发出的请求 */
    public Request<?> getPostRequest() {
        return postRequest;
    }

    public void doVolley() {
        doVolley(true);
    }

    /**
     * @param retry false 时失败不重发 (下单、评论等只能提交一次的请求)
     */
    public void doVolley(boolean retry) {
        // Read once so the error listener and the request use the same callback even if
        // setResponseCallBack changes it before the reply arrives.
        final ResponseCallBack callBack = responseCallBack;
        GsonRequest gsonRequest = new GsonRequest(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                if (callBack != null) {
                    // Errors that are already the callback's VolleyError type pass through
                    // unchanged; any other error is wrapped by handing it to that type's
                    // constructor.
                    callBack.onFailed(error instanceof VolleyError ? (VolleyError) error : new VolleyError(error));
                }
            }
        }, callBack);
        // Responses are never served from or written to Volley's cache.
        gsonRequest.setShouldCache(false);
        // Keeps Volley's default timeout and backoff. With retry false the retry count is zero, so
        // Volley sends the request only once.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                retry ? DefaultRetryPolicy.DEFAULT_MAX_RETRIES : 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        postRequest = gsonRequest;
        if (callBack != null) {
            // onLoading is called on the caller's thread before the request enters the queue.
            callBack.onLoading();
        }
        getRequestQueue(context).add(gsonRequest);
    }

    private class GsonRequest extends Request<Object> {

        private final ResponseCallBack callBack;
        // 克隆之间不共享: 发请求时取当时的值
        private final Object body = request;
        private final Class<?> cls = responseCls;
        private final int type = responseType;
        /**
         * These initializers run when doVolley constructs the request, so later setter calls on
         * this instance change only the next doVolley and never a request already queued.
         */
        private final Token header = token;

        GsonRequest(int method, String url, Response.ErrorListener listener, ResponseCallBack callBack) {
            super(method, url, listener);
            this.callBack = callBack;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<String, String>();
            // The header is sent only when both key and value are set; otherwise the request
            // carries no extra headers.
            if (header != null && header.getKey() != null && header.getValue() != null) {
                headers.put(header.getKey(), header.getValue());
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() {
            // With no request object there are no body bytes, as for a GET.
            if (body == null) {
                return null;
            }
            try {
                return new Gson().toJson(body).getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            try {
                // Decodes with the charset named in the response headers, falling back to UTF-8
                // when none is given.
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                // The raw string is returned when responseType is RESPONSE_STRING, when no class
                // was set, or when String was the class asked for. Otherwise Gson maps the JSON
                // onto cls, so responseType 0 with a model class yields an instance of that model.
                Object result = (type == RESPONSE_STRING || cls == null || cls == String.class)
                        ? json : new Gson().fromJson(json, cls);
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any decode or Gson failure becomes a ParseError, which Volley routes to the
                // error listener and from there to onFailed.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(Object response) {
            if (callBack != null) {
                // The request itself is passed so the callback can tell which request answered.
                callBack.onSuccess(this, response);
            }
        }
    }

    /**
     * 请求回调, 都在主线程调用
     */
    public interface ResponseCallBack<T> {
        void onLoading();

        void onSuccess(Request request, T response);

        void onFailed(VolleyError error);
    }

    /**
     * 请求头 (key 为头名称, value 为值)
     */
    public static class Token implements Cloneable {
        /**
         * Header name. It has no setter, so only the value can change after construction.
         */
        private String key;
        private String value;

        public Token(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public Token clone() throws CloneNotSupportedException {
            // Shallow copy; both fields are immutable Strings, so calling setValue on the clone
            // leaves the original unchanged.
            return (Token) super.clone();
        }
    }
}
