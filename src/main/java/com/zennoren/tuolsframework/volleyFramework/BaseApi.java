/*
 * Holds a base address and a request URL built from it. setBASE_URL adds an http scheme when none
 * is present, and setUrl puts the base in front of a path. addSubUrl and addParams append to
 * whatever url already holds, so the base is part of the result only after setUrl has run. getUrl
 * logs the result before returning it.
 */
package com.zennoren.tuolsframework.volleyFramework;

import android.net.Uri;
import android.text.TextUtils;

import com.zennoren.tuolsframework.commonUtils.logUtils.Logs;

import java.util.Map;

/**Url管理类*/
public class BaseApi implements Cloneable {
    private String BASE_URL;
    private String url;

    public BaseApi(String BASE_URL) {
        setBASE_URL(BASE_URL);
    }

    protected String getBASE_URL() {
        return BASE_URL;
    }

    protected void setBASE_URL(String URL) {
        this.BASE_URL = (!URL.contains("http://") && !URL.contains("https://")) ? "http://" + URL : URL;
    }

    public String getUrl() {
        Logs.d("BaseApi", "请求地址:" + url);

        return url;
    }

    protected void setUrl(String url) {
        this.url = BASE_URL + url;
    }

    /**在url末尾追加.json*/
    private BaseApi addJsonEnd() {
        this.url = url + ".json";
        return this;
    }

    public BaseApi addSubUrl(String sub) {
        // An empty url starts a path: "users" gives "/users". Text with ? or & is appended raw as
        // a query, and anything else after a slash, so "?id=1" then gives "/users?id=1".
        if (TextUtils.isEmpty(this.url)) {
            if (sub.contains("?") || sub.contains("&")) {
                this.url = sub;
            } else {
                this.url = "/" + sub;
            }
        } else {
            if (sub.contains("?") || sub.contains("&")) {
                this.url = this.url + sub;
            } else {
                this.url = this.url + "/" + sub;
            }
        }
        return this;
    }

    /**添加GET请求参数*/
    public BaseApi addParams(Map<String, String> params) {
        // Keys are appended as given and values URL-encoded, in the map's iteration order. An
        // empty map appends a lone "/".
        String subUrl = "";
        int i = 0;
        for (String s : params.keySet()) {
            String value = Uri.encode(params.get(s));
            // The first pair opens the query with ?, and each later pair joins with &.
            if (i == 0) {
                subUrl = subUrl + "?" + s + "=" + value;
            } else {
                subUrl = subUrl + "&" + s + "=" + value;
            }
            i++;
        }
        this.addSubUrl(subUrl);
        return this;
    }

    @Override
    public BaseApi clone() throws CloneNotSupportedException {
        // Object.clone copies the two String fields as references; Strings are immutable, so later
        // appends on the copy change only the copy's own field.
        return (BaseApi) super.clone();
    }
}
