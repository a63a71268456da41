/*
 * Shows the current user's collected shops as a paged list. loadOnWeb builds a GET request from
 * copies of shared API and volley templates, adds index and pageIndex as URL segments, and
 * attaches a token when onResume found a current user. Shops from WebModel.getShops are appended
 * to the shops list, which getListData and the ShopAdapter share. updateComplete is called on
 * every success and every failure. A failure body that parses as ErrorModel JSON is shown as a
 * toast.
 */
package com.zennoren.ruobilinapp.Fragments.Personal;

import android.os.Bundle;
import android.view.View;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Adapter.ShopAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.fragment.ListBaseFragment;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionShopFragment extends ListBaseFragment{
    /**
     * Single shared instance. getInstance creates it on the first call and reuses it afterwards,
     * so the shops list and user field carry over between uses.
     */
    private static CollectionShopFragment instance=null;
	private ShopAdapter adapter8;
    public static CollectionShopFragment getInstance() {
        if (instance == null) {
            instance = new CollectionShopFragment();
        }
        return instance;
    }
    /**
     * Set only in onResume. Any request made before onResume has run goes out without a token.
     */
    private User user;
    /**
     * The same list object is returned by getListData and given to the adapter. Responses append
     * to it and never replace it, so the adapter always reads these rows.
     */
    List<Shop> shops = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListDividerDrawable(getResources().getDrawable(R.drawable.divider_frame_bg));
        setListViewHeight(getResources().getDimensionPixelSize(R.dimen.x170));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current user is read again on every resume, so a login or logout done elsewhere
        // changes the token on the next page request. A null result makes loadOnWeb skip the
        // token.
        user = UserDaoService.getInstance(getActivity()).query(UserDao.Properties.IsCurrent.eq(true));
    }

    @Override
    public void onWebLoading(List newDatas, Object response) {

    }

    @Override
    public void loadOnWeb(int index, int pageIndex) {
        try {
            // Works on clones of the AppConfig templates, so the sub-URLs and token are set on
            // fresh objects. A CloneNotSupportedException skips the request entirely and only
            // prints the stack trace.
            BaseApi userShopsApi = AppConfig.getUserShopsApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();

            // Segments are added in this order, so index 2 and pageIndex 10 add the segment 2 and
            // then 10 before getUrl is read.
            userShopsApi.addSubUrl(String.valueOf(index));
            userShopsApi.addSubUrl(String.valueOf(pageIndex));
            volley.setUrl(userShopsApi.getUrl());
            if (user != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<WebModel>() {
                @Override
                public void onSuccess(Request request, WebModel webModel) {
                    handleResponse(request,webModel);
                }

                public void handleResponse(Request request, WebModel webModel) {
                    // Both branches end in updateComplete. A missing or empty shops array appends
                    // nothing, but the load is still reported as finished.
                    if(webModel.getShops()!=null && webModel.getShops().length>0){
                        shops.addAll(Arrays.asList(webModel.getShops()));
                        updateComplete();
                    }else{
                        updateComplete();
                    }
                }
                @Override
                public void onLoading() {
                }

                @Override
                public void onFailed(VolleyError error) {
                    // updateComplete runs before the error body is inspected, so the load ends
                    // even when the body is missing or can't be parsed.
                    error.printStackTrace();
                    updateComplete();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            // The body is decoded as UTF-8 and mapped to ErrorModel. A non-JSON
                            // body throws JsonParseException, which is only logged. An empty body
                            // gives null from Gson. In both cases no toast appears.
                            String body = new String(error.networkResponse.data, "utf-8");
                            Gson gson = new Gson();
                            ErrorModel errorModel = gson.fromJson(body, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getActivity(),errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        } catch (JsonParseException e2) {
                            e2.printStackTrace();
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
    public MyAbsAdapter getAdapter () {
        // Builds a new ShopAdapter on each call over the same shops list, and keeps the latest one
        // in adapter8.
        adapter8=new ShopAdapter(getActivity(),getListData());
        return adapter8;
    }

    @Override
    public List getListData() { return shops; }

    @Override
    protected String getUmengTag() {
        // Fixed tag under which this page is reported to Umeng.
        return "收藏的商户";
    }

    @Override
    public int getRefreshFragmentId() {
        return 0;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public int getProgressLoading () {
        return 0;
    };
}
