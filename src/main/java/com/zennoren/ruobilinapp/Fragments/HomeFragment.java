/*
 * Shows the home screen: an advertisement slider, four coupon cards and a product grid, each
 * filled from network requests and hidden until it has data. onActivityCreated first posts any
 * advertisements cached for location 1 as a sticky RefreshEvent. It then hides the coupon and
 * product sections, wires the click listeners and calls refreshData, which starts the home-data
 * and advertisement requests for the current community. In the callbacks, coupons are bound into
 * the four cards and remembered for onClick, and products replace the list the grid adapter
 * shares. Advertisements are cached and re-posted as a RefreshEvent, which onEventMainThread turns
 * into slider pages. The adversites list is shared by the cache load, the network callback, the
 * slider builder and onSliderClick, which indexes it by the position stored in each slide.
 */
package com.zennoren.ruobilinapp.Fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zennoren.ruobilinapp.Activity.Common.WebNoLoadingDateActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.Activity.Community.CommunityActivity;
import com.zennoren.ruobilinapp.Activity.Home.HomeCouponsActivity;
import com.zennoren.ruobilinapp.Activity.Home.ProductsActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CouponActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ShopActivity;
import com.zennoren.ruobilinapp.Adapter.HomeGridAdapater;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.AdversiteDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.Adversite;
import com.zennoren.tuolsframework.Model.AdversiteDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.commonUtils.basicUtils.ListUtils;
import com.zennoren.tuolsframework.commonUtils.uiUtils.TLViewUtils;
import com.zennoren.tuolsframework.fragment.BaseFragment;
import com.zennoren.tuolsframework.ui.NoScrollGridView;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as click listener for the two more links and the four coupon cards, and as slider click
 * listener for every advertisement page it builds.
 */
public class HomeFragment extends BaseFragment implements
        View.OnClickListener,BaseSliderView.OnSliderClickListener{

    @InjectView(R.id.scroll)
    ScrollView scroll;

    @InjectView(R.id.product_area)
    LinearLayout productArea;

    @InjectView(R.id.product_more)
    CustomTextView productMore;


    @InjectView(R.id.slider)
    SliderLayout slider;

    @InjectView(R.id.custom_indicator)
    PagerIndicator customIndicator;

    @InjectView(R.id.top_area)
    RelativeLayout topArea;
    @InjectView(R.id.couponArea)
    LinearLayout couponArea;



    @InjectView(R.id.couponBootomLine)
    ImageView couponBootomLine;

    @InjectView(R.id.couponline)
    ImageView couponLine;
    @InjectView(R.id.couponmore)
    CustomTextView couponMore;
    @InjectView(R.id.morefengexian)
    ImageView moreIcon;
    @InjectView(R.id.more_youhui_icon)
    ImageView moreYouhuiIcon;//更多图标
    @InjectView(R.id.couponTitleArea)
    RelativeLayout couponTitleArea;//label

    /**
     * Shows products through adapter and stays hidden until at least four products arrive.
     */
    @InjectView(R.id.home_grid)
    NoScrollGridView homeGrid;

    //4个卡片
    @InjectView(R.id.name1)
    CustomTextView name1;
    @InjectView(R.id.name2)
    CustomTextView name2;
    @InjectView(R.id.name3)
    CustomTextView name3;
    @InjectView(R.id.name4)
    CustomTextView name4;

    @InjectView(R.id.image1)
    ImageView image1;
    @InjectView(R.id.image2)
    ImageView image2;
    @InjectView(R.id.image3)
    ImageView image3;
    @InjectView(R.id.image4)
    ImageView image4;

    @InjectView(R.id.tip1)
    CustomTextView tip1;
    @InjectView(R.id.tip2)
    CustomTextView tip2;
    @InjectView(R.id.tip3)
    CustomTextView tip3;
    @InjectView(R.id.tip4)
    CustomTextView tip4;


    /**
     * Card containers; a click opens CouponActivity for the coupon last bound to that slot.
     */
    @InjectView(R.id.coupon_1)
    LinearLayout coupon1;
    @InjectView(R.id.coupon_2)
    LinearLayout coupon2;
    @InjectView(R.id.coupon_3)
    LinearLayout coupon3;
    @InjectView(R.id.coupon_4)
    LinearLayout coupon4;




    /**
     * Built in onCreate over the products list instance itself. The success callback must
     * therefore change products in place with clear and addAll, never reassign it, and then call
     * notifyDataSetChanged.
     */
    HomeGridAdapater adapter;
    List<Product> products = new ArrayList<Product>();
    /**
     * Current advertisements in slide order, filled from the local cache in onActivityCreated and
     * replaced by loadAdvertisements. Its size decides whether the slider cycles, and
     * onSliderClick indexes it by slide position.
     */
    List<Adversite> adversites = new ArrayList<Adversite>();

    /**
     * Fallback id 7 applies whenever no current community is set; refreshData recomputes this
     * before every load.
     */
    private int communityId = 7;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists, so the adapter is ready when onActivityCreated attaches
        // it to homeGrid.
        adapter = new HomeGridAdapater(getActivity(),products);

    }

    @Override
    public void initView(View view) {
    }

    /**
     * Only couponArea is null-checked. inject assigns all the views or throws, and reset nulls all
     * of them, so a non-null couponArea means the other three are set too.
     */
    private void hideCouponArea() {
        if(couponArea!= null) {
            couponArea.setVisibility(View.GONE);
            couponTitleArea.setVisibility(View.GONE);
            couponLine.setVisibility(View.GONE);
            couponBootomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Same single null check as hideCouponArea, relying on productArea and homeGrid being injected
     * and reset together.
     */
    private void hideProductArea() {
        if(productArea != null) {
            productArea.setVisibility(View.GONE);
            homeGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the home-data callback only after all four cards are bound.
     */
    final void showCouponArea() {
        if(couponArea!= null) {
            couponArea.setVisibility(View.VISIBLE);
            couponTitleArea.setVisibility(View.VISIBLE);
            couponLine.setVisibility(View.VISIBLE);
            couponBootomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only after products has been replaced and the adapter notified.
     */
    final void showProductArea() {
        if(productArea != null) {
            productArea.setVisibility(View.VISIBLE);
            homeGrid.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //如果有缓存，优先加载缓存加快速度
        List<Adversite> adversiteList = AdversiteDaoService.getInstance(getActivity()).queryBuild(AdversiteDao.Properties.Location.eq(1));
        if(adversiteList!= null && adversiteList.size() > 0) {
            adversites.clear();
            adversites.addAll(adversiteList);
            RefreshEvent refreshActivityEvent = new RefreshEvent();
            refreshActivityEvent.setUrls(adversites);
            refreshActivityEvent.setRefreshType(RefreshEvent.RefreshType.HOME_REFRESH);
            // Posted sticky, so the event stays held by EventBus for subscribers that register
            // after this post. onEventMainThread builds the slides from it.
            EventBus.getDefault().postSticky(refreshActivityEvent);
        }

        // Both sections start hidden; the home-data callback reveals each one only once it has at
        // least four items.
        hideCouponArea();
        hideProductArea();

        if(homeGrid != null) {
            homeGrid.setAdapter(adapter);
        }

        // The listeners are set before any data arrives; the coupon cards read the shownCoupon
        // fields that the bindCoupon methods fill in later.
        couponMore.setOnClickListener(this);
        productMore.setOnClickListener(this);

        coupon1.setOnClickListener(this);
        coupon2.setOnClickListener(this);
        coupon3.setOnClickListener(this);
        coupon4.setOnClickListener(this);


        // refreshData recomputes communityId with the same rule just after this, so the request id
        // is decided there.
        if(MyApplication.getInstance().getCurrentCommunity() != null) {
            communityId = (int) MyApplication.getInstance().getCurrentCommunity().getId();
        }
        refreshData();
    }


    /**
     * Requests home data for the given id (refreshData passes communityId) and, on success, fills
     * the coupon cards and the product grid. It works on clones of the shared API and GET
     * templates from AppConfig, so addSubUrl and the callback change only this request's copies. A
     * CloneNotSupportedException skips the request and only prints a stack trace.
     */
    private void loadHomeData(int locationType) {
        try {
            final BaseApi homeIndex = AppConfig.getIndexApi().clone();
            final BaseVolley getVolley = AppConfig.getGetVolley().clone();
            homeIndex.addSubUrl(String.valueOf(locationType));
            getVolley.setUrl(homeIndex.getUrl());
            getVolley.setResponseCls(WebModel.class);
            getVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleSuccess(request,(WebModel) response);
                }

                @Override
                public void onFailed(VolleyError error) {
                    error.printStackTrace();
                    // A response body is decoded as UTF-8, parsed as ErrorModel JSON and its error
                    // text shown in a toast; a parse failure is only logged. Without a body, the
                    // request is handed to checkNetWork instead. Each UI call checks getActivity
                    // because the fragment may be detached by the time the callback runs.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String result = new String(error.networkResponse.data, "utf-8");
                            Gson gson = new Gson();
                            try {
                                ErrorModel errorModel = gson.fromJson(result, ErrorModel.class);
                                if(getActivity() != null) {
                                    ToastUtil.showShort(getActivity(), errorModel.getError());
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if(getActivity() != null) {
                            MyApplication.checkNetWork(getActivity(), getVolley.getPostRequest());
                        }
                    }
                }

                @Override
                public void onLoading() {

                }

                public void handleSuccess(Request request, WebModel networkResponse) {
                    if (networkResponse.getDatas() != null) {
                        // Cards are bound only when at least four coupons came back. With three or
                        // fewer the coupon section stays hidden. With more, only the first four
                        // show: for example, 5 coupons bind indices 0 to 3 and ignore index 4.
                        if (networkResponse.getDatas().getCoupons() != null && networkResponse.getDatas().getCoupons().length >= 4) {
                            bindCoupon1(networkResponse.getDatas().getCoupons()[0]);
                            bindCoupon2(networkResponse.getDatas().getCoupons()[1]);
                            bindCoupon3(networkResponse.getDatas().getCoupons()[2]);
                            bindCoupon4(networkResponse.getDatas().getCoupons()[3]);
                            showCouponArea();
                        }

                        // Products also need at least four entries, but then all of them go into
                        // the grid; for example, 6 products give 6 cells.
                        if (networkResponse.getDatas().getProducts() != null && networkResponse.getDatas().getProducts().length >= 4) {
                            products.clear();
                            products.addAll(Arrays.asList(networkResponse.getDatas().getProducts()));
                            adapter.notifyDataSetChanged();
                            showProductArea();
                        }
                    }

                }
            });
            getVolley.doVolley();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the coupon for onClick before the view check. When name1 is null because the views
     * were reset, no view is touched. The picture, if the coupon has one, loads from the
     * AppConfig.getImageHomeLeft() prefix followed by the coupon's pic path.
     */
    private void bindCoupon1(Coupon coupon1) {
        shownCoupon1 = coupon1;

        if(name1 != null) {
            name1.setText(coupon1.getName());

            if (!TextUtils.isEmpty(coupon1.getPic())) {

                String imageUrl = AppConfig.getImageHomeLeft() + coupon1.getPic();
                ImageLoader.getInstance().displayImage(
                        imageUrl, image1,
                        MyApplication.getImgOptions(getActivity()), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                ImageView imageView = (ImageView) view;
                                int height = TLViewUtils.getViewMeasuredHeight(view);
                                // Rescales to the view's measured height while keeping the
                                // bitmap's aspect ratio. A 300×200 bitmap in a view measured 100
                                // high gives newWidth = 100 × 1.0 / 200 × 300 = 150, so a 150×100
                                // bitmap is set. The 1.0 forces floating-point division before the
                                // result is truncated to int.
                                int newWidth = (int) (height * 1.0 / bitmap.getHeight() * bitmap.getWidth());
                                imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, newWidth, height, true));
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
            }
            // The tip shows the discount label. When getDiscountText gives null or an empty
            // string, the tip view is hidden instead.
            String result = getDiscountText(coupon1);
            if(!TextUtils.isEmpty(result)) {
                tip1.setText(result);
            } else {
                tip1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Coupons last bound to each card, read by onClick to build the CouponActivity bundle; each
     * stays null until the first home-data response with at least four coupons.
     */
    private Coupon shownCoupon1;

    private Coupon shownCoupon2;

    private Coupon shownCoupon3;

    private Coupon shownCoupon4;

    /**
     * Same steps as bindCoupon1 for card 2, with the image prefix taken from getImageHomeRightTop.
     */
    final void bindCoupon2(Coupon coupon1) {
        shownCoupon2 = coupon1;

        if(name2 != null) {
            name2.setText(coupon1.getName());

            if (!TextUtils.isEmpty(coupon1.getPic())) {

                String imageUrl = AppConfig.getImageHomeRightTop() + coupon1.getPic();
                ImageLoader.getInstance().displayImage(
                        imageUrl, image2,
                        MyApplication.getImgOptions(getActivity()), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                ImageView imageView = (ImageView) view;
                                int height = TLViewUtils.getViewMeasuredHeight(view);
                                int newWidth = (int) (height * 1.0 / bitmap.getHeight() * bitmap.getWidth());
                                imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, newWidth, height, true));
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
            }
            String result = getDiscountText(coupon1);
            if(!TextUtils.isEmpty(result)) {
                tip2.setText(result);
            } else {
                tip2.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Same steps as bindCoupon1 for card 3, with the image prefix taken from
     * getImageHomeRightBottom.
     */
    final void bindCoupon3(Coupon coupon1) {
        shownCoupon3 = coupon1;
        if(name3 != null) {
            name3.setText(coupon1.getName());

            if (!TextUtils.isEmpty(coupon1.getPic())) {

                String imageUrl = AppConfig.getImageHomeRightBottom() + coupon1.getPic();
                ImageLoader.getInstance().displayImage(
                        imageUrl, image3,
                        MyApplication.getImgOptions(getActivity()), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                ImageView imageView = (ImageView) view;
                                int height = TLViewUtils.getViewMeasuredHeight(view);
                                int newWidth = (int) (height * 1.0 / bitmap.getHeight() * bitmap.getWidth());
                                imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, newWidth, height, true));
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
            }
            String result = getDiscountText(coupon1);
            if(!TextUtils.isEmpty(result)) {
                tip3.setText(result);
            } else {
                tip3.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Same steps as bindCoupon1 for card 4, with the image prefix also taken from
     * getImageHomeRightBottom.
     */
    final void bindCoupon4(Coupon coupon1) {
        shownCoupon4 = coupon1;
        if(name4 != null) {
            name4.setText(coupon1.getName());

            if (!TextUtils.isEmpty(coupon1.getPic())) {

                String imageUrl = AppConfig.getImageHomeRightBottom() + coupon1.getPic();
                ImageLoader.getInstance().displayImage(
                        imageUrl, image4,
                        MyApplication.getImgOptions(getActivity()), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                ImageView imageView = (ImageView) view;
                                int height = TLViewUtils.getViewMeasuredHeight(view);
                                int newWidth = (int) (height * 1.0 / bitmap.getHeight() * bitmap.getWidth());
                                imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, newWidth, height, true));
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
            }
            String result = getDiscountText(coupon1);
            if(!TextUtils.isEmpty(result)) {
                tip4.setText(result);
            } else {
                tip4.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Rebuilds the slider from a HOME_REFRESH RefreshEvent; any other event only reaches the base
     * class handler. Existing slides are removed first, so the cached post followed by the network
     * post leaves one set of pages, not two.
     */
    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if(event instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) event;
            if(refreshEvent.getRefreshType() == RefreshEvent.RefreshType.HOME_REFRESH) {
                if((slider != null)) {
                    slider.removeAllSliders();
                    for (int i = 0; i < refreshEvent.getUrls().size(); i++) {

                        DefaultSliderView ads = new DefaultSliderView(getActivity());
                        // Each page's image is the image base followed by the ad's pic. The list
                        // entry is cast to Adversite, so the event's list must hold Adversite
                        // items.
                        String pic = AppConfig.getImageBase() + ((Adversite) refreshEvent.getUrls().get(i)).getPic();
                        ads.description("")
                                .image(pic)
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(this);
                        // The loop index is stored as position in the slide's bundle;
                        // onSliderClick reads it back to pick the ad from adversites.
                        ads.bundle(new Bundle()).getBundle()
                                .putInt("position", i);
                        slider.addSlider(ads);
                    }
                    if (slider != null) {
                        slider.setCustomIndicator(customIndicator);
                    }
                    slider.setCustomAnimation(new DescriptionAnimation());
                    // 5000 is the auto-cycle interval handed to the slider library, in
                    // milliseconds.
                    slider.setDuration(5000);
                    // The single-page check reads adversites, not the event's list. Both senders
                    // in this class pass adversites itself, so the two agree. With one ad the
                    // indicator is hidden and cycling stops; with any other count the indicator
                    // shows and cycling starts.
                    if (adversites.size() == 1) {
                        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        slider.stopAutoCycle();
                    } else {
                        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                        slider.startAutoCycle();
                    }
                    topArea.setVisibility(View.VISIBLE);
                } else {
                    topArea.setVisibility(View.GONE);
                }

            }

        }

    }

    /**
     * Uses the current community's id, falling back to 7, then starts both requests. The requests
     * run independently, so the coupon and product data and the ads may arrive in either order.
     */
    private void refreshData() {
        if(MyApplication.getInstance().getCurrentCommunity() == null) {
            communityId = 7;
        } else {
            communityId = (int)MyApplication.getInstance().getCurrentCommunity().getId();
        }
        loadHomeData(communityId);

        loadAdvertisements(1,communityId);//第一个参数是位置
    }

    /**
     * Opens the ad's redirect target according to its type. Type 1 passes it as date to
     * WebNoLoadingDateActivity, 2 as url to WebViewActivity, 3 as shopId to ShopActivity, and any
     * other type as activityId to CommunityActivity. A null or empty redirect makes the click do
     * nothing. Both web screens receive a title made only of spaces.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        int position = slider.getBundle()
                .getInt("position");
        Bundle bundle = new Bundle();
        // The position comes from the bundle set in onEventMainThread, so adversites must still
        // hold the list the slides were built from.
        Adversite adversite = adversites.get(position);
        if(!TextUtils.isEmpty(adversite.getRedirect())) {
            if(adversite.getType() == 1) {
                bundle.putString("date", adversite.getRedirect());
                bundle.putString("title", "    ");
                directTo(WebNoLoadingDateActivity.class, bundle);
            } else if(adversite.getType() == 2) {
                bundle.putString("url",adversite.getRedirect());
                bundle.putString("title", "    ");
                directTo(WebViewActivity.class, bundle);
            } else if (adversite.getType() == 3 ) {
                bundle.putString("shopId", adversite.getRedirect());
                directTo(ShopActivity.class, bundle);
            } else {
                bundle.putString("activityId", adversite.getRedirect());
                directTo(CommunityActivity.class, bundle);
            }
        }
    }

    /**
     * The two more links open the product and coupon lists. Each coupon card sends its shownCoupon
     * id, as a string, under couponId. Views with other ids fall through and nothing happens.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.product_more:
                directTo(ProductsActivity.class);
                break;
            case R.id.couponmore:
                directTo(HomeCouponsActivity.class);
                break;
            case R.id.coupon_1:
                bundle.putString("couponId", String.valueOf(shownCoupon1.getId()));
                directTo(CouponActivity.class, bundle);
                break;
            case R.id.coupon_2:
                bundle.putString("couponId", String.valueOf(shownCoupon2.getId()));
                directTo(CouponActivity.class, bundle);
                break;
            case R.id.coupon_3:
                bundle.putString("couponId", String.valueOf(shownCoupon3.getId()));
                directTo(CouponActivity.class, bundle);
                break;
            case R.id.coupon_4:
                bundle.putString("couponId", String.valueOf(shownCoupon4.getId()));
                directTo(CouponActivity.class, bundle);
                break;
        }
    }
    /**
     * The exact values getDiscountText compares against with ==, from 0.10 to 0.90 in steps of
     * 0.10.
     */
    private double discountRate1 = 0.10D;
    private double discountRate2 = 0.20D;
    private double discountRate3 = 0.30D;
    private double discountRate4 = 0.40D;
    private double discountRate5 = 0.50D;
    private double discountRate6 = 0.60D;
    private double discountRate7 = 0.70D;
    private double discountRate8 = 0.80D;
    private double discountRate9 = 0.90D;

    /**
     * Returns a label only for usetype 1 coupons whose useprice equals one of the nine rates
     * exactly. For example, a useprice equal to discountRate3 (0.30D) returns 三折. A value between
     * two rates, such as 0.35, or any other usetype returns null, and the caller then hides the
     * tip.
     */
    private String getDiscountText(Coupon coupon) {
        String result = null;
        if(coupon.getUsetype() == 1) {//usetype 1为折扣
            if(coupon.getUseprice() == discountRate1) {
                result = "一折";
            } else if(coupon.getUseprice() == discountRate2) {
                result = "二折";
            } else if(coupon.getUseprice() == discountRate3) {
                result = "三折";
            } else if(coupon.getUseprice() == discountRate4) {
                result = "四折";
            } else if(coupon.getUseprice() == discountRate5) {
                result = "五折";
            } else if(coupon.getUseprice() == discountRate6) {
                result = "六折";
            } else if(coupon.getUseprice() == discountRate7) {
                result = "七折";
            } else if(coupon.getUseprice() == discountRate8) {
                result = "八折";
            } else if(coupon.getUseprice() == discountRate9) {
                result = "九折";
            } else {
                // Any usetype-1 price outside the nine listed rates gets no label.
                result = null;
            }
        }
        return result;
    }

    /**
     * Fetches ads for the given location and community. The URL gets four extra segments, in this
     * order: location, communityId, 1 and 10000. Like loadHomeData, it uses cloned templates, and
     * a CloneNotSupportedException only prints a stack trace.
     */
    private void loadAdvertisements(final int location, int communityId) {

        try {
            final BaseApi adverList = AppConfig.getAdverList().clone();
            final BaseVolley getVolley = AppConfig.getGetVolley().clone();
            adverList.addSubUrl(String.valueOf(location));
            adverList.addSubUrl(String.valueOf(communityId));
            adverList.addSubUrl(String.valueOf(1));
            adverList.addSubUrl(String.valueOf(10000));
            getVolley.setUrl(adverList.getUrl());
            getVolley.setResponseCls(WebModel.class);
            getVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleSuccess(request, (WebModel) response);
                }

                @Override
                public void onFailed(VolleyError error) {
                    // Only a server error body is reported, as a toast of the parsed ErrorModel
                    // error. A failure with no response body ends after the stack trace, with no
                    // checkNetWork call as in loadHomeData.
                    error.printStackTrace();
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        try {
                            String result = new String(error.networkResponse.data, "utf-8");
                            Gson gson = new Gson();
                            try {
                                ErrorModel errorModel = gson.fromJson(result, ErrorModel.class);
                                ToastUtil.showShort(getActivity(), errorModel.getError());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoading() {

                }

                public void handleSuccess(Request request, WebModel networkResponse) {
                    // A non-empty list replaces the current ads and rebuilds the slider; a null or
                    // empty list hides the top area instead.
                    if (networkResponse.getAdvers() != null && networkResponse.getAdvers().length > 0) {
                        adversites.clear();
                        adversites.addAll(Arrays.asList(networkResponse.getAdvers()));
                        // Duplicates are dropped before caching and posting, so slide positions
                        // match the deduplicated list that onSliderClick indexes.
                        ListUtils.removeDuplicate(adversites);
                        if(getActivity() != null) {
                            // Deleting and then saving replaces the cache for this location, so
                            // the next start reads only the latest ads. The step is skipped when
                            // detached, since the DAO service is obtained with the activity.
                            AdversiteDaoService.getInstance(getActivity()).deleteAll(AdversiteDao.Properties.Location.eq(location));
                            AdversiteDaoService.getInstance(getActivity()).saveList(adversites);
                        }
                        RefreshEvent refreshActivityEvent = new RefreshEvent();
                        refreshActivityEvent.setUrls(adversites);
                        refreshActivityEvent.setRefreshType(RefreshEvent.RefreshType.HOME_REFRESH);
                        // Sticky like the cached post in onActivityCreated; onEventMainThread
                        // clears the earlier slides and builds the new set.
                        EventBus.getDefault().postSticky(refreshActivityEvent);
                    } else {
                        if(topArea != null) {
                            topArea.setVisibility(View.GONE);
                        }
                    }

                }
            });
            getVolley.doVolley();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fixed tag string for the home screen, returned to the base fragment.
     */
    @Override
    protected String getUmengTag() {
        return "首页";
    }

}
