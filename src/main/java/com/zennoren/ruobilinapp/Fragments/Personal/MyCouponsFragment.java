/*
 * Shows the current user's coupons as a paged list and marks a coupon used when another screen
 * reports it. loadOnWeb sends a GET built from cloned API and volley templates, with index and
 * pageIndex as URL segments and a token when a user exists. It appends WebModel.getCoupons to the
 * coupons list that MyCouponAdapter shares, and calls updateComplete on success or failure. A
 * MY_USER_COUPON_REFRESH event sets state 1 on the coupon whose id matches, then refreshHandler2
 * redraws through the adapter.
 */
package com.zennoren.ruobilinapp.Fragments.Personal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Adapter.MyCouponAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.fragment.ListBaseFragment;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MyCouponsFragment extends ListBaseFragment{
    public static MyCouponsFragment getInstance() {
        if (instance == null) {
            instance = new MyCouponsFragment();
        }
        return instance;
    }
    /**
     * Shared instance from getInstance, created on the first call. The coupons list, adapter and
     * user stay with it between uses.
     */
    private static MyCouponsFragment instance = null;
    List<Coupon> coupons = new ArrayList<>();
    MyCouponAdapter adapter9;
    private User user;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read once per attach, not on every resume. A null result makes loadOnWeb send the
        // request without a token.
        user = UserDaoService.getInstance(activity).query(UserDao.Properties.IsCurrent.eq(true));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListDividerDrawable(new ColorDrawable(Color.TRANSPARENT));
        setListViewHeight(getResources().getDimensionPixelSize(R.dimen.x180));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWebLoading(List newDatas, Object response) {
    }

    @Override
    public void loadOnWeb(int index, int pageIndex) {
        try {
            BaseApi myCouponsApi = AppConfig.getUserCouponListApi().clone();
            // Segments are added in order, so index 0 and pageIndex 20 append the segment 0 and
            // then 20.
            myCouponsApi.addSubUrl(String.valueOf(index));
            myCouponsApi.addSubUrl(String.valueOf(pageIndex));
            BaseVolley volley = AppConfig.getGetVolley().clone();

            if (user != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            // The URL is read after both segments are added, so it includes them. It is read from
            // the cloned API, not the shared one.
            volley.setUrl(myCouponsApi.getUrl());
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<WebModel>() {
                @Override
                public void onLoading() {
                }

                @Override
                public void onSuccess(Request request, WebModel webModel) {
                    handleResponse(request,webModel);
                }
                public void handleResponse(Request request, WebModel webModel){
                    if(webModel.getCoupons()!=null && webModel.getCoupons().length>0){
                        // Coupons are appended one by one to the shared list. A missing or empty
                        // array adds nothing but still completes the load.
                        for(Coupon coupon : webModel.getCoupons()){
                            coupons.add(coupon);
                        }
                        updateComplete();
                    }else{
                        updateComplete();
                    }
                }


                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    // The load is completed before the error body is read, so a missing or
                    // unparsable body still ends it. Only a body that parses to an ErrorModel
                    // produces a toast.
                    updateComplete();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String body = new String(error.networkResponse.data, "utf-8");
                            Gson gson = new Gson();
                            ErrorModel errorModel = gson.fromJson(body, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getActivity(),errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        } catch (JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public MyAbsAdapter getAdapter () {
        // The adapter wraps the same coupons list, so the state that onEventMainThread changes is
        // what notifyDataSetChanged redraws.
        adapter9 = new MyCouponAdapter(getActivity(), coupons);
        return adapter9;
    }

    @Override
    public List getListData() {
        return coupons;
    }

    @Override
    protected String getUmengTag() {
        return "我的优惠券";
    }

    /**
     * Redraws through adapter9, which is set only once getAdapter has run. The event handler posts
     * here instead of calling the adapter directly.
     */
    Handler refreshHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter9.notifyDataSetChanged();
        }
    };


    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if(event instanceof RefreshEvent){
            RefreshEvent refreshEvent=(RefreshEvent)event;
            if(refreshEvent.getRefreshType()==RefreshEvent.RefreshType.MY_USER_COUPON_REFRESH){
                // The sticky event is removed first, so it is handled once and not delivered to
                // later subscribers.
                EventBus.getDefault().removeStickyEvent(refreshEvent);
                // mark the used coupon and redraw the list
                for(Coupon coupon:coupons){
                    // Only the first coupon whose id equals refreshId is changed. For example,
                    // refreshId 42 sets state 1 on coupon 42. With no match, the list stays as it
                    // is but a redraw is still sent.
                    if(coupon.getId()==refreshEvent.getRefreshId()){
                        coupon.setState(1);
                        break;
                    }
                }
                refreshHandler2.sendEmptyMessage(0);
            }
        }

    }

    @Override
    public int getRefreshFragmentId() {
        return 0;
    }

    @Override
    public int getProgressLoading () {
        return 0;
    };
}
