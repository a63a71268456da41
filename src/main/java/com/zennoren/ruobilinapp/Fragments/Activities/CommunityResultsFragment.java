/*
 * Shows activity search results for a title as a pull-to-refresh scroll view wrapping a list,
 * which CommunityAdapter draws from the shared activities list. onActivityCreated posts any stored
 * location-3 adverts as a sticky event, enables pulling both ways, hides the slider area, attaches
 * the adapter and calls refreshData. refreshData resets page and title and posts handler message
 * 0, which starts the refresh animation 200 ms later. The pull callbacks call loadActivities,
 * whose response callbacks append results and call finishRefresh. finishRefresh posts message 1,
 * which ends the refresh and redraws the list; page, title, resetPending and activities are the
 * state these steps share.
 */
package com.zennoren.ruobilinapp.Fragments.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.andware.volley.VolleyError;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zennoren.ruobilinapp.Activity.Common.WebNoLoadingDateActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.Activity.Community.CommunityActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ShopActivity;
import com.zennoren.ruobilinapp.Adapter.CommunityAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.AdversiteDaoService;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Activity.Activity;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.SearchModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.Adversite;
import com.zennoren.tuolsframework.Model.AdversiteDao;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.fragment.BaseFragment;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommunityResultsFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Holds the fragment made by the latest getInstance call; each call replaces it.
     */
    private static CommunityResultsFragment instance;

    @InjectView(R.id.slider)
    SliderLayout slider;
    @InjectView(R.id.custom_indicator)
    PagerIndicator customIndicator;
    @InjectView(R.id.activitiesList)
    ListView activitiesList;
    @InjectView(R.id.scroll)
    PullToRefreshScrollView scroll;

    @InjectView(R.id.sliderArea)
    RelativeLayout sliderArea;

    /**
     * Adverts indexed by the slider position in onSliderClick; only replaced when the stored query
     * returns at least one row.
     */
    private List<Adversite> adversites = new ArrayList<>();


    CommunityAdapter adapter;
    /**
     * The same list object the adapter was built on, so appending here and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    List<Activity> activities = new ArrayList<>();
    /**
     * One-based page; pull-up increments it before requesting, and a failed request rolls it back.
     */
    private int page = 1;
    /**
     * Sent as the request limit, so each page asks for five activities.
     */
    private int pageSize = 5;
    private User currentUser;
    /**
     * Sent as the search name with every request; refreshData can replace it.
     */
    private String title;
    private boolean isFirst = true;
    /**
     * While true, the next finish resets the scroll state instead of completing a pull; set by
     * refreshData and onDestroy, cleared by the first finish after that.
     */
    boolean resetPending = true;
    private boolean hasLoaded = false;

    /**
     * Always builds a new fragment and stores the title in its arguments, where onAttach reads it.
     */
    public static CommunityResultsFragment getInstance(String title) {
        instance = new CommunityResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_results;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Falls back to an empty title when the fragment was created without arguments.
        title = getArguments() != null ? getArguments().getString("title") : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built over the activities field itself, so the adapter and the load callbacks work on
        // one list.
        adapter = new CommunityAdapter(getActivity(), activities);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stored adverts whose Location equals 3; on an empty or null result the field and the
        // sticky event are left untouched, and postSticky lets subscribers that register later
        // still receive it.
        List<Adversite> adversites = AdversiteDaoService.getInstance(getActivity()).queryBuild(AdversiteDao.Properties.Location.eq(3));
        if (adversites != null && adversites.size() > 0) {
            this.adversites.clear();
            this.adversites.addAll(adversites);
            RefreshEvent event = new RefreshEvent();
            event.setUrls(this.adversites);
            event.setRefreshType(RefreshEvent.RefreshType.COMMUNITY_REFRESH);
            EventBus.getDefault().postSticky(event);
        }

        if (scroll != null) {
            // BOTH lets pull-down reload from page 1 and pull-up fetch the next page.
            scroll.setMode(PullToRefreshBase.Mode.BOTH);
            scroll.setOnRefreshListener(this);
        }

        if (sliderArea != null) {
            sliderArea.setVisibility(View.GONE);
        }
        // Runs before the adapter is attached; the list only changes after a response, which
        // arrives through the handler later.
        refreshData(title);

        if (activitiesList != null) {
            activitiesList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume so loadActivities sends the token of whoever is current now.
        currentUser = UserDaoService.getInstance(getActivity()).query(UserDao.Properties.IsCurrent.eq(true));
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The position stored in the slider's bundle indexes adversites. For example, type 2 with
        // redirect R opens WebViewActivity with url R. Type 1 sends the redirect as "date", type 3
        // opens a shop with it, and any other type opens a community activity.
        int position = slider.getBundle().getInt("position");
        Bundle bundle = new Bundle();

        Adversite adversite = adversites.get(position);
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

    public void refreshData(String title) {
        // Does not clear activities itself; the pull-down callback does that before reloading page
        // 1.
        page = 1;
        this.title = title;
        resetPending = true;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        // Clearing before the request makes page 1 replace the list rather than append to it.
        activities.clear();
        adapter.notifyDataSetChanged();
        loadActivities(page, pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advances first so the request asks for the next page; onFailed undoes this if that page
        // fails.
        page++;
        loadActivities(page, pageSize);
    }


    // 0: start the refresh animation shortly, 1: finish the refresh and update the list
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A separate Handler on the same thread delays the animation by 200 ms; the
                    // null check covers a view that is gone by then.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (scroll != null) {
                                scroll.onRefreshing(true);
                            }
                        }
                    }, 200);
                    break;
                case 1:
                    if (activitiesList != null) {
                        // The first finish after refreshData resets the scroll state; later
                        // finishes end the current pull with onRefreshComplete.
                        if (resetPending) {
                            scroll.setState(PullToRefreshBase.State.RESET);
                            resetPending = false;
                        } else {
                            scroll.onRefreshComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;

            }
        }
    };

    /**
     * Response callbacks route through message 1 so every list and scroll update runs inside the
     * handler.
     */
    final void finishRefresh() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Clones the shared API and request templates so the setters below change only this request.
     * The community id falls back to 2 when no community is current, and a token is attached only
     * when the current user has a non-empty one.
     */
    private void loadActivities(final int page, int limit) {
        try {
            BaseApi api = AppConfig.getActivitySearchListApi().clone();
            BaseVolley volley = AppConfig.getPostVolley().clone();

            SearchModel request = new SearchModel();
            request.setId(MyApplication.getInstance().getCurrentCommunity() != null ? MyApplication.getInstance().getCurrentCommunity().getId() : 2L);
            request.setName(title);
            request.setPage(page);
            request.setLimit(limit);

            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setRequest(request);
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onSuccess(com.andware.volley.Request request, Object o) {

                    // The cast holds because the response class was set to WebModel.
                    WebModel webModel = (WebModel) o;

                    handleResponse(request, webModel);
                }

                public void handleResponse(com.andware.volley.Request request, WebModel webModel) {
                    // Appends only a non-empty activities array, but finishes the refresh in both
                    // branches so the pull indicator always stops.
                    if (webModel.getActivitys() != null && webModel.getActivitys().length > 0) {
                        Activity[] loadedActivities = webModel.getActivitys();
                        activities.addAll(Arrays.asList(loadedActivities));
                        finishRefresh();
                    } else {
                        finishRefresh();
                    }
                }

                @Override
                public void onFailed(VolleyError volleyError) {
                    volleyError.printStackTrace();
                    // The parameter page shadows the field. For example, a failed pull-up for page
                    // 3 moves the field back to 2 only if the field is still 3; after a pull-down
                    // reset to 1, or for page 1 itself, the field is left alone.
                    if (page > 1 && CommunityResultsFragment.this.page == page) {
                        CommunityResultsFragment.this.page--;
                    }
                    finishRefresh();
                    // The error body is decoded as UTF-8 and parsed as an ErrorModel whose message
                    // is toasted; bad encoding or JSON is only logged.
                    if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                        try {
                            String errorResponse = new String(volleyError.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorResponse, ErrorModel.class);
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
    public void onDestroy() {
        super.onDestroy();
        // Resets the flags so a fragment created again starts with a pending reset.
        isFirst = true;
        resetPending = true;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected String getUmengTag() {
        return "活动搜索";
    }

}
