/*
 * Drives the shop and account screens end to end against a local HTTP server on
 * Server.DEFAULT_PORT. Each test logs in, seeds data through raw API calls, opens activities under
 * Robolectric and clicks their views. It then checks both what the screens show and what the
 * server returns. Screens hand off through started intents, which nextStarted takes off the
 * application's queue one at a time. Payment answers come back by building WXPayEntryActivity from
 * the charge intent and feeding its result to the paying screen, and every API call carries the
 * token field, so a test must set it from login before seeding.
 */
package com.zennoren.ruobilinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennoren.ruobilinapp.Activity.Personal.CoinActivity;
import com.zennoren.ruobilinapp.Activity.Personal.MyCouponActivity;
import com.zennoren.ruobilinapp.Activity.Personal.MyCouponsActivity;
import com.zennoren.ruobilinapp.Activity.Personal.OrderActivity;
import com.zennoren.ruobilinapp.Activity.Personal.OrderDetailActivity;
import com.zennoren.ruobilinapp.Activity.Personal.TopUpActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CartActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CommitCoinActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CommitOneOrderActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CommitOrderActivity;
import com.zennoren.ruobilinapp.Activity.Shop.CouponActivity;
import com.zennoren.ruobilinapp.Activity.Shop.PayActivity;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.wxapi.WXPayEntryActivity;
import com.zennoren.tuolsframework.Model.UserDao;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.Server;

/** Coupons, cart, ordering, payment, orders, points exchange and top-up, through their screens. */
public class OrderTest extends AppTestBase {
    /**
     * Login token of the current test, read by api for its Authorization header; JUnit makes a new
     * instance per test, so each test sets it before any api call.
     */
    private String token;

    // ---------------------------------------------------------------- coupons

    @Test
    public void receiveCouponThenListAndUseIt() throws Exception {
        token = login().getToken();
        // The coupon screen loads the coupon named by the couponId extra; receiving it starts
        // MyCouponActivity with the id of the user's own copy, not "1".
        final CouponActivity coupon = open(CouponActivity.class, new Intent().putExtra("couponId", "1"));
        waitUntil(shown(coupon, "便利店满30减5"));
        coupon.findViewById(R.id.getCoupon).performClick();
        Intent mine = nextStarted();
        assertEquals(MyCouponActivity.class.getName(), mine.getComponent().getClassName());
        JsonObject received = obj(api("userCouponList/1/10", null)).getAsJsonArray("coupons").get(0).getAsJsonObject();
        // The started intent must carry the id of the first user coupon the server lists, tying
        // the screen's answer to the server's record.
        assertEquals(received.get("id").getAsString(), mine.getStringExtra("couponId"));
        assertEquals(99, obj(api("coupon/1", null)).getAsJsonObject("coupon").get("count").getAsInt());

        // my coupons list: the row opens the coupon (sticky Coupon), where it is used after the confirm dialog
        final MyCouponsActivity list = open(MyCouponsActivity.class, new Intent());
        waitUntil(shown(list, "便利店满30减5"));
        // row climbs from the matching text to the list's child view, and that row is what gets
        // clicked.
        row(find(list.getWindow().getDecorView(), "便利店满30减5")).performClick();
        final MyCouponActivity detail = open(MyCouponActivity.class, nextStarted());
        waitUntil(shown(detail, "使用优惠券"));
        detail.findViewById(R.id.useCoupon).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(shown(detail, "已使用"));
        // State 1 on the user coupon, read by the id from the MyCouponActivity intent, shows the
        // use reached the server.
        assertEquals(1, obj(api("userCoupons/" + mine.getStringExtra("couponId"), null)).getAsJsonObject("coupon").get("state").getAsInt());
    }

    @Test
    public void soldOutCouponIsNotReceived() throws Exception {
        token = login().getToken();
        // Two receipts through the API before the screen opens leave coupon 3 with zero left,
        // which the screen then shows.
        api("getCoupon/3", null);
        api("getCoupon/3", null);
        CouponActivity coupon = open(CouponActivity.class, new Intent().putExtra("couponId", "3"));
        waitUntil(shown(coupon, "剩余张数:0"));
        coupon.findViewById(R.id.getCoupon).performClick();
        waitUntil(toast("优惠券已领完"));
        // Nothing was started, so the failed receipt kept the user on the coupon page;
        // getNextStartedActivity returns null when no start is queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- cart

    @Test
    public void cartChecksTotalsDeletesAndChecksOut() throws Exception {
        token = login().getToken();
        // Seeds three cart lines: product 1 twice and product 2 once in one shop, product 3 once
        // in the other.
        api("addShopcar/1/2", null);
        api("addShopcar/2/1", null);
        api("addShopcar/3/1", null);
        final CartActivity cart = open(CartActivity.class, new Intent());
        waitUntil(shown(cart, "鲜牛奶 1L"));
        assertTrue(shows(cart, "老街面馆"));
        TextView sum = (TextView) cart.findViewById(R.id.sumPrice);
        // Nothing is checked when the cart opens, so the total starts at zero.
        assertEquals("合计:￥0.00", sum.getText().toString());

        // checking a shop checks its lines; unchecking one line leaves the rest in the total
        click(cart, "邻家便利店", R.id.cart_shop_check);
        // Checking the shop checks both its lines: 2 × 28.80 for the water plus 12.50 for the milk
        // gives 70.10.
        assertEquals("合计:￥70.10", sum.getText().toString());
        click(cart, "鲜牛奶 1L", R.id.cart_product_check);
        assertEquals("合计:￥57.60", sum.getText().toString());
        click(cart, "矿泉水 550ml×24瓶", R.id.cart_product_plus);
        // The plus button on a checked line feeds the total directly: 3 × 28.80 = 86.40.
        assertEquals("合计:￥86.40", sum.getText().toString());

        // edit mode: delete the checked lines after the confirm dialog
        ViewGroup right = (ViewGroup) cart.findViewById(R.id.rightArea);
        // The last child of rightArea switches the cart into edit mode, where operateBt deletes
        // instead of checking out.
        right.getChildAt(right.getChildCount() - 1).performClick();
        cart.findViewById(R.id.operateBt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sureBt).performClick();
        // Deletion is first confirmed on the server: of the three lines only the water goes, so
        // two remain.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return obj(api("shopcarList/1/10", null)).getAsJsonArray("shopcars").size() == 2;
            }
        });
        waitUntil(gone(cart, "矿泉水 550ml×24瓶"));
        waitUntil(shown(cart, "鲜牛奶 1L"));
        // the total is that of the reloaded lines, none checked
        assertEquals("合计:￥0.00", sum.getText().toString());

        // check out the checked shop
        click(cart, "老街面馆", R.id.cart_shop_check);
        // Only the other shop's single line at 28.00 is checked; out of edit mode operateBt checks
        // out and starts CommitOrderActivity.
        assertEquals("合计:￥28.00", sum.getText().toString());
        cart.findViewById(R.id.operateBt).performClick();
        assertEquals(CommitOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- ordering and payment

    @Test
    public void orderFromCartThenPayIsLeftUnpaid() throws Exception {
        token = login().getToken();
        // Seeds the receiver address that the commit screen shows.
        addAddress();
        api("addShopcar/1/2", null);
        api("addShopcar/3/1", null);
        CartActivity cart = open(CartActivity.class, new Intent());
        waitUntil(shown(cart, "老街面馆"));
        ((android.widget.CheckBox) cart.findViewById(R.id.checkAll)).performClick();
        // checkAll checks both shops, so the commit total is 2 × 28.80 + 28.00 = 85.60.
        cart.findViewById(R.id.operateBt).performClick();

        final CommitOrderActivity commit = open(CommitOrderActivity.class, nextStarted());
        waitUntil(shown(commit, "收货人:李四"));
        assertTrue(shows(commit, "合计:￥85.60"));
        commit.findViewById(R.id.send_time_area).performClick();
        ListView slots = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.slot_list);
        // Picks position 2 of the dialog's slot list, whose text the commit screen then shows.
        slots.performItemClick(null, 2, 2);
        assertTrue(shows(commit, "11点-13点"));
        ((TextView) commit.findViewById(R.id.commit_remark)).setText("放门口");
        // Committing creates one order per shop, empties the cart and starts PayActivity, each
        // checked below.
        commit.findViewById(R.id.operate_bt).performClick();

        Intent payIntent = nextStarted();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        JsonArray orders = obj(api("userOrderList/0/1/10", null)).getAsJsonArray("orders");
        assertEquals(2, orders.size());
        assertEquals(0, obj(api("shopcarList/1/10", null)).getAsJsonArray("shopcars").size());
        // The remark is searched in the joined remarks of both orders, so the check does not
        // depend on which order is listed first.
        String remarks = orders.get(0).getAsJsonObject().get("remark").getAsString() + orders.get(1).getAsJsonObject().get("remark").getAsString();
        assertTrue(remarks, remarks.contains("放门口"));
        assertTrue(orders.get(0).getAsJsonObject().get("orderdate").getAsString().contains("11点-13点"));
        assertEquals(2, orders.get(0).getAsJsonObject().get("delivery").getAsInt());

        // payment: WeChat, the stand-in answers unpaid
        PayActivity pay = open(PayActivity.class, payIntent);
        assertTrue(shows(pay, "￥85.60"));
        // weichatArea selects WeChat before payBt starts the charge intent that payThroughStandIn
        // consumes.
        pay.findViewById(R.id.weichatArea).performClick();
        pay.findViewById(R.id.payBt).performClick();
        payThroughStandIn(pay);
        waitUntil(toastStarts("支付失败"));
        // Both orders still appear under status 1, the same number as the unpaid tab, and the pay
        // screen stays open for another try.
        assertEquals(2, obj(api("userOrderList/1/1/10", null)).getAsJsonArray("orders").size());
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void buyOneProductWithQuantityThenPaidBranchOpensDetail() throws Exception {
        token = login().getToken();
        addAddress();
        // CommitOneOrderActivity takes its product from a sticky EventBus post, so the product
        // fetched from the API is posted before the screen opens.
        EventBus.getDefault().postSticky(product("product/1", "product"));
        final CommitOneOrderActivity commit = open(CommitOneOrderActivity.class, new Intent());
        waitUntil(shown(commit, "收货人:李四"));
        assertTrue(shows(commit, "合计:￥28.80"));
        java.util.Calendar today = java.util.Calendar.getInstance();
        // The expected text is built from the device clock; Calendar months count from 0, hence
        // the +1.
        assertTrue(shows(commit, "预计送达:今天" + (today.get(java.util.Calendar.MONTH) + 1) + "月"
                + today.get(java.util.Calendar.DAY_OF_MONTH) + "日 立即送达(1小时内)"));
        // down at quantity 1 leaves it at 1; then up, up, down ends at 2, so the total becomes 2 ×
        // 28.80 = 57.60.
        commit.findViewById(R.id.down).performClick();
        assertTrue(shows(commit, "共1件商品"));
        commit.findViewById(R.id.up).performClick();
        commit.findViewById(R.id.up).performClick();
        commit.findViewById(R.id.down).performClick();
        assertTrue(shows(commit, "共2件商品"));
        assertTrue(shows(commit, "合计:￥57.60"));
        commit.findViewById(R.id.operate_bt).performClick();
        Intent payIntent = nextStarted();
        JsonObject order = obj(api("userOrderList/0/1/10", null)).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(57.6, order.get("price").getAsDouble(), 0.001);
        // Stock of product 1 as the server reports it after the order of two units.
        assertEquals(48, obj(api("product/1", null)).getAsJsonObject("product").get("count").getAsInt());

        // the paid branch (only a test sets the stand-in's answer): the single order's detail opens
        PayActivity pay = open(PayActivity.class, payIntent);
        pay.findViewById(R.id.aliPayArea).performClick();
        pay.findViewById(R.id.payBt).performClick();
        // Set before payThroughStandIn builds WXPayEntryActivity from the charge intent.
        WXPayEntryActivity.nextResultForTest = "success";
        payThroughStandIn(pay);
        // On success the pay screen finishes and starts the order detail with the single order's
        // id.
        assertTrue(pay.isFinishing());
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("id").getAsString(), detail.getStringExtra("orderId"));
    }

    @Test
    public void recreatedOrderAndPayScreensKeepTheirItemsAndPayFromBalance() throws Exception {
        token = login().getToken();
        addAddress();
        EventBus.getDefault().postSticky(product("product/1", "product"));
        // each screen is made anew from its saved state after it took its sticky items off the bus
        CommitOneOrderActivity commit = recreate(CommitOneOrderActivity.class, new Intent());
        waitUntil(shown(commit, "收货人:李四"));
        // One up from quantity 1 gives 2 × 28.80 = 57.60 on the recreated screen.
        commit.findViewById(R.id.up).performClick();
        assertTrue(shows(commit, "合计:￥57.60"));
        commit.findViewById(R.id.operate_bt).performClick();
        // PayActivity is recreated as well, so its total comes from its saved state.
        PayActivity pay = recreate(PayActivity.class, nextStarted());
        assertTrue(shows(pay, "￥57.60"));

        // the balance of 100.00 covers the total; switching from it to Alipay pays through Alipay
        assertTrue(shows(pay, "可用余额:100.00元"));
        pay.findViewById(R.id.dingdaoArea).performClick();
        pay.findViewById(R.id.aliPayArea).performClick();
        pay.findViewById(R.id.payBt).performClick();
        payThroughStandIn(pay);
        waitUntil(toastStarts("支付失败"));
        // Selecting the balance again and paying needs no charge intent: the next started intent
        // is already the order detail.
        pay.findViewById(R.id.dingdaoArea).performClick();
        pay.findViewById(R.id.payBt).performClick();
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Both the server and the local current user show 100.00 − 57.60 = 42.40.
        assertEquals(42.4, obj(api("login", "{\"phone\":\"13800000000\",\"password\":\"123456\"}")).getAsJsonObject("user").get("money").getAsDouble(), 0.001);
        assertEquals(42.4, currentUser().getMoney(), 0.001);
    }

    // ---------------------------------------------------------------- orders

    @Test
    public void ordersTabsDetailCancelAndDelete() throws Exception {
        token = login().getToken();
        // Creates one order each for products 3 and 6; paylots then pays only the second, with
        // 50.15 through channel other.
        String unpaid = makeOrder(3);
        String paid = makeOrder(6);
        api("paylots", "{\"channels\":[{\"channel\":\"other\",\"money\":50.15}],\"ids\":[{\"id\":" + paid + "}]}");

        final OrderActivity orders = open(OrderActivity.class, new Intent());
        // Tab 0 lists both orders, and the paid one shows a "退订单" button there.
        waitUntil(shownIn(orders, 0, "在线付款"));
        assertNotNull(find(tab(orders, 0), "退订单"));

        // the unpaid tab lists the unpaid order only; delete it from its row
        find(orders.getWindow().getDecorView(), "待 付 款").performClick();
        waitUntil(shownIn(orders, 1, "删除订单"));
        // The unpaid order offers "删除订单" but no "退订单".
        assertNull(find(tab(orders, 1), "退订单"));
        find(tab(orders, 1), "删除订单").performClick();
        // Deleting reloads the tab; the wait ends once no row offers "删除订单".
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return find(tab(orders, 1), "删除订单") == null;
            }
        });
        // Searching the raw JSON for the id followed by a comma keeps, for example, id 1 from
        // matching id 12.
        assertTrue(api("userOrderList/0/1/10", null).indexOf("\"id\":" + unpaid + ",") < 0);

        // a row opens the detail (sticky Order); by id works too: cancel the paid order there
        find(orders.getWindow().getDecorView(), "待 收 货").performClick();
        waitUntil(shownIn(orders, 2, "退订单"));
        row(find(tab(orders, 2), "退订单")).performClick();
        Intent rowIntent = nextStarted();
        // The row passes the state of its order, 2 for this tab.
        assertEquals(2, rowIntent.getIntExtra("orderState", -1));
        OrderDetailActivity fromRow = open(OrderDetailActivity.class, rowIntent);
        assertTrue(shows(fromRow, "商户：鲜果园"));
        // Opened with only an orderId extra, the screen has to fetch the order by that id.
        final OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", paid));
        waitUntil(shown(detail, "待收货"));
        // the lines carry the unit price charged: 59.00 x 0.85
        assertTrue(shows(detail, "合计:￥50.15"));
        // operate_bt on the paid order asks for the cancel; state 6 on the server and the hidden
        // button follow.
        detail.findViewById(R.id.operate_bt).performClick();
        waitUntil(shown(detail, "退货中"));
        assertEquals(6, obj(api("userOrder/" + paid, null)).get("state").getAsInt());
        assertTrue(detail.findViewById(R.id.operate_bt).getVisibility() != View.VISIBLE);
    }

    @Test
    public void pullingDownOnASlowServerThatThenFailsLeavesTheListUsable() throws Exception {
        token = login().getToken();
        // One order, so that tab 0 has a row for the refresh to clear.
        makeOrder(3);
        final OrderActivity orders = open(OrderActivity.class, new Intent());
        waitUntil(shownIn(orders, 0, "在线付款"));
        final PullToRefreshListView pull = (PullToRefreshListView) tab(orders, 0).findViewById(R.id.pull_to_refresh_listview);
        // a server that takes the request and does not answer, then fails
        server.stop();
        // A listening socket on the same port with a backlog of 50 lets the connection queue, but
        // nothing accepts or answers, so the request hangs.
        ServerSocket slow = new ServerSocket(Server.DEFAULT_PORT, 50, InetAddress.getByName("127.0.0.1"));
        // Starts a pull-down refresh in code, as a drag would.
        pull.setRefreshing(true);
        settle();
        // the rows it cleared are gone at once: tapping one of them threw on the empty list
        assertNull(find(tab(orders, 0), "在线付款"));
        // Closing the socket drops the queued connection, so the request fails and the list has to
        // leave its refreshing state.
        slow.close();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !pull.isRefreshing();
            }
        });
    }

    // ---------------------------------------------------------------- points and top-up

    @Test
    public void coinProductsExchangeDeductsPoints() throws Exception {
        token = login().getToken();
        addAddress();
        final CoinActivity coins = open(CoinActivity.class, new Intent());
        waitUntil(shown(coins, "环保购物袋"));
        // The row for the bag starts CommitCoinActivity, checked on the next intent.
        row(find(coins.getWindow().getDecorView(), "环保购物袋")).performClick();
        Intent commitIntent = nextStarted();
        assertEquals(CommitCoinActivity.class.getName(), commitIntent.getComponent().getClassName());
        final CommitCoinActivity commit = open(CommitCoinActivity.class, commitIntent);
        waitUntil(shown(commit, "收货人:李四"));
        // down at 1 stays at 1 and up makes 2.
        commit.findViewById(R.id.down).performClick();
        commit.findViewById(R.id.up).performClick();
        assertTrue(shows(commit, "共2件商品"));
        commit.findViewById(R.id.operate_bt).performClick();
        waitUntil(toast("兑换成功!"));
        // Points left after exchanging two, checked on the server and in the local current user.
        assertEquals(300, obj(api("login", "{\"phone\":\"13800000000\",\"password\":\"123456\"}")).getAsJsonObject("user").get("coin").getAsInt());
        assertEquals(300, (int) currentUser().getCoin());
        // The receiver of the exchange order is the address seeded by addAddress.
        JsonObject receiver = obj(api("userOrderList/0/1/10", null)).getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonObject("userinfo");
        assertEquals("李四", receiver.get("username").getAsString());
    }

    @Test
    public void topUpReachesStandInAndLeavesBalance() throws Exception {
        token = login().getToken();
        TopUpActivity topUp = open(TopUpActivity.class, new Intent());
        ((TextView) topUp.findViewById(R.id.moneyInput)).setText("50");
        topUp.findViewById(R.id.alipayArea).performClick();
        topUp.findViewById(R.id.pay).performClick();
        // The top-up of 50 by Alipay comes back unpaid, so the balance stays at 100.00 locally and
        // on the server.
        payThroughStandIn(topUp);
        waitUntil(toast("支付失败,请重试!"));
        assertEquals(100.0, currentUser().getMoney(), 0.001);
        assertEquals(100.0, obj(api("login", "{\"phone\":\"13800000000\",\"password\":\"123456\"}")).getAsJsonObject("user").get("money").getAsDouble(), 0.001);
    }

    // ---------------------------------------------------------------- helpers


    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // setup runs create, start, postCreate, resume and visible in order, and settle follows
        // before the screen is handed back.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen, then makes it anew from the state it saved, kept as a parcel as the system keeps it. */
    private static <T extends Activity> T recreate(Class<T> cls, Intent intent) throws Exception {
        ActivityController<T> first = Robolectric.buildActivity(cls, intent).setup();
        settle();
        Bundle saved = new Bundle();
        // Saving between pause and stop fills the bundle with what the screen writes in
        // onSaveInstanceState.
        first.pause().saveInstanceState(saved).stop().destroy();
        Parcel parcel = Parcel.obtain();
        // Writing and reading back through a Parcel keeps only what can be parcelled, so state
        // lost on a real restart is lost here too.
        saved.writeToParcel(parcel, 0);
        // Rewinds the parcel; without it readBundle would start past the written data.
        parcel.setDataPosition(0);
        // The screen's class loader lets the bundle find the app's own classes when it is
        // unparcelled.
        T activity = Robolectric.buildActivity(cls, intent).setup(parcel.readBundle(cls.getClassLoader())).get();
        parcel.recycle();
        settle();
        return activity;
    }

    /** Waits for the next started activity (screens and the application both start them). */
    private static Intent nextStarted() throws Exception {
        // A one-slot array, since the anonymous Callable cannot assign a local variable.
        final Intent[] found = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity takes the intent off the queue, so successive calls
                // return successive starts and none is seen twice.
                found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Runs the billing stand-in with the intent the screen started and hands its answer back. */
    private static void payThroughStandIn(Activity screen) throws Exception {
        Intent charge = nextStarted();
        // The screen's request must carry a charge under this extra key; the WXPayEntryActivity
        // built from the same intent answers it.
        assertNotNull(charge.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
        // Only create is run on it; its result code and result intent are then read as they stand.
        WXPayEntryActivity standIn = Robolectric.buildActivity(WXPayEntryActivity.class, charge).create().get();
        // receiveResult matches the intent to the screen's pending request and hands the answer to
        // its onActivityResult.
        shadowOf(screen).receiveResult(charge, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        settle();
    }

    private String api(String path, String body) throws Exception {
        // Every call goes to the loopback server on Server.DEFAULT_PORT, with the path appended
        // after a slash.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.DEFAULT_PORT + "/" + path).openConnection();
        // The token is sent in braces after Bearer, for example "Bearer {abc}" for token abc.
        c.setRequestProperty("Authorization", "Bearer {" + token + "}");
        if (body != null) {
            // With a body, setDoOutput makes HttpURLConnection send it as a POST; without one the
            // request is a GET.
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("utf-8"));
        }
        // The \A delimiter matches only the start of input, so next returns the whole response; an
        // empty body gives "". A response code of 400 or above makes getInputStream throw, failing
        // the test.
        Scanner s = new Scanner(c.getInputStream(), "utf-8").useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    private static JsonObject obj(String json) {
        // Requires a JSON object at the top level; an array or an empty answer fails here.
        return new JsonParser().parse(json).getAsJsonObject();
    }

    private void addAddress() throws Exception {
        // The receiver address that the commit screens show and that exchange orders carry.
        api("addUserAddress", "{\"username\":\"李四\",\"phone\":\"13900000000\",\"province\":\"广东省深圳市南山区\",\"info\":\"1栋101\"}");
    }

    private String makeOrder(long productId) throws Exception {
        // One shop entry holding one line of the given product at count 1, plus one types entry of
        // type 2; the id of the first created order in returndata is returned.
        String body = "{\"delivery\":\"2\",\"info\":\"1栋101\",\"phone\":\"13900000000\",\"username\":\"李四\","
                + "\"products\":[{\"products\":[{\"id\":" + productId + ",\"count\":1}]}],\"types\":[{\"type\":2}]}";
        return obj(api("makeOrder", body)).getAsJsonArray("returndata").get(0).getAsJsonObject().get("id").getAsString();
    }

    private Product product(String path, String key) throws Exception {
        // Converts the JSON object under key with Gson into the app's Product, ready to be posted
        // sticky for a commit screen.
        return new com.google.gson.Gson().fromJson(obj(api(path, null)).get(key), Product.class);
    }

    private static com.zennoren.tuolsframework.Model.User currentUser() {
        // Reads the user row flagged current from the local database, to compare with what the
        // server holds.
        return UserDaoService.getInstance(RuntimeEnvironment.getApplication()).query(UserDao.Properties.IsCurrent.eq(true));
    }

    /** The list row that holds this view. */
    private static View row(View view) {
        // Climbs until the parent is the list itself, so the view returned is the list's direct
        // child; the view must lie inside an AbsListView.
        while (!(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void click(Activity activity, String rowText, int id) throws Exception {
        // Finds the row by its text, then the control with this id inside that row, so the click
        // lands on the intended line even though every row uses the same ids.
        row(find(activity.getWindow().getDecorView(), rowText)).findViewById(id).performClick();
        settle();
    }

    private static Callable<Boolean> shown(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shows(activity, text);
            }
        };
    }

    /** The view of the order list fragment for this status. */
    private static View tab(OrderActivity activity, int status) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments with no status argument or no view yet are skipped.
            if (f.getArguments() != null && f.getArguments().getInt("status", -1) == status && f.getView() != null) {
                return f.getView();
            }
        }
        // An empty detached View when the tab has no view yet, so find returns null and a wait
        // keeps polling instead of throwing.
        return new View(activity);
    }

    private static Callable<Boolean> shownIn(final OrderActivity activity, final int status, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return find(tab(activity, status), text) != null;
            }
        };
    }

    private static Callable<Boolean> gone(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return !shows(activity, text);
            }
        };
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Compares the full text of the latest toast; calling equals on the expected
                // string also copes with no toast yet.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private static Callable<Boolean> toastStarts(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // The latest toast text is null until a toast has been shown, hence the check
                // before startsWith.
                return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(text);
            }
        };
    }
}
