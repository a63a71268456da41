/*
 * Lets the user choose a city and then a community in it, then stores both on the MyApplication
 * singleton and tells other screens to refresh. onCreate wires a grid adapter to the cities list,
 * fills in the located city and any current city and community, and starts loadCityList. Picking a
 * city, or using the located-city button, calls loadCommunities, and each non-empty community
 * response builds a new selection dialog. Clicks share selectedCity, selectedCommunity,
 * communities and astateDialog. Confirming needs both selections to be non-null, then posts the
 * sticky refresh events.
 */
package com.zennoren.ruobilinapp.Activity.Home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Adapter.CityGridAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Dialog.ChoiceAstateDialog;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Event.RefreshEvent.RefreshType;
import com.zennoren.ruobilinapp.Model.City;
import com.zennoren.ruobilinapp.Model.Community;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.MyResponseCallback;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.ui.NoScrollGridView;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityActivity extends MySubActivity {

    /**
     * The adapter keeps the same cities list instance, so loadCityList refills that list in place
     * and calls notifyDataSetChanged instead of replacing it.
     */
    CityGridAdapter adapter;
    List<City> cities = new ArrayList<City>();
    /**
     * Stays null until a city is chosen, restored from the application, or matched by the
     * located-city button. make_sure refuses to continue while it is null.
     */
    City selectedCity;
    /**
     * Reset to null whenever the city changes, so a community from the previous city can't be
     * confirmed with a new one.
     */
    Community selectedCommunity;

    @Override
    public String setTitle() {
        return "切换城市";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_city;
    }

    @InjectView(R.id.topleft_bt)
    Button topLeftBt;
    @InjectView(R.id.left_area)
    LinearLayout leftArea;
    @InjectView(R.id.topright_bt)
    Button topRightBt;
    @InjectView(R.id.right_area)
    LinearLayout rightArea;
    @InjectView(R.id.myToolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.center_area)
    LinearLayout centerArea;
    @InjectView(R.id.my_toolbar)
    Toolbar toolbar;
    @InjectView(R.id.fm_main)
    LinearLayout mainFm;
    @InjectView(R.id.current_location_area)
    RelativeLayout currentLocationArea;
    @InjectView(R.id.choice_location)
    CustomButton choiceLocation;
    @InjectView(R.id.dingwei)
    CustomTextView dingwei;
    @InjectView(R.id.my_location_city)
    CustomTextView locationCity;
    @InjectView(R.id.location_list_hint)
    CustomTextView currentLocationHint;
    @InjectView(R.id.current_location)
    CustomButton currentLocation;
    @InjectView(R.id.hot_cities_hint)
    CustomTextView hotCitiesHint;
    @InjectView(R.id.cities_grid)
    NoScrollGridView citiesGird;
    @InjectView(R.id.estate_hint)
    CustomTextView estateHint;
    @InjectView(R.id.estate_edit)
    CustomTextView estateEdit;
    @InjectView(R.id.make_sure)
    CustomButton makeSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CityGridAdapter(CityActivity.this, cities);
        // Picking a grid cell switches city. It clears the community choice and the estate text,
        // enables the city button, and loads that city's communities with the progress dialog
        // shown.
        adapter.setiMyItemSelectListener(new MyAbsAdapter.IMyItemSelectListener() {
            @Override
            public void onItemClieck(View v, int index) {
                // The index points into cities, the adapter's backing list, so it is only valid
                // against the list the grid is showing.
                City city = cities.get(index);
                selectedCity = city;
                selectedCommunity = null;
                currentLocation.setEnabled(true);
                estateEdit.setText("");
                currentLocation.setText(city.getName());
                loadCommunities(String.valueOf(selectedCity.getId()),true);
            }
        });
        citiesGird.setAdapter(adapter);

        addClickListener(estateEdit);

        // With a located city, its name is shown and the choice button is enabled only if the
        // application allows changing city. Without one, the whole located-city area is hidden.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getLocationCity())) {
            locationCity.setText(MyApplication.getInstance().getLocationCity());
            if (MyApplication.getInstance().isCanChoiceCity()) {
                choiceLocation.setEnabled(true);
            } else {
                choiceLocation.setEnabled(false);
            }
        } else {
            currentLocationArea.setVisibility(View.GONE);
        }

        // A saved current city becomes the selection, and its communities load without a progress
        // dialog (false).
        if (MyApplication.getInstance().getCurrentCity() != null && !TextUtils.isEmpty(MyApplication.getInstance().getCurrentCity().getName())) {
            selectedCity = MyApplication.getInstance().getCurrentCity();
            loadCommunities(String.valueOf(selectedCity.getId()), false);
            currentLocation.setText(MyApplication.getInstance().getCurrentCity().getName());
            currentLocation.setEnabled(true);
        } else {
            currentLocation.setText("请选择");
            currentLocation.setEnabled(false);
        }

        // Only the saved community's name is shown here. selectedCommunity stays null, so
        // make_sure still asks for a community until one is picked from the dialog.
        if (MyApplication.getInstance().getCurrentCommunity() != null) {
            estateEdit.setText(MyApplication.getInstance().getCurrentCommunity().getName());
        }

        // The main area stays hidden until the city list arrives with at least one city, because
        // only onCitiesLoaded calls showMainArea.
        hideMainArea();

        loadCityList();

        addClickListener(choiceLocation);
        // The estate field stays disabled until a community response enables it.
        estateEdit.setEnabled(false);
        addClickListener(makeSure);
    }


    private void hideMainArea() {
        mainFm.setVisibility(View.GONE);
    }

    final void showMainArea() {
        mainFm.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the request from clones of the AppConfig API and GET templates, so setting the URL
     * and callback touches the clone rather than the shared template. If cloning throws, the error
     * is only printed, no request is sent, and the main area stays hidden.
     */
    private void loadCityList() {

        try {
            BaseApi baseApi = AppConfig.getCityListApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            volley.setUrl(baseApi.getUrl());
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new MyResponseCallback(getContext()) {

                @Override
                public void onLoading() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(Request request, Object response) {
                    onCitiesLoaded(request, (WebModel) response);
                }

                public void onCitiesLoaded(Request request, WebModel result) {
                    closeProgressDialog();
                    // A null or empty city array leaves the current list as it is and keeps the
                    // main area hidden.
                    if (result.getCitys() != null && result.getCitys().length > 0) {
                        showMainArea();
                        // Clear-then-addAll keeps the list instance the adapter holds. Assigning a
                        // new list here would leave the grid showing stale data.
                        cities.clear();
                        cities.addAll(Arrays.asList(result.getCitys()));
                        adapter.notifyDataSetChanged();
                    }
                }

                // On failure the progress dialog is closed and the city grid stays hidden. The
                // superclass handler runs first.
                @Override
                public void onFailed(VolleyError volleyError) {
                    super.onFailed(volleyError);
                    volleyError.printStackTrace();
                    closeProgressDialog();
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            // Looks for the city whose id equals the located city id. If the cities have not
            // loaded yet or none matches, selectedCity stays null. Communities are still fetched
            // by that id, so a community can be picked while make_sure still reports that no city
            // is chosen.
            case R.id.choice_location:
                // The estate field is disabled until the new community response arrives, so the
                // dialog for the previous city can't be opened in the meantime.
                estateEdit.setEnabled(false);
                selectedCity = null;
                for (City c : cities) {
                    if (c.getId() == MyApplication.getInstance().getLocationCityId()) {
                        selectedCity = c;
                    }
                }
                selectedCommunity = null;
                currentLocation.setEnabled(true);
                currentLocation.setText(MyApplication.getInstance().getLocationCity());
                loadCommunities(String.valueOf(MyApplication.getInstance().getLocationCityId()), true);
                break;
            case R.id.estate_edit:
                // astateDialog is null until a non-empty community response arrives, so tapping
                // earlier does nothing.
                if (astateDialog != null && !astateDialog.isShowing()) {
                    astateDialog.show();
                }
                break;
            case R.id.make_sure:
                if (selectedCity != null) {
                    if (selectedCommunity != null) {
                        // finish() only marks the activity to close, so the saving and event
                        // posting below still run in this same call.
                        finish();
                        MyApplication.getInstance().setCurrentCity(getContext(), selectedCity);
                        MyApplication.getInstance().setCurrentCommunity(selectedCommunity);
                        postCommunityRefreshEvents();
                    } else {
                        ToastUtil.showShort(getContext(), "请选择小区!");
                    }
                } else {
                    ToastUtil.showShort(getContext(), "请选择当前城市");
                }
                break;
        }
    }

    /**
     * Each refresh type goes in its own RefreshEvent, posted sticky on the default EventBus, so
     * subscribers registered now receive all four and each can react to its own type.
     */
    private void postCommunityRefreshEvents() {
        RefreshEvent event = new RefreshEvent();
        event.setRefreshType(RefreshType.HOME_AC_COMMUNITY_REFRESH);
        EventBus.getDefault().postSticky(event);
        event = new RefreshEvent();
        event.setRefreshType(RefreshType.SHOP_FM_COMMUNITY_REFRESH);
        EventBus.getDefault().postSticky(event);
        event = new RefreshEvent();
        event.setRefreshType(RefreshType.SERVICE_COMMUNITY_FM_REFRESH);
        EventBus.getDefault().postSticky(event);
        event = new RefreshEvent();
        event.setRefreshType(RefreshType.COMMUNITY_FM_COMMUNITY_REFRESH);
        EventBus.getDefault().postSticky(event);
    }

    ChoiceAstateDialog astateDialog;
    /**
     * Kept in the same order as the name list given to astateDialog, so the dialog's selected
     * index maps directly to a Community here.
     */
    List<Community> communities;

    /**
     * The city id is appended to the community list API's URL via addSubUrl. showProgress only
     * decides whether onLoading opens the progress dialog, while closeProgressDialog runs on both
     * success and failure. A CloneNotSupportedException is printed and no request is made.
     */
    final void loadCommunities(String id, final boolean showProgress) {
        try {
            BaseApi baseApi = AppConfig.getCommunityListApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            baseApi.addSubUrl(id);
            volley.setUrl(baseApi.getUrl());
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new MyResponseCallback(getContext()) {

                @Override
                public void onLoading() {
                    if (showProgress) {
                        showProgressDialog();
                    }
                }

                @Override
                public void onSuccess(Request request, Object response) {
                    onCommunitiesLoaded(request, (WebModel) response);
                }

                public void onCommunitiesLoaded(Request request, WebModel result) {
                    closeProgressDialog();
                    if (result.getCommunitys() != null && result.getCommunitys().length > 0) {
                        // Names are collected in the order of the response array, the same order
                        // used for communities below, so index i in the dialog is
                        // communities.get(i).
                        List<String> strings = new ArrayList<String>();
                        for (Community c : result.getCommunitys()) {
                            strings.add(c.getName());
                        }
                        communities = new ArrayList<Community>();
                        communities.addAll(Arrays.asList(result.getCommunitys()));
                        // A new dialog is built for every non-empty response, so the dialog always
                        // lists the communities of the most recently loaded city.
                        astateDialog = new ChoiceAstateDialog(CityActivity.this.getContext(), strings);
                        astateDialog.setiAstateSelect(new ChoiceAstateDialog.IAstateSelect() {
                            @Override
                            public void selectAstate(int index, String string) {
                                estateEdit.setText(string);
                                selectedCommunity = communities.get(index);
                            }
                        });
                        estateEdit.setEnabled(true);
                    } else {
                        ToastUtil.showShort(CityActivity.this.getContext(), "当前城市赞无小区信息!");
                        estateEdit.setEnabled(false);
                    }
                }

                @Override
                public void onFailed(VolleyError volleyError) {
                    super.onFailed(volleyError);
                    volleyError.printStackTrace();
                    closeProgressDialog();
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the community dialog so its window does not stay attached after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (astateDialog != null) {
            astateDialog.dismiss();
        }
    }
}
