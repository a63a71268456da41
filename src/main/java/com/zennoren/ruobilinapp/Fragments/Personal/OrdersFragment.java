/*
 * Shows one tab of the signed-in user's order list, filtered by a status number stored in the
 * fragment arguments. onAttach reads the current user and that status; loadOnWeb requests one page
 * for that status and appends the result to the orders list, which the adapter from getAdapter
 * renders and getListData also returns. Row actions from the adapter choose pay, cancel or delete
 * from each order's state. A successful cancel or delete calls setIsFirst(true) and then
 * refreshData. RefreshEvents on the event bus that carry this tab's status reload the list and are
 * then removed as sticky events.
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
import com.zennoren.ruobilinapp.Activity.Shop.PayActivity;
import com.zennoren.ruobilinapp.Adapter.OrderAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Order.Order;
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

/**
 * 用户订单  Fragment
 */
public class OrdersFragment extends TabListBaseFragment {
    /**
     * Reassigned on every getInstance call, so it holds only the most recently created fragment;
     * nothing in this class reads it.
     */
    private static OrdersFragment instance;

    /**
     * This single list is shared: loadOnWeb's callback appends to it, the adapter renders it,
     * getListData returns it, and the row callbacks index into it.
     */
    List<Order> orders = new ArrayList<>();

    private User user;
    private OrderAdapter adapter10;

    /**
     * Used in three places: as the first path segment of the list request, to match RefreshEvents,
     * and for the tag text from getStatusText.
     */
    private int status;

    /**
     * Each call builds a new fragment and stores the status in its argument bundle under "status",
     * where onAttach reads it back.
     */
    public static OrdersFragment getInstance(int status) {
        instance = new OrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Picks the stored user whose IsCurrent flag is true; the result may be null, and every
        // request below then goes out without a token.
        user = UserDaoService.getInstance(activity).query(UserDao.Properties.IsCurrent.eq(true));
        // Falls back to 0 when no arguments were set, which getStatusText labels "全部".
        status = getArguments() != null ? getArguments().getInt("status") : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListDividerDrawable(getResources().getDrawable(R.drawable.base_line_v));
        setListViewHeight(getResources().getDimensionPixelSize(R.dimen.base_line));
    }

    @Override
    public void onWebLoading(List list, Object extraData) {

    }

    @Override
    public void loadOnWeb(int pager, int i1) {
        try {
            // Each request works on clones of the configured api and request objects instead of
            // the objects AppConfig returns; if cloning throws, the catch below only prints the
            // trace and nothing is sent.
            BaseApi api = AppConfig.getUserOrderListApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            // Three path segments are appended in this order: status, page, then i1. For example,
            // status 2, page 1 and i1 10 add "2", "1" and "10".
            api.addSubUrl(String.valueOf(status));
            api.addSubUrl(String.valueOf(pager));
            api.addSubUrl(String.valueOf(i1));
            volley.setUrl(api.getUrl());
            // A token is attached only when there is a current user with a non-empty token.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    onOrdersLoaded(request, (WebModel) response);
                }

                @Override
                public void onLoading() {

                }

                public void onOrdersLoaded(Request request, WebModel model) {
                    // A null or empty array adds nothing, but updateComplete is called on both
                    // branches.
                    if (model.getOrders() != null && model.getOrders().length > 0) {
                        for (Order order : model.getOrders()) {
                            orders.add(order);
                        }
                        updateComplete();
                    } else {
                        updateComplete();
                    }

                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    // Called before the error body is parsed, so it runs even when parsing fails
                    // or there is no response body.
                    updateComplete();
                    //显示服务器返回的错误信息
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            // The error body is decoded as UTF-8 and parsed as an ErrorModel.
                            // Invalid JSON throws JsonParseException, which is caught and logged,
                            // so no toast appears. Gson returns null for empty input, and the null
                            // check below covers that case.
                            String errorInfo = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorInfo, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getActivity(), errorModel.getError());
                            }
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

    /**
     * Sends the order id to the cancel API. A progress dialog shows while the request loads. On
     * success the dialog closes and the list reloads; failure closes the dialog and shows the same
     * server error toast as the list request.
     */
    final void cancelOrder(Order order) {
        try {
            BaseApi api = AppConfig.getUserCancleOrderApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(String.valueOf(order.getId()));
            volley.setUrl(api.getUrl());
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    onCancelSuccess(request, (WebModel) response);
                }

                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }

                public void onCancelSuccess(Request request, WebModel webModel) {
                    closeProgressDialog();
                    // Same pair of calls as the ORDERS_FM_REFRESH handler uses, so a successful
                    // cancel reloads the list in the same way.
                    setIsFirst(true);
                    refreshData();
                }

                @Override
                public void onFailed(VolleyError error) {
                    closeProgressDialog();
                    error.printStackTrace();
                    updateComplete();
                    //显示服务器返回的错误信息
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String errorInfo = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorInfo, ErrorModel.class);
                            if (errorModel != null)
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

    /**
     * Same request flow as cancelOrder, but it calls the delete API with the order id.
     */
    final void deleteOrder(Order order) {
        try {
            BaseApi api = AppConfig.getUserDeleteOrderApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(String.valueOf(order.getId()));
            volley.setUrl(api.getUrl());
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    onDeleteSuccess(request, (WebModel) response);
                }

                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }

                public void onDeleteSuccess(Request request, WebModel webModel) {
                    closeProgressDialog();
                    setIsFirst(true);
                    refreshData();
                }

                @Override
                public void onFailed(VolleyError error) {
                    closeProgressDialog();
                    error.printStackTrace();
                    updateComplete();
                    //显示服务器返回的错误信息
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String errorInfo = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorInfo, ErrorModel.class);
                            if (errorModel != null)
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

    /**
     * The one-element array is posted as a sticky event before PayActivity opens, so a subscriber
     * that registers afterwards still receives it.
     */
    final void payOrder(Order order) {
        Order[] orders = new Order[]{order};
        EventBus.getDefault().postSticky(orders);
        directTo(PayActivity.class);
    }

    @Override
    public MyAbsAdapter getAdapter() {
        // The adapter wraps the same orders instance, so items appended by loadOnWeb are the ones
        // it renders.
        adapter10 = new OrderAdapter(getActivity(), orders);
        adapter10.setiOrderOperate(new OrderAdapter.IOrderOperate() {
            @Override
            public void operate(View view, int position, int flag) {
                // Looks up the order by flag, while delete below uses position. The switch acts on
                // the order's state: 1 pays, 2 cancels, 3 calls handleOrderState, 4 deletes, and
                // any other state does nothing. For example, an order in state 2 sends a cancel
                // request with its id.
                Order order = orders.get(flag);
                switch (order.getState()) {
                    case 1:
                        payOrder(order);
                        break;
                    case 2:
                        cancelOrder(order);
                        break;
                    case 3:
                        handleOrderState(order);
                        break;
                    case 4:
                        deleteOrder(order);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void delete(View view, int position) {
                Order order = orders.get(position);
                deleteOrder(order);
            }
        });
        return adapter10;
    }

    private void handleOrderState(Order order) {

    }


    /**
     * Returns the same list instance the adapter holds.
     */
    @Override
    public List getListData() {
        return orders;
    }

    @Override
    public int getRefreshFragmentId() {
        return 0;
    }

    /**
     * Starts true and becomes false after the first matching ORDER_FM_REFRESH or in onDestroy. As
     * a result, that event type reloads this instance at most once, while ORDERS_FM_REFRESH
     * reloads it every time it matches.
     */
    private boolean needRefresh = true;

    @Override
    public void onDestroy() {
        super.onDestroy();

        needRefresh = false;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Both event types act only when the event's status equals this tab's status. Events for
        // other tabs are left on the bus for the tabs they name.
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.ORDER_FM_REFRESH) {
                int ordersStatus = refreshEvent.getOrdersStatus();
                if (ordersStatus == status) {
                    if (needRefresh) {
                        refreshData();
                        needRefresh = false;
                    }
                    // Removed even when needRefresh is already false, so a matched sticky event is
                    // not delivered again to later subscribers.
                    EventBus.getDefault().removeStickyEvent(event);
                }

            } else if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.ORDERS_FM_REFRESH) {
                int ordersStatus = refreshEvent.getOrdersStatus();
                if (ordersStatus == status) {
                    // Unlike the branch above, this one is not gated by needRefresh, and it sets
                    // the first-load flag before reloading.
                    setIsFirst(true);
                    refreshData();
                    EventBus.getDefault().removeStickyEvent(event);
                }
            }
        }
    }

    @Override
    protected String getUmengTag() {
        // Tag text is "订单/" plus the status label. For example, status 2 gives "订单/待收货", and 0 or
        // any unlisted value gives "订单/全部".
        return "订单/" + getStatusText(status);
    }

    /**
     * Maps 1, 2 and 3 to their labels. Every other value, including 0 and negatives, keeps the
     * default "全部".
     */
    private String getStatusText(int status) {
        String statusText = "全部";
        switch (status) {
            case 1:
                statusText = "待付款";
                break;
            case 2:
                statusText = "待收货";
                break;
            case 3:
                statusText = "待评价";
                break;
            default:
                break;
        }
        return statusText;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public int getProgressLoading() {
        return 0;
    }
}
