/*
 * Shows a shop directory tab with an advert slider on top, a paged shop list filtered by
 * community, shop type and a hot-only toggle, and a type-picker popup over a dimmed background.
 * Network calls go through cloned AppConfig API and volley templates, and their callbacks update
 * the shared shops, adverts and shopTypes lists that back the adapters. Adverts reach the slider
 * only through a sticky RefreshEvent, whether they come from the local cache or the server. A
 * refresh resets page to 1 and posts to the handler, which puts the pull-to-refresh view into its
 * refreshing state; the pull callbacks then clear the list and load a page. Each finished page
 * load posts another handler message that ends the refresh and resizes the list.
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
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nineoldandroids.view.ViewHelper;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Activity.Common.WebNoLoadingDateActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.Activity.Community.CommunityActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ShopActivity;
import com.zennoren.ruobilinapp.Adapter.Shop.ShopTypeAdapter;
import com.zennoren.ruobilinapp.Adapter.ShopAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.AdversiteDaoService;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.Model.Shop.ShopType;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.Adversite;
import com.zennoren.tuolsframework.Model.AdversiteDao;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.commonUtils.basicUtils.ListUtils;
import com.zennoren.tuolsframework.commonUtils.uiUtils.ListViewTools;
import com.zennoren.tuolsframework.fragment.AbsListFragment;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopFragment extends AbsListFragment implements BaseSliderView.OnSliderClickListener, PullToRefreshBase.OnRefreshListener2 {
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
    @InjectView(R.id.popBg)
    ImageView popBg;
    @InjectView(R.id.popList)
    ListView popList;
    /**
     * Backs shopAdapter; cleared only by a pull-down and appended to by each successful page load.
     */
    List<Shop> shops = new ArrayList<>();
    /**
     * Backs the slider; onSliderClick indexes it by the position stored on each slide, so it must
     * stay in the same order as the slides built from the last refresh event.
     */
    List<Adversite> adverts = new ArrayList<>();
    /**
     * Next page to request, starting at 1; a pull-up increments it before loading, and a failed
     * load rolls it back.
     */
    int page = 1;
    private int pageSize = 10;
    /**
     * Tracks what the popup is showing, but hidePopup always sets it back to NORMAL, so the hot
     * filter itself lives in hotOnly.
     */
    PopState popState = PopState.NORMAL;
    List<ShopType> shopTypes = new ArrayList<>();
    ShopTypeAdapter shopTypeAdapter;
    ShopAdapter shopAdapter;
    ShopType selectedType;
    /**
     * Fallback community used when the application has no current community; onViewStateRestored
     * uses the same fallback.
     */
    private Integer communityId = 7;
    /**
     * Guards the first advert and shop load in onActivityCreated so it does not repeat when the
     * view is rebuilt; onDestroy sets it again.
     */
    private boolean needsInitialLoad = true;
    /**
     * When true, the next finished page load resets the pull view's state instead of calling
     * onRefreshComplete.
     */
    boolean resetPullState = true;
    boolean hotOnly = false;
    /**
     * Set by a community-change event and consumed in onViewStateRestored, which reloads with the
     * new community.
     */
    private boolean communityChanged = false;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected String getUmengTag() {
        return "商户";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopTypeAdapter = new ShopTypeAdapter(getActivity(), shopTypes);
        shopAdapter = new ShopAdapter(getActivity(), shops);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that loadShops attaches the token of whichever user is
        // current at that time.
        user = UserDaoService.getInstance(getActivity()).query(UserDao.Properties.IsCurrent.eq(true));
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (MyApplication.getInstance().getCurrentCommunity() != null) {
            // Taken before super runs so that any load started from here uses the current
            // community rather than the default.
            communityId = (int) MyApplication.getInstance().getCurrentCommunity().getId();
        }
        super.onActivityCreated(savedInstanceState);
        // Adverts cached for location 2 are posted as a sticky event so the slider can show them
        // before the network reply arrives; the sticky post also reaches a subscriber that
        // registers later.
        List<Adversite> adversites = AdversiteDaoService.getInstance(getActivity()).
                queryBuild(AdversiteDao.Properties.Location.eq(2));
        if (adversites != null && adversites.size() > 0) {
            adverts.clear();
            adverts.addAll(adversites);
            RefreshEvent refreshEvent = new RefreshEvent();
            refreshEvent.setUrls(adverts);
            refreshEvent.setRefreshType(RefreshEvent.RefreshType.SHOP_FM_REFRESH);
            EventBus.getDefault().postSticky(refreshEvent);
        }
        // The view is rebuilt on each return to the tab, so the list is sized again.
        if (null != shopList) {
            shopList.setAdapter(shopAdapter);
            ListViewTools.setListViewHeightBasedOnChildren(shopList);
        }
        // The pull view's listener and mode are set only when the scroll container was injected,
        // and pull listeners are required for any page to load.
        if (null != scroll) {
            pullScrollView.setOnRefreshListener(this);
            pullScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // Older platforms get the half-transparent background through ViewHelper rather than the
        // view's own alpha.
        if (null != popBg && Build.VERSION.SDK_INT < 11) {
            ViewHelper.setAlpha(popBg, 0.5f);
        }
        bindListeners();
        applyPauseOnScrollListener();
        // The shop types are fetched on every view creation, but adverts and shops load only once
        // per fragment instance.
        if (needsInitialLoad) {
            loadAdverts(2, communityId);
            refreshData();
            needsInitialLoad = false;
        }
    }

    /**
     * Fetches the shop type list and fills shopTypes for the popup adapter, with an added first
     * entry of id -1 that loadShops sends as type 0.
     */
    private void applyPauseOnScrollListener() {
        try {
            BaseApi baseApi = AppConfig.getShoptypeList().clone();
            BaseVolley baseVolley = AppConfig.getGetVolley().clone();
            baseVolley.setUrl(baseApi.getUrl());
            baseVolley.setResponseCls(WebModel.class);
            baseVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onSuccess(Request request, Object o) {
                    WebModel result = (WebModel) o;
                    handleShopTypes(request, result);
                }

                public void handleShopTypes(Request request, WebModel result) {
                    // The list is replaced only when the reply contains types, so a reply without
                    // types leaves the previous list in the popup.
                    if (result.getShoptypes() != null) {
                        shopTypes.clear();
                        ShopType shopType = new ShopType();
                        shopType.setName("全部");
                        shopType.setId(-1L);
                        shopTypes.add(shopType);
                        shopTypes.addAll(Arrays.asList(result.getShoptypes()));
                        shopTypeAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(VolleyError e) {
                    e.printStackTrace();
                    // A server error body is parsed as an ErrorModel and its message shown as a
                    // toast; a body that is not JSON is only logged.
                    if (null != e.networkResponse && e.networkResponse.data != null) {
                        try {
                            String data = new String(e.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(data, ErrorModel.class);
                            // The callback may run after the fragment has left its activity, so
                            // the toast is skipped when there is no activity.
                            if (errorModel != null && getActivity()!=null)
                            ToastUtil.showShort(getActivity(), errorModel.getError());
                        } catch (UnsupportedEncodingException | JsonSyntaxException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
            baseVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        if (null != remen) {
            remen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing the hot tab clears the type tab's selection; toggling sets hotOnly,
                    // which loadShops sends as 2 when true and 1 when false, and then reloads from
                    // page 1.
                    fenlei.setSelected(false);
                    remen.setSelected(!remen.isSelected());
                    if (remen.isSelected()) {
                        popState = PopState.HOT;
                        hotOnly = true;
                    } else {
                        popState = PopState.NORMAL;
                        hotOnly = false;
                    }
                    refreshData();
                    updatePopState(popState);
                }
            });
        }

        if (null != fenlei) {
            fenlei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type tab only opens or closes the popup; the list reloads only once a
                    // type is picked.
                    fenlei.setSelected(!fenlei.isSelected());
                    if (fenlei.isSelected()) {
                        popState = PopState.TYPE;
                    } else {
                        popState = PopState.NORMAL;
                    }
                    updatePopState(popState);
                }
            });
        }

        if (popBg != null) {
            popBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePopup();
                }
            });
        }
        if (null != popList) {
            popList.setAdapter(shopTypeAdapter);
            shopTypeAdapter.setiMyItemSelectListener(new MyAbsAdapter.IMyItemSelectListener() {
                @Override
                public void onItemClieck(View view, int position) {
                    // The chosen type stays in effect for later loads until another is picked;
                    // picking the first entry with id -1 sends type 0.
                    selectedType = shopTypes.get(position);
                    refreshData();
                    hidePopup();
                }
            });
        }
    }

    /**
     * TYPE opens the popup, while NORMAL and HOT both close it.
     */
    final void updatePopState(PopState state) {
        switch (state) {
            case TYPE:
                showPopup();
                break;
            case NORMAL:
                hidePopup();
                break;
            case HOT:
                hidePopup();
                break;
        }
    }

    final void hidePopup() {
        // Clears the type tab's highlight only when the popup was open, so closing after a hot-tab
        // click leaves the hot tab selected.
        if (popState == PopState.TYPE && null != fenlei) {
            fenlei.setSelected(false);
        }
        if (null != popBg)
            popBg.setVisibility(View.GONE);
        if (null != popList)
            popList.setVisibility(View.GONE);
        // Always resets popState, so after a hot-tab click popState reads NORMAL while hotOnly is
        // still true.
        this.popState = PopState.NORMAL;
    }

    private void showPopup() {
        if (null != popBg)
            popBg.setVisibility(View.VISIBLE);
        if (null != popList)
            popList.setVisibility(View.VISIBLE);

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Handles three refresh types: rebuilding the slider, marking a community change, and
        // updating a shop's like count.
        if (null != event && event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.SHOP_FM_REFRESH) {
                if (null != slider) {
                    slider.removeAllSliders();
                    // Each slide stores its index in its bundle so onSliderClick can find the
                    // matching advert; the image URL is the image base joined with the advert's
                    // picture path.
                    for (int i = 0; i < refreshEvent.getUrls().size(); i++) {
                        DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
                        String url = AppConfig.getImageBase() + ((Adversite) refreshEvent.getUrls().get(i)).getPic();
                        defaultSliderView
                                .description("")
                                .image(url)
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(this);
                        defaultSliderView.bundle(new Bundle()).getBundle()
                                .putInt("position", i);
                        slider.addSlider(defaultSliderView);
                    }
                    if (null != slider) {
                        slider.setCustomIndicator(customIndicator);
                    }
                    slider.setCustomAnimation(new DescriptionAnimation());
                    slider.setDuration(5000);
                    // The choice uses the adverts field rather than the event's list: a single
                    // advert hides the indicator and stops auto-cycling, and any other count shows
                    // it and cycles every 5000 ms.
                    if (adverts.size() == 1) {
                        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        slider.stopAutoCycle();
                    } else {
                        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                        slider.startAutoCycle();
                    }
                    // Hidden once adverts are shown; the slider rebuild happens only when the
                    // slider view exists.
                    topArea.setVisibility(View.GONE);
                }
            }
            if(refreshEvent.getRefreshType()== RefreshEvent.RefreshType.SHOP_FM_COMMUNITY_REFRESH){
                communityChanged=true;
                // The sticky event is removed here so the flag is set only once, and the reload
                // itself waits for onViewStateRestored.
                EventBus.getDefault().removeStickyEvent(refreshEvent);
                return;
            }
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.SHOP_LIKE_REFRESH) {
                EventBus.getDefault().removeStickyEvent(refreshEvent);
                for(Shop shop: shops){
                    // The matching shop takes the event's state; a state of 1 adds one to its like
                    // count and any other state subtracts one. For example, a count of 4 becomes 5
                    // for state 1 and 3 otherwise. Only the first shop with that id is changed.
                    if(shop.getId()==refreshEvent.getRefreshId()){
                        shop.setIsagree(refreshEvent.getState());
                        if(shop.getIsagree()==1){
                            shop.setShopagree(shop.getShopagree()+1);
                        }else{
                            shop.setShopagree(shop.getShopagree()-1);
                        }
                        break;
                    }
                }
                // Message 2 only redraws the adapter; the list height is not recomputed.
                handler.sendEmptyMessage(2);
                return;
            }
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        int position = slider.getBundle()
                .getInt("position");
        Bundle bundle = new Bundle();
        // Indexes adverts by the stored slide position, so adverts must not have been replaced
        // since the slides were built.
        Adversite adversite = adverts.get(position);
        // An advert with no redirect does nothing when tapped.
        if (TextUtils.isEmpty(adversite.getRedirect()))
            return;
        // Type 1 opens WebNoLoadingDateActivity with the redirect as "date", type 2 opens
        // WebViewActivity with it as "url", type 3 opens ShopActivity with it as "shopId", and
        // every other type opens CommunityActivity with it as "activityId".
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
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down drops the loaded shops and reloads from page 1, and the adapter is notified
        // at once so the list never shows stale rows over the cleared data.
        page = 1;
        shops.clear();
        shopAdapter.notifyDataSetChanged();
        loadShops(page, pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advances before loading; if the load fails, onFailed moves page back so the next pull-up
        // asks for the same page again.
        page++;
        loadShops(page, pageSize);
    }

    /**
     * Builds the shop list URL from path segments in this order: community id, type id, hot flag,
     * page, rows. For example, community 7 with no type chosen, hot off, page 1 and 10 rows gives
     * segments 7, 0, 1, 1, 10.
     */
    private void loadShops(final int page, int rows) {
        try {

            BaseApi baseApi = AppConfig.getShopListApi().clone();
            BaseVolley baseVolley = AppConfig.getGetVolley().clone();
            baseApi.addSubUrl(String.valueOf(communityId));
            // No selection and the id -1 entry both send 0.
            if (selectedType != null) {
                if (selectedType.getId() == -1) {
                    baseApi.addSubUrl(String.valueOf(0));
                } else {
                    baseApi.addSubUrl(String.valueOf(selectedType.getId()));
                }
            } else {
                baseApi.addSubUrl(String.valueOf(0));
            }
            baseApi.addSubUrl(hotOnly ? String.valueOf(2) : String.valueOf(1));
            baseApi.addSubUrl(String.valueOf(page));
            baseApi.addSubUrl(String.valueOf(rows));
            baseVolley.setUrl(baseApi.getUrl());
            // The token is attached only for a current user who has a non-empty token; otherwise
            // the request goes out without one.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                baseVolley.setToken(token);
            }
            baseVolley.setResponseCls(WebModel.class);
            baseVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onSuccess(Request request, Object o) {
                    WebModel result = (WebModel) o;
                    handleShops(request, result);
                }

                public void handleShops(Request request, WebModel result) {
                    // Found shops are appended after those already loaded, and either way the load
                    // is reported finished so the pull view does not stay in its refreshing state.
                    if (null != result.getShops() && result.getShops().length > 0) {
                        Shop[] tmp = result.getShops();
                        shops.addAll(Arrays.asList(tmp));
                        notifyLoadFinished();
                    } else {
                        notifyLoadFinished();
                    }
                }

                @Override
                public void onFailed(VolleyError e) {
                    e.printStackTrace();
                    // The page parameter is the page requested, and the field is rolled back only
                    // if it still holds that page and it is past the first. For example, if page 3
                    // fails, the field drops to 2 and the next pull-up asks for 3 again; if a
                    // pull-down has reset the field to 1 in the meantime, it is left alone.
                    if (page > 1 && ShopFragment.this.page == page) {
                        ShopFragment.this.page--;
                    }
                    // Reported finished before the error is parsed, so the refresh indicator stops
                    // even when the body cannot be read.
                    notifyLoadFinished();
                    if (null != e.networkResponse && e.networkResponse.data != null) {
                        try {
                            String data = new String(e.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(data, ErrorModel.class);
                            if (errorModel != null && getActivity() != null)
                                ToastUtil.showShort(getActivity(), errorModel.getError());
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        } catch (JsonSyntaxException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
            baseVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected ListView getListView() {
        // Returns the list that AbsListFragment works with; it is null until the view has been
        // injected.
        return shopList;
    }

    // 0: start a refresh, 1: a page finished loading, 2: list data changed
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 puts the pull view into its refreshing state after a 100 ms delay; the
            // pull listener then clears the list and loads. Message 1 ends a load, and message 2
            // only redraws the list.
            switch (msg.what) {
                case 0:
                    page = 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != pullScrollView)
                                pullScrollView.onRefreshing(true);
                        }
                    }, 100);
                    break;
                case 1:
                    if (null != shopList) {
                        // The first load after a refresh resets the pull view's state, and later
                        // loads call onRefreshComplete.
                        if (resetPullState) {
                            pullScrollView.setState(PullToRefreshBase.State.RESET);
                            resetPullState = false;
                        } else {
                            pullScrollView.onRefreshComplete();
                        }
                        // The list sits inside a scroll view, so its height is recomputed from its
                        // children after each load to show every row.
                        ListViewTools.setListViewHeightBasedOnChildren(shopList);
                        shopAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    shopAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Every load outcome goes through the handler message 1, whether shops were found, the reply
     * was empty, or the request failed.
     */
    final void notifyLoadFinished() {
        handler.sendEmptyMessage(1);
    }

    enum PopState {NORMAL, TYPE, HOT}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes the next onActivityCreated on this instance run the initial load again and makes
        // the next finished load reset the pull view.
        needsInitialLoad = true;
        resetPullState = true;
    }

    /**
     * Switches to another community: the adverts for location 2 and that community are reloaded,
     * and the shop list restarts from page 1.
     */
    public void refreshData(int id) {
        page = 1;
        communityId = id;
        resetPullState = true;
        loadAdverts(2, id);
        handler.sendEmptyMessage(0);
    }

    /**
     * Restarts from page 1 with the current filters; the shop request itself comes from the pull
     * callback started by handler message 0.
     */
    public void refreshData() {
        page = 1;
        resetPullState = true;
        handler.sendEmptyMessage(0);
    }

    /**
     * Requests adverts for a location and community with fixed trailing segments 1 and 10000, then
     * replaces the cached adverts for that location and posts them to the slider as a sticky
     * event.
     */
    private void loadAdverts(final int location, int communityId) {
        try {
            BaseApi baseApi = AppConfig.getAdverList().clone();
            BaseVolley baseVolley = AppConfig.getGetVolley().clone();
            baseApi.addSubUrl(String.valueOf(location));
            baseApi.addSubUrl(String.valueOf(communityId));
            baseApi.addSubUrl(String.valueOf(1));
            baseApi.addSubUrl(String.valueOf(10000));
            baseVolley.setUrl(baseApi.getUrl());
            baseVolley.setResponseCls(WebModel.class);
            baseVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onSuccess(Request request, Object o) {
                    WebModel result = (WebModel) o;
                    handleAdverts(request, result);
                }

                public void handleAdverts(Request request, WebModel result) {
                    // An empty reply keeps the current adverts and cache, so the slider is left
                    // unchanged.
                    if (result.getAdvers() != null && result.getAdvers().length > 0) {
                        adverts.clear();
                        adverts.addAll(Arrays.asList(result.getAdvers()));
                        // Duplicates are removed before saving so neither the cache nor the slide
                        // positions hold repeated entries.
                        ListUtils.removeDuplicate(adverts);
                        // The old rows for this location are deleted before saving, so the cache
                        // holds only the latest set.
                        AdversiteDaoService.getInstance(getActivity()).deleteAll(AdversiteDao.Properties.Location.eq(location));
                        AdversiteDaoService.getInstance(getActivity()).saveList(adverts);
                        RefreshEvent refreshEvent = new RefreshEvent();
                        refreshEvent.setUrls(adverts);
                        refreshEvent.setRefreshType(RefreshEvent.RefreshType.SHOP_FM_REFRESH);
                        EventBus.getDefault().postSticky(refreshEvent);
                    }
                }

                @Override
                public void onFailed(VolleyError e) {
                    e.printStackTrace();
                    if (null != e.networkResponse && e.networkResponse.data != null) {
                        try {
                            String data = new String(e.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(data, ErrorModel.class);
                            // Unlike the other two callbacks, this one does not check that the
                            // activity still exists before showing the toast.
                            if (errorModel != null)
                                ToastUtil.showShort(getActivity(), errorModel.getError());
                        } catch (UnsupportedEncodingException | JsonSyntaxException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
            baseVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A community change received while the view was away is applied here, reloading adverts
        // and shops for the current community or for 7 when none is set.
        if(communityChanged){
            refreshData(MyApplication.getInstance().getCurrentCommunity() != null ? (int) MyApplication.getInstance().getCurrentCommunity().getId() : 7);
            communityChanged=false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
