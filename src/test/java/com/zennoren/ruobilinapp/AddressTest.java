/*
 * Robolectric tests driving the address screens against the local test server: MyAddressActivity
 * lists addresses and opens AddAddressActivity, and each save is checked by reading the server's
 * list back. Helpers here build intents, find laid-out list rows by the receiver name, wait until
 * the list adapter holds a given count, and tap a view by sending touch events through the
 * ListView. Each test logs in first, often seeds addresses with addOnServer, and opens screens
 * through open, which runs later so pending requests answer before any assertion. The edit tests
 * expect the stored info to come back split into the region field and the detail field.
 */
package com.zennoren.ruobilinapp;

import static com.zennoren.ruobilinapp.CommunityTest.call;
import static com.zennoren.ruobilinapp.CommunityTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennoren.ruobilinapp.Activity.Personal.AddAddressActivity;
import com.zennoren.ruobilinapp.Activity.Personal.MyAddressActivity;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.tuolsframework.Model.User;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.concurrent.Callable;

/** My addresses: add (with the region dialog), edit from the row text, set default, delete. */
public class AddressTest extends AppTestBase {

    /**
     * Builds the activity through its full setup, then lets pending requests and posted refreshes
     * run before returning it.
     */
    static <T extends Activity> T open(Intent intent, Class<T> cls) throws Exception {
        T activity = CommunityTest.start(cls, intent);
        later();
        return activity;
    }

    /**
     * The type extra is passed through unchanged; these tests use -1 for plain listing and 1 where
     * the default check box is examined.
     */
    static MyAddressActivity myAddresses(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class);
        intent.putExtra("type", type);
        return open(intent, MyAddressActivity.class);
    }

    /**
     * Pops the next started-activity intent Robolectric recorded, so each call returns a newer
     * one, and null once none remain.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Seeds one address straight on the server with a fixed phone and region, without going
     * through the screens.
     */
    static void addOnServer(User user, String name) throws Exception {
        call("addUserAddress", "{\"username\":\"" + name + "\",\"phone\":\"13911112222\",\"province\":\"广东省深圳市南山区\",\"info\":\" 科技园1号\"}", user);
    }

    static JsonArray serverAddresses(User user) throws Exception {
        // Reads the user's address list from the server's answer under "address".
        return call("userAddress/1/10", null, user).getAsJsonArray("address");
    }

    /** The laid-out list row showing this receiver name (null when none does). */
    static View row(Activity screen, final String name) throws Exception {
        // Measuring at 720 px wide and up to 4000 px tall, then laying out, makes the ListView
        // create child rows for its current data before they are searched.
        final ListView list = (ListView) screen.findViewById(android.R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // find counts only shown TextViews, so a name in a hidden view does not match a row.
            if (find(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void waitForRows(final Activity screen, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Each check advances the main looper 100 ms so delayed loads can run; waitUntil
                // gives up after its time limit.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return ((ListView) screen.findViewById(android.R.id.list)).getAdapter().getCount() == count;
            }
        });
    }

    /** A finger's tap (down, then up) on the view's centre, dispatched to the list as a touch screen would. */
    static void tap(ListView list, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Coordinates are made relative to the list because the list's dispatchTouchEvent works in
        // its own space, e.g. a 100 px wide view at window x 300 in a list at window x 0 gives x
        // 350.
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after down at the same point, so the gesture stays a short
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void addWithTheRegionDialog() throws Exception {
        User user = login();
        MyAddressActivity list = myAddresses(-1);
        list.findViewById(R.id.add_address).performClick();
        Intent intent = next();
        assertEquals(AddAddressActivity.class.getName(), intent.getComponent().getClassName());
        AddAddressActivity form = open(intent, AddAddressActivity.class);
        assertTrue(shows(form, "添加收货地址"));

        type(form, R.id.nameInput, "李四");
        type(form, R.id.phoneInput, "13911112222");
        form.findViewById(R.id.provinceInput).performClick();
        // The region dialog is the latest dialog shown; its three fields are set directly, and
        // confirming joins them into the province field, as the next asserts check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.address_province)).setText("广东省");
        ((TextView) dialog.findViewById(R.id.address_city)).setText("深圳市");
        ((TextView) dialog.findViewById(R.id.address_district)).setText("南山区");
        dialog.findViewById(R.id.address_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("广东省深圳市南山区", ((TextView) form.findViewById(R.id.provinceInput)).getText().toString());
        type(form, R.id.addressInput, "科技园1号");
        form.findViewById(R.id.operate_bt).performClick();
        // Lets the save request answer before checking that the form finished.
        later();

        assertTrue(form.isFinishing());
        JsonObject saved = serverAddresses(user).get(0).getAsJsonObject();
        assertEquals("李四", saved.get("username").getAsString());
        assertEquals("13911112222", saved.get("phone").getAsString());
        assertEquals("广东省深圳市南山区 科技园1号", saved.get("info").getAsString());
        // A second round gives the list time to reload before the new row is searched.
        later();
        assertTrue(row(list, "李四") != null);
    }

    @Test
    public void editFromTheRowText() throws Exception {
        User user = login();
        addOnServer(user, "李四");
        MyAddressActivity list = myAddresses(-1);
        waitForRows(list, 1);
        row(list, "李四").findViewById(R.id.addressValue).performClick();
        Intent intent = next();
        assertTrue(intent.getBooleanExtra("isUpdate", false));

        AddAddressActivity form = open(intent, AddAddressActivity.class);
        assertTrue(shows(form, "修改收货地址"));
        assertEquals("李四", ((TextView) form.findViewById(R.id.nameInput)).getText().toString());
        assertEquals("广东省深圳市南山区", ((TextView) form.findViewById(R.id.provinceInput)).getText().toString());
        assertEquals("科技园1号", ((TextView) form.findViewById(R.id.addressInput)).getText().toString());
        type(form, R.id.phoneInput, "13700001111");
        form.findViewById(R.id.operate_bt).performClick();
        later();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonArray all = serverAddresses(user);
        assertEquals(1, all.size());
        assertEquals("13700001111", all.get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals("广东省深圳市南山区 科技园1号", all.get(0).getAsJsonObject().get("info").getAsString());
    }

    @Test
    public void editKeepsADetailThatHoldsASpace() throws Exception {
        User user = login();
        call("addUserAddress", "{\"username\":\"李四\",\"phone\":\"13911112222\",\"province\":\"广东省深圳市南山区\",\"info\":\" 科技园 1号\"}", user);
        MyAddressActivity list = myAddresses(-1);
        waitForRows(list, 1);
        row(list, "李四").findViewById(R.id.addressValue).performClick();
        AddAddressActivity form = open(next(), AddAddressActivity.class);
        assertEquals("科技园 1号", ((TextView) form.findViewById(R.id.addressInput)).getText().toString());
        form.findViewById(R.id.operate_bt).performClick();
        later();
        assertEquals("广东省深圳市南山区 科技园 1号", serverAddresses(user).get(0).getAsJsonObject().get("info").getAsString());
    }

    @Test
    public void checkSetsDefaultAndSwipeAreaDeletes() throws Exception {
        User user = login();
        addOnServer(user, "李四");
        addOnServer(user, "王五");
        MyAddressActivity list = myAddresses(1);
        waitForRows(list, 2);
        assertTrue(((CheckBox) row(list, "李四").findViewById(R.id.addressCheck)).isChecked());

        // Checking the second row's area must make it the default the server's getAddress returns
        // first, uncheck the other row, and leave a sticky RefreshEvent of type
        // COMMIT_ORDERS_ADDRESS_REFRESH.
        row(list, "王五").findViewById(R.id.checkArea).performClick();
        later();
        assertEquals("王五", call("getAddress", null, user).getAsJsonArray("address").get(0).getAsJsonObject().get("username").getAsString());
        assertFalse(((CheckBox) row(list, "李四").findViewById(R.id.addressCheck)).isChecked());
        assertEquals(RefreshEvent.RefreshType.COMMIT_ORDERS_ADDRESS_REFRESH,
                EventBus.getDefault().getStickyEvent(RefreshEvent.class).getRefreshType());

        // swiped open, the row shows only 删除, and a finger's tap on it reaches the area that deletes
        View opened = row(list, "李四");
        ((SwipeLayout) opened).open(false);
        // The edit label inside the opened row's action panel must not be shown.
        assertNull(find(opened.findViewById(R.id.user_order_tab_unPay), "编辑"));
        // The tap goes through the list's touch dispatch rather than performClick, so the swipe
        // layout's touch handling decides which view receives it.
        tap((ListView) list.findViewById(android.R.id.list), find(opened, "删除"));
        later();
        assertEquals(1, serverAddresses(user).size());
        // The server already holds one address; the list is then waited on until it also shrinks
        // to one row.
        waitForRows(list, 1);
        assertNull(row(list, "李四"));
        assertTrue(row(list, "王五") != null);
    }

    @Test
    public void emptyFieldsAreRefusedInScreenOrder() throws Exception {
        User user = login();
        AddAddressActivity form = open(new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class), AddAddressActivity.class);
        String[][] steps = {{"请输入姓名", null}, {"请输入电话号码", "李四"}, {"请选择省/市/区", "13911112222"},
                {"请输入详细地址", "广东省深圳市南山区"}};
        // fields[i] is the field filled at step i; index 0 is never read because step 0 fills
        // nothing.
        int[] fields = {0, R.id.nameInput, R.id.phoneInput, R.id.provinceInput};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) {
                type(form, fields[i], steps[i][1]);
            }
            form.findViewById(R.id.operate_bt).performClick();
            later();
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        // After every refusal the form stays open and nothing reached the server.
        assertFalse(form.isFinishing());
        assertEquals(0, serverAddresses(user).size());
    }
}
