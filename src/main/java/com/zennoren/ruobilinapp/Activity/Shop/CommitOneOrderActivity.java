/*
 * Shows one product for checkout and turns the user's choices into an order with one shop and one
 * product, which it posts to the server. onCreate takes the Product from a sticky EventBus event
 * or the saved state and draws it through showProduct. It also wires the quantity buttons, the two
 * delivery checkboxes and the send-time dialog, then starts loadAddress, whose first returned
 * address fills the receiver, phone and address labels. The operate button reads those labels
 * back, builds a PostOrder and hands it to submitOrder; on success the server's return data is
 * posted as a sticky event and PayActivity opens. The fields count and totalPrice are shared state
 * that the up and down buttons change and showProduct redraws.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.binaryfork.spanny.Spanny;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Activity.Personal.MyAddressActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.SendTimeDialog;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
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
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.spans.ButtonStrokeTextSpan;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 提交订单
 */
public class CommitOneOrderActivity extends MySubActivity {
    @InjectView(R.id.topLeft_bt)
    Button topLeftBt;
    @InjectView(R.id.left_area)
    LinearLayout leftArea;
    @InjectView(R.id.topRight_bt)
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
    @InjectView(R.id.sendTo)
    CustomCheckBox sendTo;
    @InjectView(R.id.selfDo)
    CustomCheckBox selfDo;
    @InjectView(R.id.checkArea)
    LinearLayout checkArea;
    @InjectView(R.id.all_next_icon)
    ImageView allNextIcon;
    @InjectView(R.id.phoneNumber)
    CustomTextView phoneNumber;
    @InjectView(R.id.userName)
    CustomTextView userName;
    @InjectView(R.id.address)
    CustomTextView address;
    @InjectView(R.id.addressArea)
    RelativeLayout addressArea;
    @InjectView(R.id.send_time)
    CustomTextView sendTime;
    @InjectView(R.id.send_time_text)
    CustomTextView sendTimeText;
    @InjectView(R.id.send_time_area)
    LinearLayout sendTimeArea;
    @InjectView(R.id.shopName)
    CustomTextView shopName;
    @InjectView(R.id.product_image)
    ImageView productImage;
    @InjectView(R.id.title)
    CustomTextView title;
    @InjectView(R.id.current_price)
    TextView currentPrice;
    @InjectView(R.id.down)
    ImageView down;
    @InjectView(R.id.edit_count)
    EditText editCount;
    @InjectView(R.id.up)
    ImageView up;
    /**
     * Quantity to order. It starts at 1, the down button keeps it at 1 or more, and it is written
     * into the product just before submitting.
     */
    private int count = 1;
    /**
     * Product being ordered. Every click branch that reaches showProduct or the order builder
     * dereferences it, so it is expected to be non-null once onCreate has run.
     */
    private Product product;

    @Override
    public String setTitle() {
        return "提交订单";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.commit_one_order_layout;
    }

    @InjectView(R.id.remark_edit)
    CustomEdittext remarkEdit;
    @InjectView(R.id.sub_sum_price)
    CustomTextView subSumPrice;
    @InjectView(R.id.sum_count)
    CustomTextView sumCount;
    @InjectView(R.id.coin_check)
    CustomCheckBox coinCheck;
    @InjectView(R.id.coin_input)
    CustomEdittext coinInput;
    /**
     * User whose IsCurrent flag is true in the local database, or null. When it is null, addresses
     * load without a token and the operate button opens LoginActivity instead of submitting.
     */
    private User currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().resumeActivityStick();
        MyApplication.getInstance().addActivityToStick(this);
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        // The Product arrives as a sticky event. It is shown first and then removed, so a later
        // opening of this screen does not pick up the same product again. A recreated screen takes
        // back the product it saved.
        product = EventBus.getDefault().getStickyEvent(Product.class);
        if (product == null && savedInstanceState != null) {
            product = (Product) savedInstanceState.getSerializable("product");
        }
        if (product != null) {
            showProduct(product);
            EventBus.getDefault().removeStickyEvent(product);
        }
        addClickListener(operateBt);
        addClickListener(addressArea);
        addClickListener(up);
        addClickListener(down);
        // The two listeners make the delivery boxes exclusive: checking one unchecks the other.
        // Unchecking either one leaves the other as it is, so both can end up unchecked.
        selfDo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sendTo.setChecked(false);
                }
            }
        });
        sendTo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selfDo.setChecked(false);
                }
            }
        });
        loadAddress();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int day = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, hence the +1 below. A date in May gives 4 here and shows
        // as "5月".
        int month = calendar.get(Calendar.MONTH);
        sendTime.setText("立即送达(1小时内)");
        // This label is the source of the order date. The operate branch splits it at ':' and
        // sends the part after the label.
        sendTimeText.setText("预计送达:" + "今天" + (month + 1) + "月" + day + "日 " + "立即送达(1小时内)");
        sendTimeDialog = new SendTimeDialog(this);
        // The dialog reports a string made of a date and a slot separated by whitespace.
        // Selections without a space are ignored, so the labels keep their previous text.
        sendTimeDialog.setiSelectListener(new SendTimeDialog.ISelectListener() {
            @Override
            public void onItemSelect(View view, String time) {
                if (time.contains(" ")) {
                    // All three alternatives match one whitespace character, so the string is
                    // split at each whitespace. "X Y" gives sendDate "X" and sendTimeSlot "Y". Any
                    // parts after the second are dropped.
                    String spString = "\\s|[\\s]|[^\\S]";
                    String[] split = time.split(spString);
                    sendDate = split[0];
                    sendTimeSlot = split[1];
                    // The "立即送达" slot is widened to the same "(1小时内)" wording used for the default
                    // set above.
                    if (TextUtils.equals(sendTimeSlot,"立即送达")) {
                        sendTime.setText("立即送达(1小时内)");
                        sendTimeText.setText("预计送达:"+sendDate+" " + "立即送达(1小时内)");
                    } else {
                        sendTime.setText(sendTimeSlot);
                        sendTimeText.setText("预计送达:"+sendDate+" " + sendTimeSlot);
                    }

                }
            }
        });
        addClickListener(sendTimeArea);
    }

    /**
     * Created once in onCreate and reused for every tap on the send-time area.
     */
    private SendTimeDialog sendTimeDialog;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the sticky-event removal in onCreate: once the event is gone, this saved copy
        // is the only way a recreated screen gets the product back.
        outState.putSerializable("product", product);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sendTimeDialog != null) {
            // Dismissed here so the dialog window does not stay attached to a destroyed activity.
            sendTimeDialog.dismiss();
        }
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.send_time_area:
                // Guards against opening the same dialog twice on repeated taps.
                if (sendTimeDialog != null && !sendTimeDialog.isShowing()) {
                    sendTimeDialog.show();
                }
                break;
            case R.id.operate_bt:
                // Receiver details are read back from the labels that showAddress filled, not from
                // a stored Address object.
                String remark = remarkEdit.getText().toString();
                String phone = phoneNumber.getText().toString();
                String contact = userName.getText().toString();
                String addr = address.getText().toString();
                if (TextUtils.isEmpty(addr)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    return;
                }
                // showAddress prefixes the label with "收货地址:", so splitting on it gives ["", info]
                // and index 1 is the bare address. The limit of -1 keeps trailing empty strings: a
                // label that is only the prefix yields ["", ""] rather than a one-element array,
                // and the emptiness check below rejects it.
                addr = addr.split("收货地址:", -1)[1];
                // Same prefix stripping for the receiver name, which showAddress writes as "收货人:"
                // followed by the name.
                contact = contact.split("收货人:", -1)[1];
                if (TextUtils.isEmpty(contact)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    return;
                }
                if (TextUtils.isEmpty(addr)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    return;
                }
                // The user check comes after the field checks, so a logged-out user with a filled
                // address still passes the toasts before being sent to LoginActivity.
                if (currentUser == null) {
                    directTo(LoginActivity.class);
                    return;
                }
                // Delivery code sent to the server: 1 when the self-pickup box is checked, 2 when
                // the delivery box is checked. When neither is checked the code stays 0 and the
                // order is refused.
                int delivery = 0;
                if (selfDo.isChecked()) {
                    delivery = 1;
                } else if (sendTo.isChecked()) {
                    delivery = 2;
                }
                if (delivery == 0) {
                    ToastUtil.showShort(getContext(), "请选择商品运输方式!");
                    return;
                }
                // Each list gets exactly one entry below (shop, type, remark, product group and
                // date), so they all have the same length.
                ArrayList<PostShop> shops = new ArrayList<>();
                ArrayList<PostType> types = new ArrayList<>();
                ArrayList<PostRemark> remarks = new ArrayList<>();
                ArrayList<PostProducts> productses = new ArrayList<>();
                ArrayList<OrderDate> orderDates = new ArrayList<>();
                OrderDate orderDate = new OrderDate();
                String sendTimeStr = sendTimeText.getText().toString();
                // The part after the first ':' becomes the order date. For "预计送达:今天5月3日
                // 立即送达(1小时内)", s[1] is "今天5月3日 立即送达(1小时内)".
                String[] s = sendTimeStr.split(":");
                orderDate.setOrderdate(s[1]);
                orderDates.add(orderDate);
                PostShop postShop = new PostShop();
                // The shop id is held as text and must parse as an integer, otherwise parseInt
                // throws NumberFormatException and no order is sent.
                postShop.setShop(Integer.parseInt(product.getShops_id()));
                shops.add(postShop);
                // An empty remark still produces a PostRemark holding "", so the remarks list
                // always has its one entry.
                if (!TextUtils.isEmpty(remark)) {
                    PostRemark postRemark = new PostRemark();
                    postRemark.setRemark(remark);
                    remarks.add(postRemark);
                }else {
                    PostRemark postRemark=new PostRemark();
                    postRemark.setRemark("");
                    remarks.add(postRemark);
                }
                PostType postType = new PostType();
                postType.setType(2);
                types.add(postType);
                PostProducts postProducts = new PostProducts();
                // The chosen quantity travels inside the Product itself, which is then wrapped in
                // a one-item list under a single PostProducts.
                product.setCount(count);
                ArrayList<Product> productsArrayList = new ArrayList<>();
                productsArrayList.add(product);
                if (productsArrayList.size() > 0) {
                    postProducts.setProducts(productsArrayList);
                    productses.add(postProducts);
                }
                PostOrder postOrder = new PostOrder();
                postOrder.setDelivery(String.valueOf(delivery));
                postOrder.setInfo(addr);
                postOrder.setPhone(phone);
                postOrder.setUsername(contact);
                postOrder.setProducts(productses);
                postOrder.setRemarks(remarks);
                postOrder.setShops(shops);
                postOrder.setTypes(types);
                postOrder.setOrderdates(orderDates);
                // From here the request runs asynchronously, and the outcome is handled in
                // submitOrder's callbacks.
                submitOrder(postOrder);

                break;
            case R.id.addressArea:
                Bundle bundle = new Bundle();
                // Opens the address list with type 0. A later COMMIT_SINGLE_ORDER_ADDRESS_REFRESH
                // event makes this screen reload its address.
                bundle.putInt("type", 0);
                directTo(MyAddressActivity.class, bundle);
                break;
            case R.id.down:
                // The count never goes below 1. The price and totals are redrawn after every change.
                if (count > 1) {
                    count--;
                    editCount.setText(String.valueOf(count));
                }
                showProduct(product);
                break;
            case R.id.up:
                // There is no upper bound here. showProduct recomputes the total and rewrites the
                // count text from the new value.
                count++;
                editCount.setText(String.valueOf(count));
                showProduct(product);
                break;
        }
    }

    /**
     * Overwritten by every showProduct call before it is displayed. It feeds both the bottom total
     * and the subtotal label.
     */
    private Double totalPrice = 20.3;

    /**
     * Redraws everything that depends on product and count: unit price, total, name with its
     * delivery tag, image, quantity text, shop name, and the delivery checkboxes.
     */
    private void showProduct(Product product) {
        // A non-null, non-zero discount is treated as a multiplier. For price 100 and discount
        // 0.8, it shows 80 followed by 100 in the old-price style with a strike-through.
        if (product.getDiscount() != null && product.getDiscount() !=0) {
            Spanny spanny = new Spanny("￥"+Utils.moneyFormat(product.getPrice()*product.getDiscount()) + " ");
            spanny.append("￥"+Utils.moneyFormat(product.getPrice())
                    , new TextAppearanceSpan(getContext(), R.style.OldPriceText), new StrikethroughSpan());
            currentPrice.setText(spanny);
        } else {
            currentPrice.setText(Utils.moneyFormat(product.getPrice()));
        }
        // Total is unit price times count, discounted by the same rule. With price 100, discount
        // 0.8 and count 3, the total is 240; with no discount it is 300.
        if(product.getDiscount() !=null && product.getDiscount() !=0){
            totalPrice=product.getPrice()*product.getDiscount()*count;
        }else{
            totalPrice=product.getPrice()*count;
        }
        Spanny spanny =new Spanny("合计:");
        spanny.append("￥"+Utils.moneyFormat(totalPrice), new TextAppearanceSpan(this, R.style.SecondTextBig));
        sumPrice.setText(spanny);
        String name = product.getName();
        int limit = getResources().getInteger(R.integer.text_length_limit);
        // A name longer than the integer resource is cut to limit - 2 characters. With a limit of
        // 10, a 12-character name keeps its first 8.
        if (name.length() > limit) {
            name = name.substring(0, limit - 2);
        }
        // The picture path is relative and is appended to the image base from AppConfig. No load
        // is started when the path is empty.
        if (!TextUtils.isEmpty(product.getPic())) {
            ImageLoader.getInstance().displayImage(AppConfig.getImageBase() + product.getPic(),
                    productImage, MyApplication.getImgOptions(getContext()));
        }
        editCount.setText(String.valueOf(count));
        Spanny sumSpanny = new Spanny("合计:");
        sumSpanny.append("￥"+Utils.moneyFormat(totalPrice), new TextAppearanceSpan(getContext(), R.style.SumPriceText));
        subSumPrice.setText(sumSpanny);
        // Assumes the product carries its Shops object. getShops() is dereferenced without a
        // check.
        shopName.setText("商户：" + product.getShops().getName());
        spanny = new Spanny(name);
        // Delivery 1 appends a framed "自取" tag to the name, delivery 2 a framed "配送" tag, and any
        // other value shows the plain name.
        switch (product.getDelivery()) {
            case 1:
                //自取
                spanny.append("自取", new ButtonStrokeTextSpan(getContext(),
                        getResources().getDimension(R.dimen.mini_text_size),
                        getResources().getColor(R.color.color_main),
                        getResources().getColor(R.color.color_main),
                        0
                ));
                title.setText(spanny);
                break;
            case 2:
                //配送
                spanny.append("配送", new ButtonStrokeTextSpan(getContext(),
                        getResources().getDimension(R.dimen.mini_text_size),
                        getResources().getColor(R.color.color_main),
                        getResources().getColor(R.color.color_main),
                        0
                ));
                title.setText(spanny);
                break;
            default:
                title.setText(name);
                break;
        }
        sumCount.setText("共" + count + "件商品");
        // The product's delivery mode decides which checkboxes are visible and checked: with 1
        // both are hidden, with 2 only the delivery box is shown.
        switch (product.getDelivery()) {
            case 1:
                selfDo.setVisibility(View.GONE);
                sendTo.setVisibility(View.GONE);
                selfDo.setChecked(true);
                break;
            case 2:
                selfDo.setVisibility(View.GONE);
                sendTo.setVisibility(View.VISIBLE);
                sendTo.setChecked(true);
                break;
            default:
                selfDo.setChecked(false);
                sendTo.setChecked(false);
                selfDo.setVisibility(View.GONE);
                sendTo.setVisibility(View.VISIBLE);
                break;
        }
        sendTo.setChecked(true);
    }

    /**
     * 提交订单
     */
    private void submitOrder(final PostOrder postOrder) {
        try {
            // The API and volley templates come from AppConfig through clone(). A
            // CloneNotSupportedException is only printed, and in that case no request is sent.
            BaseApi api = AppConfig.getMakeOrder().clone();
            BaseVolley volley = AppConfig.getPostVolley().clone();
            volley.setUrl(api.getUrl());
            // The token header is set only for a logged-in user with a non-empty stored token.
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setRequest(postOrder);
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    WebModel webModel = (WebModel) response;
                    handleOrderSuccess(request, webModel);
                }

                public void handleOrderSuccess(Request request, WebModel webModel) {
                    closeProgressDialog();
                    // The return data is handed to PayActivity as a sticky event, the same
                    // hand-off this screen uses to receive its Product.
                    EventBus.getDefault().postSticky(webModel.getReturndata());
                    directTo(PayActivity.class);
                    ToastUtil.showShort(getContext(),"下单成功!");
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    closeProgressDialog();
                    // An error body is decoded as UTF-8 JSON into ErrorModel and its message is
                    // toasted. A missing body, or one that fails to parse, only closes the
                    // progress dialog and logs the error.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String errorS = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorS, ErrorModel.class);
                            if (errorModel != null)
                                ToastUtil.showShort(getContext(), errorModel.getError());
                        } catch (UnsupportedEncodingException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }
            });
            volley.doVolley(false);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取地址
     */
    private void loadAddress() {
        // Fetches the user's addresses with the same clone, token and callback pattern as
        // submitOrder. It runs from onCreate and again on the address refresh event.
        try {
            BaseApi api = AppConfig.getGetAddressApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    WebModel webModel = (WebModel) response;
                    handleAddressSuccess(request, webModel);
                }

                public void handleAddressSuccess(Request request, WebModel webModel) {
                    closeProgressDialog();
                    // Only the first address in the response is shown. A null or empty array
                    // leaves the labels as they were, and the operate button then refuses to
                    // submit.
                    if (webModel.getAddress() != null && webModel.getAddress().length > 0) {
                        showAddress(webModel.getAddress()[0]);
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    closeProgressDialog();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String errorS = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorS, ErrorModel.class);
                            if (errorModel != null)
                                ToastUtil.showShort(getContext(), errorModel.getError());
                        } catch (UnsupportedEncodingException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog("加载中...");
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the labels with the prefixes that the operate branch later strips off. A null address
     * changes nothing.
     */
    private void showAddress(Address address) {
        if (address != null) {
            userName.setText("收货人:" + address.getUsername());
            this.phoneNumber.setText(address.getPhone());
            this.address.setText("收货地址:" + address.getInfo());
        }
    }

    /**
     * Filled by the send-time dialog listener. The order itself reads its date from sendTimeText
     * instead.
     */
    String sendDate;
    String sendTimeSlot;

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            // Only this refresh type reloads the address. The sticky event is then removed so it
            // is not delivered again on a later registration.
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.COMMIT_SINGLE_ORDER_ADDRESS_REFRESH) {
                loadAddress();
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }
        }
    }
}
