/*
 * Shows shop search results for a keyword as a paged list inside a pull-to-refresh scroll view.
 * onActivityCreated hides the type and top areas, sets the adapter and the refresh listener, and
 * calls refreshData, which sends message 0 to the handler; that message puts the scroll view into
 * its refreshing state after 100 ms. Pulling down resets to page 1 and clears the list, while
 * pulling up advances the page, and both call loadShops. loadShops posts a search request and, on
 * success, appends the returned shops to the list shared with ShopAdapter. On success or failure
 * it sends message 1, which ends the refresh indicator, resizes the list and notifies the adapter.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nineoldandroids.view.ViewHelper;
import com.zennoren.ruobilinapp.Activity.Common.WebNoLoadingDateActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.Activity.Community.CommunityActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ShopActivity;
import com.zennoren.ruobilinapp.Adapter.ShopAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.SearchModel;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.Adversite;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.fragment.AbsListFragment;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.commonUtils.uiUtils.ListViewTools;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopResultsFragment extends AbsListFragment implements BaseSliderView.OnSliderClickListener, PullToRefreshBase.OnRefreshListener2 {


    @InjectView(R.id.fenlei)
    RelativeLayout fenlei;
    @InjectView(R.id.remen)
    RelativeLayout remen;

    @InjectView(R.id.slider)
    SliderLayout slider;
    @InjectView(R.id.custom_indicator)
    PagerIndicator customIndicator;

    @InjectView(R.id.topArea)
    RelativeLayout topArea;

    @InjectView(R.id.shopList)
    ListView shopList;
    @InjectView(R.id.scroll)
    LinearLayout scroll;
    @InjectView(R.id.pullScrollView)
    PullToRefreshScrollView pullScrollView;
    @InjectView(R.id.pop_bg)
    ImageView popBg;
    @InjectView(R.id.pop_list)
    ListView popList;


    //data
    private static ShopResultsFragment currentInstance;
    /**
     * Read in onResume from the user marked current in the database; when it is null or has no
     * token, requests go out without a token.
     */
    private User currentUser;
    @InjectView(R.id.typeArea)
    LinearLayout typeArea;

    //data
    List<Shop> shops = new ArrayList<>();
    private List<Adversite> adverts = new ArrayList<>();

    /**
     * Search term sent as the request name. It is set from the "title" argument in onAttach and
     * replaced by refreshData.
     */
    private String keyword;
    /**
     * Wraps the shops list itself, so loadShops only appends to that list and notifies this
     * adapter.
     */
    ShopAdapter shopAdapter;

    /**
     * Creates a new fragment on every call and also keeps it in the static currentInstance. The
     * keyword is passed under the "title" key, which onAttach reads back.
     */
    public static ShopResultsFragment getInstance(String keyword) {
        currentInstance = new ShopResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", keyword);
        currentInstance.setArguments(bundle);
        return currentInstance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_results;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no arguments the keyword becomes the empty string rather than null.
        keyword = getArguments() != null ? getArguments().getString("title") : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so onActivityCreated can attach it to shopList and the
        // pull handlers can notify it.
        shopAdapter = new ShopAdapter(getActivity(), shops);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a login or logout made elsewhere changes whether later
        // requests carry a token.
        currentUser = UserDaoService.getInstance(getActivity()).query(UserDao.Properties.IsCurrent.eq(true));
    }

    @Override
    public void initView(View rootView) {


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (typeArea != null) {
            typeArea.setVisibility(View.GONE);
        }
        if (topArea != null) {
            topArea.setVisibility(View.GONE);
        }

        if (shopList != null) shopList.setAdapter(shopAdapter);

        // BOTH mode enables pull-down, which reloads from page one, and pull-up, which fetches the
        // next page.
        if (scroll != null) {
            pullScrollView.setOnRefreshListener(this);
            pullScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // View.setAlpha only exists from API 11, so older devices get the half-transparent overlay
        // through ViewHelper; from API 11 on, the layout's own alpha is kept.
        if (popBg != null && Build.VERSION.SDK_INT < 11) {
            ViewHelper.setAlpha(popBg, 0.5f);
        }

        // The first load goes through the handler rather than calling loadShops directly.
        refreshData(keyword);

    }


    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The slide's bundle carries its index into adverts. Type 1 and type 2 open web screens,
        // type 3 opens a shop, and any other type opens a community activity. Each screen gets the
        // advert's redirect value under its own key: date, url, shopId or activityId. For example,
        // type 3 with redirect "12" opens ShopActivity with shopId "12".
        int position = slider.getBundle().getInt("position");
        Bundle bundle = new Bundle();
        Adversite adversite = adverts.get(position);
        if (adversite.getType() == 1) {
            bundle.putString("date", adversite.getRedirect());
            bundle.putString("title", "    ");
            directTo(WebNoLoadingDateActivity.class, bundle);
        } else if (adversite.getType() == 2) {
            bundle.putString("url", adversite.getRedirect());
            bundle.putString("title", "    ");
            directTo(WebViewActivity.class, bundle);
        } else if (adversite.getType() == 3) {
            bundle.putString("shopId", adversite.getRedirect());
            directTo(ShopActivity.class, bundle);
        } else {
            bundle.putString("activityId", adversite.getRedirect());
            directTo(CommunityActivity.class, bundle);
        }
    }




    /**
     * 1. pullToRefresh 上拉或下拉刷新监听
     * 2. 默认load 首页 列表数据
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Empties the shared list before loading, so the new results replace the old ones instead
        // of following them.
        page = 1;
        shops.clear();
        shopAdapter.notifyDataSetChanged();
        loadShops(page, pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advances before loading; if the request fails, onFailed moves page back so the next pull
        // retries the same page.
        page++;
        loadShops(page, pageSize);
    }


    private void loadShops(int page, int pageSize) {
        try {
            // Works on clones of the API and request templates from AppConfig, so setting url,
            // token and callback is done on per-request objects.
            BaseApi api = AppConfig.getShopSearchListApi().clone();
            BaseVolley post = AppConfig.getPostVolley().clone();

            SearchModel model = new SearchModel();
            model.setId(MyApplication.getInstance().getCurrentCommunity() != null ?
                    MyApplication.getInstance().getCurrentCommunity().getId() : 2L); // 默认社区 id 为 2
            model.setName(keyword);
            model.setPage(page);
            model.setLimit(pageSize);

            post.setUrl(api.getUrl());

            // A token is attached only for a current user whose token is non-empty.
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                post.setToken(token);
            }

            post.setRequest(model);
            post.setResponseCls(WebModel.class);
            // Captures the page this request asked for, because the page field can change before
            // the callback runs.
            final int requestedPage = page;
            post.setResponseCallBack(new BaseVolley.ResponseCallBack<WebModel>() {
                @Override
                public void onSuccess(Request request, WebModel response) {
                    /** 列表 */
                    if (response.getShops() != null && response.getShops().length > 0) {
                        Shop[] temps = response.getShops();
                        shops.addAll(Arrays.asList(temps)); // 数组转成List
                        applyPauseOnScrollListener();
                    } else {
                        applyPauseOnScrollListener();
                    }
                }

                @Override
                public void onLoading() {
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    // Rolls page back only past the first page. For example, a failed page 3
                    // leaves page at 2, so the next pull-up asks for page 3 again, while a failed
                    // page 1 stays at 1.
                    if (requestedPage > 1) {
                        ShopResultsFragment.this.page = requestedPage - 1;
                    }
                    applyPauseOnScrollListener();
                    // The error body is decoded as UTF-8 JSON into ErrorModel and its message is
                    // shown as a toast. A body that is not valid JSON is only logged.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String errorString = new String(error.networkResponse.data, "utf-8");
                            Gson gson = new Gson();
                            ErrorModel errorModel = gson.fromJson(errorString, ErrorModel.class);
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
            post.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ListView getListView() {
        return shopList;
    }


    /**
     * Hands the end-of-load UI work to the handler as message 1, so it runs on the looper of the
     * thread that constructed this fragment.
     */
    final void applyPauseOnScrollListener() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadPending = true;
        // Sets resetHeader again, so the first finished load after recreation resets the header
        // rather than calling onRefreshComplete.
        resetHeader = true;
    }

    /**
     * One-based page number; pageSize is sent as the request limit.
     */
    int page = 1;
    private int pageSize = 10;
    private boolean loadPending = true;
    /**
     * When true, the next message 1 resets the pull header directly instead of completing a
     * refresh. refreshData and onDestroy set it, and message 1 clears it.
     */
    boolean resetHeader = true;
    private boolean loading = false;
    private boolean refreshing = false;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by refreshData: page returns to 1, and 100 ms later the scroll view is set
                // refreshing. The view may be null by then, hence the check.
                case 0:
                    page = 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pullScrollView != null) {
                                pullScrollView.onRefreshing(true);
                            }
                        }
                    }, 100);
                    break;
                // Ends a load. The first message after refreshData resets the header, and later
                // ones complete the refresh. The list is then sized to its children, since it sits
                // inside a scroll view, and the adapter is told about appended shops.
                case 1:
                    if (shopList != null) {

                        if (resetHeader) {
                            pullScrollView.setState(PullToRefreshBase.State.RESET);
                            resetHeader = false;
                        } else {
                            pullScrollView.onRefreshComplete();
                        }
                        ListViewTools.setListViewHeightBasedOnChildren(shopList);

                        shopAdapter.notifyDataSetChanged();

                    }
                    break;
            }
        }
    };

    /**
     * 按关键词刷新搜索结果
     *
     * @param s 搜索关键词
     */
    public void refreshData(String s) {
        // Sets page, keyword and the reset flag before queueing message 0, so the next load and
        // the next message 1 see them.
        page = 1;
        keyword = s;
        resetHeader = true;

        handler.sendEmptyMessage(0);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected String getUmengTag() {
        return "商户搜索";
    }

}
