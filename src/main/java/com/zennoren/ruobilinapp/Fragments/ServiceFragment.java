/*
 * Shows a service screen with an advert slider and a grid of services for the current community.
 * onActivityCreated republishes cached adverts for location 4 as a sticky SERVICE_FM_REFRESH event
 * and, once per instance, requests adverts and services from the server. An advert response
 * replaces the adverts list, caches it again and posts the same event, and onEventMainThread
 * rebuilds the slides from that event's urls. A services response refills the list the grid
 * adapter was built from. A SERVICE_COMMUNITY_FM_REFRESH event defers a full reload to the next
 * onViewStateRestored.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.zennoren.ruobilinapp.Activity.Common.WebNoLoadingDateActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.Activity.Community.CommunityActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ShopActivity;
import com.zennoren.ruobilinapp.Adapter.ServiceGridAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.AdversiteDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Service.Service;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.Model.Adversite;
import com.zennoren.tuolsframework.Model.AdversiteDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.fragment.BaseFragment;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.tuolsframework.commonUtils.basicUtils.ListUtils;
import com.zennoren.tuolsframework.ui.ToastUtil;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import com.google.gson.JsonSyntaxException;

/**
 * Clicking a slide opens a screen chosen by the type of the advert behind it.
 */
public class ServiceFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener {


    @InjectView(R.id.slider)
    SliderLayout slider;
    @InjectView(R.id.custom_indicator)
    PagerIndicator customIndicator;
    @InjectView(R.id.topArea)
    RelativeLayout topArea;
    @InjectView(R.id.gridView)
    GridView gridView;

    ServiceGridAdapter gridAdapter;
    /**
     * ServicesCallback refills this list in place and then notifies gridAdapter, which was built
     * from it in onCreate.
     */
    List<Service> services = new ArrayList<>();
    /**
     * Slide i stores index i, and onSliderClick uses that index to pick the advert from this list.
     */
    List<Adversite> adverts = new ArrayList<>();
    /**
     * Used as is when the application has no current community.
     */
    private int communityId = 7;
    /**
     * Makes the network load run once per instance; later onActivityCreated calls skip it until
     * onDestroy sets the flag back.
     */
    private boolean firstLoad = true;
    private boolean refreshPending = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridAdapter = new ServiceGridAdapter(getActivity(), services);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //加载缓存数据
        List<Adversite> cacheUrls = AdversiteDaoService.getInstance(getActivity()).queryBuild(AdversiteDao.Properties.Location.eq(4));
        if (cacheUrls != null && cacheUrls.size() > 0) {
            adverts.clear();
            adverts.addAll(cacheUrls);

            // Posted with the same type a network response uses, so slides are built from the
            // cache in the same way; nothing is posted when the cache is empty.
            RefreshEvent event = new RefreshEvent();
            event.setUrls(adverts);
            event.setRefreshType(RefreshEvent.RefreshType.SERVICE_FM_REFRESH);
            EventBus.getDefault().postSticky(event);
        }
        if (gridView != null)
            gridView.setAdapter(gridAdapter);

        // Without a current community the previous communityId is kept, which is 7 on a new
        // instance.
        if (MyApplication.getInstance().getCurrentCommunity() != null)
            communityId = (int) MyApplication.getInstance().getCurrentCommunity().getId();

        if (firstLoad) {
            loadCommunityData(communityId);
            firstLoad = false;
        }

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.SERVICE_FM_REFRESH) {
                // If the slider is not bound, the whole event is ignored, including hiding
                // topArea.
                if (slider != null) {
                    // Clearing first means a repeated event, such as the cache post followed by
                    // the network post, replaces the slides instead of adding to them.
                    slider.removeAllSliders();
                    for (int i = 0; i < refreshEvent.getUrls().size(); i++) {
                        DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                        String fullPath = AppConfig.getImageBase() + ((Adversite) refreshEvent.getUrls().get(i)).getPic();
                        // Each slide's image is the image base joined with the advert's pic path,
                        // and its bundle keeps index i under "position" for onSliderClick.
                        textSliderView
                                .description("")
                                .image(fullPath)
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(this);
                        //add your extra information
                        textSliderView.bundle(new Bundle()).getBundle()
                                .putInt("position", i);
                        slider.addSlider(textSliderView);
                    }
                    if (slider != null)
                        slider.setCustomIndicator(customIndicator);

                    slider.setCustomAnimation(new DescriptionAnimation());
                    slider.setDuration(5000);

                    // Decided by the size of adverts, not by the size of the event's urls.
                    // Example: one advert hides the indicator and stops cycling; two or more show
                    // it and cycle every 5000 ms, as set above.
                    if (adverts.size() == 1) {
                        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        slider.stopAutoCycle();
                    } else {
                        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                        slider.startAutoCycle();
                    }

                    topArea.setVisibility(View.GONE);
                }

            }

            // Only flags the reload for onViewStateRestored; removing the sticky event keeps it
            // from being delivered again.
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.SERVICE_COMMUNITY_FM_REFRESH) {
                refreshPending = true;
                //记得清粘性事件
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }
        }
    }

    /**
     * Two independent requests, so one can fail while the other still updates its part of the
     * screen.
     */
    private void loadCommunityData(int communityId) {
        loadAdverts(4, communityId);
        loadServices(communityId);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The position stored when the slide was built picks the advert, so adverts must still
        // hold the list the slides came from.
        int position = slider.getBundle().getInt("position");

        Bundle bundle = new Bundle();
        Adversite adversite = adverts.get(position);

        // The redirect string is passed unchanged: type 1 opens WebNoLoadingDateActivity under
        // "date", 2 opens WebViewActivity under "url", 3 opens ShopActivity under "shopId", and
        // any other type opens CommunityActivity under "activityId".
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
     * Clones the shared API and request templates from AppConfig before appending path segments; a
     * failed clone is printed and no request is sent. Example: location 4 and community 7 append
     * "4", "7", "1" and "10000" in that order.
     */
    private void loadAdverts(final int location, int communityId) {
        try {
            BaseApi api = AppConfig.getAdverList().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(String.valueOf(location));
            api.addSubUrl(String.valueOf(communityId));
            api.addSubUrl(String.valueOf(1));
            api.addSubUrl(String.valueOf(10000));
            volley.setUrl(api.getUrl());
            volley.setResponseCls(WebModel.class);
            // The callback keeps the location so the response replaces cached rows for that
            // location only.
            volley.setResponseCallBack(new AdvertsCallback(this, location));
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as loadAdverts, with three segments: the community id, "1" and "10000".
     */
    private void loadServices(int communityId) {
        try {
            BaseApi api = AppConfig.getServiceListApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(String.valueOf(communityId));
            api.addSubUrl(String.valueOf(1));
            api.addSubUrl(String.valueOf(10000));
            volley.setUrl(api.getUrl());
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new ServicesCallback(this));
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets a later onActivityCreated on this instance load from the network again.
        firstLoad = true;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (refreshPending) {
            // The id is read fresh here, and the communityId field is left as it was.
            loadCommunityData((int) MyApplication.getInstance().getCurrentCommunity().getId());
            refreshPending = false;
        }

    }

    @Override
    protected String getUmengTag() {
        return "服务";
    }

    /**
     * A static nested callback that reaches the fragment through an explicit reference.
     */
    static class AdvertsCallback implements BaseVolley.ResponseCallBack
    {
        final ServiceFragment fragment;
        final int location;

        AdvertsCallback(ServiceFragment fragment, int location)
        {
            this.fragment = fragment;
            this.location = location;
        }

        /**
         * A null or empty advert array leaves the list, the cache and the slider untouched.
         * Otherwise the steps run in this order: replace the list, remove duplicates, delete
         * cached rows for this location, save the new list, then post the event. The cache ends up
         * holding only the latest set.
         */
        public void handleAdverts(Request request, WebModel data)
        {
            if ((data.getAdvers() != null) && (data.getAdvers().length > 0))
            {
                this.fragment.adverts.clear();
                this.fragment.adverts.addAll(Arrays.asList(data.getAdvers()));
                //移重
                ListUtils.removeDuplicate(this.fragment.adverts);
                AdversiteDaoService.getInstance(this.fragment.getActivity()).deleteAll(AdversiteDao.Properties.Location.eq(this.location));
                //缓存
                AdversiteDaoService.getInstance(this.fragment.getActivity()).saveList(this.fragment.adverts);
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.setUrls(this.fragment.adverts);
                refreshEvent.setRefreshType(RefreshEvent.RefreshType.SERVICE_FM_REFRESH);
                // EventBus keeps one sticky event per class, so this replaces any stored
                // RefreshEvent, whatever its refresh type.
                EventBus.getDefault().postSticky(refreshEvent);
            }
        }

        @Override
        public void onFailed(VolleyError error)
        {
            error.printStackTrace();
            // Only an error with a readable response body shows a toast. Any other error is just printed.
            if ((error.networkResponse != null) && (error.networkResponse.data != null))
            {
                try
                {
                    // The body is decoded as UTF-8 and parsed as an ErrorModel; Gson parses an
                    // empty body to null, so no toast appears.
                    String json = new String(error.networkResponse.data, "utf-8");
                    ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
                    if (errorModel != null)
                    {
                        ToastUtil.showShort(this.fragment.getActivity(), errorModel.getError());
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                catch (JsonParseException e)
                {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onLoading()
        {
        }

        /**
         * The cast to WebModel relies on setResponseCls(WebModel.class) in loadAdverts.
         */
        @Override
        public void onSuccess(Request request, Object result)
        {
            WebModel data = (WebModel)result;
            handleAdverts(request, data);
        }
    }

    /**
     * Callback for loadServices; failures are handled the same way as in AdvertsCallback.
     */
    static class ServicesCallback
            implements BaseVolley.ResponseCallBack
    {
        final ServiceFragment fragment;

        ServicesCallback(ServiceFragment fragment)
        {
            this.fragment = fragment;
        }

        /**
         * A null or empty service array leaves the grid showing what it had; otherwise the shared
         * list is refilled in place and the adapter is told to refresh its views.
         */
        public void handleServices(Request request, WebModel data)
        {
            if ((data.getServices() != null) && (data.getServices().length > 0))
            {
                this.fragment.services.clear();
                this.fragment.services.addAll(Arrays.asList(data.getServices()));
                this.fragment.gridAdapter.notifyDataSetChanged();
                // Runs only when the grid view is still bound.
                if (this.fragment.gridView != null)
                    this.fragment.gridView.setFocusable(false);
            }
        }

        @Override
        public void onFailed(VolleyError error)
        {
            error.printStackTrace();
            if ((error.networkResponse != null) && (error.networkResponse.data != null))
            {
                try
                {
                    String json = new String(error.networkResponse.data, "utf-8");
                    ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
                    if (errorModel != null)
                        ToastUtil.showShort(this.fragment.getActivity(), errorModel.getError());
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onLoading()
        {
        }

        @Override
        public void onSuccess(Request request, Object result)
        {
            // Same cast as in AdvertsCallback, relying on setResponseCls(WebModel.class) in
            // loadServices.
            WebModel data = (WebModel)result;
            handleServices(request, data);
        }
    }
}
