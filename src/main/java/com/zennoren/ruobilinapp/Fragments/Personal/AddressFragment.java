/*
 * Shows the current user's addresses in a paged list and lets the user delete one or make one the
 * default through the adapter's callback. loadOnWeb adds each page to the shared `addresses` list,
 * which the adapter reads through getListData. After a non-empty page, applyPauseOnScrollListener
 * asks for the default address and flags the matching entry. Each request clones an AppConfig API
 * and volley template, adds path segments and attaches a token when the user found in onAttach has
 * one, so onAttach must run before any request. A sticky USER_ADDRESS_REFRESH event reloads the
 * list, and setting a default posts a sticky RefreshEvent chosen by `type`.
 */
package com.zennoren.ruobilinapp.Fragments.Personal;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Adapter.AddressAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Model.User.Address;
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

public class AddressFragment extends ListBaseFragment {
    /**
     * Holds the most recently built fragment; each getInstance call replaces it.
     */
    private static AddressFragment instance;
    /**
     * The same list object is handed to the adapter, so entries appended here show up after
     * updateComplete.
     */
    List<Address> addresses = new ArrayList<Address>();
    private AddressAdapter adapter6;
    private User user;

    /**
     * The caller's type goes into the arguments under "type", and onAttach reads it back from
     * there.
     */
    public static AddressFragment getInstance(int type) {
        instance = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Stays -1 when no arguments were set, and then setAddress posts no RefreshEvent.
     */
    int type = -1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The current user comes from the local database and may be null, in which case requests
        // go out without a token.
        user = UserDaoService.getInstance(activity).query(UserDao.Properties.IsCurrent.eq(true));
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
    public void onItemClick(View view, int position) {
        // Only a click on the view with id user_order_tab_unPay deletes; position indexes into
        // `addresses`, and other view ids are ignored.
        switch (view.getId()) {
            case R.id.user_order_tab_unPay:
                deleteAddress(addresses.get(position));

                break;
        }
    }

    private void deleteAddress(Address address) {
        try {
            // The address id becomes the last path segment of the delete URL.
            BaseApi baseApi = AppConfig.getUserDeleteAddressApi().clone();
            baseApi.addSubUrl(String.valueOf(address.getId()));
            BaseVolley volley = AppConfig.getGetVolley().clone();
            volley.setUrl(baseApi.getUrl());
            // A token is attached only when there is a current user with a non-empty token.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<SuccessModel>() {
                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }

                @Override
                public void onSuccess(Request request, SuccessModel successModel) {
                    handleSuccess(request, successModel);
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    closeProgressDialog();
                    // An error body is decoded as UTF-8 JSON into ErrorModel and its message is
                    // shown; decode or parse failures are only printed.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String json = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
                            if (errorModel != null)
                                ToastUtil.showShort(getActivity(), errorModel.getError());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // The request is sent here and the result arrives later through the callback above.
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List getListData() {
        return addresses;
    }

    @Override
    public void onWebLoading(List listData, Object object) {

    }

    @Override
    public void loadOnWeb(int position, int count) {
        try {
            BaseApi baseApi = AppConfig.getUserAddressApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            baseApi.addSubUrl(String.valueOf(position));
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
                    handleSuccess(request, webModel);
                }

                @Override
                public void onFailed(VolleyError error) {
                    handlerError(error);
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a successful delete: closes the dialog opened in onLoading, shows the server's
     * message and reloads the list through refreshData.
     */
    private void handleSuccess(Request request, SuccessModel successModel) {
        closeProgressDialog();
        ToastUtil.showShort(getActivity(), successModel.getSuccess());
        refreshData();
    }

    /**
     * Chosen over the SuccessModel overload by the static type WebModel. A non-empty page is
     * appended and followed by a default-address request; updateComplete runs in both branches so
     * the list leaves its loading state even on an empty page.
     */
    private void handleSuccess(Request request, WebModel webModel) {
        if (webModel.getAddress() != null && webModel.getAddress().length > 0) {
            for (Address address : webModel.getAddress()) {
                addresses.add(address);
            }
            applyPauseOnScrollListener();
            updateComplete();
        } else updateComplete();
    }

    /**
     * updateComplete runs before the error body is parsed, so the list stops loading even when the
     * body cannot be read.
     */
    private void handlerError(VolleyError error) {
        error.printStackTrace();
        updateComplete();
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                String json = new String(error.networkResponse.data, "utf-8");
                ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
                if (errorModel != null)
                    ToastUtil.showShort(getActivity(), errorModel.getError());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    // Loads the user's default address and marks the matching list entry as selected.
    final void applyPauseOnScrollListener() {
        // Unlike the other requests, this one adds no path segment and shows no progress dialog.
        try {
            BaseApi baseApi = AppConfig.getGetAddressApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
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
                    // The first returned address is taken as the default. The first loaded entry
                    // whose id matches it is flagged, and updateComplete runs again to redraw. An
                    // empty response changes nothing.
                    if (webModel.getAddress() != null && webModel.getAddress().length > 0) {
                        for (Address address : addresses) {
                            if (address.getId() == webModel.getAddress()[0].getId()) {
                                address.setIsSelected(true);
                                break;
                            }
                        }
                        updateComplete();
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String json = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
                            // The fragment may have been detached by the time the callback runs,
                            // so the toast needs a live activity.
                            if (errorModel != null && getActivity() != null)
                                ToastUtil.showShort(getActivity(), errorModel.getError());
                        } catch (UnsupportedEncodingException | JsonParseException e) {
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
        // Each call builds a new adapter over the same `addresses` list, and routes its setAddress
        // callback to this fragment's private setAddress.
        adapter6 = new AddressAdapter(getActivity(), getListData());
        adapter6.setiSetAddressListener(new AddressAdapter.ISetAddressListener() {
            @Override
            public void setAddress(String addressId) {
                AddressFragment.this.setAddress(addressId);
            }
        });
        return adapter6;
    }

    @Override
    public int getRefreshFragmentId() {
        return 0;
    }

    @Override
    public int getProgressLoading() {
        return 0;
    }

    /**
     * Sends the chosen address id as a path segment to the set-default API.
     */
    private void setAddress(String addressId) {
        try {
            BaseApi baseApi = AppConfig.getSetAddressApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            baseApi.addSubUrl(addressId);
            volley.setUrl(baseApi.getUrl());
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack<SuccessModel>() {
                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }

                @Override
                public void onSuccess(Request request, SuccessModel successModel) {
                    closeProgressDialog();
                    // type 0, 1 and 2 map to the single-order, orders and coin-order refresh
                    // types. Sticky posting keeps the event for subscribers that register later.
                    // Any other type posts nothing.
                    if (type != -1) {
                        if (type == 0) {
                            RefreshEvent refreshEvent = new RefreshEvent();
                            refreshEvent.setRefreshType(RefreshEvent.RefreshType.COMMIT_SINGLE_ORDER_ADDRESS_REFRESH);
                            EventBus.getDefault().postSticky(refreshEvent);
                        } else if (type == 1){
                            RefreshEvent refreshEvent = new RefreshEvent();
                            refreshEvent.setRefreshType(RefreshEvent.RefreshType.COMMIT_ORDERS_ADDRESS_REFRESH);
                            EventBus.getDefault().postSticky(refreshEvent);
                        } else if (type == 2) {
                            RefreshEvent refreshEvent = new RefreshEvent();
                            refreshEvent.setRefreshType(RefreshEvent.RefreshType.COMMIT_COIN_ORDER_ADDRESS_REFRESH);
                            EventBus.getDefault().postSticky(refreshEvent);
                        }
                    }
                    // The activity may be gone by the time the request finishes, so the toast is
                    // skipped in that case.
                    if (getActivity() != null) ToastUtil.showShort(getActivity(), successModel.getSuccess());
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    closeProgressDialog();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String json = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
                            if (errorModel != null && getActivity() != null)
                                ToastUtil.showShort(getActivity(), errorModel.getError());
                        } catch (UnsupportedEncodingException | JsonParseException e) {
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
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only USER_ADDRESS_REFRESH is handled. The sticky event is removed after the reload so it
        // is not delivered again on a later registration.
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.USER_ADDRESS_REFRESH) {
                refreshData();
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }
        }
    }

    @Override
    protected String getUmengTag() {
        return "我的收货地址";
    }
}
