/*
 * Shows a paged list of coupons for one community, loaded over HTTP. getInstance stores the
 * community id in the fragment arguments, onAttach reads it back, and onResume loads the current
 * user from the local database so that loadOnWeb can attach that user's token. loadOnWeb builds
 * the request URL from community id, page size and page number and hands the reply to
 * CouponListCallback. The callback appends the parsed coupons to the same list the adapter shows,
 * then calls updateComplete; on failure it also toasts the server's error text when the body
 * parses.
 */
package com.zennoren.ruobilinapp.Fragments.Home;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennoren.ruobilinapp.Adapter.HomeCouponAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.fragment.ListBaseFragment;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley.Token;

import java.util.ArrayList;
import java.util.List;
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.tuolsframework.ui.ToastUtil;
import java.io.UnsupportedEncodingException;

public class CouponsFragment extends ListBaseFragment {


    /**
     * Reassigned on every getInstance call, so it only ever holds the most recently created
     * fragment.
     */
    private static CouponsFragment instance=null;


    private int communityId;
    private User user;
    /**
     * Shared by getListData, the adapter and the callback, so appending here is what makes new
     * rows appear.
     */
    List<Coupon> coupons=new ArrayList<>();
    private HomeCouponAdapter adapter4;


    /**
     * Each call creates a new fragment; the id travels in the arguments bundle rather than a
     * field, so onAttach can read it back.
     */
    public static CouponsFragment getInstance(int mCommunityId){
        instance=new CouponsFragment();
        Bundle b=new Bundle();
        b.putInt("communityId",mCommunityId);
        instance.setArguments(b);
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle b=getArguments();
        // A fragment created without getInstance has no arguments and falls back to community 3.
        if(b!=null){
            communityId=b.getInt("communityId");
        }
        else {
            communityId=3;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setListDividerDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on every resume so a login or logout made elsewhere changes the token used by
        // the next load; may be null when no user is marked current.
        user= UserDaoService.getInstance(getActivity()).query(UserDao.Properties.IsCurrent.eq(true));
    }

    @Override
    protected String getUmengTag() {
        return "优惠券包";
    }

    @Override
    public void onWebLoading(List newData, Object JsonObject) {

    }

    @Override
    public void loadOnWeb(int size, int page) {
        try {
            // The configured api and volley templates are cloned so that adding path segments and
            // a callback does not change the shared objects in AppConfig.
            BaseApi api = AppConfig.getCouponListApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            // Segments are appended in the order community, size, page: for communityId 5, size 10
            // and page 2 the base URL gains 5, then 10, then 2.
            api.addSubUrl(String.valueOf(communityId));
            api.addSubUrl(String.valueOf(size));
            api.addSubUrl(String.valueOf(page));
            volley.setUrl(api.getUrl());
            // Anonymous requests are sent without a token header; only a current user with a
            // non-empty token gets one.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            // onSuccess casts the response to WebModel, which depends on this class being set.
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new CouponListCallback(this));
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRefreshFragmentId() {
        return 0;
    }

    @Override
    public int getProgressLoading() {
        return 0;
    }

    @Override
    public MyAbsAdapter getAdapter() {
        // Wraps the list returned by getListData, so the adapter and the callback work on the same
        // list instance.
        adapter4=new HomeCouponAdapter(getActivity(),getListData());
        return adapter4;
    }

    @Override
    public List getListData() {
        return coupons;
    }

    /**
     * Static nested class with an explicit fragment field, so it holds no implicit reference to an
     * outer instance.
     */
    static class CouponListCallback implements BaseVolley.ResponseCallBack {
        final CouponsFragment fragment;

        CouponListCallback(CouponsFragment coupons) {
            fragment = coupons;
        }

        @Override
        public void onSuccess(Request request, Object obj) {
            handleCoupons(request, (WebModel) obj);
        }

        /**
         * Adds to the list without clearing it, so each page's coupons pile up after the earlier
         * ones; an empty or missing array still ends the load through updateComplete.
         */
        public void handleCoupons(Request request, WebModel webModel) {
            if (webModel.getCoupons() != null && webModel.getCoupons().length > 0) {
                for (Coupon coupon : webModel.getCoupons()) {
                    fragment.coupons.add(coupon);
                }
                fragment.updateComplete();
            } else {
                fragment.updateComplete();
            }
        }

        @Override
        public void onFailed(VolleyError error) {
            error.printStackTrace();
            // Called before the error body is parsed, so the list finishes its load even when the
            // body is missing or malformed.
            fragment.updateComplete();
            if (error.networkResponse != null && error.networkResponse.data != null) {
                try {
                    // The body is decoded as UTF-8 JSON into ErrorModel; malformed JSON lands in
                    // the JsonSyntaxException branch and shows no toast.
                    String json = new String(error.networkResponse.data, "utf-8");
                    Gson gson = new Gson();
                    ErrorModel errorModel = gson.fromJson(json, ErrorModel.class);
                    // an empty error body parses to null
                    if (errorModel != null) {
                        ToastUtil.showShort(fragment.getActivity(), errorModel.getError());
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onLoading() {

        }
    }
}
