/*
 * Shows the details of one order. The order comes either from a sticky EventBus event or, if none
 * is waiting, from a server request by the id passed in the intent. Once an order is bound, the
 * screen shows the receiver, shop, status, delivery mode, time, product rows and totals. A single
 * action button has its label set from the order state, and a click dispatches by that same state
 * to pay, cancel, review or delete. Cancel and delete reload the order when they succeed. Content
 * stays hidden until an order is bound or a load fails. Leaving through the back button can post a
 * sticky refresh for the order list, and an incoming detail refresh event reloads the order.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.binaryfork.spanny.Spanny;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Activity.Shop.PayActivity;
import com.zennoren.ruobilinapp.Adapter.OrderSubAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Order.Order;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.Utils.MyResponseCallback;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.commonUtils.uiUtils.ListViewTools;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley.Token;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class OrderDetailActivity extends MySubActivity {
    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.left_area)
    LinearLayout leftArea;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    @InjectView(R.id.right_area)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.center_area)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set from the intent, or forced true when a detail refresh event arrives. Together with a
     * known orderState, it makes the back button notify the orders list.
     */
    boolean isRefresh = false;
    // other views
    @InjectView(R.id.operate_bt)
    CustomButton operateBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRefresh = getIntent().getBooleanExtra("isRefresh", false);
        // -1 means no state was passed; the back button then posts no refresh.
        orderState = getIntent().getIntExtra("orderState", -1);
        // May be null when no user is marked current; requests are then sent without a token.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        // Hidden first so the empty layout is never shown. bindOrder, or a failed load, makes it
        // visible.
        hideContent();

        // A sticky Order takes precedence over the intent id. It is removed after binding so later
        // screens do not receive the same order. On this path orderId stays null, so later reloads
        // use order.getId().
        order = EventBus.getDefault().getStickyEvent(Order.class);
        if (order != null) {
            bindOrder(order);
            EventBus.getDefault().removeStickyEvent(order);
        } else {
            orderId = getIntent().getStringExtra("orderId");
            // Without an order or an id, returning here skips wiring both buttons and leaves the
            // content hidden.
            if (TextUtils.isEmpty(orderId))
                return;
            loadOrder(orderId);
        }
        addClickListener(operateBt);
        topLeftBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted sticky so the list receives the refresh even if it registers after this
                // screen finishes.
                if (isRefresh && orderState != -1) {
                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setRefreshType(RefreshEvent.RefreshType.ORDERS_FM_REFRESH);
                    refreshEvent.setOrdersStatus(orderState);
                    EventBus.getDefault().postSticky(refreshEvent);
                }
                finish();
            }
        });
    }

    @Override
    public String setTitle() {
        return "订单详情";
    }

    /**
     * Used with getDate() treated as seconds, scaled to milliseconds below.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private OrderSubAdapter adapter;
    @InjectView(R.id.user_name)
    CustomTextView userName;
    @InjectView(R.id.phone_number)
    CustomTextView phoneNumber;
    @InjectView(R.id.address)
    CustomTextView address;
    @InjectView(R.id.shop_name)
    CustomTextView shopName;
    @InjectView(R.id.status)
    CustomTextView status;
    @InjectView(R.id.product_list)
    ListView productList;
    @InjectView(R.id.send_type)
    CustomTextView sendType;
    @InjectView(R.id.remark)
    CustomTextView remark;
    @InjectView(R.id.time)
    CustomTextView time;
    @InjectView(R.id.sum_price)
    CustomTextView sumPrice;
    @InjectView(R.id.count)
    CustomTextView count;
    private User currentUser;
    private String orderId;
    private List<Product> products = new ArrayList<>();
    @InjectView(R.id.main_fm)
    RelativeLayout mainFm;
    Order order;
    int orderState = -1;

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_order_details;
    }

    /**
     * The toolbar is hidden along with the body, so nothing shows while loading.
     */
    private void hideContent() {
        mainFm.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
    }

    private void showContent() {
        mainFm.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Fills every view from the order. The adapter is built over the shared products list, and
     * that list is refilled at the end and then notified. A second call therefore replaces the
     * rows instead of appending to them.
     */
    private void bindOrder(Order order) {
        showContent();
        adapter = new OrderSubAdapter(this, products, order);
        productList.setAdapter(adapter);
        userName.setText("收货人：" + order.getUserinfo().getUsername());
        phoneNumber.setText(order.getUserinfo().getPhone());
        address.setText("收货地址：" + order.getUserinfo().getInfo());
        shopName.setText("商户：" + (order.getType() != null ? order.getType().getShopname() : ""));
        status.setText(applyState(order.getState()));
        // Delivery 1 gives the pickup label, any other non-null value gives home delivery, and
        // null gives the "none" label.
        sendType.setText(order.getDelivery() != null ? (order.getDelivery() == 1 ? "自提" : "送货上门") : "无");
        time.setText(dateFormat.format(new Date(order.getDate() * 1000L)));
        int sumCount = 0;
        // Example: a product priced 2.5 with count 2, plus one priced 10 with count 1, gives sum
        // 15.0 and sumCount 3.
        Double sum = 0D;
        for (Product product : order.getProductid()) {
            sum = sum + product.getPrice() * product.getCount();
            sumCount += product.getCount();
        }
        count.setText("共" + sumCount + "件商品");
        Spanny spanny = new Spanny("合计:");
        // For type 1 the raw Double is shown, e.g. "15.0" with the 分 unit. Other types, or a
        // missing type, get the ￥ sign and Utils.moneyFormat.
        if (order.getType() != null && order.getType().getType() == 1) //金币类型
            spanny.append(sum.toString() + "分", new TextAppearanceSpan(getContext(), R.style.MoneySymbol));
        else
            spanny.append("￥" + Utils.moneyFormat(sum), new TextAppearanceSpan(getContext(), R.style.MoneySymbol));
        sumPrice.setText(spanny);
        remark.setText(order.getRemark());
        // The list is refilled only after the totals are computed. The height adjustment runs
        // after notifyDataSetChanged so it measures the new rows.
        products.clear();
        products.addAll(Arrays.asList(order.getProductid()));
        adapter.notifyDataSetChanged();
        ListViewTools.setListViewHeightBasedOnChildren(productList);
    }


    /**
     * Returns the status label and, as a side effect, sets the action button's visibility and
     * text. States 1–3 show the button; 4–6 hide it. Any other value returns an empty label and
     * leaves the button as it was.
     */
    private String applyState(int orderStatus) {
        String labelString = "";
        switch (orderStatus) {
            case 1://已确定,待付款
                labelString = "待付款";
                operateBt.setVisibility(View.VISIBLE);
                operateBt.setText("在线支付");
                break;
            case 2://已付款,待收货
                labelString = "待收货";
                operateBt.setVisibility(View.VISIBLE);
                operateBt.setText("退订单");
                break;
            case 3://已收货，待评价
                labelString = "待评价";
                operateBt.setVisibility(View.VISIBLE);
                operateBt.setText("评价");
                break;
            case 4://交易完成
                labelString = "交易完成";
                operateBt.setVisibility(View.GONE);
                break;
            case 5: //取消
                labelString = "取消";
                operateBt.setVisibility(View.GONE);
                break;
            case 6:
                labelString = "退货中";
                operateBt.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return labelString;
    }


    /**
     * Each request clones the shared API, volley and token templates, so setting the URL or token
     * here does not change the shared copies. The id is appended as a path segment, and the
     * response is parsed as an Order. If cloning fails, the trace is printed and no request is
     * sent, so the content stays hidden.
     */
    private void loadOrder(String orderId) {
        try {
            BaseApi api = AppConfig.getUserOrderApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(orderId);
            volley.setUrl(api.getUrl());
            // Only a known user adds the token header; otherwise the request goes out anonymously.
            if (currentUser != null) {
                Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(Order.class);
            volley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object response) {
                    onOrderLoaded(request, (Order) response);
                }

                // Stores the server copy in the field so that later clicks and reloads act on
                // fresh data.
                public void onOrderLoaded(Request request, Order order) {
                    OrderDetailActivity.this.closeProgressDialog();
                    OrderDetailActivity.this.order = order;
                    bindOrder(OrderDetailActivity.this.order);
                }

                @Override
                public void onFailed(VolleyError error) {
                    super.onFailed(error);
                    OrderDetailActivity.this.closeProgressDialog();
                    // Shown on failure so the screen is not left blank, although the fields keep
                    // their layout defaults.
                    showContent();
                }

                @Override
                public void onLoading() {
                    OrderDetailActivity.this.showProgressDialog();
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMyClick(View v) {
        // Dispatches on the bound order's current state, following the labels applyState gave the
        // button. It relies on order being set by the time the button is clicked.
        switch (v.getId()) {
            case R.id.operate_bt:
                switch (order.getState()) {
                    case 1://pay
                        payOrder(order);
                        break;
                    case 2://cancel
                        cancelOrder(order);
                        break;
                    case 3:
                        reviewOrder(order);
                        break;
                    case 4:
                        deleteOrder(order);
                        break;
                    case -1:
                    case 0:
                    case 5:
                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }

    private void reviewOrder(Order order) {
    }

    /**
     * Follows the same request pattern as loadOrder, except that the token is added only when the
     * user also has a non-empty stored token. The WebModel response is not inspected: any success
     * reloads the order, so the status and button reflect the server.
     */
    private void cancelOrder(final Order order) {
        try {
            BaseApi api = AppConfig.getUserCancleOrderApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(String.valueOf(order.getId()));
            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object response) {
                    onOrderChanged(request, (WebModel) response);
                }

                public void onOrderChanged(Request request, WebModel webModel) {
                    OrderDetailActivity.this.closeProgressDialog();
                    // Reloads by the id of the order captured at click time.
                    loadOrder(String.valueOf(order.getId()));
                }

                @Override
                public void onFailed(VolleyError error) {
                    super.onFailed(error);
                    OrderDetailActivity.this.closeProgressDialog();
                    // The order is not reloaded on failure, so the screen keeps its previous
                    // state.
                    error.printStackTrace();
                }

                @Override
                public void onLoading() {
                    OrderDetailActivity.this.showProgressDialog("处理中...");
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors cancelOrder using the delete API. On success it also reloads the order by the same
     * id rather than leaving the screen.
     */
    private void deleteOrder(final Order order) {
        try {
            BaseApi api = AppConfig.getUserDeleteOrderApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(String.valueOf(order.getId()));
            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object response) {
                    onOrderChanged(request, (WebModel) response);
                }

                public void onOrderChanged(Request request, WebModel webModel) {
                    OrderDetailActivity.this.closeProgressDialog();
                    loadOrder(String.valueOf(order.getId()));
                }

                @Override
                public void onFailed(VolleyError error) {
                    super.onFailed(error);
                    OrderDetailActivity.this.closeProgressDialog();
                    error.printStackTrace();
                }

                @Override
                public void onLoading() {
                    OrderDetailActivity.this.showProgressDialog("处理中...");
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a single-element array as a sticky event before navigating, so the event is still
     * available after the next screen starts. The bundle passes isRedirectTo as false.
     */
    private void payOrder(Order order) {
        Order[] orders = new Order[]{order};
        EventBus.getDefault().postSticky(orders);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRedirectTo", false);
        directTo(PayActivity.class, bundle);
    }


    /**
     * Reacts only to detail refresh events. It sets isRefresh so that the back button will later
     * notify the order list, hides the content and reloads, preferring the bound order's id over
     * the intent id. The sticky event is removed so it is not delivered again when the screen
     * re-registers.
     */
    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = ((RefreshEvent) event);
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.ORDER_DETAIL_REFRESH) {
                isRefresh = true;
                hideContent();
                if (order != null) {
                    loadOrder(String.valueOf(order.getId()));
                } else if (!TextUtils.isEmpty(orderId)) {
                    loadOrder(orderId);
                }
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }
        }
    }
}
