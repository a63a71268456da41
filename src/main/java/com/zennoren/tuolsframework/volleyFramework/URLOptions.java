package com.zennoren.tuolsframework.volleyFramework;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public class URLOptions {

    public static class Builder {
        private String url;
        private final Context context;

        public Builder(Context context) {
            if (context == null) {throw new IllegalArgumentException("Context must not be null.");}
            // Keeps the application context instead of the passed one, so the builder does not
            // hold on to a shorter-lived context.
            this.context = context.getApplicationContext();
        }

        /**添加子路径或参数*/
        public Builder addSubUrl(String sub) {
            if (TextUtils.isEmpty(this.url)) {
                if (sub.contains("?") || sub.contains("&")) {
                    this.url = sub;
                } else {
                    this.url = "/"+sub;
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
        public Builder addParams(Map<String, String> params) {
            // Builds "?k=v&k2=v2" with each value percent-encoded by Uri.encode. An empty map
            // passes "" on, which addSubUrl turns into a lone "/".
            String subUrl = "";
            int i = 0;
            for (String s : params.keySet()) {
                String value = Uri.encode(params.get(s));
                if(i==0){
                    subUrl = subUrl +"?"+ s + "=" + value;
                }else{
                    subUrl = subUrl +"&"+ s + "=" + value;
                }
                i++;
            }
            this.addSubUrl(subUrl);
            return this;
        }

        /**在url末尾追加.json*/
        public Builder addJsonEnd() {
            this.url = url + ".json";
            return this;
        }

        public BaseApi build(String baseUrl) {
            BaseApi mBaseApi = new BaseApi(baseUrl);
            // setUrl joins the base and path with no separator. A plain first segment already
            // starts with "/", which keeps the join clean.
            mBaseApi.setUrl(url);
            return mBaseApi;
        }
    }

}
