/*
 * Lists coin-store products for one status tab, given as argument 0, 1 or 2, paging them into
 * `products`, which CoinAdapter reads through getListData. loadOnWeb builds a URL from status,
 * page and count and attaches the current user's token when there is one. It appends the results
 * and calls updateComplete on success and on failure alike. A sticky COIN_FM_REFRESH event
 * carrying this tab's status reloads the list at most once per instance, guarded by needsRefresh.
 */
package com.zennoren.ruobilinapp.Fragments.Personal;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennoren.ruobilinapp.Adapter.CoinAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.fragment.TabListBaseFragment;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CoinsFragment extends TabListBaseFragment {
    /**
     * Holds the most recently built fragment; each getInstance call replaces it.
     */
    private static CoinsFragment instance;
    private CoinAdapter adapter7;
    private User user;
    List<Product> products = new ArrayList<Product>();

    /**
     * status is kept in the arguments under "status" and read back in onAttach.
     */
    public static CoinsFragment getInstance(int status) {
        instance = new CoinsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        // May yield null, and then requests are sent without a token.
        user = UserDaoService.getInstance(activity).query(UserDao.Properties.IsCurrent.eq(true));
    }

    /**
     * Defaults to 0 when no arguments were given, which getStatusLabel labels the same as its
     * default case.
     */
    private int status;

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public int getProgressLoading() {
        return 0;
    }

    @Override
    public int getRefreshFragmentId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListDividerDrawable(getResources().getDrawable(R.drawable.gray_horizontal_line));
        int height = getResources().getDimensionPixelSize(R.dimen.user_address_listview_height);
        setListViewHeight(height);
    }

    @Override
    public void onWebLoading(List listData, Object object) {

    }

    @Override
    public void loadOnWeb(int page, int count) {
        try {
            BaseApi baseApi = AppConfig.getCoinProductListApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            // Segments go in the order status, page, count, e.g. status 1, page 2, count 10 add
            // "/1/2/10".
            baseApi.addSubUrl(String.valueOf(status));
            baseApi.addSubUrl(String.valueOf(page));
            baseApi.addSubUrl(String.valueOf(count));
            volley.setUrl(baseApi.getUrl());
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<WebModel>() {
                @Override
                public void onLoading() {
                }

                @Override
                public void onSuccess(Request request, WebModel webModel) {
                    // An empty or missing product array still calls updateComplete so the list
                    // leaves its loading state.
                    if (webModel.getProducts() != null && webModel.getProducts().length > 0) {
                        for (Product product : webModel.getProducts()) {
                            products.add(product);
                        }
                        updateComplete();
                    } else updateComplete();
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    // updateComplete comes before parsing the error body, so loading ends even if
                    // the body is unreadable.
                    updateComplete();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String json = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getActivity(), errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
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
    public MyAbsAdapter getAdapter() {
        adapter7 = new CoinAdapter(getActivity(), getListData());
        return adapter7;
    }

    @Override
    public List getListData() {
        return products;
    }

    /**
     * Starts true; the first matching refresh event sets it false, and onDestroy clears it too, so
     * events refresh at most once per instance.
     */
    private boolean needsRefresh = true;
    @Override
    public void onDestroy() {
        super.onDestroy();
        needsRefresh = false;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.COIN_FM_REFRESH) {
                // Events for other status tabs are ignored and stay sticky for the fragment whose
                // status matches.
                if (refreshEvent.getCoinsStatus() == status) {
                    if (needsRefresh) {
                        refreshData();
                        needsRefresh = false;
                    }
                    // The matching sticky event is removed even when no refresh was done, so it is
                    // not delivered again.
                    EventBus.getDefault().removeStickyEvent(refreshEvent);
                }
            }
        }
    }

    @Override
    protected String getUmengTag() {
        // The tag is a fixed prefix plus the tab label, e.g. status 2 gives the prefix followed by
        // the case-2 label.
        return "积分商城/"+getStatusLabel(status);
    }

    /**
     * Maps 0, 1 and 2 to their tab labels; any other value falls back to the same label as 0.
     */
    private String getStatusLabel(int status) {
        String statusLabel;
        switch (status) {
            case 0:
                statusLabel = "全部";
                break;
            case 1:
                statusLabel = "可兑换";
                break;
            case 2:
                statusLabel = "已兑换";
                break;
            default:
                statusLabel = "全部";
        }
        return statusLabel;
    }
}
