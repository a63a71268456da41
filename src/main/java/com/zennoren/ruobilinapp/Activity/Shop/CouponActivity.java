/*
 * Shows one coupon fetched from the server by the id passed in the intent, along with its shop
 * when the coupon carries one. It also keeps a cart badge in the toolbar that counts items in the
 * cart. onCreate reads the current user from the local database, hides the content, then starts
 * the coupon and cart-count requests. Every request copies the shared AppConfig API and volley
 * prototypes and adds the user's token when one exists. Success callbacks fill the views through
 * bindCoupon and bindShop, and failure callbacks show the server's error text. Clicks, the shop
 * like toggle and RefreshEvents read and change the shared coupon, shop, user and cartCount
 * fields.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.zennoren.ruobilinapp.Activity.Personal.MyCouponActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.spans.ButtonTextSpan;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.view.BadgeView;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponActivity extends MySubActivity {
    /**
     * Latest coupon returned by loadCoupon. onMyClick reads its id to receive it, so it is only
     * meaningful after a successful load.
     */
    Coupon coupon;
    /**
     * Set only when the loaded coupon carries a shop. The like-toggle response changes this object
     * in place and binds it again.
     */
    Shop shop;
    /**
     * Current user from the local database, or null when no one is logged in. A null user blocks
     * the cart and receive actions through checkLogin and leaves requests without a token.
     */
    private User user;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;
    @InjectView(R.id.top_left_bt)
    Button topLeftBt;
    @InjectView(R.id.top_right_bt)
    Button topRightBt;
    /**
     * Bound in bindShop but then made invisible, so it keeps its layout space without showing.
     */
    @InjectView(R.id.price)
    TextView price;
    /**
     * Day-only pattern used to print the coupon's expiry date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @InjectView(R.id.content)
    CustomTextView content;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.name)
    CustomTextView name;
    @InjectView(R.id.phone)
    CustomTextView phone;
    @InjectView(R.id.like_icon)
    ImageView likeIcon;
    @InjectView(R.id.like)
    CustomTextView like;
    @InjectView(R.id.description)
    CustomTextView description;
    @InjectView(R.id.shop_area)
    LinearLayout shopArea;
    @InjectView(R.id.main_fm)
    RelativeLayout mainFm;
    @InjectView(R.id.error_area)
    RelativeLayout errorArea;
    @InjectView(R.id.couponName)
    CustomTextView couponName;
    @InjectView(R.id.couponTopArea)
    LinearLayout couponTopArea;
    @InjectView(R.id.couponType)
    CustomTextView couponType;
    @InjectView(R.id.couponTime)
    CustomTextView couponTime;
    @InjectView(R.id.youxiao)
    CustomTextView youxiao;
    @InjectView(R.id.count)
    CustomTextView count;
    @InjectView(R.id.couponBottomArea)
    RelativeLayout couponBottomArea;

    @InjectView(R.id.getCoupon)
    CustomButton getCoupon;

    /**
     * Always true here, so cartButton exists before the BadgeView is built on it in onCreate.
     */
    private boolean showCartButton = true;
    private ImageButton cartButton;
    BadgeView badgeView;
    /**
     * Local copy of the cart count. It is set from the server only when that value is positive and
     * then moved by one on each CART_NUMBER_REFRESH event.
     */
    int cartCount = 0;

    @Override
    public String setTitle() {
        return "优惠券详情";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_coupon_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user must be loaded before the requests below, because each request reads it to
        // decide whether to attach a token.
        user = UserDaoService.getInstance(this).query(UserDao.Properties.IsCurrent.eq(true));
        // Content stays hidden until a coupon arrives; showContent or showErrorArea reveals it
        // later.
        hideContent();
        // With a missing or empty couponId no request is made, so the page stays hidden apart from
        // the cart controls.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("couponId"))) {
            loadCoupon(getIntent().getStringExtra("couponId"));
        }
        addClickListener(getCoupon);


        if (showCartButton) {
            cartButton = new ImageButton(this);
            cartButton.setImageResource(R.drawable.shopping_cart);
            setViewBackground(cartButton, null);
            // The same dimension pads all four sides of the cart icon.
            int buttonMargin = getResources().getDimensionPixelSize(R.dimen.buttonMargin);
            cartButton.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
            cartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the cart requires a logged-in user; otherwise checkLogin sends the
                    // user to login.
                    if (checkLogin()) {
                        directTo(CartActivity.class);
                    }
                }
            });
            addIconToActionBarRight(cartButton);
        }

        // The badge is anchored to cartButton, so it sits over the cart icon in the toolbar.
        badgeView = new BadgeView(this, cartButton);
        badgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the badge hides it and opens the cart directly, without the login check
                // the cart button performs.
                if (badgeView != null) {
                    badgeView.hide();
                }
                directTo(CartActivity.class);
            }
        });
        // Fetches the server's count so the badge can show it when it is above zero.
        loadCartCount();
    }

    /**
     * Restyles the badge on every call with red background and bold white 12-size text. show is
     * called only when the badge is not already visible.
     */
    private void updateCartBadge(int count) {
        badgeView.setText(String.valueOf(count));// 设置要显示的内容
        badgeView.setTextSize(12);// 设置字体大小
        badgeView.setBadgeBackgroundColor(0xFFFF0000);
        badgeView.setBadgePosition(2);
        badgeView.setBadgeMargin(0, 20);
        badgeView.setPadding(14, 2, 14, 2);
        badgeView.getPaint().setFakeBoldText(true);
        badgeView.setTextColor(0xFFFFFFFF);
        if (!badgeView.isShown()) {
            badgeView.show();
        }
    }

    /**
     * Requests the cart item count and updates cartCount and the badge from a WebModel response.
     */
    private void loadCartCount() {
        BaseApi getShopcarCountApi;

        try {
            // Works on clones of the AppConfig prototypes, so setting the URL, token and callback
            // here does not touch the shared instances. If cloning throws, the catch below only
            // logs and no request is sent.
            getShopcarCountApi = AppConfig.getGetShopcarCountApi().clone();
            BaseVolley baseVolley = AppConfig.getGetVolley().clone();
            baseVolley.setUrl(getShopcarCountApi.getUrl());
            // A token is attached only when a user is logged in; anonymous requests go out without
            // one.
            if (user != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                baseVolley.setToken(token);
            }
            baseVolley.setResponseCls(WebModel.class);
            baseVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleCountResponse(request, (WebModel) response);
                }

                @Override
                public void onFailed(VolleyError error) {
                    // Closes the dialog opened by onLoading, then decodes the error body as UTF-8
                    // JSON into an ErrorModel and toasts its message. If there is no body or it
                    // cannot be parsed, nothing is shown.
                    closeProgressDialog();
                    error.printStackTrace();
                    String errorString;
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            errorString = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorString, ErrorModel.class);
                            if (errorModel != null) {
                                ToastUtil.showShort(getContext(), errorModel.getError());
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
                    showProgressDialog();
                }

                public void handleCountResponse(Request request, WebModel response) {
                    closeProgressDialog();
                    // Only a positive count updates anything. For example, a response of 0 leaves
                    // cartCount and the badge as they were, and a response of 3 sets cartCount to
                    // 3 and shows 3.
                    if (response.getCount() > 0) {
                        cartCount = response.getCount();
                        updateCartBadge(response.getCount());
                    }
                }
            });
            baseVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the coupon whose id is appended to the coupon API URL, then binds it; on failure the
     * error area is shown.
     */
    private void loadCoupon(String couponId) {
        BaseApi getCouponApi;
        try {
            getCouponApi = AppConfig.getCouponApi().clone();
            BaseVolley getVolley = AppConfig.getGetVolley().clone();
            // The id becomes an extra URL path segment, so an id of 42 requests the coupon API URL
            // followed by 42.
            getCouponApi.addSubUrl(couponId);
            getVolley.setUrl(getCouponApi.getUrl());
            if (user != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                getVolley.setToken(token);
            }
            getVolley.setResponseCls(WebModel.class);
            getVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleCouponResponse(request, (WebModel) response);
                }

                @Override
                public void onFailed(VolleyError error) {
                    closeProgressDialog();
                    error.printStackTrace();
                    // Failure reveals the toolbar and error area even when no error message can be
                    // parsed from the response.
                    showErrorArea();
                    String errorString;
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            errorString = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorString, ErrorModel.class);
                            if (errorModel != null)
                                ToastUtil.showShort(getContext(), errorModel.getError());
                        } catch (UnsupportedEncodingException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog();
                }

                public void handleCouponResponse(Request request, WebModel response) {
                    closeProgressDialog();
                    // A response without a coupon closes the dialog but leaves the content hidden
                    // and the coupon field unchanged.
                    if (response.getCoupon() != null) {
                        coupon = response.getCoupon();
                        bindCoupon(coupon);
                    }
                }
            });
            getVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called before loading so no empty fields are shown while the coupon request runs.
     */
    private void hideContent() {
        mainFm.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        shopArea.setVisibility(View.GONE);
    }

    /**
     * Passing false does not hide shopArea; the area stays hidden only because hideContent already
     * set it to GONE.
     */
    private void showContent(boolean isShowShop) {
        mainFm.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        if (isShowShop) {
            shopArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reveals the same containers as showContent plus errorArea, so the error is shown inside the
     * main frame.
     */
    void showErrorArea() {
        toolbar.setVisibility(View.VISIBLE);
        mainFm.setVisibility(View.VISIBLE);
        errorArea.setVisibility(View.VISIBLE);
    }

    private void bindCoupon(Coupon item) {
        couponName.setText(item.getName());
        // The end date is multiplied by 1000 to convert seconds to the milliseconds Date expects;
        // for example 1500 becomes 1500000.
        couponTime.setText("有效期:" + dateFormat.format(new Date(item.getEnddate() * 1000)));
        // Type 1 shows the shop's name, or a fixed merchant label when the coupon has no shop; any
        // other type shows the general-coupon label.
        if (item.getType() == 1) {
            String name = "商户";
            if (item.getShops() != null) {
                name = item.getShops().getName();
            }
            couponType.setText(name);
        } else {
            couponType.setText("通用优惠券");
        }
        content.setText(item.getInfo());
        // Shows the remaining count straight from the coupon, with no check on its value.
        count.setText("剩余张数:" + item.getCount());
        // Usage 1 shows the unlimited-use text; every other value shows single-use.
        if (item.getUsage() == 1) {
            youxiao.setText("不限制数量使用");
        } else {
            youxiao.setText("单次使用");
        }
        // A shop is bound and its area shown only when the coupon carries one.
        if (item.getShops() != null) {
            shop = item.getShops();
            bindShop(shop);
            showContent(true);
        } else {
            showContent(false);
        }
    }

    /**
     * Fills the shop area from shop. It runs again after each like toggle, so it re-sets the
     * image, text and click listener from the current shop values.
     */
    private void bindShop(final Shop shop) {
        shopArea.setVisibility(View.VISIBLE);
        // The picture path is relative and gets the configured image base prepended; an empty path
        // leaves the image view as it was.
        if (!TextUtils.isEmpty(shop.getPic())) {
            ImageLoader.getInstance().displayImage(AppConfig.getImageBase() + shop.getPic(), image, MyApplication.getImgOptions(getContext()));
        }
        // Appends a badge-style span after the shop name, drawn in gray and white at the button
        // text size.
        Spanny spanny = new Spanny(shop.getName());
        spanny.append("认证", new ButtonTextSpan(getContext(), getContext().getResources().getDimension(R.dimen.buttonTextSize), getContext().getResources().getColor(R.color.gray), Color.WHITE, 0));
        name.setText(spanny);
        phone.setText(shop.getPhone());
        // The like icon is only active when the like state is known: a value of 1 selects it, and
        // any other non-null value clears it. When the state is null, no click listener is set.
        if (shop.getIsagree() != null) {
            likeIcon.setSelected(shop.getIsagree() == 1 ? true : false);

            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreeShop(String.valueOf(shop.getId()));
                }
            });
        }
        description.setText(shop.getInfo());
        // A null like count is shown as 0.
        like.setText(shop.getShopagree() == null ? "0" : String.valueOf(shop.getShopagree()));
        price.setText(shop.getConsume() + "元/人");
        price.setVisibility(View.INVISIBLE);
    }

    /**
     * Toggles the like on the shop with this id and uses the success message to decide which way
     * the toggle went.
     */
    void agreeShop(String id) {
        BaseApi shopAgreeApi;
        try {
            shopAgreeApi = AppConfig.getShopAgreeApi().clone();
            BaseVolley shopAgreeVolley = AppConfig.getGetVolley().clone();
            shopAgreeApi.addSubUrl(id);
            shopAgreeVolley.setUrl(shopAgreeApi.getUrl());
            // Unlike loadCoupon, this request also requires a non-empty stored token before adding
            // one.
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                shopAgreeVolley.setToken(token);
            }
            shopAgreeVolley.setResponseCls(SuccessModel.class);
            shopAgreeVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleAgreeResponse(request, (SuccessModel) response);
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    closeProgressDialog();
                    String errorString;
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            errorString = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorString, ErrorModel.class);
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

                public void handleAgreeResponse(Request request, SuccessModel response) {
                    closeProgressDialog();
                    // The result's direction is read only from the message text. A match with the
                    // cancel message clears the like and takes one from the count; any other
                    // success sets the like and adds one. A null count is treated as 0, so it
                    // becomes -1 or 1.
                    if (TextUtils.equals(response.getSuccess(), "取消成功")) {
                        shop.setIsagree(0);
                        shop.setShopagree((shop.getShopagree() == null ? 0 : shop.getShopagree()) - 1);
                    } else {
                        shop.setIsagree(1);
                        shop.setShopagree((shop.getShopagree() == null ? 0 : shop.getShopagree()) + 1);
                    }
                    // Rebinding refreshes the icon state and count from the changed shop field.
                    bindShop(shop);
                    ToastUtil.showShort(getContext(), response.getSuccess());
                }
            });
            shopAgreeVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            // Receiving requires login; otherwise checkLogin redirects to the login screen without
            // sending a request.
            case R.id.getCoupon:
                if (checkLogin()) {
                    receiveCoupon(String.valueOf(coupon.getId()));
                }
                break;
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        // One event can match several branches, since each refresh type is tested separately.
        if (event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.COUPON_REFRESH) {
                // Removes the sticky event so it is handled once, then reloads the current user,
                // for example after a login elsewhere.
                EventBus.getDefault().removeStickyEvent(refreshEvent);
                user = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
            }
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.CART_NUMBER_REFRESH) {
                // State 1 adds an item and any other state removes one; with cartCount at 3, these
                // give 4 and 2 respectively.
                if (refreshEvent.getState() == 1) {
                    updateCartBadge(++cartCount);
                } else {
                    updateCartBadge(--cartCount);
                }
            }
            // Replaces the local count by fetching it from the server again.
            if (refreshEvent.getRefreshType() == RefreshEvent.RefreshType.CART_NUMBERS_REFRESH) {
                loadCartCount();
            }
        }
    }

    /**
     * Returns whether a user is loaded. When none is, it also shows a login prompt and opens
     * LoginActivity.
     */
    boolean checkLogin() {
        if (user == null) {
            ToastUtil.showShort(getContext(), "请登录后操作!");
            directTo(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Claims the coupon for the current user and, on success, opens the user's coupon list.
     */
    private void receiveCoupon(String couponId) {
        BaseApi couponReceiveApi;
        try {
            couponReceiveApi = AppConfig.getGetCouponApi().clone();
            BaseVolley receiveVolley = AppConfig.getGetVolley().clone();
            couponReceiveApi.addSubUrl(couponId);
            receiveVolley.setUrl(couponReceiveApi.getUrl());
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(user));
                receiveVolley.setToken(token);
            }
            // The response is parsed straight into a Coupon, not a WebModel wrapper like the load
            // request.
            receiveVolley.setResponseCls(Coupon.class);
            receiveVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleReceiveResponse(request, (Coupon) response);
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    closeProgressDialog();
                    String errorString;
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            errorString = new String(error.networkResponse.data, "utf-8");
                            ErrorModel errorModel = new Gson().fromJson(errorString, ErrorModel.class);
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

                public void handleReceiveResponse(Request request, Coupon response) {
                    closeProgressDialog();
                    ToastUtil.showShort(getContext(), "领取成功!");
                    Bundle bundle = new Bundle();
                    // The id passed on comes from the returned coupon, not from the coupon field
                    // of this screen.
                    bundle.putString("couponId", String.valueOf(response.getId()));
                    directTo(MyCouponActivity.class, bundle);
                }
            });
            receiveVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }

}
