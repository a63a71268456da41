/*
 * Static server configuration shared by the whole app. The constructor fills every static field
 * from the given context and must run before any getter. Before it runs, the volley and token
 * getters return null, image paths start with "null", and api() fails on the null server address.
 * Image folders are built by string concatenation on each call. Endpoint BaseApi objects are
 * created lazily by api() and cached per path, so repeated calls return the same shared instance.
 */
package com.zennoren.ruobilinapp.App;

import android.content.Context;

import com.android.volley.Request;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.zennoren.tuolsframework.volleyFramework.URLOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务器配置：请求模板、图片地址和各接口地址。调用方先 clone 再修改。
 * 接口地址 = 服务器地址 + 方法名去掉 get 和结尾的 Api（首字母小写）
 */
public class AppConfig {
    private static Context appContext;
    /** 服务器地址，以 / 结尾，来自字符串资源 server_url */
    private static String serverUrl;
    private static BaseVolley getVolley;
    private static BaseVolley postVolley;
    private static BaseVolley.Token token;
    /**
     * Cache of built endpoints keyed by path; every access locks on the map itself, so it can be
     * filled from several threads.
     */
    private static final Map<String, BaseApi> APIS = new HashMap<String, BaseApi>();

    public AppConfig(Context context) {
        // Only the application context is kept in the static field, so no activity is retained
        // through it.
        appContext = context.getApplicationContext();
        serverUrl = appContext.getString(R.string.server_url);
        // Normalises the address: a resource value of x/api becomes x/api/, while x/api/ is kept
        // as it is.
        if (!serverUrl.endsWith("/")) {
            serverUrl = serverUrl + "/";
        }
        // Constructing again drops endpoints built from the previous address, so they are rebuilt
        // from the new one on next use.
        synchronized (APIS) {
            APIS.clear();
        }
        // One GET and one POST BaseVolley, each shared by every caller of its getter.
        getVolley = new BaseVolley(appContext, Request.Method.GET);
        postVolley = new BaseVolley(appContext, Request.Method.POST);
        // The Authorization header starts with a null value; nothing in this class sets it.
        token = new BaseVolley.Token("Authorization", null);
    }

    /**
     * Looks up path under the lock and builds only on a miss, so two threads asking for the same
     * path get the same BaseApi.
     */
    private static BaseApi api(String path) {
        synchronized (APIS) {
            BaseApi baseApi = APIS.get(path);
            if (baseApi == null) {
                // Builder 会在路径前加 "/"，所以这里去掉服务器地址结尾的 "/"
                baseApi = new URLOptions.Builder(appContext).addSubUrl(path)
                        .build(serverUrl.substring(0, serverUrl.length() - 1));
                // Stored once and never evicted, except by constructing AppConfig again.
                APIS.put(path, baseApi);
            }
            return baseApi;
        }
    }

    public static BaseVolley getGetVolley() {
        return getVolley;
    }

    public static BaseVolley getPostVolley() {
        return postVolley;
    }

    /**
     * The same Token object is returned on every call until the constructor runs again.
     */
    public static BaseVolley.Token getToken() {
        return token;
    }

    /**
     * Image folders hang off the server address: with x/api/ this gives x/api/img/, and callers
     * append the file name, as the cart rows do with getImageList.
     */
    public static String getImageBase() {
        return serverUrl + "img/";
    }

    public static String getImageInfo() {
        return serverUrl + "img/info/";
    }

    public static String getImageList() {
        return serverUrl + "img/list/";
    }

    public static String getImageHomeLeft() {
        return serverUrl + "img/homeLeft/";
    }

    public static String getImageHomeRightTop() {
        return serverUrl + "img/homeRightTop/";
    }

    public static String getImageHomeRightBottom() {
        return serverUrl + "img/homeRightBottom/";
    }

    /**
     * Same pattern under img/qrcode/; each call builds a new string from the current serverUrl.
     */
    public static String getQrcodeCouponImage() {
        return serverUrl + "img/qrcode/";
    }

    /**
     * Every endpoint getter passes one fixed path to api(); the first call for a path builds its
     * BaseApi, and later calls reuse it.
     */
    public static BaseApi getActivityAgreeApi() {
        return api("activityAgree");
    }

    public static BaseApi getActivityApi() {
        return api("activity");
    }

    public static BaseApi getActivityJoinApi() {
        return api("activityJoin");
    }

    public static BaseApi getActivityListApi() {
        return api("activityList");
    }

    public static BaseApi getActivityPublic() {
        return api("activityPublic");
    }

    public static BaseApi getActivityPublicReview() {
        return api("activityPublicReview");
    }

    public static BaseApi getActivityReviewsFenyeApi() {
        return api("activityReviewsFenye");
    }

    public static BaseApi getActivitySearchListApi() {
        return api("activitySearchList");
    }

    public static BaseApi getActivityUserListApi() {
        return api("activityUserList");
    }

    public static BaseApi getActivitytypeListApi() {
        return api("activitytypeList");
    }

    public static BaseApi getAddShopcarApi() {
        return api("addShopcar");
    }

    public static BaseApi getAddUserAddressApi() {
        return api("addUserAddress");
    }

    public static BaseApi getAdverList() {
        return api("adverList");
    }

    public static BaseApi getChangeAgeApi() {
        return api("changeAge");
    }

    public static BaseApi getChangeSexApi() {
        return api("changeSex");
    }

    public static BaseApi getChangeStateCouponApi() {
        return api("changeStateCoupon");
    }

    public static BaseApi getChangeUsernameApi() {
        return api("changeUsername");
    }

    public static BaseApi getCityListApi() {
        return api("cityList");
    }

    public static BaseApi getCoinProductListApi() {
        return api("coinProductList");
    }

    public static BaseApi getCommunityAutoApi() {
        return api("communityAuto");
    }

    public static BaseApi getCommunityListApi() {
        return api("communityList");
    }

    public static BaseApi getCouponApi() {
        return api("coupon");
    }

    public static BaseApi getCouponListApi() {
        return api("couponList");
    }

    public static BaseApi getDeleteShopcarApi() {
        return api("deleteShopcar");
    }

    public static BaseApi getFeeedbackApi() {
        return api("feeedback");
    }

    /**
     * The path is used exactly as written, so getGetAddressApi asks for getAddress.
     */
    public static BaseApi getGetAddressApi() {
        return api("getAddress");
    }

    public static BaseApi getGetCouponApi() {
        return api("getCoupon");
    }

    public static BaseApi getGetProductByCodeApi() {
        return api("getProductByCode");
    }

    public static BaseApi getGetShopcarCountApi() {
        return api("getShopcarCount");
    }

    public static BaseApi getIndexApi() {
        return api("index");
    }

    public static BaseApi getLoginApi() {
        return api("login");
    }

    public static BaseApi getMakeCoinOrder() {
        return api("makeCoinOrder");
    }

    public static BaseApi getMakeOrder() {
        return api("makeOrder");
    }

    public static BaseApi getPayApi() {
        return api("pay");
    }

    public static BaseApi getPaylotsApi() {
        return api("paylots");
    }

    public static BaseApi getProductApi() {
        return api("product");
    }

    public static BaseApi getProductListApi() {
        return api("productList");
    }

    public static BaseApi getRechargeApi() {
        return api("recharge");
    }

    public static BaseApi getSaveAndroidIosApi() {
        return api("saveAndroidIos");
    }

    public static BaseApi getServiceListApi() {
        return api("serviceList");
    }

    public static BaseApi getSetAddressApi() {
        return api("setAddress");
    }

    public static BaseApi getShopAgreeApi() {
        return api("shopAgree");
    }

    public static BaseApi getShopApi() {
        return api("shop");
    }

    public static BaseApi getShopCollectApi() {
        return api("shopCollect");
    }

    public static BaseApi getShopListApi() {
        return api("shopList");
    }

    public static BaseApi getShopPublicReviewApi() {
        return api("shopPublicReview");
    }

    public static BaseApi getShopReviewsFenyeApi() {
        return api("shopReviewsFenye");
    }

    public static BaseApi getShopSearchListApi() {
        return api("shopSearchList");
    }

    public static BaseApi getShopcarListApi() {
        return api("shopcarList");
    }

    public static BaseApi getShoptypeList() {
        return api("shoptypeList");
    }

    public static BaseApi getSinglePageApi() {
        return api("singlePage");
    }

    public static BaseApi getUpdateUserAddress() {
        return api("updateUserAddress");
    }

    public static BaseApi getUploadHeadpicApi() {
        return api("uploadHeadpic");
    }

    public static BaseApi getUserAddressApi() {
        return api("userAddress");
    }

    public static BaseApi getUserCancleOrderApi() {
        return api("userCancleOrder");
    }

    public static BaseApi getUserCouponListApi() {
        return api("userCouponList");
    }

    public static BaseApi getUserCouponsApi() {
        return api("userCoupons");
    }

    public static BaseApi getUserDeleteAddressApi() {
        return api("userDeleteAddress");
    }

    public static BaseApi getUserDeleteOrderApi() {
        return api("userDeleteOrder");
    }

    public static BaseApi getUserOrderApi() {
        return api("userOrder");
    }

    public static BaseApi getUserOrderListApi() {
        return api("userOrderList");
    }

    public static BaseApi getUserShopsApi() {
        return api("userShops");
    }

    /**
     * register and passwordBack follow the same lazy, cached pattern as the getters above.
     */
    public static BaseApi getRegisterApi() {
        return api("register");
    }

    public static BaseApi getPasswordBackApi() {
        return api("passwordBack");
    }
}
