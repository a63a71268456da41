/*
 * Drives the launcher's HomeActivity under Robolectric against the test server and checks the
 * start screen's five tabs, re-login of a stored user, the location prompt, the home, shop and
 * services tabs, the city and community picker, search, and paging of the coupon list. The helpers
 * build the activity from the package's launch intent, read the application's queue of started
 * intents, and walk view trees to find items by their text. Network answers arrive later, so tests
 * poll with waitUntil or advance the main looper before they assert. next() removes one intent per
 * call, so assertOpens calls must follow the clicks that started screens, in the same order.
 */
package com.zennoren.ruobilinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zennoren.ruobilinapp.Activity.Common.SearchActivity;
import com.zennoren.ruobilinapp.Activity.Common.SearchResultActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebNoLoadingDateActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.Activity.HomeActivity;
import com.zennoren.ruobilinapp.Activity.Home.CityActivity;
import com.zennoren.ruobilinapp.Activity.Home.HomeCouponsActivity;
import com.zennoren.ruobilinapp.Activity.Home.ProductsActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CouponActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ProductActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ShopActivity;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.fragment.ListBaseFragment;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The start (tabs, auto-login, location), the home tab, city switch, services tab and search. */
public class StartAndHomeTest extends AppTestBase {

    /**
     * Builds HomeActivity from the package manager's launch intent, so it starts as the launcher
     * would start it; setup() takes it through create, start and resume before returning.
     */
    private HomeActivity home() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    /**
     * The cast assumes the layout's TabHost uses the platform id android.R.id.tabhost.
     */
    private static TabWidget tabs(HomeActivity home) {
        return ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget();
    }

    private static String title(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.action_bar_title_textView)).getText().toString();
    }

    /**
     * Removes and returns the oldest intent passed to startActivity, or null when none is queued.
     * Two clicks that each start a screen therefore need two calls, in click order.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The class is compared by its full name, and the extra only when key is non-null.
     * getStringExtra gives null for an extra of another type, such as an int, so those extras fail
     * the check.
     */
    private static void assertOpens(Class<?> screen, String key, String value) {
        Intent intent = next();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (key != null) {
            assertEquals(value, intent.getStringExtra(key));
        }
    }

    /** The grid's item (the view with the click listener) that shows this text. */
    private static View itemOf(ViewGroup grid, String text) {
        // Climbs from the view that shows the text up to the grid's direct child, which carries
        // the click listener. If the text view is itself that child, the loop does not run. The
        // text must be found under grid, or the climb never stops at grid.
        View view = find(grid, text);
        while (view.getParent() != grid) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Condition for waitUntil. It uses >= so that more children than asked for also count, for
     * example 6 cells when 4 are awaited.
     */
    private static Callable<Boolean> childrenOf(final ViewGroup group, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return group.getChildCount() >= count;
            }
        };
    }

    /**
     * Depth-first search for a shown TextView whose text contains the given part, unlike an exact
     * match. isShown also requires every ancestor to be visible, so text inside a hidden area does
     * not count.
     */
    private static boolean showsPart(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and the
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsPart(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Advances the main looper's clock by millis and runs what falls due in that window, such as
     * postDelayed callbacks that idling alone would not reach.
     */
    private static void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startShowsFiveTabsAtTheBottomAndSwitches() throws Exception {
        HomeActivity home = home();
        settle();
        TabWidget tabs = tabs(home);
        // Labels have spaces between their characters and must match exactly.
        String[] labels = {"首 页", "商 户", "活 动", "服 务", "我 的"};
        assertEquals(labels.length, tabs.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            assertNotNull(labels[i], find(tabs.getChildTabViewAt(i), labels[i]));
        }
        // the bar sits below the tab content, inside the screen
        View content = home.findViewById(R.id.tuols_realtabcontent);
        // The bar must have a real height, and its top must sit at or below the bottom of the tab
        // content.
        assertTrue(tabs.getHeight() > 0 && tabs.getTop() >= content.getBottom());
        assertEquals("若 比 邻", title(home));
        assertTrue(shows(home, "保利天悦"));

        tabs.getChildTabViewAt(3).performClick();
        settle();
        assertEquals("服 务", title(home));
        // The services fragment is registered under its tab label as tag. findFragmentByTag
        // returns null, and this line throws, if the tag differs.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("服 务").isVisible());
        // With no stored user, the fifth tab shows the login form, so the title switches to the
        // login heading.
        tabs.getChildTabViewAt(4).performClick();
        settle();
        assertEquals("用 户 登 录", title(home));
        assertTrue(shows(home, "注 册"));

        // back once only warns; the second press within 2 s would end the process
        home.onBackPressed();
        // The first press only shows the toast; the activity must keep running.
        assertEquals("请按两次返回键后退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void storedUserIsLoggedInAgainWhenTheAppStarts() throws Exception {
        // login() stores the server's user; the token and name are then overwritten with stale
        // values, so a re-login is visible as a changed token.
        User stored = login();
        stored.setToken("old");
        stored.setUsername("old name");
        UserDaoService.getInstance(RuntimeEnvironment.getApplication()).save(stored);

        // Running the application's onCreate again repeats the startup work, which must log in
        // again with the stored phone and password.
        RuntimeEnvironment.getApplication().onCreate();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !"old".equals(current().getToken());
            }
        });
        // The name comes back from the server and the stored password is kept.
        assertEquals("张三", current().getUsername());
        assertEquals("123456", current().getPassword());
    }

    /**
     * The stored user whose IsCurrent column is true, as the app marks the logged-in account.
     */
    private static User current() {
        return UserDaoService.getInstance(RuntimeEnvironment.getApplication()).query(UserDao.Properties.IsCurrent.eq(true));
    }

    @Test
    public void locationFixOffersTheNearestCommunitysCity() throws Exception {
        HomeActivity home = home();
        settle();
        // A network-provider fix stamped with the current time, placed near a community of the
        // city with id 2.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.1190);   // near 珠江新城 (城市 广州, id 2)
        fix.setLongitude(113.3245);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to listeners that the activity registered with the
        // shadowed LocationManager.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您当前的定位城市为广州,是否进行切换？", shadowOf(prompt).getMessage().toString());
        // The located city is recorded on the application before the user answers the prompt.
        assertTrue(MyApplication.getInstance().isCanChoiceCity());
        assertEquals(2, MyApplication.getInstance().getLocationCityId());

        // Only the positive button makes the located city the current one.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(2, MyApplication.getInstance().getCurrentCity().getId());
        assertEquals("广州", MyApplication.getInstance().getCurrentCity().getName());
    }

    @Test
    public void homeTabLoadsAndOpensEachItem() throws Exception {
        final HomeActivity home = home();
        // Both conditions are needed: the coupon text and at least four laid-out product cells.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shows(home, "便利店满30减5") && ((GridView) home.findViewById(R.id.homeGrid)).getChildCount() >= 4;
            }
        });
        // no community chosen: community 7's coupons (four of them) and hot products
        assertTrue(shows(home, "面馆8折券") && shows(home, "洗衣首单立减10元") && shows(home, "矿泉水 550ml×24瓶"));

        // The coupon view with id coupon_2 must open the coupon with id "2"; the first product
        // cell must open product "1".
        home.findViewById(R.id.coupon_2).performClick();
        assertOpens(CouponActivity.class, "couponId", "2");
        ((GridView) home.findViewById(R.id.homeGrid)).getChildAt(0).performClick();
        assertOpens(ProductActivity.class, "productId", "1");
        // The more buttons open list screens that need no extras, so only their class is checked.
        home.findViewById(R.id.couponmore).performClick();
        assertOpens(HomeCouponsActivity.class, null, null);
        home.findViewById(R.id.product_more).performClick();
        assertOpens(ProductsActivity.class, null, null);

        // banners (location 1): the first is a shop ad for shop 1
        shownSlide(home).performClick();
        assertOpens(ShopActivity.class, "shopId", "1");
    }

    /** The tab's first banner slide, the pager's child at its current item, once the slides are built; the banner must show. */
    static View shownSlide(HomeActivity home) throws Exception {
        // The pager is found inside the slider by the slider library's own view id.
        SliderLayout slider = (SliderLayout) home.findViewById(R.id.slider);
        final ViewPagerEx pager = (ViewPagerEx) slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // Slides are added only after the banner request answers, so the pager must have at least
        // one child first.
        waitUntil(childrenOf(pager, 1));
        assertTrue("the banner is hidden", slider.isShown());
        // setCurrentPosition(0) selects the first banner before the shown page is looked up.
        slider.setCurrentPosition(0);
        View slide = null;
        // The pager lays pages side by side, so the page on screen starts at currentItem × width;
        // for example, with width 720 and current item 3, its left is 2160. If none matches, null
        // is returned; if several match, the last one wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                slide = pager.getChildAt(i);
            }
        }
        return slide;
    }

    @Test
    public void switchingCommunityReloadsTheHomeTab() throws Exception {
        final HomeActivity home = home();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shows(home, "便利店满30减5");
            }
        });
        // The left action-bar button on the home tab opens the picker; next() consumes that
        // intent.
        home.findViewById(R.id.action_bar_left_button).performClick();
        assertOpens(CityActivity.class, null, null);

        // The picker is built without that intent, and it then loads the city list itself.
        final CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        final GridView grid = (GridView) city.findViewById(R.id.cities_grid);
        // Waits for at least two city cells before clicking any of them.
        waitUntil(childrenOf(grid, 2));
        TextView current = (TextView) city.findViewById(R.id.current_location);
        assertTrue(current.isShown());
        assertEquals("请选择", current.getText().toString());
        // A city cell updates the current-location label at once, without a request.
        find(grid, "深圳").performClick();
        assertEquals("深圳", current.getText().toString());
        // The community field becomes enabled only once that city's communities have loaded.
        final View estate = city.findViewById(R.id.estate_edit);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return estate.isEnabled();
            }
        });
        estate.performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.choice_list);
        // Position 1 is the list's second entry; the view argument may be null because only the
        // position and id reach the listener.
        list.performItemClick(null, 1, 1);
        assertTrue(shows(city, "万科城"));
        // another city drops the community picked for the first one
        find(grid, "广州").performClick();
        settle();
        // Confirming without a community must show the toast and keep the picker open.
        city.findViewById(R.id.make_sure).performClick();
        assertEquals("请选择小区!", ShadowToast.getTextOfLatestToast());
        assertFalse(city.isFinishing());
        // Choosing the first city again requires picking its community again before confirming.
        find(grid, "深圳").performClick();
        settle();
        estate.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.choice_list)).performItemClick(null, 1, 1);
        city.findViewById(R.id.make_sure).performClick();

        assertTrue(city.isFinishing());
        // City id 1 and community id 2 must now be the application's current pair.
        assertEquals(1, MyApplication.getInstance().getCurrentCity().getId());
        assertEquals(2, MyApplication.getInstance().getCurrentCommunity().getId());
        assertEquals("万科城", MyApplication.getInstance().getCurrentCommunity().getName());
        // The home tab reloads after a delay, so the clock is moved 300 ms before settling.
        after(300);
        settle();
        // community 2 has fewer than four coupons and products: both areas are hidden
        assertFalse(home.findViewById(R.id.couponArea).isShown());
        assertFalse(home.findViewById(R.id.productArea).isShown());
        assertFalse(shows(home, "便利店满30减5"));
        // The left button now shows the chosen community's name.
        assertEquals("万科城", ((TextView) home.findViewById(R.id.action_bar_left_button)).getText().toString());
    }

    @Test
    public void shopTabShowsTheCartCountOverTheCartButton() throws Exception {
        // A cart entry is added on the server as the logged-in user before the activity is built,
        // so the shop tab's first load already sees it.
        CommunityTest.call("addShopcar/3/2", null, login());
        HomeActivity home = home();
        tabs(home).getChildTabViewAt(1).performClick();
        settle();
        final View button = home.findViewById(R.id.action_bar_right_button);
        // The count badge is a sibling of the button inside the same parent, added as its second
        // child.
        final ViewGroup frame = (ViewGroup) button.getParent();
        waitUntil(() -> frame.getChildCount() == 2 && frame.getChildAt(1).isShown());
        assertEquals("2", ((TextView) frame.getChildAt(1)).getText().toString());
        // drawn over the button, even while the pressed button rises
        button.setPressed(true);
        button.jumpDrawablesToCurrentState();
        assertTrue(frame.getChildAt(1).getZ() > button.getZ());
    }

    @Test
    public void servicesTabOpensAServicePage() throws Exception {
        HomeActivity home = home();
        tabs(home).getChildTabViewAt(3).performClick();
        settle();
        final GridView grid = (GridView) home.findViewById(R.id.gridView);
        // Waits for four service cells; itemOf then clicks the cell itself, which carries the
        // listener.
        waitUntil(childrenOf(grid, 4));
        itemOf(grid, "家政保洁").performClick();
        Intent intent = next();
        // A service cell opens WebViewActivity with its page address and its title as extras.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18766/img/service/page1.png", intent.getStringExtra("url"));
        assertEquals("家政保洁", intent.getStringExtra("title"));

        // The last cell only shows a toast and must start nothing, so next() returns null.
        itemOf(grid, "更多服务").performClick();
        assertEquals("更多服务敬请期待", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());

        // the banner shows the services tab's advert (location 4), a page of the server's
        shownSlide(home).performClick();
        assertOpens(WebNoLoadingDateActivity.class, "date", "http://127.0.0.1:18766/singlePage/2");
    }

    @Test
    public void searchFromShopAndActivityTabs() throws Exception {
        // no community chosen: search looks in community 2
        search(1, "超市", "万科生活超市");
        search(2, "茶话", "邻里茶话会");
    }

    @Test
    public void moreCouponsLoadPageByPageAndRefreshFromTheFirst() throws Exception {
        // Adds six copies of the fifth coupon row, with ids 100 to 105. deepCopy keeps the id
        // change off the original row.
        for (int i = 0; i < 6; i++) {
            JsonObject coupon = table("coupons").get(4).deepCopy();
            coupon.addProperty("id", 100 + i);
            table("coupons").add(coupon);
        }
        HomeCouponsActivity screen = Robolectric.buildActivity(HomeCouponsActivity.class).setup().get();
        // The list fragment is looked up by its container id.
        final ListBaseFragment list = (ListBaseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.ac_fm);
        // Pages hold five items: 5, then 10, then 11 once the third, partial page arrives.
        // Pull-down starts again from the first page and replaces the list, so the count drops
        // back to 5.
        waitUntil(() -> list.getListView().getAdapter().getCount() == 5);
        list.onPullUpToRefresh(list.getmPullRefreshListView());
        waitUntil(() -> list.getListView().getAdapter().getCount() == 10);
        list.onPullUpToRefresh(list.getmPullRefreshListView());
        waitUntil(() -> list.getListView().getAdapter().getCount() == 11);
        list.onPullDownToRefresh(list.getmPullRefreshListView());
        waitUntil(() -> list.getListView().getAdapter().getCount() == 5);
    }

    /**
     * Searches from the given tab, 1 or 2, and waits until the result screen shows the expected
     * name.
     */
    private void search(int tab, String keyword, String expected) throws Exception {
        HomeActivity home = home();
        tabs(home).getChildTabViewAt(tab).performClick();
        settle();
        home.findViewById(R.id.action_bar_left_button).performClick();
        Intent intent = next();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The default is chosen as the opposite of the expected value, so a missing extra fails:
        // for tab 1 the default false is compared with true, and for tab 2 the default true with
        // false.
        assertEquals(tab == 1, intent.getBooleanExtra("isShop", tab != 1));

        // Built from the captured intent so that the isShop extra reaches the search screen.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((TextView) search.findViewById(R.id.search_input)).setText(keyword);
        // The search button starts the result screen with the keyword as its title.
        search.findViewById(R.id.search_bt).performClick();
        intent = next();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(keyword, intent.getStringExtra("title"));

        final SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // Moves the clock 200 ms so that delayed work of the result screen runs before polling.
        after(200);
        final String name = expected;
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The whole window is searched and a substring match is enough, since a result row
                // may hold more than the name.
                return showsPart(result.getWindow().getDecorView(), name);
            }
        });
    }
}
