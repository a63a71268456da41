/*
 * Shows the detail screen for one shop product and lets the user like its shop, add it to the cart
 * or start an order. onCreate reads the productId and isShowCart intent extras and loads the
 * current user. It keeps the content hidden and then starts two requests, one for the product and
 * one for the cart count. A successful product response fills the page through bindProduct and
 * bindShop. A failure shows the error area instead. The cart badge number lives in cartCount: the
 * server count sets it, and RefreshEvent values arriving in onEvent move it up or down.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.binaryfork.spanny.Spanny;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Adapter.CommunityImageAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.Model.SuccessModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.Utils.Utils;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the setTitle, getMyLayoutResource, onMyClick and onEvent hooks declared by
 * MySubActivity; the views below are filled by ButterKnife from the ids in activity_product.
 */
public class ProductActivity extends MySubActivity {

    @InjectView(R.id.topLeftBt)
    Button topLeftBt;
    @InjectView(R.id.leftArea)
    LinearLayout leftArea;
    @InjectView(R.id.topRightBt)
    Button topRightBt;
    @InjectView(R.id.rightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @InjectView(R.id.centerArea)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.toolbarArea)
    RelativeLayout toolbarArea;
    @InjectView(R.id.add_cart)
    RelativeLayout addCart;
    @InjectView(R.id.buy)
    RelativeLayout buy;
    @InjectView(R.id.bottom_area)
    LinearLayout bottomArea;
    @InjectView(R.id.productImage)
    ImageView productImage;
    @InjectView(R.id.sendProduct)
    Button sendProduct;
    @InjectView(R.id.titleBg)
    ImageView titleBg;
    @InjectView(R.id.productName)
    CustomTextView productName;
    @InjectView(R.id.currentPrice)
    TextView currentPrice;
    @InjectView(R.id.time)
    CustomTextView time;
    @InjectView(R.id.count)
    CustomTextView count;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.name)
    CustomTextView name;
    @InjectView(R.id.info)
    CustomTextView info;
    @InjectView(R.id.phone)
    CustomTextView phone;
    @InjectView(R.id.likeIcon)
    ImageView likeIcon;
    @InjectView(R.id.like)
    CustomTextView like;
    @InjectView(R.id.shop_area)
    LinearLayout shopArea;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.mainArea)
    ScrollView mainArea;
    @InjectView(R.id.errorArea)
    RelativeLayout errorArea;
    @InjectView(R.id.imgList)
    ListView imgList;

    /**
     * Built in onCreate over productPics, so it shows whatever that list holds.
     */
    private CommunityImageAdapter imageAdapter;

    /**
     * The adapter is given this same list instance, so bindProduct only appends to it and calls
     * notifyDataSetChanged; it is never cleared.
     */
    private List<String> productPics = new ArrayList<>();

    /**
     * Stays null until loadProduct succeeds; the add-to-cart and buy buttons sit in bottomArea,
     * which stays hidden until bindProduct runs, and shopAgree's callback reads it through
     * getShops.
     */
    Product product;

    /**
     * Formats the product end date; the server value is in seconds and is multiplied by 1000
     * before formatting.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Read in onCreate and read again by checkLoggedIn and on PRODUCT_REFRESH; each request
     * attaches a token only when this is non-null.
     */
    private User currentUser;

    /**
     * Anchored to cartButton, so the count is drawn over the toolbar cart icon.
     */
    BadgeView cartBadge;

    /**
     * Taken from the isShowCart extra, defaulting to true when the extra is absent.
     */
    private boolean showCart=true;

    @Override
    public String setTitle() {
        return "商品详情";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_product;
    }

    /**
     * Only created when showCart is true; otherwise it stays null.
     */
    private ImageButton cartButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before any view work so the cart-icon branch below can use it.
        showCart=getIntent().getBooleanExtra("isShowCart",true);
        //load user
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        // View.setAlpha exists only from API 11 (Honeycomb), so older devices dim titleBg to half
        // opacity through the ViewHelper compatibility call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
            ViewHelper.setAlpha(titleBg,0.5f);
        }
        // Builds the toolbar cart icon by hand: an ImageButton with no background and 10dp padding
        // on every side, appended to the right of the action bar.
        if (showCart) {
            cartButton = new ImageButton(this);
            cartButton.setImageResource(R.drawable.icon_cart);
            setViewBackground(cartButton, null);
            int defaultPadding = getResources().getDimensionPixelSize(R.dimen.margin_10dp);
            cartButton.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
            cartButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // Opening the cart requires a stored current user;
                                                  // otherwise checkLoggedIn shows a toast and sends
                                                  // the user to LoginActivity.
                                                  if (checkLoggedIn()) {
                                                      directTo(CartActivity.class);
                                                  }
                                              }
                                          }
            );
            this.addIconToActionBarRight(cartButton);
        }

        imageAdapter = new CommunityImageAdapter(this, productPics);
        imgList.setAdapter(imageAdapter);
        // When a row is moved to the scrap heap its ImageView loses its bitmap, so a reused row
        // neither holds nor briefly shows the previous picture while its new one loads.
        imgList.setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                ImageView imageView = (ImageView) view.findViewById(R.id.image);
                imageView.setImageBitmap(null);
            }
        });
        // Both buttons route to onMyClick, which switches on the view id.
        addClickListener(buy);
        addClickListener(addCart);

        // Everything except the error area stays hidden until product data arrives, so a blank or
        // half-filled page is never shown.
        hideContent();
        hideShopArea();

        // A missing productId extra gives null here, which is passed straight to addSubUrl.
        loadProduct(getIntent().getStringExtra("productId"));
        shopArea.setVisibility(View.GONE);
        // Created with cartButton as its target even when showCart is false, in which case
        // cartButton is still null.
        cartBadge = new BadgeView(this, cartButton);
        cartBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the badge hides it and then opens the cart directly, without the login
                // check that the icon uses.
                if (cartBadge != null)
                    cartBadge.hide();
                directTo(CartActivity.class);
            }
        });
        // Runs in parallel with the product request; both callbacks close the same progress
        // dialog.
        loadCartCount();
    }

    /**
     * 显示购物车数字
     */
    private void showCartBadge(int badgeCount) {

        // Every call applies the full style again, so callers only need to pass the new number.
        cartBadge.setText(String.valueOf(badgeCount));//设置显示值
        cartBadge.setTextSize(12);//设置字体大小
        cartBadge.setBadgeBackgroundColor(0xffff0000);//设置顶点背景颜色
        cartBadge.setBadgePosition(2);//设置顶点位置
        cartBadge.setBadgeMargin(0, 20);//设置marge的高度
        cartBadge.setPadding(14, 2, 14, 2);
        cartBadge.getPaint().setFakeBoldText(true);
        cartBadge.setTextColor(0xffffffff);
        // Showing only when hidden lets repeated calls just update the text without showing the
        // badge a second time.
        if (!cartBadge.isShown()) {
            cartBadge.show();
        }
    }

    /**
     * Local copy of the cart count, set from the server and then adjusted by one for each
     * CART_NUMBER_REFRESH event.
     */
    private int cartCount=0;


    /**
     * Sends a GET to the cart-count API, with a token when a user is stored, and parses the reply
     * as WebModel.
     */
    private void loadCartCount() {
        try {
            // Builds the request from clones of the AppConfig templates; a
            // CloneNotSupportedException is only printed, and then no request is sent.
            BaseApi api = AppConfig.getGetShopcarCountApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            volley.setUrl(api.getUrl());
            if (currentUser != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object o) {
                    handleSuccess(request, (WebModel) o);
                }

                public void handleSuccess(Request request, WebModel model) {
                    closeProgressDialog();
                    // A count of 0 (or less) leaves both the badge and cartCount unchanged, so an
                    // empty cart shows no badge.
                    if (model.getCount() > 0) {
                        cartCount=model.getCount();
                        showCartBadge(model.getCount());
                    }
                }

                @Override
                public void onFailed(VolleyError e) {
                    // A failed count request is only logged; the badge stays as it was.
                    closeProgressDialog();
                    e.printStackTrace();
                }

                @Override
                public void onLoading() {
                    showProgressDialog();
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the scroll content, the toolbar area and the bottom buttons together; showContent
     * reverses exactly these three.
     */
    private void hideContent() {
        mainArea.setVisibility(View.GONE);
        toolbarArea.setVisibility(View.GONE);
        bottomArea.setVisibility(View.GONE);
    }

    private void showContent() {
        mainArea.setVisibility(View.VISIBLE);
        toolbarArea.setVisibility(View.VISIBLE);
        bottomArea.setVisibility(View.VISIBLE);
    }

    /**
     * Brings back the toolbar so the user can still leave, and shows the error area; the main
     * content stays hidden from onCreate.
     */
    final void showErrorView() {
        toolbarArea.setVisibility(View.VISIBLE);
        errorArea.setVisibility(View.VISIBLE);
    }

    private void showShopArea() {
        shopArea.setVisibility(View.VISIBLE);
    }

    private void hideShopArea() {
        shopArea.setVisibility(View.GONE);
    }


    /**
     * Called once per successful product load. It fills the price, the header image, the picture
     * list, the delivery mode, the name, the description, the remaining count and the end date.
     */
    private void bindProduct(Product product) {
        showContent();
        // A null or zero discount means full price. Otherwise the price is multiplied by the
        // discount: price 100 and discount 0.8 show ￥80 followed by a smaller, struck-through
        // ￥100.
        if (product.getDiscount() != null && product.getDiscount().doubleValue() != 0) {
            Spanny spanny = new Spanny("￥" + Utils.moneyFormat(product.getPrice().doubleValue() * product.getDiscount().doubleValue()) + " ");
            spanny.append("￥" + Utils.moneyFormat(product.getPrice()), new TextAppearanceSpan(getContext(), R.style.Text_Small_Inverse),
                    new StrikethroughSpan());
            currentPrice.setText(spanny);
        } else {
            currentPrice.setText("￥" + Utils.moneyFormat(product.getPrice()));
        }


        // The header image URL is the AppConfig image-info prefix plus the product's pic path; an
        // empty path leaves productImage as it is.
        if (!TextUtils.isEmpty(product.getPic()))
            ImageLoader.getInstance().displayImage(AppConfig.getImageInfo() + product.getPic(), productImage, MyApplication.getImgOptions(getContext(), true), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // The image is scaled to the full screen width while keeping its aspect ratio.
                    // A 1440x960 bitmap on a 720-pixel screen gives ratio 2.0 and a height of 480.
                    final int targetWidth = MyApplication.getInstance().terminalWidth;
                    double ratio = (loadedImage.getWidth() / ((double) targetWidth));
                    final int targetHeight = (int) (loadedImage.getHeight() / ratio);
                    final ImageView imageView = (ImageView) view;
                    // The new size is applied just before the next draw. The listener removes
                    // itself on its first call so it runs once, and it returns true so that frame
                    // still draws.
                    imageView.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    imageView.getViewTreeObserver()
                                            .removeOnPreDrawListener(this);
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetWidth,targetHeight);
                                    imageView.setLayoutParams(params);
                                    return true;
                                }
                            });
                }
            });
        // A null or empty picture array leaves the list untouched.
        if (product.getProductpics() != null && product.getProductpics().length > 0) {
            productPics.addAll(Arrays.asList(product.getProductpics()));
            imageAdapter.notifyDataSetChanged();
        }

        // A delivery value of 1 and a value of 2 each get their own label; any other value shows
        // the combined label.
        sendProduct.setText(product.getDelivery() == 1 ? "自提" : product.getDelivery() == 2 ? "送货上门" : "自提/送货上门");
        productName.setText(product.getName());
        if (!TextUtils.isEmpty(product.getInfo()))
            content.setText(product.getInfo());
        count.setText("剩余数量:" + product.getCount());
        // getEnddate is in seconds; multiplying by 1000L turns it into milliseconds, and the long
        // literal avoids int overflow.
        time.setText("有效期至:" + dateFormat.format(product.getEnddate() * 1000L));
    }

    /**
     * Fills the shop panel and wires the like icon; shopAgree calls it again after each like
     * toggle, so it must be safe to run repeatedly.
     */
    private void bindShop(final Shop shop) {
        showShopArea();
        shopArea.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(shop.getPic())) {
            // Shop images use the getImageBase prefix, while the product header image uses
            // getImageInfo.
            ImageLoader.getInstance().displayImage(AppConfig.getImageBase() + shop.getPic(), image, MyApplication.getImgOptions(getContext()));
        }
        Spanny spanny = new Spanny(shop.getName());
        // Appends the literal 认证 to the shop name, drawn as a small button-like span in white text
        // on the dawn color.
        spanny.append("认证", new ButtonTextSpan(getContext(), getContext().getResources().getDimension(R.dimen.text_size_mini), getContext().getResources().getColor(R.color
                .dawn), Color.WHITE, 0));
        name.setText(spanny);

        phone.setText(shop.getPhone());
        //set agree state
        likeIcon.setSelected(shop.getIsagree() == 1);
        // The click listener is replaced each time bindShop runs, so repeated binding never stacks
        // listeners.
        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopAgree(String.valueOf(shop.getId()));
            }
        });
        info.setText(shop.getInfo());
        // A null like count is shown as 0.
        like.setText(String.valueOf(shop.getShopagree() != null ? shop.getShopagree() : 0));
        price.setText(shop.getConsume() + "元/人");
        // The consume price is set but then made INVISIBLE, so it is hidden while still taking up
        // its layout space.
        price.setVisibility(View.INVISIBLE);
    }

    // like/unlike the shop
    private void shopAgree(String shopid) {
        // Sends the like toggle for the given shop id. A token is attached only when a user is
        // stored and that user's token is not empty.
        try {
            BaseApi api = AppConfig.getShopAgreeApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            // The shop id becomes an extra path segment of the agree API URL.
            api.addSubUrl(shopid);
            volley.setUrl(api.getUrl());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object o) {
                    handleSuccess(request, (SuccessModel) o);
                }

                public void handleSuccess(Request request, SuccessModel model) {
                    closeProgressDialog();
                    // The server message decides the new state. The exact text 取消成功 marks the shop
                    // as not liked and lowers the count by one. Any other success text marks it
                    // liked and raises the count, so a null count becomes 1.
                    if (TextUtils.equals(model.getSuccess(), "取消成功")) {
                        product.getShops().setIsagree(0);
                        product.getShops().setShopagree((product.getShops().getShopagree() != null ? product.getShops().getShopagree() : 0) - 1);
                    } else {
                        product.getShops().setIsagree(1);
                        product.getShops().setShopagree((product.getShops().getShopagree() != null ? product.getShops().getShopagree() : 0) + 1);
                    }
                    // The local model is changed first and then bound again, so the icon and count
                    // update without reloading the product.
                    bindShop(product.getShops());
                    ToastUtil.showShort(getContext(), model.getSuccess());
                }

                @Override
                public void onFailed(VolleyError e) {
                    e.printStackTrace();
                    closeProgressDialog();

                    // When the server sent a body, it is decoded as UTF-8 JSON into ErrorModel and
                    // its error text is toasted. A missing body, or one that cannot be parsed,
                    // shows nothing.
                    if (e.networkResponse != null && e.networkResponse.data != null) {
                        try {
                            String json = new String(
                                    e.networkResponse.data,
                                    "utf-8");
                            ErrorModel model = new Gson().fromJson(json, ErrorModel.class);
                            if (model != null)
                                ToastUtil.showShort(getContext(), model.getError());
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
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one product by id, with a token when a user is stored. Success fills the page;
     * failure shows the error area and any server error text.
     */
    private void loadProduct(String productId) {
        try {
            BaseApi api = AppConfig.getProductApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            // The product id is appended to the product API URL as a path segment.
            api.addSubUrl(productId);
            volley.setUrl(api.getUrl());
            if (currentUser != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(WebModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object o) {
                    handleSuccess(request, (WebModel) o);
                }

                public void handleSuccess(Request request, WebModel model) {
                    closeProgressDialog();
                    // A reply without a product closes the dialog but shows nothing, and the
                    // content stays hidden.
                    if (model.getProduct() != null) {
                        product = model.getProduct();
                        bindProduct(product);
                        bindShop(product.getShops());
                    }
                }

                @Override
                public void onFailed(VolleyError e) {
                    closeProgressDialog();
                    e.printStackTrace();
                    //show network broke layout
                    showErrorView();
                    // The error area is shown before the body is parsed, so it appears even when
                    // there is no error body to toast.
                    if (e.networkResponse != null && e.networkResponse.data != null) {
                        try {
                            String json = new String(
                                    e.networkResponse.data,
                                    "utf-8");
                            ErrorModel model = new Gson().fromJson(json, ErrorModel.class);
                            if (model != null)
                                ToastUtil.showShort(getContext(), model.getError());
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        } catch (JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {
                    showProgressDialog();
                }
            });
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the product to the cart for the stored user. On success it toasts the server message
     * and posts a sticky cart-count event.
     */
    private void addToCart(String productId) {
        try {
            BaseApi api = AppConfig.getAddShopcarApi().clone();
            BaseVolley volley = AppConfig.getGetVolley().clone();
            // The URL gets the product id and then the literal segment 1, in that order.
            api.addSubUrl(productId);
            api.addSubUrl("1");
            volley.setUrl(api.getUrl());
            if (currentUser != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                volley.setToken(token);
            }
            volley.setResponseCls(SuccessModel.class);
            volley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object o) {
                    handleSuccess(request, (SuccessModel) o);
                }

                public void handleSuccess(Request request, SuccessModel model) {
                    closeProgressDialog();
                    ToastUtil.showShort(getContext(), model.getSuccess());
                    //update the cart count
                    RefreshEvent myEvent = new RefreshEvent();
                    // State 1 is the value that onEvent treats as an increment, so this success
                    // raises the badge count by one.
                    myEvent.setRefreshType(RefreshEvent.RefreshType.CART_NUMBER_REFRESH);
                    myEvent.setState(1);
                    EventBus.getDefault().postSticky(myEvent);
                }

                @Override
                public void onFailed(VolleyError e) {
                    closeProgressDialog();
                    e.printStackTrace();

                    if (e.networkResponse != null && e.networkResponse.data != null) {
                        try {
                            String json = new String(
                                    e.networkResponse.data,
                                    "utf-8");
                            ErrorModel model = new Gson().fromJson(json, ErrorModel.class);
                            if (model != null)
                                ToastUtil.showShort(getContext(), model.getError());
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
            volley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMyClick(View v) {
        // Both actions first require a stored user. product is non-null here because these buttons
        // are only visible after bindProduct.
        switch (v.getId()) {
            case R.id.add_cart:
                if (checkLoggedIn()) {
                    addToCart(String.valueOf(product.getId()));
                }
                break;
            case R.id.buy:
                if (checkLoggedIn()) {
                    // The product is posted as a sticky event right before CommitOneOrderActivity
                    // starts, so that screen can pick it up after it is created.
                    EventBus.getDefault().postSticky(product);
                    directTo(CommitOneOrderActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * if not loggedIn ,show a toast and direct to LoginActivity
     *
     * @return true if logged in
     */
    final boolean checkLoggedIn() {
        // Reads the current user again on every check, so a login done in LoginActivity is seen
        // the next time the user taps.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        if (currentUser == null) {
            ToastUtil.showShort(getContext(), "请登录后操作!");
            directTo(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        // Handles three RefreshEvent types one after another: PRODUCT_REFRESH reloads the user,
        // CART_NUMBER_REFRESH moves the count by one, and CART_NUMBERS_REFRESH reloads the count
        // from the server.
        if (baseEvent instanceof RefreshEvent) {
            RefreshEvent myEvent = (RefreshEvent) baseEvent;
            if (myEvent.getRefreshType() == RefreshEvent.RefreshType.PRODUCT_REFRESH) {
                // The sticky event is removed so it is not delivered again, then the stored
                // current user is read again.
                EventBus.getDefault().removeStickyEvent(myEvent);
                currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
            }
            if (myEvent.getRefreshType() == RefreshEvent.RefreshType.CART_NUMBER_REFRESH) {
                if (myEvent.getState() == 1) {
                    // State 1 adds one and any other state subtracts one, so from a count of 3 an
                    // add shows 4 and a removal shows 2.
                    showCartBadge(++cartCount);
                } else {
                    showCartBadge(--cartCount);
                }
            }
            if (myEvent.getRefreshType() == RefreshEvent.RefreshType.CART_NUMBERS_REFRESH) {
                // Throws away the local count and asks the server for the full value again.
                loadCartCount();
            }

        }
    }

    /**
     * Adds nothing to the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
