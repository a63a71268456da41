/*
 * Displays one shop's details. It hides its content, fetches the shop by the intent's shopId, and
 * once a Shop is available fills the title, header image, coupon and product lists before
 * revealing the views. Scrolling the ObservableScrollView drives a collapsing header:
 * onScrollChanged moves the overlay and image, scales the title, and updateTitleState switches the
 * toolbar between transparent and the base colour. The cart-count, load, like and collect requests
 * share one pattern. Each clones an AppConfig API and volley template, adds the current user's
 * token when there is one, and passes the response to a callback object. EventBus RefreshEvents
 * trigger a reload, a comment-count update or a cart badge change.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.binaryfork.spanny.Spanny;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.melnykov.fab.FloatingActionButton;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Adapter.ShopCouponAdapter;
import com.zennoren.ruobilinapp.Adapter.ShopProductAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.CallDialog;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.AppShareTools;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.commonUtils.uiUtils.ListViewTools;
import com.zennoren.tuolsframework.spans.ButtonTextSpan;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.view.BadgeView;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopActivity extends MySubActivity implements ObservableScrollViewCallbacks {
    @InjectView(R.id.shop_image)
    ImageView image;
    @InjectView(R.id.shop_imageOvery)
    ImageView imageOvery;
    @InjectView(R.id.shop_shopimageArea)
    RelativeLayout imageArea;
    @InjectView(R.id.shop_overlay)
    View overlay;
    @InjectView(R.id.shop_overlayView)
    View scrollOver;
    @InjectView(R.id.shop_phone)
    ImageButton phone;
    @InjectView(R.id.shop_location)
    TextView location;
    @InjectView(R.id.shop_commentCount)
    CustomTextView commentCount;
    @InjectView(R.id.shop_commentArea)
    RelativeLayout commentArea;
    @InjectView(R.id.shop_info)
    CustomTextView info;
    @InjectView(R.id.shop_productList)
    ListView productList;
    @InjectView(R.id.shop_productArea)
    LinearLayout productArea;
    @InjectView(R.id.shop_couponList)
    ListView couponList;
    @InjectView(R.id.shop_couponArea)
    LinearLayout couponArea;
    @InjectView(R.id.shop_scroll)
    ObservableScrollView scroll;
    @InjectView(R.id.shop_backgroundImg)
    ImageView titleBg;
    @InjectView(R.id.shop_price)
    TextView price;
    @InjectView(R.id.shop_title)
    CustomTextView title;
    @InjectView(R.id.shop_titleArea)
    RelativeLayout titleArea;
    @InjectView(R.id.shop_overView)
    View overView;
    @InjectView(R.id.shop_topArea)
    LinearLayout topArea;
    @InjectView(R.id.toolbar_left_button_imagebutton)
    Button topLeftBt;
    @InjectView(R.id.toolbar_left_button_LinerLayout)
    LinearLayout leftArea;
    @InjectView(R.id.toolbar_right_button_imagebutton)
    Button topRightBt;
    @InjectView(R.id.toolbar_right_button_LinerLayout)
    LinearLayout rightArea;
    @InjectView(R.id.toolbar_hot_title)
    TextView toolbarTitle;
    @InjectView(R.id.toolbar_hot_LinearLayout)
    LinearLayout centerArea;

    /**
     * Read by onMyClick, onEvent and the coupon adapter. showShop takes its own shop parameter and
     * does not assign this field.
     */
    Shop shop;
    /**
     * Starts empty so that updateTitleState has a value to show if the toolbar collapses before a
     * shop is loaded. showShop shortens it to the name-length limit.
     */
    private String shopName = "";
    /**
     * Filled in place by showShop, so the coupon adapter built on this list sees each refill.
     */
    private List<Coupon> coupons = new ArrayList<Coupon>();
    private ShopCouponAdapter couponAdapter;
    private ShopProductAdapter productAdapter;
    /**
     * Handed to productAdapter in onCreate and refilled in place, never replaced, so the adapter
     * keeps the same list.
     */
    private List<Product> products = new ArrayList<Product>();
    /**
     * Full header height in pixels. Together with actionBarSize it sets how far the user scrolls
     * before the header collapses.
     */
    int imageHeight;
    private int actionBarSize;
    /**
     * Written by onScrollChanged and read by updateTitleState. It is exactly 1.0 only when the
     * header is fully collapsed.
     */
    private float titleScale;
    /**
     * Remembers the colour last put on the toolbar, so updateTitleState can spot the switch to the
     * base colour and set the title only once.
     */
    private int toolbarBgColor;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.shop_addCart)
    FloatingActionButton addCart;
    private ImageButton likeButton;
    ImageButton collectButton;
    private ImageButton shareButton;
    AppShareTools shareTools;

    BadgeView cartBadge;
    /**
     * Null when no user is marked current. checkLoggedIn and the request methods rely on that
     * null.
     */
    private User currentUser;
    /**
     * Created only when the shop has a phone number, so it stays null for shops without one.
     */
    private CallDialog callDialog;

    /**
     * Package-level static entry points that let code outside this class reach the private
     * updateCartBadge and showShop.
     */
    static void refreshCartBadge(ShopActivity activity, int count) {
        activity.updateCartBadge(count);
    }

    static void rerenderShop(ShopActivity activity, Shop shop) {
        activity.showShop(shop);
    }

    @Override
    protected boolean isShowStatusBar() {
        return false;
    }

    /**
     * A blank title leaves the toolbar empty while the header is expanded. updateTitleState puts
     * the shop name in later.
     */
    @Override
    public String setTitle() {
        return "  ";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_shop;
    }

    /**
     * Dispatches by view id. Calls and the cart or comment screens need loaded shop data, and the
     * last two also need a logged-in user.
     */
    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.shop_phone:
                // The dialog is opened only if it exists for a shop with a phone and is not
                // already showing, so repeated taps do not stack dialogs.
                if (!TextUtils.isEmpty(shop.getPhone()) && callDialog != null && !callDialog.isShowing()) {
                    callDialog.show();
                }
                break;
            case R.id.shop_commentArea:
                if (checkLoggedIn()) {
                    Bundle data = new Bundle();
                    // The comment screen receives the shop id as a string under the key shopId.
                    data.putString("shopId", String.valueOf(shop.getId()));
                    directTo(CommentShopActivity.class, data);
                }
                break;
            case R.id.shop_addCart:
                if (checkLoggedIn()) {
                    directTo(CartActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the header, action buttons and lists, hides everything, then starts the shop and
     * cart-count requests. The view fields are used only after super.onCreate, which therefore has
     * to bind them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API levels below 16 the fullscreen flag is set on the window before super.onCreate,
        // so it is in place before any content is shown.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        productAdapter = new ShopProductAdapter(this, products);

        imageHeight = getResources().getDimensionPixelSize(R.dimen.shop_image_height);
        actionBarSize = getActionBarSize();

        scroll.setScrollViewCallbacks(this);
        // The toolbar starts fully transparent over the header image. updateTitleState later gives
        // it a solid colour.
        toolbarBgColor = 0x00000000;
        getToolbar().setBackgroundColor(toolbarBgColor);
        // Layout of the header is deferred until the scroll view has been laid out, when view
        // heights are known.
        ScrollUtils.addOnGlobalLayoutListener(scroll, new HeaderInitialLayout(this));


        // One square LayoutParams of shop_icon_width on both sides, shared by all three action
        // buttons.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.shop_icon_width), getResources().getDimensionPixelSize(R.dimen.shop_icon_width));

        collectButton = new ImageButton(this);
        collectButton.setLayoutParams(params);
        collectButton.setImageResource(R.drawable.topsearch_shop_collect_button_down);
        setViewBackground(collectButton, null);
        collectButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.action_button_padding);
        collectButton.setPadding(padding, padding, padding, padding);

        likeButton = new ImageButton(this);
        likeButton.setImageResource(R.drawable.topsearch_shop_like_button_down);
        likeButton.setLayoutParams(params);
        setViewBackground(likeButton, null);
        likeButton.setPadding(padding, padding, padding, padding);
        likeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);

        shareButton = new ImageButton(this);

        shareButton.setImageResource(R.mipmap.share_icon);
        shareButton.setLayoutParams(params);
        setViewBackground(shareButton, null);
        shareButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        shareButton.setPadding(padding, padding, padding, padding);

        // Adds the like, collect and share buttons to the right side of the toolbar, in that
        // order.
        addIconToActionBarRight(likeButton, collectButton, shareButton);


        productList.setAdapter(productAdapter);

        // Below API 11 the header backgrounds are dimmed to half opacity through nineoldandroids
        // ViewHelper.
        if (Build.VERSION.SDK_INT < 11) {
            ViewHelper.setAlpha(titleBg, 0.5f);
            ViewHelper.setAlpha(imageOvery, 0.5f);
        }
        addClickListener(addCart);
        addClickListener(commentArea);
        addClickListener(phone);
        addClickListener(collectButton);
        addClickListener(likeButton);

        // Content stays invisible until showShop calls showContent after the shop arrives.
        hideContent();

        // Looks up the user stored as current. The token for every request below is taken from
        // this user.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        // Loads the shop whose id came in the intent under shopId. The request is asynchronous, so
        // the lines below run before it returns.
        loadShop(getIntent().getStringExtra("shopId"));
        shareTools = new AppShareTools(this);


        // The badge is attached to the cart button. It shows nothing until updateCartBadge gives
        // it a count.
        cartBadge = new BadgeView(this, addCart);
        cartBadge.setOnClickListener(new CartBadgeClickListener(this));

        requestCartCount();
    }

    /**
     * Styles the badge and sets its text on every call. show runs only while the badge is hidden,
     * so repeated updates just change the number.
     */
    private void updateCartBadge(int count) {
        cartBadge.setText(String.valueOf(count));
        cartBadge.setTextSize(10.0f);
        cartBadge.setBadgeBackgroundColor(Color.RED);
        cartBadge.setBadgePosition(2);
        cartBadge.setBadgeMargin(60, 20);
        cartBadge.setPadding(14, 2, 14, 2);
        cartBadge.getPaint().setFakeBoldText(true);
        cartBadge.setTextColor(Color.WHITE);
        if (!cartBadge.isShown()) {
            cartBadge.show();
        }
    }

    /**
     * Fetches the cart item count, parsed as a WebModel and handled by CartCountCallback. If
     * cloning fails, the stack trace is printed and no request is sent.
     */
    private void requestCartCount() {
        BaseApi api = null;
        try {
            // Works on clones of the AppConfig templates instead of setting the URL and token on
            // them directly.
            api = AppConfig.getGetShopcarCountApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            volley.setUrl(api.getUrl());
            // The token is attached whenever a user exists. The like and collect requests also
            // demand a non-empty stored token.
            if (currentUser != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new CartCountCallback(this));

            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The share helper is resumed before the activity's own onResume.
     */
    @Override
    protected void onResume() {
        shareTools.onResume();
        super.onResume();
    }

    /**
     * Requests one shop by id, appending the id to the shop API path. The response is parsed as a
     * WebModel and handled by ShopLoadCallback.
     */
    private void loadShop(String shopId) {
        BaseApi api = null;
        try {
            api = AppConfig.getShopApi().clone();

            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(shopId);
            volley.setUrl(api.getUrl());
            if (currentUser != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new ShopLoadCallback(this));

            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the content views and fills every section from the given shop. It runs again after
     * comment refreshes, so each list is refilled and each click listener reassigned, not
     * appended.
     */
    private void showShop(Shop shop) {
        showContent();
        if(!TextUtils.isEmpty(shop.getPhone())){
            callDialog = new CallDialog(ShopActivity.this, shop.getPhone());
        }
        shopName = shop.getName();
        // Names longer than the shoplong limit are cut to limit minus two characters. With a limit
        // of 10, a 12-character name keeps its first 8.
        int namelong = getContext().getResources().getInteger(R.integer.shoplong);
        if (shopName.length() > namelong) {
            shopName = shopName.substring(0, namelong - 2);
        }

        // Appends a 认证 label styled as a small button in the base colour with white text after the
        // name.
        Spanny spanny = new Spanny(shopName);
        spanny.append("认证", new ButtonTextSpan(getContext(), getContext().getResources().getDimension(R.dimen.shop_auth_font), getContext().getResources().getColor(R.color.Base_Color), Color.WHITE, 0));
        title.setText(spanny);
        // The review count is shown followed by 条.
        commentCount.setText(shop.getShopreview() + "条");

        location.setText(shop.getAddress());
        info.setText(shop.getInfo());

        // Any non-zero flag counts as liked or collected, and the selected state picks each
        // button's drawable state.
        if (shop.getIsagree() == 0) {
            likeButton.setSelected(false);
        } else {
            likeButton.setSelected(true);
        }

        if (shop.getIscollect() == 0) {
            collectButton.setSelected(false);
        } else {
            collectButton.setSelected(true);
        }


        // The header image is requested only for a non-empty pic path, built by prefixing
        // AppConfig.getImageInfo(). HeaderImageListener receives the loading events.
        if (!TextUtils.isEmpty(shop.getPic())) {
            ImageLoader.getInstance().displayImage(AppConfig.getImageInfo() + shop.getPic(),
                    image, MyApplication.getImgOptions(getContext(), true), new HeaderImageListener(this));
        }

        // A fresh coupon adapter is built on each call over the shared coupons list. The section
        // is hidden entirely when the shop has no coupons.
        if (shop.getCoupons() != null && shop.getCoupons().length > 0) {
            couponAdapter = new ShopCouponAdapter(this, coupons, this.shop);

            couponList.setAdapter(couponAdapter);
            couponArea.setVisibility(View.VISIBLE);
            // The shop can be shown again (like, comment refresh), so start from an empty list
            coupons.clear();
            coupons.addAll(Arrays.asList(shop.getCoupons()));
            couponAdapter.notifyDataSetChanged();
            // Sizes the list from its rows after the adapter update, so the measurement sees the
            // new rows.
            ListViewTools.setListViewHeightBasedOnChildren(couponList);
        } else {
            couponArea.setVisibility(View.GONE);
        }


        // Shows the per-person spend in the form 人均消费 amount 元.
        price.setText("人均消费" + shop.getConsume() + "元");

        // Reuses the adapter set in onCreate. Only the backing list is refilled and then notified.
        if (shop.getProducts() != null && shop.getProducts().length > 0) {
            productArea.setVisibility(View.VISIBLE);
            products.clear();
            products.addAll(Arrays.asList(shop.getProducts()));
            productAdapter.notifyDataSetChanged();
            ListViewTools.setListViewHeightBasedOnChildren(productList);
        } else {
            productArea.setVisibility(View.GONE);
        }
        // These listeners are set only after the shop data exists, so a like, collect or share tap
        // before loading does nothing from here.
        likeButton.setOnClickListener(new LikeClickListener(this));

        collectButton.setOnClickListener(new CollectClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * The reverse of hideContent: the same six views are made visible.
     */
    private void showContent() {
        toolbar.setVisibility(View.VISIBLE);
        topArea.setVisibility(View.VISIBLE);
        imageArea.setVisibility(View.VISIBLE);
        scroll.setVisibility(View.VISIBLE);
        addCart.setVisibility(View.VISIBLE);
        image.setVisibility(View.VISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the views keep their layout size while hidden and the
     * header measurements stay valid.
     */
    private void hideContent() {
        toolbar.setVisibility(View.INVISIBLE);
        topArea.setVisibility(View.INVISIBLE);
        imageArea.setVisibility(View.INVISIBLE);
        scroll.setVisibility(View.INVISIBLE);
        addCart.setVisibility(View.INVISIBLE);
        image.setVisibility(View.INVISIBLE);
    }

    /**
     * Reapplies the scroll-driven transforms for the restored scroll position, since no scroll
     * event reports it.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        onScrollChanged(scroll.getCurrentScrollY(), false, false);
    }

    /**
     * Drives the collapsing header from the scroll position. Each call sets the overlay and image
     * offsets, the overlay alpha and the title scale and position, then updates the toolbar.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // The scroll distance over which the header collapses. With imageHeight 600 and
        // actionBarSize 150, this is 450.
        float actionBarHeight = imageHeight - actionBarSize;
        int flexibleRange = actionBarSize - overlay.getHeight();

        // ScrollUtils.getFloat clamps its first argument to the range. The overlay follows the
        // scroll exactly, down to flexibleRange, while the image area moves at half speed for a
        // parallax effect.
        ViewHelper.setTranslationY(overlay, ScrollUtils.getFloat(-scrollY, flexibleRange, 0));
        ViewHelper.setTranslationY(imageArea, ScrollUtils.getFloat(-scrollY / 2, flexibleRange, 0));

        // Overlay opacity grows linearly with scroll. Over a 450 range, scrollY 225 gives 0.5, and
        // 450 or more gives 1.
        float alpha = ScrollUtils.getFloat((float) scrollY / actionBarHeight, 0f, 1f);
        ViewHelper.setAlpha(overlay, alpha);
        // The extra scale is capped at 0.3, so with a range of 450 the title stays at 1.3 until
        // scrollY reaches 315. At scrollY 360 it is 1.2, and from 450 on it is exactly 1.0.
        titleScale = 1.0f + ScrollUtils.getFloat(((float) (actionBarHeight - scrollY) / actionBarHeight), 0f, 0.3f);
        ViewHelper.setPivotX(titleArea, 0f);
        ViewHelper.setPivotY(titleArea, 0f);
        ViewHelper.setScaleX(titleArea, titleScale);
        ViewHelper.setScaleY(titleArea, titleScale);
        ViewHelper.setAlpha(titleArea, titleScale);

        // Places the title's scaled bottom at the header's bottom edge, moved up by the scroll. A
        // 100-pixel title at scale 1.3 with imageHeight 600 and scrollY 0 sits at 470.
        int yDiff = (int) (imageHeight - (titleArea.getHeight() * titleScale)) - scrollY;
        ViewHelper.setTranslationY(titleArea, yDiff);

        updateTitleState();
    }

    /**
     * Switches the toolbar to the base colour with the shop name once the title is fully
     * collapsed, and back to transparent with a blank title otherwise.
     */
    private void updateTitleState() {
        // The exact comparison works because the clamp returns 0 once scrollY reaches the collapse
        // range, which makes titleScale exactly 1.0.
        if (titleScale == 1.0f) {
            // The name is set only on the transition to the base colour, not on every scroll event
            // while collapsed.
            if (toolbarBgColor != getResources().getColor(R.color.Base_Color)) {
                toolbarBgColor = getResources().getColor(R.color.Base_Color);
                setCustomTitle(shopName);
            }
        } else {
            if (toolbarBgColor != 0x00000000) {
                setCustomTitle("   ");
                toolbarBgColor = 0x00000000;
            } else {
                setCustomTitle("   ");
                toolbarBgColor = 0x00000000;
            }
        }
        // Every call posts one focus runnable after 300 ms, chosen by the colour just set: the
        // header title for transparent, the toolbar title otherwise.
        getToolbar().setBackgroundColor(toolbarBgColor);
        if (toolbarBgColor == 0x00000000) {
            handler.postDelayed(new HeaderTitleFocus(this), 300);
        } else {
            handler.postDelayed(new ToolbarTitleFocus(this), 300);

        }
    }

    /**
     * Required by ObservableScrollViewCallbacks. No touch handling is needed here.
     */
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * 喜欢
     */
    final void likeShop(String shopId) {
        // The token is attached only when the user has a non-empty stored token. LikeCallback
        // applies the result.
        BaseApi api = null;
        try {
            api = AppConfig.getShopAgreeApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(shopId);
            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            // The like and collect replies are parsed as SuccessModel, not the WebModel used for
            // shop and cart-count data.
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new LikeCallback(this));
            volley.doVolley();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same URL and token rules as likeShop. CollectCallback applies the result.
     */
    final void collectShop(String shopId) {
        BaseApi api = null;
        try {
            api = AppConfig.getShopCollectApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            api.addSubUrl(shopId);
            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new CollectCallback(this));
            volley.doVolley();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the RefreshEvent types. Each type compares against a single enum value, so one event
     * runs at most one branch.
     */
    @Override
    public void onEvent(final BaseEvent baseEvent) {
        if (baseEvent instanceof RefreshEvent) {
            RefreshEvent event = (RefreshEvent) baseEvent;
            if (event.getRefreshType() == RefreshEvent.RefreshType.SHOP_REFRESH) {
                // Sticky events are removed once handled, so a later subscriber does not receive
                // them again.
                EventBus.getDefault().removeStickyEvent(event);
                hideContent();
                // The current user is looked up again, because login state may have changed before
                // the reload.
                currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
                loadShop(String.valueOf(shop.getId()));
            }
            if (event.getRefreshType() == RefreshEvent.RefreshType.SHOP_COMMENT_REFRESH) {
                EventBus.getDefault().removeStickyEvent(event);
                // The event's state carries the new review count, and the shop is re-rendered with
                // it without a network request.
                shop.setShopreview(event.getState());
                showShop(shop);
            }

            if (event.getRefreshType() == RefreshEvent.RefreshType.CART_NUMBER_REFRESH) {
                // A state of 1 adds one to the locally held count, and any other value removes
                // one. The badge shows the result at once.
                if (event.getState() == 1) {
                    updateCartBadge(++cartCount);
                } else {
                    updateCartBadge(--cartCount);
                }
            }
            // Unlike the single-step change, this branch asks the server for the full count again.
            if (event.getRefreshType() == RefreshEvent.RefreshType.CART_NUMBERS_REFRESH) {
                requestCartCount();
            }
        }
    }

    /**
     * The count held locally. It starts at 0 and the single-step cart events change it by one.
     */
    int cartCount = 0;
    /**
     * Created with the activity, so the delayed title-focus runnables run on the looper of the
     * thread that built it.
     */
    Handler handler = new Handler();

    /**
     * Returns true for a logged-in user. Otherwise it shows a 请登录后操作! toast, opens the login
     * screen and returns false.
     */
    final boolean checkLoggedIn() {
        if (currentUser == null) {
            ToastUtil.showShort(getContext(), "请登录后操作!");
            directTo(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }


    @Override
    protected void onDestroy() {
        shareTools.onDestory();
        super.onDestroy();
        // Dismisses any call dialog so it does not outlive the activity's window.
        if (callDialog != null) {
            callDialog.dismiss();
        }
    }
}
