/*
 * Runs the app's five-tab main screen. It gives the tab framework each tab's fragment class,
 * title, icon and tab view, and reconfigures the toolbar's left and right buttons whenever the
 * selected tab changes. onCreate reads the current user from the local database and sets up the
 * first tab's toolbar. onMyTabChanged then rewires both buttons and records currentTabIndex, which
 * showCartBadge checks so the cart badge is drawn only on the second tab. RefreshEvent messages
 * reaching onEvent rebuild the title bar after login changes, reload the home fragment, adjust or
 * refetch the cart count, or ask whether to switch city.
 */
package com.zennoren.ruobilinapp.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialogCompat;
import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.zennoren.ruobilinapp.Activity.Common.SearchActivity;
import com.zennoren.ruobilinapp.Activity.Common.zxing.activity.CaptureActivity;
import com.zennoren.ruobilinapp.Activity.Community.CreateCommunityActivity;
import com.zennoren.ruobilinapp.Activity.Home.CityActivity;
import com.zennoren.ruobilinapp.Activity.Personal.RegisterActivity;
import com.zennoren.ruobilinapp.Activity.Personal.UserEditActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CartActivity;
import com.zennoren.ruobilinapp.Activity.Shop.LoginActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Fragments.CommunityHomeFragment;
import com.zennoren.ruobilinapp.Fragments.HomeFragment;
import com.zennoren.ruobilinapp.Fragments.ServiceFragment;
import com.zennoren.ruobilinapp.Fragments.ShopFragment;
import com.zennoren.ruobilinapp.Fragments.UserGroupFragment;
import com.zennoren.ruobilinapp.Model.City;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.Utils.ToolsUtil;
import com.zennoren.tuolsframework.absActivity.BaseActivity;
import com.zennoren.tuolsframework.absActivity.FragmentTabsActivity;
import com.zennoren.tuolsframework.commonUtils.uiUtils.FragmentTools;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.view.BadgeView;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * @des 首页
 */
public class HomeActivity extends FragmentTabsActivity implements BaseActivity.IChangeStatusBar {


    /**
     * Text view of the most recently inflated tab item; each getTabItemView call overwrites it, so
     * after setup it refers to the last tab's label.
     */
    private TextView tabTextView;
    /* 左边按钮 */
    Button leftButton;
    /* 右边按钮 */
    Button rightButton;
    /**
     * Signed-in user, found by querying for the record whose IsCurrent flag is true and re-queried
     * in several methods before use; null means nobody is logged in.
     */
    private User currentUser;
    /* 购物车消息条 */
    BadgeView cartBadge;

    private boolean pendingFlag = false;

    /**
     * Index of the tab whose toolbar layout is active, set only by onMyTabChanged; showCartBadge
     * draws nothing unless it is 1, the shop tab.
     */
    private int currentTabIndex = 0;

    /**
     * Locally tracked cart item count: CART_NUMBER_REFRESH events move it up or down by one,
     * CART_NUMBERS_REFRESH resets it to zero before refetching, and a fetch reporting a positive
     * count replaces it.
     */
    int cartCount = 0;

    /* 启动时要切换到的标签页，-1 表示不切换 */
    int initialTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar listener is assigned before super.onCreate, so it is already in place
        // while the inherited creation steps run.
        this.setIChangeStatusBarListener(this);
        super.onCreate(savedInstanceState);

        // The toolbar buttons are looked up only after super.onCreate, once the inherited setup
        // has run.
        leftButton = (Button) findViewById(R.id.action_bar_left_button);
        rightButton = (Button) findViewById(R.id.action_bar_right_button);

        currentUser = UserDaoService
                .getInstance(getContext()).query(
                        UserDao.Properties.IsCurrent.eq(true));

        // The "currentPos" extra names a tab to open on start; when it is absent the value is -1
        // and no switch happens, and onResume consumes it.
        initialTab = getIntent().getIntExtra("currentPos", -1);

        /* 设置自动更新 */
        UmengUpdateAgent.setDeltaUpdate(true);
        // Asks the Umeng update agent to check for an app update, with delta updates enabled on
        // the line above.
        UmengUpdateAgent.update(this);

        setToolBarBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The loading indicator uses the primary colour and is offset by the title bar height.
        setLoadingTheme(R.color.colorPrimary, getResources().getDimensionPixelOffset(R.dimen.titleHeight));
        TextView titleTextView = (TextView) getToolbar().findViewById(R.id.action_bar_title_textView);
        titleTextView.setTypeface(MyApplication.getInstance().getTypeface());

        // Sets up the toolbar for the home tab, matching the first branch of onMyTabChanged. The
        // left button shows the current community's name, or a fixed fallback name when there is
        // none, and opens CityActivity. The right button shows a QR icon and opens the scanner
        // screen.
        if (TextUtils.equals(getCustomTitle(), "若 比 邻")) {
            leftButton.setVisibility(View.VISIBLE);
            if (MyApplication.getInstance().getCurrentCommunity() != null) {
                leftButton.setText(MyApplication.getInstance()
                        .getCurrentCommunity().getName());
            } else {
                leftButton.setText("保利天悦");
            }
            leftButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.home_action_bar_left, 0, 0, 0);
            leftButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            leftButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.basePadding));
            leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    directTo(CityActivity.class);
                }
            });

            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("");
            rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.qr_code_icon, 0);
            rightButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            rightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    directTo(CaptureActivity.class);
                }
            });
        }

        // Swipe-back is turned off so the gesture cannot close this root screen.
        setSwipeBackEnable(false);

        // The badge is anchored to the right button and created unconditionally, so cartBadge is
        // non-null for the rest of the activity's life.
        cartBadge = new BadgeView(this, rightButton);
        cartBadge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the badge hides it before opening the cart screen.
                if (cartBadge != null) {
                    cartBadge.hide();
                }
                directTo(CartActivity.class);
            }
        });

    }

    @Override
    public void resouceInit() {
        // The order of these titles sets the tab order, and index 0 to 4 must line up with
        // getFragmentClass and getTabIcon. The titles also serve as fragment tags and are compared
        // as literal strings, spaces included, in onMyTabChanged, so renaming one means changing
        // it there too.
        this.addTitle("若 比 邻");
        this.addTitle("商 户");
        this.addTitle("活 动");
        this.addTitle("服 务");
        this.addTitle("我 的");

    }

    @Override
    public Bundle getBundles(int arg0) {
        // No arguments are passed to any tab fragment.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of titles added in resouceInit.
        return 5;
    }

    @Override
    public Class<?> getFragmentClass(int pos) {
        Class<?> fragmentClass;
        // Maps a tab position to its fragment class; a position outside 0 to 4, for example 7,
        // falls back to HomeFragment.
        switch (pos) {
            case 0:
                fragmentClass = HomeFragment.class;
                break;
            case 1:
                fragmentClass = ShopFragment.class;
                break;
            case 2:
                fragmentClass = CommunityHomeFragment.class;
                break;
            case 3:
                fragmentClass = ServiceFragment.class;
                break;
            case 4:
                fragmentClass = UserGroupFragment.class;
                break;
            default:
                fragmentClass = HomeFragment.class;
                break;
        }
        return fragmentClass;
    }

    @Override
    public String getTag(int pos) {
        // Each tab's tag is its title, which lets onEvent find the home fragment by tag using
        // getTitles().get(0).
        return (String) getTitles().get(pos);
    }

    @Override
    public boolean isShowDivider() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    public int getTabIcon(int pos) {
        // Starts as the home icon, so a position outside 0 to 4 keeps that icon.
        int id = R.drawable.tab_home;

        switch (pos) {
            case 0:
                id = R.drawable.tab_home;
                break;
            case 1:
                id = R.drawable.tab_shop;
                break;
            case 2:
                id = R.drawable.tab_community;
                break;
            case 3:
                id = R.drawable.tab_service;
                break;
            case 4:
                id = R.drawable.tab_personal;
                break;
            default:
                break;
        }

        return id;
    }

    @Override
    public int getTabTextColorStateList() {
        // Returns the resource id of a colour selector XML, which getTabItemView parses into a
        // ColorStateList.
        return R.color.tab_text_color_selector;
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        // Each RefreshEvent type is checked in its own if rather than an else-if chain. The sticky
        // types handled here are removed once processed, so they are not delivered again to later
        // subscribers.
        super.onEvent(baseEvent);
        if (baseEvent instanceof RefreshEvent) {
            RefreshEvent event = (RefreshEvent) baseEvent;
            // After a login change, the current user is re-read and the toolbar is rebuilt for the
            // personal tab whichever tab is showing. A logged-in user gets the "我 的" title and a
            // settings icon opening UserEditActivity. Otherwise the title becomes the login prompt
            // and the right button shows a register label opening RegisterActivity.
            if (event.getRefreshType() == RefreshEvent.RefreshType.HOME_TITLE_REFRESH) {
                currentUser = UserDaoService
                        .getInstance(getContext()).query(
                                UserDao.Properties.IsCurrent.eq(true));
                if (currentUser != null) {
                    this.setCustomTitle("我 的");
                    leftButton.setVisibility(View.GONE);

                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("");
                    rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.mipmap.setup_icon_selector, 0);

                    rightButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                    rightButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            directTo(UserEditActivity.class);
                        }
                    });
                } else {
                    this.setCustomTitle("用 户 登 录");

                    leftButton.setVisibility(View.GONE);

                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 ,
                            0);
                    rightButton.setText("注 册");

                    rightButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            directTo(RegisterActivity.class);
                        }
                    });
                }

                EventBus.getDefault().removeStickyEvent(event);
            }
            // Community change: after a 200 ms delay, the fragment tagged with the first tab's
            // title is refreshed, and the left button text is updated at once.
            if (event.getRefreshType() == RefreshEvent.RefreshType.HOME_AC_COMMUNITY_REFRESH) {
                EventBus.getDefault().removeStickyEvent(event);
                /**
                 *
                 *  刷新首页内容
                 */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FragmentTools.refreshFragment(getSupportFragmentManager(), (String) getTitles().get(0));
                    }
                }, 200);
                if (leftButton != null) {
                    // The left button shows the current community name, as tab setup does.
                    leftButton.setText(MyApplication.getInstance().getCurrentCommunity().getName());
                }
            }
            if (event.getRefreshType() == RefreshEvent.RefreshType.CART_NUMBER_REFRESH) {
                // State 1 adds one item and any other state removes one. For example, with
                // cartCount at 3, state 1 gives 4 and state 0 gives 2. The count changes even when
                // the badge is not drawn because another tab is active.
                if (event.getState() == 1) {
                    showCartBadge(++cartCount);
                } else {
                    showCartBadge(--cartCount);
                }
            }
            // The count is zeroed before the server fetch; if the server reports zero, the count
            // stays at zero and the badge is not updated.
            if (event.getRefreshType() == RefreshEvent.RefreshType.CART_NUMBERS_REFRESH) {
                cartCount = 0;
                getShopCartCount();
            }
            // City change: the sticky event is removed first, then a dialog asks whether to switch
            // to the reported city.
            if (event.getRefreshType() == RefreshEvent.RefreshType.CITY_REFRESH) {
                EventBus.getDefault().removeStickyEvent(event);
                showChangeCity(this.getContext(), event.getCityId(), event.getCityName());
            }
        }
    }

    final void showCartBadge(int num) {
        // Draws only while the shop tab is active; on any other tab the call does nothing,
        // although callers may already have changed cartCount. The badge gets a red background,
        // white bold 10-size text, position 2 and a top margin. show() is called only when the
        // badge is not already visible.
        if (currentTabIndex == 1) {
            cartBadge.setText(String.valueOf(num));
            cartBadge.setTextSize(10);
            cartBadge.setBadgeBackgroundColor(Color.RED);
            cartBadge.setBadgePosition(2);
            cartBadge.setBadgeMargin(0, 20);
            cartBadge.setPadding(14, 2, 14, 2);
            cartBadge.getPaint().setFakeBoldText(true);
            cartBadge.setTextColor(Color.WHITE);
            if (!cartBadge.isShown()) {
                cartBadge.show();
            }
        }
    }

    private void hideCartBadge() {
        // Guarded against null so it can be called from any tab branch.
        if (cartBadge != null) {
            cartBadge.hide();
        }
    }

    /**
     *
     *  检查是否已登录
     */
    final boolean checkLoggedIn() {
        // Re-queries the current user on every call, so a login made on another screen counts.
        // With no user, it shows a "please log in" toast, opens LoginActivity and returns false so
        // callers skip their protected action.
        boolean result = true;
        currentUser = UserDaoService
                .getInstance(getContext()).query(
                        UserDao.Properties.IsCurrent.eq(true));
        if (currentUser == null) {
            ToastUtil.showShort(getContext(), "请登录后操作!");
            directTo(LoginActivity.class);
            result = false;
        }
        return result;
    }

    /**
     *
     *  获取购物车数量
     */
    public void getShopCartCount() {
        try {
            // Works on clones of the AppConfig request templates and sets the URL, token and
            // callback on those clones. If cloning throws CloneNotSupportedException, the trace is
            // printed and no request is sent.
            BaseApi shopCountBaseApi = AppConfig.getGetShopcarCountApi().clone();
            BaseVolley baseVolley = AppConfig.getGetVolley().clone();
            baseVolley.setUrl(shopCountBaseApi.getUrl());
            currentUser = UserDaoService
                    .getInstance(getContext()).query(
                            UserDao.Properties.IsCurrent.eq(true));
            // A token is attached only when a user is logged in; otherwise the request goes out
            // without one.
            if (currentUser != null) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                baseVolley.setToken(token);
            }
            baseVolley.setResponseCls(WebModel.class);
            // onLoading shows the progress dialog, and both the failure path and the success path
            // close it.
            baseVolley.setResponseCallBack(new BaseVolley.ResponseCallBack() {
                @Override
                public void onFailed(VolleyError arg0) {
                    closeProgressDialog();
                    arg0.printStackTrace();
                }

                @Override
                public void onLoading() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(Request request, Object response) {
                    onModelLoaded(request, (WebModel) response);
                }

                public void onModelLoaded(Request arg0, WebModel arg1) {
                    closeProgressDialog();
                    // Only a positive count is applied. For example, a response of 5 sets
                    // cartCount to 5 and shows "5" if the shop tab is active. A response of 0
                    // leaves cartCount and the badge as they were.
                    if (arg1.getCount() > 0) {
                        cartCount = arg1.getCount();
                        showCartBadge(arg1.getCount());
                    }
                }
            });
            baseVolley.doVolley();
        } catch (CloneNotSupportedException CloneNotSupported) {
            CloneNotSupported.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when a start tab was requested. After 200 ms it selects that tab and resets
        // initialTab to -1, so later resumes do not switch again. It then posts sticky
        // USER_GROUP_REFRESH and USER_COIN_REFRESH events for subscribers.
        if (initialTab != -1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCurrentTab(initialTab);
                    initialTab = -1;
                    RefreshEvent event = new RefreshEvent();
                    event.setRefreshType(RefreshEvent.RefreshType.USER_GROUP_REFRESH);
                    EventBus.getDefault().postSticky(event);
                    event.setRefreshType(RefreshEvent.RefreshType.USER_COIN_REFRESH);
                    EventBus.getDefault().postSticky(event);
                }
            }, 200);
        }
    }

    @Override
    public void onMyTabChanged(String title) {
        // The title is set first and then compared as a literal string against the titles from
        // resouceInit. Each branch records currentTabIndex, rewires both toolbar buttons and
        // handles the cart badge.
        this.setCustomTitle(title);
        if (TextUtils.equals(getCustomTitle(), "若 比 邻")) {
            currentTabIndex = 0;
            leftButton.setVisibility(View.VISIBLE);
            if (MyApplication.getInstance().getCurrentCommunity() != null) {
                leftButton.setText(MyApplication.getInstance()
                        .getCurrentCommunity().getName());
            } else {
                leftButton.setText("保利天悦");
            }
            leftButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.home_action_bar_left, 0, 0, 0);
            leftButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            leftButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.basePadding));
            leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    directTo(CityActivity.class);
                }
            });

            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("");
            rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.qr_code_icon, 0);
            rightButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            rightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    directTo(CaptureActivity.class);
                }
            });
            hideCartBadge();
        } else if (TextUtils.equals(getCustomTitle(), "商 户")) {
            currentTabIndex = 1;
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText("");
            leftButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_search_selector, 0, 0,
                    0);
            leftButton.setGravity(Gravity.LEFT
                    | Gravity.CENTER_VERTICAL);
            leftButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.basePadding));
            leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShop", true);
                    directTo(SearchActivity.class, bundle);
                }
            });

            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("");
            rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.basketf,
                    0);
            rightButton.setGravity(Gravity.RIGHT
                    | Gravity.CENTER_VERTICAL);
            rightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (checkLoggedIn()) {
                        directTo(CartActivity.class);
                    }
                }
            });

            // A cached count is shown directly; for example, cartCount 2 shows "2" at once. A
            // count of 0 or less triggers a server fetch instead.
            if (cartCount > 0) {
                showCartBadge(cartCount);
            } else {
                getShopCartCount();
            }
        } else if (TextUtils.equals(getCustomTitle(), "活 动")) {
            currentTabIndex = 2;
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText("");
            leftButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_search_selector, 0, 0,
                    0);
            leftButton.setGravity(Gravity.LEFT
                    | Gravity.CENTER_VERTICAL);
            leftButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.basePadding));
            leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShop", false);
                    directTo(SearchActivity.class, bundle);
                }
            });

            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("发布");
            rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 ,
                    0);
            rightButton.setGravity(Gravity.RIGHT
                    | Gravity.CENTER_VERTICAL);
            rightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (checkLoggedIn()) {
                        directTo(CreateCommunityActivity.class);
                    }
                }
            });
            hideCartBadge();
        } else if (TextUtils.equals(getCustomTitle(), "服 务")) {
            // Service tab: both toolbar buttons are hidden.
            currentTabIndex = 3;
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            hideCartBadge();
        } else {
            /* 我的页面处理 */
            currentTabIndex = 4;
            currentUser = UserDaoService
                    .getInstance(getContext()).query(
                            UserDao.Properties.IsCurrent.eq(true));
            if (currentUser != null) {
                this.setCustomTitle("我 的");
                leftButton.setVisibility(View.GONE);

                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText("");
                rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.setup_icon_selector, 0);

                rightButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                rightButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        directTo(UserEditActivity.class);
                    }
                });
            } else {
                this.setCustomTitle("用 户 登 录");

                leftButton.setVisibility(View.GONE);

                rightButton.setVisibility(View.VISIBLE);
                rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 ,
                        0);
                rightButton.setText("注 册");

                rightButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        directTo(RegisterActivity.class);
                    }
                });
            }
            hideCartBadge();
        }
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public View getTabItemView(int position) {
        // Inflated without a parent; the tab framework places the returned view.
        View view = getLayoutInflater().inflate(R.layout.tab_layout, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.tab_icon);
        this.tabTextView = (TextView) view.findViewById(R.id.tab_textView);

        // A zero icon id leaves the image view empty, though getTabIcon always returns a drawable
        // id.
        int icon = getTabIcon(position);
        if (icon != 0) {
            tabIcon.setImageResource(icon);
        }

        int tabTextColor = getTabTextColorStateList();
        XmlResourceParser xrp = getResources().getXml(tabTextColor);
        // The first tab's label reads "首 页", while its title and fragment tag remain "若 比 邻".
        if (position == 0) {
            this.tabTextView.setText("首 页");
        } else {
            this.tabTextView.setText((CharSequence) getTitles().get(position));
        }
        this.tabTextView.setTypeface(MyApplication.getInstance()
                .getTypeface());
        try {
            // If the selector XML fails to parse, the trace is printed and the label keeps its
            // default text colour.
            ColorStateList csl = ColorStateList.createFromXml(getResources(),
                    xrp);
            tabTextView.setTextColor(csl);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Exits only when ToolsUtil.isFastDoubleClick(2000) reports a quick repeat press;
        // otherwise it shows a toast asking for a second press.
        if (ToolsUtil.isFastDoubleClick(2000)) {
            finish();
            // System.exit ends the whole process after finish, not just this screen.
            System.exit(0);
        } else {
            ToastUtil.showShort(this.getContext(), "请按两次返回键后退出！");
        }
    }

    /**
     * 显示切换城市的弹出框
     *
     * @param context
     * @param homeId
     * @param homeName
     */
    public void showChangeCity(Context context, final long homeId,
                               final String homeName) {

        // Confirming builds a City from the given id and name and stores it through
        // MyApplication.setCurrentCity. Declining only cancels the dialog, leaving the current
        // city unchanged.
        new MaterialDialogCompat.Builder(context)
                .setTitle("提示")
                .setMessage("您当前的定位城市为" + homeName + ",是否进行切换？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        City city = new City();
                        city.setId(homeId);
                        city.setName(homeName);
                        MyApplication.setCurrentCity(getContext(), city);
                    }

                })
                .setNeutralButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }

                }).show();

    }

}
