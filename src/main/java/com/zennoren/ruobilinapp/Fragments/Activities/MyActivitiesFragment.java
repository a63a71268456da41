/*
 * Lists the current user's activities in a paged list run by TabListBaseFragment. The base class
 * calls loadOnWeb with a page and page size, and the response callbacks append to the activities
 * list and call updateComplete. getAdapter and getListData both hand out that same list.
 * getInstance keeps one shared fragment until it is destroyed. A sticky RefreshEvent of type
 * COMMUNITY_MY_LIST_REFRESH is consumed and triggers a fresh load.
 */
package com.zennoren.ruobilinapp.Fragments.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Adapter.MyCommunityAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Event.RefreshEvent.RefreshType;
import com.zennoren.ruobilinapp.Model.Activity.Activity;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.WebModel;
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
import java.util.Arrays;
import java.util.List;

public class MyActivitiesFragment extends TabListBaseFragment {

    /**
     * Created on first use and returned on every later call until it is destroyed, unlike
     * CommunityResultsFragment.
     */
    private static MyActivitiesFragment instance;
    /**
     * Replaced by each getAdapter call.
     */
    private MyCommunityAdapter adapter3;
    /**
     * Shared by getListData, every adapter built in getAdapter and the load callbacks.
     */
    List<Activity> activities = new ArrayList<>();
    private boolean firstLoad = true;
    private User currentUser;


    /**
     * Creates the fragment lazily and returns the same one until onDestroy clears it.
     */
    public static MyActivitiesFragment getInstance() {
        if (instance == null) {
            instance = new MyActivitiesFragment();
        }
        return instance;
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
    public void onItemClick(View view, int position) {
    }

    @Override
    public int getProgressLoading() {
        return 0;
    }

    @Override
    public void onWebLoading(List list, Object o) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadOnWeb(int page, int pageSize) {
        try {
            // The current user is queried on every load, not on resume, so each page request
            // carries the token of whoever is current at that moment.
            currentUser = UserDaoService.getInstance(getActivity()).query(UserDao.Properties.IsCurrent.eq(true));
            BaseApi api = AppConfig.getActivityUserListApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();

            // Page and page size go into the URL path rather than a request body; for page 2 with
            // size 10 the sub-URLs "2" and then "10" are added in that order.
            api.addSubUrl(String.valueOf(page));
            api.addSubUrl(String.valueOf(pageSize));

            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onSuccess(com.andware.volley.Request request, Object o) {

                    WebModel webModel = (WebModel) o;

                    handleResponse(request, webModel);
                }

                public void handleResponse(com.andware.volley.Request request, WebModel webModel) {
                    // Appends only a non-empty array, but calls updateComplete either way so the
                    // base class always finishes the load.
                    if (webModel.getActivitys() != null && webModel.getActivitys().length > 0) {
                        Activity[] loadedActivities = webModel.getActivitys();
                        activities.addAll(Arrays.asList(loadedActivities));
                        updateComplete();
                    } else {
                        updateComplete();
                    }
                }

                @Override
                public void onFailed(VolleyError volleyError) {
                    volleyError.printStackTrace();
                    // Unlike CommunityResultsFragment, nothing is rolled back here; updateComplete
                    // runs before the error body is parsed, so the load ends even if parsing
                    // fails.
                    updateComplete();
                    if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                        try {
                            String errorResponse = new String(volleyError.networkResponse.data, "utf-8");
                            // A body that is not valid ErrorModel JSON is only logged, and no
                            // toast is shown.
                            ErrorModel errorModel = new Gson().fromJson(errorResponse, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getActivity(), errorModel.getError());
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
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
        // A new adapter is built on each call, always over the same activities list.
        adapter3 = new MyCommunityAdapter(getActivity(), getListData());
        return adapter3;
    }

    @Override
    public List getListData() {
        return activities;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it still points to this fragment, so destroying an
        // older one cannot drop a newer instance.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected String getUmengTag() {
        return "我的活动";
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // The sticky event is removed before reloading so it is not delivered again.
        // setIsFirst(true) then comes before refreshData to mark the reload as a first load.
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if (refreshEvent.getRefreshType() == RefreshType.COMMUNITY_MY_LIST_REFRESH) {
                EventBus.getDefault().removeStickyEvent(refreshEvent);
                setIsFirst(true);
                refreshData();
            }
        }
    }
}
