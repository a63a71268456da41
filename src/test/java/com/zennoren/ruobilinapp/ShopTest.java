/*
 * Robolectric tests for the shops tab in HomeActivity, the shop detail screen, the product screen
 * and the collected-shops list, checking both what the screens show and what a local test server
 * answers afterwards. Shared helpers build screens: shopTab settles HomeActivity and switches to
 * tab 1, and shop waits until the add-cart view turns visible. Others find list rows by their
 * text, measure where views are drawn on screen, simulate a pull-up drag and GET server paths. The
 * user field holds the logged-in user, and get builds its Authorization header from that user's
 * token, so tests set it before calling get.
 */
package com.zennoren.ruobilinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.daimajia.slider.library.SliderLayout;
import com.zennoren.ruobilinapp.Activity.HomeActivity;
import com.zennoren.ruobilinapp.Activity.Personal.CollectionShopActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CommentShopActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CommitOneOrderActivity;
import com.zennoren.ruobilinapp.Activity.Shop.LoginActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ProductActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ShopActivity;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import de.greenrobot.event.EventBus;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import server.Server;

/** Shops tab, shop detail (like, collect, share, call, comments), product detail and collected shops. */
public class ShopTest extends AppTestBase {
    /**
     * JUnit builds a new test instance per test, so this starts null in each one and is set by
     * login or read back after logging in through the login screen.
     */
    private User user;

    @Test
    public void shopTabFiltersByHotAndTypeAndOpensShop() throws Exception {
        HomeActivity home = shopTab();
        final ListView list = (ListView) home.findViewById(R.id.shopList);
        // Four shops come from the server's data; row looks only among laid-out children, so it is
        // checked after the count matches.
        waitUntil(() -> rows(list) == 4);
        assertNotNull(row(list, "老街面馆认证"));
        // the banners are the shop tab's adverts (location 2), the same ones it caches, shown; a tap opens the advert's shop
        SliderLayout slider = (SliderLayout) home.findViewById(R.id.slider);
        waitUntil(() -> slider.getCurrentSlider() != null);
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("adver/3.png"));
        // shownSlide picks the slide on screen; tapping it must start ShopActivity for the
        // advert's shop, id "2".
        StartAndHomeTest.shownSlide(home).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("shopId"));

        // remen works as a toggle: the first click narrows the list to the two hot shops, the
        // second brings back all four.
        home.findViewById(R.id.remen).performClick();
        waitUntil(() -> rows(list) == 2);
        assertNull(row(list, "鲜果园认证"));
        home.findViewById(R.id.remen).performClick();
        waitUntil(() -> rows(list) == 4);

        // fenlei opens the popup list of shop types; choosing one narrows the list to one shop and
        // must hide the popup.
        home.findViewById(R.id.fenlei).performClick();
        ListView popup = (ListView) home.findViewById(R.id.popList);
        waitUntil(() -> popup.isShown() && row(popup, "水果") != null);
        row(popup, "水果").performClick();
        waitUntil(() -> rows(list) == 1);
        assertFalse(popup.isShown());

        // The one shop left is tapped and must open ShopActivity with its id as a string extra.
        row(list, "鲜果园认证").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("shopId"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a long description wraps
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shopListShowsEveryRowAlsoAfterComingBackToTheTab() throws Exception {
        HomeActivity home = shopTab();
        waitUntil(() -> rows((ListView) home.findViewById(R.id.shopList)) == 4);
        assertListFitsItsRows((ListView) home.findViewById(R.id.shopList));
        // Switching to tab 0 and back makes the shop list lay out again, so the same check runs a
        // second time.
        home.setCurrentTab(0);
        settle();
        home.setCurrentTab(1);
        settle();
        assertListFitsItsRows((ListView) home.findViewById(R.id.shopList));
    }

    /** The list in the scroll view lays out each row, and is as high as they are (a wrapped row's two lines included). */
    private static void assertListFitsItsRows(ListView list) {
        // A ListView only creates children for rows that fit, so one child per adapter row proves
        // no row was cut off by a list measured too short.
        assertEquals(rows(list), list.getChildCount());
        View last = list.getChildAt(list.getChildCount() - 1);
        // The last row ending exactly at the bottom padding means the list is neither shorter nor
        // taller than its rows.
        assertEquals(list.getHeight() - list.getPaddingBottom(), last.getBottom());
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheEnd() throws Exception {
        // Example: the server starts with four shops; eight copies of the first with ids 100 to
        // 107 and names 店0 to 店7 make twelve. The first page shows ten, the first pull-up adds the
        // last two, and a second pull-up finds nothing more, leaving twelve.
        List<JsonObject> shops = table("shops");
        for (int i = 0; i < 8; i++) {
            JsonObject shop = shops.get(0).deepCopy();
            shop.addProperty("id", 100 + i);
            shop.addProperty("name", "店" + i);
            shops.add(shop);
        }
        HomeActivity home = shopTab();
        final ListView list = (ListView) home.findViewById(R.id.shopList);
        waitUntil(() -> rows(list) == 10);
        PullToRefreshScrollView pull = (PullToRefreshScrollView) home.findViewById(R.id.pullScrollView);
        pullUp(pull);
        waitUntil(() -> rows(list) == 12);
        // The row text is the shop name with the same suffix every shop row shows.
        assertNotNull(row(list, "店7认证"));
        pullUp(pull);
        settle();
        assertEquals(12, rows(list));
    }

    @Test
    public void shopDetailLikesCollectsSharesAndCalls() throws Exception {
        user = login();
        HomeActivity home = shopTab();
        final ListView list = (ListView) home.findViewById(R.id.shopList);
        waitUntil(() -> rows(list) == 4);
        ShopActivity shop = shop("2");
        assertTrue(shows(shop, "保利天悦2栋底商"));
        assertTrue(shows(shop, "1条"));

        ViewGroup right = (ViewGroup) shop.findViewById(R.id.rightArea);
        int n = right.getChildCount();
        // Like, collect and share are counted from the end of rightArea, third-last, second-last
        // and last, so children added before them don't shift these lookups.
        View like = right.getChildAt(n - 3);
        like.performClick();
        waitUntil(() -> like.isSelected());
        // The server must record the like for this user, and the shops tab already on screen must
        // show the count raised to 31.
        assertEquals(1, get("shop/2").getAsJsonObject("shop").get("isagree").getAsInt());
        waitUntil(() -> row(list, "31") != null);
        like.performClick();
        waitUntil(() -> !like.isSelected());
        // Liking again withdraws the like, and the server's count goes back to 30.
        assertEquals(30, get("shop/2").getAsJsonObject("shop").get("shopagree").getAsInt());

        View collect = right.getChildAt(n - 2);
        collect.performClick();
        waitUntil(() -> collect.isSelected());
        // The collected shop must come first in the user's collection list on the server.
        assertEquals(2, get("userShops/1/10").getAsJsonArray("shops").get(0).getAsJsonObject().get("id").getAsInt());

        right.getChildAt(n - 1).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.share_wechat).performClick();
        // The share dialog's WeChat entry must share to the WeChat platform with the shop's share
        // link.
        assertEquals(Wechat.NAME, Platform.lastSharePlatform);
        assertEquals("http://share.example/article", Platform.lastShare.url);

        shop.findViewById(R.id.shop_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        // Confirming the call dialog starts ACTION_DIAL with a tel: URI of the shop's number
        // rather than placing the call.
        call.findViewById(R.id.call_sure).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075512345672", dial.getDataString());
    }

    @Test
    public void shopDetailFirstScreenShowsPictureTitleRowAndContent() throws Exception {
        ShopActivity shop = shop("2");
        final View overView = shop.findViewById(R.id.overView);
        // the server's picture is square: the header takes its height at full width
        waitUntil(() -> overView.getHeight() == overView.getWidth());
        View image = shop.findViewById(R.id.image);
        View title = shop.findViewById(R.id.titleArea);
        View location = shop.findViewById(R.id.location);
        for (View view : new View[]{image, title.findViewById(R.id.title), title.findViewById(R.id.price),
                title.findViewById(R.id.shop_phone), location, shop.findViewById(R.id.productArea)}) {
            // Each view must have an on-screen rectangle; its resource entry name is the failure
            // message, so a failure says which view was not drawn.
            assertNotNull(shop.getResources().getResourceEntryName(view.getId()), drawn(view));
        }
        // nothing paints over the picture; the title row sits on its bottom edge, the content right below it
        assertNull(((ViewGroup) shop.findViewById(R.id.scroll)).getChildAt(0).getBackground());
        // A 1 px tolerance absorbs rounding between the picture's and the title row's positions.
        assertEquals(drawn(image).bottom, drawn(title).bottom, 1);
        assertEquals(drawn(image).bottom, drawn(location).top);
        // scrolled, the row rides on the content's top edge
        shop.findViewById(R.id.scroll).scrollTo(0, 100);
        assertEquals(drawn(location).top, drawn(title).bottom, 1);
    }

    @Test
    public void loggedOutShopActionsGoToLoginThenWorkAfterLoggingIn() throws Exception {
        ShopActivity shop = shop("1");
        ViewGroup right = (ViewGroup) shop.findViewById(R.id.rightArea);
        final View like = right.getChildAt(right.getChildCount() - 3);
        // Logged out, both the comment area and the like button lead to LoginActivity, and the
        // like also shows a login toast.
        shop.findViewById(R.id.shop_commentArea).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        like.performClick();
        Intent toLogin = shadowOf(shop).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("请登录后操作!", ShadowToast.getTextOfLatestToast());

        // Robolectric only records the started intent, so the login screen is built from that same
        // intent and filled in by hand.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((TextView) login.findViewById(R.id.account_edit)).setText("13800000000");
        ((TextView) login.findViewById(R.id.password_edit)).setText("123456");
        login.findViewById(R.id.login).performClick();
        waitUntil(() -> login.isFinishing());
        // The user is read back from the local store as the current one, so later get calls carry
        // this login's token.
        user = UserDaoService.getInstance(login).query(UserDao.Properties.IsCurrent.eq(true));
        waitUntil(() -> shop.findViewById(R.id.shop_addCart).getVisibility() == View.VISIBLE);
        like.performClick();
        waitUntil(() -> like.isSelected());
        assertEquals(1, get("shop/1").getAsJsonObject("shop").get("isagree").getAsInt());
        // After login the like is applied in place, and no further login screen is started.
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void commentWrittenAppearsAndUpdatesShopCount() throws Exception {
        user = login();
        ShopActivity shop = shop("2");
        shop.findViewById(R.id.shop_commentArea).performClick();
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals(CommentShopActivity.class.getName(), open.getComponent().getClassName());
        // The comments screen is built from the intent the shop screen recorded, the same way as
        // the login screen.
        final CommentShopActivity comments = Robolectric.buildActivity(CommentShopActivity.class, open).setup().get();
        waitUntil(() -> shows(comments, "面很筋道，汤也好喝。"));

        final TextView input = (TextView) comments.findViewById(R.id.commentInput);
        input.setText("汤头一流");
        comments.findViewById(R.id.send).performClick();
        // Sending clears the input and shows the new comment; the server then lists two reviews
        // for shop 2.
        waitUntil(() -> input.length() == 0 && shows(comments, "汤头一流"));
        assertEquals(2, get("shopReviewsFenye/2/1/20").getAsJsonArray("shopreviews").size());
        // The shop screen still open behind must update its count from 1 to 2 comments.
        waitUntil(() -> shows(shop, "2条"));
    }

    @Test
    public void productNeedsLoginThenAddsToCartAndBuysNow() throws Exception {
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class,
                new Intent().putExtra("productId", "3")).setup().get();
        waitUntil(() -> shows(product, "招牌牛肉面"));
        product.findViewById(R.id.add_cart).performClick();
        // Both add-to-cart and buy need a login; each click while logged out starts LoginActivity
        // instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请登录后操作!", ShadowToast.getTextOfLatestToast());
        product.findViewById(R.id.buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());

        user = login();
        product.findViewById(R.id.add_cart).performClick();
        // Once logged in, the server's cart count goes to 1 and the product page shows it.
        waitUntil(() -> get("getShopcarCount").get("count").getAsInt() == 1);
        waitUntil(() -> shows(product, "1"));

        product.findViewById(R.id.buy).performClick();
        assertEquals(CommitOneOrderActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        // Buying opens the order screen and posts the product as a sticky EventBus event, where
        // the order screen can find it; its id must be 3.
        assertEquals(3L, (long) EventBus.getDefault().getStickyEvent(Product.class).getId());
    }

    @Test
    public void productPageLikesItsShopAndTogglesBack() throws Exception {
        user = login();
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class,
                new Intent().putExtra("productId", "3")).setup().get();
        // The product page shows its shop's like count; liking changes it for shop 2 on the
        // server, so product 3 belongs to shop 2.
        waitUntil(() -> shows(product, "30"));
        product.findViewById(R.id.likeIcon).performClick();
        waitUntil(() -> shows(product, "31") && product.findViewById(R.id.likeIcon).isSelected());
        assertEquals(1, get("shop/2").getAsJsonObject("shop").get("isagree").getAsInt());
        product.findViewById(R.id.likeIcon).performClick();
        waitUntil(() -> shows(product, "30") && !product.findViewById(R.id.likeIcon).isSelected());
        assertEquals(30, get("shop/2").getAsJsonObject("shop").get("shopagree").getAsInt());
    }

    @Test
    public void collectedShopsListedAndOpenEachTimeTheScreenIsOpened() throws Exception {
        user = login();
        get("shopCollect/4");
        ActivityController<CollectionShopActivity> first = Robolectric.buildActivity(CollectionShopActivity.class).setup();
        waitUntil(() -> shows(first.get(), "快洁洗衣认证"));
        assertFalse(shows(first.get(), "邻家便利店认证"));
        row(first.get(), "快洁洗衣认证").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("4", started.getStringExtra("shopId"));
        // The first screen is fully destroyed before the next collection, so the second screen
        // must load the list anew when it opens.
        first.pause().stop().destroy();

        get("shopCollect/1");
        final CollectionShopActivity again = Robolectric.buildActivity(CollectionShopActivity.class).setup().get();
        waitUntil(() -> shows(again, "邻家便利店认证"));
        // The new screen lists both collected shops; the row's parent list adapter must count
        // exactly two.
        assertEquals(2, ((ListView) row(again, "快洁洗衣认证").getParent()).getAdapter().getCount());
    }

    /** The list row (of a ListBaseFragment screen) that shows this text. */
    private static View row(Activity activity, String text) {
        // The text must be shown inside a list row: the walk climbs parents until one is a
        // ListView, so text that is not shown, or a view outside any list, makes it fail.
        View row = find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }


    private HomeActivity shopTab() throws Exception {
        // settle runs after startup and again after the tab switch so the shops tab's load has run
        // before tests read it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.setCurrentTab(1);
        settle();
        return home;
    }

    private ShopActivity shop(String id) throws Exception {
        final ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("shopId", id)).setup().get();
        // The add-cart view turning visible marks the shop's details as loaded; every shop test
        // starts from that point.
        waitUntil(() -> shop.findViewById(R.id.shop_addCart).getVisibility() == View.VISIBLE);
        return shop;
    }

    /** Where the view is drawn on the screen (with its ancestors' scroll, moves and scale), null when not on it. */
    private static Rect drawn(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen, which becomes
        // null here.
        return view.getGlobalVisibleRect(rect) ? rect : null;
    }

    /** Scrolls the list's scroll view to its end, then drags a finger upward, as a user pulls up. */
    static void pullUp(PullToRefreshScrollView pull) {
        // ScrollView clamps the scroll, so this huge value leaves the view at its bottom, the
        // state in which a pull-up counts.
        pull.getRefreshableView().scrollTo(0, Integer.MAX_VALUE / 2);
        long t = System.currentTimeMillis();
        // One gesture shares down time t: the finger goes down at y 400, moves to 300 and then to
        // 0, and lifts, an upward drag of 400 px in 30 ms.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 0, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    private static int rows(ListView list) {
        // Zero while the list has no adapter, so waits can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The list's row that shows this text, once laid out. */
    private static View row(ListView list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view or not yet laid out
        // returns null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** What the server now answers the logged-in user for this GET. */
    private JsonObject get(String path) throws Exception {
        // The test server listens on localhost at Server.DEFAULT_PORT; the path is appended as
        // given.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.DEFAULT_PORT + "/" + path).openConnection();
        connection.setRequestProperty("Authorization", TokenUtils.getToken(user));
        // The body is read as UTF-8 and must be a JSON object, or getAsJsonObject throws.
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "utf-8")).getAsJsonObject();
    }
}
