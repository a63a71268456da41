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

/**
 * Coupon list for one community, loaded from the web page by page into the coupons list that the
 * adapter shows.
 */
public class CouponsFragment extends ListBaseFragment {


    private static CouponsFragment instance=null;


    private int communityId;
    private User user;
    List<Coupon> coupons=new ArrayList<>();
    private HomeCouponAdapter adapter4;


    /**
     * Every call makes a new fragment and overwrites the static instance. The community id travels
     * in the arguments Bundle so it is still there when the system recreates the fragment.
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
        if(b!=null){
            communityId=b.getInt("communityId");
        }
        else {
            // Without arguments the fragment falls back to community 3.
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
        // The current user is re-read on every resume, so a login or logout elsewhere applies to
        // the next load. It is null when no user is current.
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
            // The AppConfig templates are cloned before sub URLs are added; build on the clones,
            // not on the shared objects.
            BaseApi api = AppConfig.getCouponListApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            // Path segment order is community, size, page.
            api.addSubUrl(String.valueOf(communityId));
            api.addSubUrl(String.valueOf(size));
            api.addSubUrl(String.valueOf(page));
            volley.setUrl(api.getUrl());
            // The token is attached only for a current user with a non-empty token; otherwise the
            // request is sent without one.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new CouponsFragment$1(this));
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
        // The adapter wraps the same coupons list that the callback appends to.
        adapter4=new HomeCouponAdapter(getActivity(),getListData());
        return adapter4;
    }

    @Override
    public List getListData() {
        return coupons;
    }
}
