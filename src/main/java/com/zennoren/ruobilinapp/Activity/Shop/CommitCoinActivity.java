/*
 * Lets the signed-in user redeem one product for coins: it shows the product, a quantity, the coin
 * total and a delivery address, then posts the order. onCreate reads the current user from the
 * local database, takes the Product from a sticky EventBus event, binds it and starts loadAddress,
 * whose first result fills the address fields through showAddress. The up and down buttons change
 * count and rerun bindProduct, which recomputes totalCoin. The submit button checks the address,
 * login and delivery choice, then builds a PostCoinOrder for submitOrder. A successful order
 * deducts totalCoin from the stored user's coins, and an address refresh event reloads the
 * address.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Order.PostCoinOrder;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.User.Address;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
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

import java.io.UnsupportedEncodingException;

import de.greenrobot.event.EventBus;

public class CommitCoinActivity extends MySubActivity {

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
    @InjectView(R.id.sub_sum_price)
    CustomTextView subSumPrice;
    @InjectView(R.id.sum_count)
    CustomTextView sumCount;
    @InjectView(R.id.coin_check)
    CustomCheckBox coinCheck;
    @InjectView(R.id.coin_input)
    CustomEdittext coinInput;
    @InjectView(R.id.address_area)
    RelativeLayout addressArea;
    @InjectView(R.id.remark_edit)
    EditText remarkEdit;
    @InjectView(R.id.product_image)
    ImageView productImage;
    /**
     * Coin cost of the whole order, the product's coin price times count, rewritten by each
     * bindProduct. The success handler subtracts it from the user's balance. It stays 0 if no
     * product was ever bound.
     */
    Integer totalCoin = 0;
    /**
     * Assigned only in onCreate and null when no user row is marked current. In that case requests
     * go out without a token and submitting redirects to login.
     */
    User currentUser;
    /**
     * Quantity being ordered. It starts at 1, the down button never takes it below 1, and up
     * applies no upper bound.
     */
    private int count = 1;
    /**
     * Null when no sticky Product was waiting at onCreate; up, down and submit then do nothing.
     */
    private Product product;

    @Override
    public String setTitle() {
        return "提交订单";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_commit_coin_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        // The sticky event is removed after binding so that later screens do not receive it. The
        // field keeps the reference for rebinding after quantity changes.
        product = EventBus.getDefault().getStickyEvent(Product.class);

        if (product != null) {
            bindProduct(product);
            EventBus.getDefault().removeStickyEvent(product);
        }

        // onMyClick handles the ids of these four views.
        addClickListener(operateBt);
        addClickListener(addressArea);
        addClickListener(up);
        addClickListener(down);

        // These two listeners make the delivery boxes mutually exclusive. Checking one unchecks
        // the other, but unchecking one leaves the other alone, so both can end up unchecked.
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
        // Runs after currentUser is read, because the request's token comes from it.
        loadAddress();
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.operate_bt:
                //判断输入框
                String remarks = remarkEdit.getText().toString();
                String user = userName.getText().toString();
                String phone = phoneNumber.getText().toString();
                String loc = address.getText().toString();
                // These fields stay empty until showAddress fills them, so emptiness means no
                // address was loaded. Once filled they carry the label prefixes from showAddress,
                // which are cut off before submitting, as the other order screens do.
                if (TextUtils.isEmpty(user)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    break;
                }
                if (TextUtils.isEmpty(loc)) {
                    ToastUtil.showShort(getContext(), "请添加收货信息");
                    break;
                }
                // Login is checked only after the address fields, so a user with no address sees
                // the address toast before being sent to log in.
                if (currentUser == null) {
                    directTo(LoginActivity.class);
                    break;
                }
                //提交订单
                int ps = 0;
                // ps is 1 for self-pickup and 2 for delivery. selfDo is tested first, so if both
                // boxes are checked the order goes out as 1.
                if (selfDo.isChecked()) {
                    ps = 1;
                } else if (sendTo.isChecked()) {
                    ps = 2;
                }
                if (ps == 0) {
                    ToastUtil.showShort(getContext(), "请选择商品运输方式!");
                    break;
                }
                if (TextUtils.isEmpty(remarks)) {
                    remarks = "";
                }
                // Tested after the other guards, so without a product the button does nothing and
                // shows no message.
                if (product == null) {
                    break;
                }
                PostCoinOrder postCoinOrder = new PostCoinOrder();
                postCoinOrder.setDelivery(ps);
                // Splitting on the label that showAddress added, with limit -1, yields the empty
                // text before the label and the value after it, so index 1 is the bare value. For
                // "收货地址:Room 5" the parts are "" and "Room 5".
                postCoinOrder.setInfo(loc.split("收货地址:", -1)[1]);
                // showAddress sets the phone without a label, so it is sent as shown.
                postCoinOrder.setPhone(phone);
                postCoinOrder.setUsername(user.split("收货人:", -1)[1]);
                postCoinOrder.setCoinproducts_id((int) product.getId());
                postCoinOrder.setRemark(remarks);
                postCoinOrder.setCount(count);
                postCoinOrder.setType(1);
                submitOrder(postCoinOrder);

                break;
            case R.id.address_area:
                // The address that is finally chosen is reloaded in onEvent when the
                // COMMIT_COIN_ORDER_ADDRESS_REFRESH event arrives.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                directTo(MyAddressActivity.class, bundle);
                break;
            case R.id.up:
                //编辑框数量+1
                if (product == null) {
                    break;
                }
                // No upper bound is applied here. bindProduct then recomputes the total, so a
                // price of 50 goes from 100 at count 2 to 150 at count 3.
                count++;
                editCount.setText(String.valueOf(count));
                //更新商品信息
                bindProduct(product);
                break;
            case R.id.down:
                //编辑框数量-1
                if (count > 1 && product != null) {
                    count--;
                    editCount.setText(String.valueOf(count));
                    //更新商品信息
                    bindProduct(product);
                }

                break;

        }
    }

    /**
     * Refreshes every view that depends on the product or the quantity from p and count. It is
     * called once on load and again after each quantity change.
     */
    private void bindProduct(Product p) {
        currentPrice.setText("积分:" + p.getCoin());
        // Product price times quantity: 30 coins at count 4 gives 120. Both total labels below
        // show this same number, each in its own text style.
        totalCoin = p.getCoin() * count;
        Spanny sum_price = new Spanny("合计:");
        sum_price.append("积分：" + totalCoin, new TextAppearanceSpan(this, R.style.CoinTotalText));
        sumPrice.setText(sum_price);
        String name = p.getName();
        // Names longer than the configured ems limit are cut to two characters fewer than the
        // limit. With a limit of 10, a 12-character name keeps its first 8 characters, while a
        // name of exactly 10 is kept whole.
        int length = getResources().getInteger(R.integer.product_title_ems);
        if (name.length() > length) {
            name = name.substring(0, length - 2);
        }
        // The image URL is the configured base followed by the product's pic path. With no pic,
        // the view keeps whatever it already showed.
        if (!TextUtils.isEmpty(p.getPic())) {
            ImageLoader.getInstance().displayImage(AppConfig.getImageBase() + p.getPic(), productImage, MyApplication.getImgOptions(getContext()));
        }
        Spanny sub_sum_price = new Spanny("合计:");
        sub_sum_price.append("积分：" + totalCoin, new TextAppearanceSpan(getContext(), R.style.SumPriceText));
        subSumPrice.setText(sub_sum_price);
        Spanny spanny = new Spanny(name);
        // Delivery 1 and 2 append a green outlined tag after the name, reading self-pickup or
        // delivery. Any other value shows the plain, possibly truncated name.
        switch (p.getDelivery()) {
            case 1:
                spanny.append("自取", new ButtonStrokeTextSpan(getContext(),
                        getResources().getDimension(R.dimen.product_label_textSize),
                        getResources().getColor(R.color.app_green_font),
                        getResources().getColor(R.color.app_green_font),
                        0));
                title.setText(spanny);
                break;
            case 2:
                spanny.append("配送", new ButtonStrokeTextSpan(getContext(),
                        getResources().getDimension(R.dimen.product_label_textSize),
                        getResources().getColor(R.color.app_green_font),
                        getResources().getColor(R.color.app_green_font),
                        0));
                title.setText(spanny);
                break;
            default:
                title.setText(name);

        }
        //刷新数量显示
        editCount.setText(String.valueOf(count));
        sumCount.setText("共" + count + "件商品");
        //判断取货方式
        switch (p.getDelivery()) {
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
        // Runs after the switch, so sendTo ends checked for every delivery value. The box
        // listeners are set only after the first bind, so for delivery 1 selfDo stays checked as
        // well, and self-pickup wins when the order is sent.
        sendTo.setChecked(true);
    }

    /**
     * Works on clones of the AppConfig api and volley objects, so the url, token, body and
     * callback are set on per-request copies. If cloning fails, the failure is only logged and no
     * request is sent.
     */
    private void submitOrder(PostCoinOrder order) {
        //发送订单
        try {
            BaseApi postApi = AppConfig.getMakeCoinOrder().clone();
            BaseVolley orderVolley = AppConfig.getPostVolley().clone();
            orderVolley.setUrl(postApi.getUrl());
            // A token is attached only when the user has one; otherwise the order is posted
            // without it.
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                orderVolley.setToken(token);
            }
            orderVolley.setRequest(order);//请求参数
            orderVolley.setResponseCls(WebModel.class);//请求返回类型
            orderVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleSuccess(request, (WebModel) response);
                }

                public void handleSuccess(Request request, WebModel model) {
                    closeProgressDialog();
                    ToastUtil.showShort(getContext(), "兑换成功!");
                    // currentUser is non-null here because onMyClick sends users with no current
                    // row to login before submitOrder is reached. The stored balance drops by
                    // totalCoin without asking the server: 500 coins minus a 150 total saves 350.
                    currentUser.setCoin(currentUser.getCoin() - totalCoin);
                    UserDaoService.getInstance(getContext()).save(currentUser);
                    finish();
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    closeProgressDialog();
                    // A toast appears only when the error carries a body. That body is read as
                    // UTF-8 JSON into ErrorModel and its message is shown. Bodies that fail to
                    // decode or parse are only logged.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String back = null;
                        try {
                            back = new String(error.networkResponse.data, "utf-8");
                            ErrorModel model = new Gson().fromJson(back, ErrorModel.class);
                            if (model != null) {
                                ToastUtil.showShort(getContext(), model.getError());
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onLoading() {
                    // Shows the progress dialog that both result handlers close.
                    showProgressDialog("处理中...");
                }
            });
            orderVolley.doVolley(false);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's addresses using the same clone-and-token steps as submitOrder, but with
     * the GET volley and no body. It runs once at start and again on each matching refresh event.
     */
    private void loadAddress() {
        //获取地址
        try {
            BaseApi addressApi = AppConfig.getGetAddressApi().clone();
            BaseVolley addressVolley = AppConfig.getGetVolley().clone();
            addressVolley.setUrl(addressApi.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                addressVolley.setToken(token);
            }
            addressVolley.setResponseCls(WebModel.class);//请求返回类型
            addressVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleAddress(request, (WebModel) response);
                }

                public void handleAddress(Request request, WebModel model) {
                    closeProgressDialog();
                    // Only the first address is shown. A null or empty list leaves the fields as
                    // they were, which on first load means empty and blocks submitting.
                    if (model.getAddress() != null && model.getAddress().length > 0) {
                        showAddress(model.getAddress()[0]);
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    closeProgressDialog();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String back = null;
                        try {
                            back = new String(error.networkResponse.data, "utf-8");
                            ErrorModel model = new Gson().fromJson(back, ErrorModel.class);
                            if (model != null) {
                                ToastUtil.showShort(getContext(), model.getError());
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog("加载中...");
                }
            });
            addressVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Name and address get label prefixes that onMyClick splits off again, while the phone is set
     * bare. A null address changes nothing.
     */
    private void showAddress(Address addressObj) {
        if (addressObj != null) {
            userName.setText("收货人:" + addressObj.getUsername());
            phoneNumber.setText(addressObj.getPhone());
            address.setText("收货地址:" + addressObj.getInfo());
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // Only the address refresh type is handled. Its sticky event is removed after the reload
        // so that it is not delivered again.
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.COMMIT_COIN_ORDER_ADDRESS_REFRESH) {
                loadAddress();
                EventBus.getDefault().removeStickyEvent(refreshEvent);
            }
        }
    }
}
