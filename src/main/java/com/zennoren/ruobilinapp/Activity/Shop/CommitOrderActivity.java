/*
 * Shows a confirmation screen for the cart entries handed over as a sticky event, fetches the
 * user's delivery address, lets the user pick a delivery time, and posts the order. onCreate keeps
 * only the checked carts, binds them to the list, totals their prices and starts the address
 * request. The address and time text written into the views is later read back and split in
 * onMyClick to build a PostOrder. submitOrder and loadAddress send their requests through cloned
 * AppConfig objects, carrying the current user's token when there is one. On success they either
 * move on to PayActivity or fill the address fields, and an address-refresh RefreshEvent triggers
 * another address load.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.binaryfork.spanny.Spanny;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Activity.Personal.MyAddressActivity;
import com.zennoren.ruobilinapp.Adapter.CommitOrderAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.SendTimeDialog;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.CartModel;
import com.zennoren.ruobilinapp.Model.CartsubModel;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Order.OrderDate;
import com.zennoren.ruobilinapp.Model.Order.PostOrder;
import com.zennoren.ruobilinapp.Model.Order.PostProducts;
import com.zennoren.ruobilinapp.Model.Order.PostRemark;
import com.zennoren.ruobilinapp.Model.Order.PostShop;
import com.zennoren.ruobilinapp.Model.Order.PostType;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.User.Address;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.commonUtils.uiUtils.ListViewTools;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The InjectView fields are assigned by the companion injector's inject and nulled by its reset;
 * until inject has run they are null.
 */
public class CommitOrderActivity extends MySubActivity {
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
    @InjectView(R.id.operate_bt)
    CustomButton operateBt;
    @InjectView(R.id.sum_price)
    CustomTextView sumPrice;
    @InjectView(R.id.bottom_area)
    RelativeLayout bottomArea;
    @InjectView(R.id.send_to)
    CustomCheckBox sendTo;
    @InjectView(R.id.self_do)
    CustomCheckBox selfDo;
    @InjectView(R.id.all_next_icon)
    ImageView allNextIcon;
    @InjectView(R.id.phone_number)
    CustomTextView phoneNumber;
    @InjectView(R.id.user_name)
    CustomTextView userName;
    @InjectView(R.id.address)
    CustomTextView address;
    @InjectView(R.id.address_area)
    RelativeLayout addressArea;
    @InjectView(R.id.send_time)
    CustomTextView sendTime;
    @InjectView(R.id.send_time_text)
    CustomTextView sendTimeText;
    @InjectView(R.id.send_time_area)
    LinearLayout sendTimeArea;
    @InjectView(R.id.commit_cart_list)
    ListView commitCartList;
    @InjectView(R.id.coin_check)
    CustomCheckBox coinCheck;
    @InjectView(R.id.coin_input)
    CustomEdittext coinInput;
    /**
     * Holds only the carts that were marked checked on entry. The list adapter, the total and the
     * order builder all read this list.
     */
    private List<CartModel> cartModels = new ArrayList<>();
    private List<CartModel> checkedCarts = new ArrayList<>();
    /**
     * The stored user whose IsCurrent flag is true, read once in onCreate. If it is null, requests
     * go out without a token.
     */
    private User user;
    private CommitOrderAdapter adapter;


    @Override
    public String setTitle() {
        return "提交订单";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.app_commit_order_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().resumeActivityStick();
        MyApplication.getInstance().addActivityToStick(this);
        user = UserDaoService.getInstance(this).query(UserDao.Properties.IsCurrent.eq(true));
        cartModels.clear();
        // EventBus keeps one sticky event per class, so whatever ArrayList was posted sticky last
        // is taken here and its entries are treated as CartModel.
        List<CartModel> cartModels1 = EventBus.getDefault().getStickyEvent(ArrayList.class);
        if (cartModels1 != null) {
            for (CartModel model : cartModels1) {
                if (model.isChecked()) {
                    cartModels.add(model);
                }
            }
            // Removing the sticky list means a later opening of this screen does not pick up these
            // carts again.
            EventBus.getDefault().removeStickyEvent(cartModels1);
            adapter = new CommitOrderAdapter(this, cartModels);
            commitCartList.setAdapter(adapter);
            // The list height is recomputed only after the adapter is set, because it depends on
            // the rows the adapter supplies.
            ListViewTools.setListViewHeightBasedOnChildrens(commitCartList);
            // The submit button and the address area get click handlers only when a cart list
            // arrived; without one, onMyClick never sees those ids.
            addClickListener(operateBt);
            addClickListener(addressArea);
            showSumPrice();
        }
        // sendTo starts checked, so the delivery type in onMyClick comes out as 2 unless selfDo is
        // checked.
        sendTo.setChecked(true);
        loadAddress();
        // Builds the default estimate from today's date. Calendar.MONTH counts from zero, hence
        // the +1: January gives 1.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH) + 1;
        sendTime.setText("立即送达(1小时内)");
        // On submit, the part of this text after the first colon becomes every OrderDate. The
        // prefix must therefore hold exactly one colon, and any later colon would cut the date
        // short.
        sendTimeText.setText("预计送达:" + "今天" + month + "月" + dayOfMonth + "日 立即送达(1小时内)");
        sendTimeDialog = new SendTimeDialog(this);
        sendTimeDialog.setiSelectListener(new SendTimeDialog.ISelectListener() {
            @Override
            public void onItemSelect(View view, String s) {
                // Only selections that contain whitespace are handled; anything else leaves the
                // previous text in place. The regex alternatives each match one whitespace
                // character, so "D T" gives date D and time T, while a third word would be
                // dropped.
                if(s.contains(" ")){
                    String[] split = s.split("\\s|[\\s]|[^\\S]");
                    selectedDate = split[0];
                    selectedTime = split[1];
                    if(TextUtils.equals(selectedTime,"立即送达")){
                        sendTime.setText("立即送达(1小时内)");
                        sendTimeText.setText("预计送达:" + selectedDate + " " + "立即送达(1小时内)");
                    }else{
                        sendTime.setText(selectedTime);
                        sendTimeText.setText("预计送达:" + selectedDate + " " + selectedTime);
                    }
                }
            }
        });
        addClickListener(sendTimeArea);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it is not left attached to an activity that is being
        // destroyed.
        if (sendTimeDialog != null)
            sendTimeDialog.dismiss();
    }

    /**
     * The last date and time picked in the dialog; both stay null until a selection containing
     * whitespace arrives. Submission reads the displayed text, not these fields.
     */
    String selectedDate;
    String selectedTime;
    private SendTimeDialog sendTimeDialog;

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.operate_bt://提交订单
                // These values are read back from the text that showAddress wrote, so they still
                // carry their label prefixes.
                String nameText = userName.getText().toString();
                String phoneText = phoneNumber.getText().toString();
                String addressText = address.getText().toString();
                // An empty address text means no address has been loaded into the view yet.
                if (TextUtils.isEmpty(addressText)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    break;
                }
                // Splitting on the label with limit -1 gives the text before and after it; for
                // example, label + "X" gives ["", "X"]. The text must contain the label as
                // showAddress writes it, or there is no element 1.
                String address = addressText.split("收货地址:", -1)[1];
                String name = nameText.split("收货人:", -1)[1];
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    break;
                }
                if (TextUtils.isEmpty(phoneText)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    break;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    break;
                }
                // 1 when selfDo is checked (even if sendTo is checked too), otherwise 2 when
                // sendTo is checked, otherwise 0, which stops submission.
                int type = 0;
                if (selfDo.isChecked()) {
                    type = 1;
                } else if (sendTo.isChecked()) {
                    type = 2;
                }
                if (type == 0) {
                    ToastUtil.showShort(getContext(), "请选择商品运输方式!");
                    break;
                }
                ArrayList<PostShop> shops = new ArrayList<>();
                ArrayList<PostType> types = new ArrayList<>();
                ArrayList<PostRemark> remarks = new ArrayList<>();
                ArrayList<PostProducts> products = new ArrayList<>();
                ArrayList<OrderDate>orderdates=new ArrayList<>();
                // One OrderDate is added per cart. Shops, remarks and types are added per checked
                // cart, and cartModels holds only checked carts, so these lists line up one entry
                // per cart. A products entry is added only for carts with at least one qualifying
                // item, so that list can be shorter.
                for (CartModel model : cartModels) {
                    PostProducts postProducts = new PostProducts();
                    OrderDate orderDate=new OrderDate();
                    orderDate.setOrderdate(sendTimeText.getText().toString().split(":")[1]);
                    orderdates.add(orderDate);
                    if (model.isChecked()) {
                        PostShop postShop = new PostShop();
                        // Shop ids are strings parsed to int here; a non-numeric id throws
                        // NumberFormatException out of the click handler.
                        postShop.setShop(Integer.parseInt(model.getShops_id()));
                        shops.add(postShop);

                        // A null or empty remark is still sent as "", which keeps the remarks list
                        // at one entry per shop.
                        if (!TextUtils.isEmpty(model.getRemark())) {
                            PostRemark postRemark = new PostRemark();
                            postRemark.setRemark(model.getRemark());
                            remarks.add(postRemark);
                        } else {
                            PostRemark postRemark = new PostRemark();
                            postRemark.setRemark("");
                            remarks.add(postRemark);
                        }
                        PostType postType = new PostType();
                        // Each shop entry gets type 2 regardless of the delivery type chosen
                        // above.
                        postType.setType(2);
                        types.add(postType);

                        if (model.getProducts() != null && model.getProducts().size() > 0) {
                            ArrayList<Product> products1 = new ArrayList<>();
                            for (CartsubModel cartSub : model.getProducts()) {
                                // Only items that are checked and have a positive count are
                                // ordered. A cart with none of these contributes no products entry
                                // at all.
                                if (cartSub.getCount() > 0&&cartSub.isChecked()) {
                                    Product product = new Product();
                                    product.setId(cartSub.getProductinfo().getId());
                                    product.setCount(cartSub.getCount());
                                    products1.add(product);
                                }
                            }
                            if (products1.size() > 0) {
                                postProducts.setProducts(products1);
                                products.add(postProducts);
                            }
                        }
                    }
                }
                PostOrder order = new PostOrder();
                // The delivery type is sent as its string form, for example "2" when only sendTo
                // is checked.
                order.setDelivery(String.valueOf(type));
                order.setInfo(address);
                order.setPhone(phoneText);
                order.setUsername(name);
                order.setProducts(products);
                order.setRemarks(remarks);
                order.setShops(shops);
                order.setTypes(types);
                order.setOrderdates(orderdates);
                submitOrder(order);
                break;
            case R.id.address_area:
                //添加地址
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                directTo(MyAddressActivity.class, bundle);
                break;
            case R.id.send_time_area:
                // The dialog is shown only if it is not already showing, so repeated taps do not
                // call show again.
                if(sendTimeDialog!=null&&!sendTimeDialog.isShowing()){
                    sendTimeDialog.show();
                }
                break;
        }
    }

    private void submitOrder(PostOrder order) {

        try {
            // Each request is built on clones of the AppConfig objects. If cloning throws, the
            // exception is only printed and no request is sent.
            BaseApi api = AppConfig.getMakeOrder().clone();
            BaseVolley postVolley = AppConfig.getPostVolley().clone();
            postVolley.setUrl(api.getUrl());
            // A token is attached only when a current user exists and that user's token is not
            // empty.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                postVolley.setToken(token);
            }
            postVolley.setRequest(order);
            postVolley.setResponseCls(WebModel.class);
            postVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object obj) {
                    WebModel webModel = (WebModel) obj;
                    handleOrderSuccess(request, webModel);
                }

                @Override
                public void onFailed(VolleyError e) {
                    e.printStackTrace();
                    closeProgressDialog();
                    // An error body is decoded as UTF-8 JSON into ErrorModel and its message is
                    // toasted. With no body, or with JSON that fails to parse, the failure only
                    // closes the progress dialog and prints the trace.
                    if (e.networkResponse != null && e.networkResponse.data != null) {
                        String data = null;
                        try {
                            data = new String(e.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(data, ErrorModel.class);
                            if (errorModel != null)
                                ToastUtil.showShort(getContext(), errorModel.getError());
                        } catch (UnsupportedEncodingException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }
            });
            postVolley.doVolley(false);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the progress dialog, then posts the returned data as a sticky event before opening
     * PayActivity, so the data is already stored when that screen looks for it. A sticky
     * CART_NUMBERS_REFRESH event follows.
     */
    public void handleOrderSuccess(Request request, WebModel webModel) {
        closeProgressDialog();
        EventBus.getDefault().postSticky(webModel.getReturndata());
        directTo(PayActivity.class);
        ToastUtil.showShort(getContext(), "下单成功!");
        RefreshEvent event = new RefreshEvent();
        event.setRefreshType(RefreshEvent.RefreshType.CART_NUMBERS_REFRESH);
        EventBus.getDefault().postSticky(event);
    }


    private void loadAddress() {
        try {
            BaseApi api = AppConfig.getGetAddressApi().clone();
            BaseVolley getVolley = AppConfig.getGetVolley().clone();
            getVolley.setUrl(api.getUrl());
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                getVolley.setToken(token);
            }
            getVolley.setResponseCls(WebModel.class);
            getVolley.setResponseCallBack(
                    new BaseVolley.ResponseCallBack() {
                        @Override
                        public void onSuccess(Request request, Object obj) {
                            WebModel webModel = (WebModel) obj;
                            handleAddressSuccess(request, webModel);
                        }

                        @Override
                        public void onFailed(VolleyError e) {
                            e.printStackTrace();
                            closeProgressDialog();
                            if (e.networkResponse != null && e.networkResponse.data != null) {
                                String data = null;
                                try {
                                    data = new String(e.networkResponse.data, "utf-8");
                                    ErrorModel errorModel = new Gson().fromJson(data, ErrorModel.class);
                                    if (errorModel != null)
                                        ToastUtil.showShort(getContext(), errorModel.getError());
                                } catch (UnsupportedEncodingException | JsonParseException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onLoading() {
                            showProgressDialog("加载中...");
                        }
                    });
            getVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first address returned is shown. A null or empty array leaves the fields as they
     * were, so a later submit stops at the empty-address check.
     */
    public void handleAddressSuccess(Request request, WebModel webModel) {
        closeProgressDialog();
        if (webModel.getAddress() != null && webModel.getAddress().length > 0) {
            showAddress(webModel.getAddress()[0]);
        }
    }

    private void showAddress(Address addr) {
        if (addr != null) {
            // onMyClick splits on these label prefixes, so changing a label here means changing
            // the matching split there.
            userName.setText("收货人:" + addr.getUsername());
            phoneNumber.setText(addr.getPhone());
            address.setText("收货地址:" + addr.getInfo());
        }
    }

    /**
     * Adds up getSumPrice over the checked carts and shows the label followed by the amount in the
     * orange font span. For example, carts of 12.5 and 7.5 give 20.0, which is then formatted by
     * Utils.moneyFormat.
     */
    private void showSumPrice() {
        Double sum = 0.0;
        for (CartModel model : cartModels) {
            sum = sum + model.getSumPrice();
        }
        Spanny spanny = new Spanny("合计:");
        spanny.append("￥" + Utils.moneyFormat(sum)
                , new TextAppearanceSpan(this, R.style.AppBigOrangeFont));
        sumPrice.setText(spanny);
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            // Only the address-refresh type triggers a reload. Removing the sticky event
            // afterwards keeps it from being delivered again to a later subscriber.
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.COMMIT_ORDERS_ADDRESS_REFRESH) {
                loadAddress();
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }
        }
    }

}
