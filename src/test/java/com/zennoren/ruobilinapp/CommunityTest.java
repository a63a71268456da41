/*
 * Robolectric tests for the activities tab and its screens against the local test server: list
 * counts and like toggling in HomeActivity, switching communities, loading more by pulling up,
 * joining and full activities, comments, publishing with pictures, replacing pictures through
 * MediaChoseActivity, my activities, and the login checks. Static helpers here are shared with
 * AddressTest: call talks to the server directly, later runs the main looper long enough for
 * requests and delayed refreshes, start and open build activities through their full lifecycle,
 * and row waits until a list lays out a row whose title starts with given text. Each test compares
 * the screen with the server's state read back through call.
 */
package com.zennoren.ruobilinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zennoren.ruobilinapp.Activity.Community.CommentCommunityActivity;
import com.zennoren.ruobilinapp.Activity.Community.CommunityActivity;
import com.zennoren.ruobilinapp.Activity.Community.CreateCommunityActivity;
import com.zennoren.ruobilinapp.Activity.HomeActivity;
import com.zennoren.ruobilinapp.Activity.Shop.LoginActivity;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.AddImageItem;
import com.zennoren.ruobilinapp.Model.Community;
import com.zennoren.ruobilinapp.Model.LoginModel;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.MyEvent.ImageEvent;
import com.zennoren.tuolsframework.wq.photo.MediaChoseActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import server.Server;

/** Tab 2 (activities): the list, like, join, comments, publishing and "my activities". */
public class CommunityTest extends AppTestBase {

    /** Calls the server as the given user (null: anonymous); GET when body is null. */
    static JsonObject call(String path, String body, User user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.DEFAULT_PORT + "/" + path).openConnection();
        if (user != null) {
            // The token is sent inside braces after Bearer, e.g. token abc becomes Bearer {abc}.
            c.setRequestProperty("Authorization", "Bearer {" + user.getToken() + "}");
        }
        if (body != null) {
            // A body makes the request a POST; without one it stays a GET.
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("utf-8"));
        }
        // Status 400 and above is read from the error stream, so error answers still parse as JSON
        // instead of making getInputStream throw.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new JsonParser().parse(new InputStreamReader(in, "utf-8")).getAsJsonObject();
    }

    /** Lets requests answer and delayed refreshes (posted 200 ms ahead) run. */
    static void later() throws Exception {
        // Two rounds of 300 ms looper time, each followed by settle, so a refresh posted 200 ms
        // ahead and the request it starts both complete.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            settle();
        }
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come as key, value pairs, e.g. open(CommunityActivity.class, "activityId", "2")
        // puts activityId as the string "2".
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = start(cls, intent);
        later();
        return activity;
    }

    static View byName(Activity activity, String name) {
        // Looks the view up by its id resource name at run time, e.g. activitiesList.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    static View row(final Activity activity, String listName, final String titleStart) throws Exception {
        // A null listName selects the list with the standard android list id.
        final ListView list = (ListView) (listName == null ? activity.findViewById(android.R.id.list) : byName(activity, listName));
        final View[] found = new View[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Measure and layout repeat every round because rows exist only after layout, and
                // new data may arrive between rounds.
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 720, list.getMeasuredHeight());
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
                    // The first row whose title starts with the given text wins; when none
                    // appears, waitUntil fails with its timeout.
                    if (title != null && title.getText().toString().startsWith(titleStart)) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // null when no start was recorded.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void listShowsActivitiesAndLikeTogglesCount() throws Exception {
        final User user = login();
        HomeActivity home = start(HomeActivity.class, null);
        home.setCurrentTab(2);
        later();
        View row = row(home, "activitiesList", "周末亲子手工课");
        assertEquals("10", text(row, R.id.likeCount));
        assertEquals("6/20", text(row, R.id.joinCount));
        assertEquals("1", text(row, R.id.commentCount));
        assertTrue(row(home, "activitiesList", "社区羽毛球赛") != null);

        row.findViewById(R.id.likeArea).performClick();
        // The row is fetched again inside the wait, since the list may have replaced the view that
        // holds the count.
        row = waitForLike(home, "11");
        assertTrue(row.findViewById(R.id.likeArea).isSelected());
        assertEquals(1, call("activity/1", null, user).getAsJsonObject("activity").get("isagree").getAsInt());

        row.findViewById(R.id.likeArea).performClick();
        row = waitForLike(home, "10");
        assertFalse(row.findViewById(R.id.likeArea).isSelected());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, call("activity/1", null, user).getAsJsonObject("activity").get("isagree").getAsInt());
    }

    private View waitForLike(final HomeActivity home, final String count) throws Exception {
        final View[] row = new View[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Each round repeats the title search, so the count is read from whichever view
                // currently shows that activity.
                row[0] = row(home, "activitiesList", "周末亲子手工课");
                return count.equals(text(row[0], R.id.likeCount));
            }
        });
        return row[0];
    }

    @Test
    public void tabShowsItsPagesOnEveryVisitAndTheChosenCommunitysList() throws Exception {
        HomeActivity home = start(HomeActivity.class, null);
        home.setCurrentTab(2);
        later();
        home.setCurrentTab(0);
        settle();
        home.setCurrentTab(2);
        later();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.my_pager)).getAdapter().getCount());
        assertTrue(row(home, "activitiesList", "社区羽毛球赛") != null);

        // what CityActivity's 确定 does (StartAndHomeTest): store the community, post the refresh
        home.setCurrentTab(0);
        settle();
        Community community = new Community();
        community.setId(2);
        community.setName("万科城");
        // Both the stored community and the sticky event are in place before tab 2 is shown again.
        MyApplication.getInstance().setCurrentCommunity(community);
        RefreshEvent switched = new RefreshEvent();
        switched.setRefreshType(RefreshEvent.RefreshType.COMMUNITY_FM_COMMUNITY_REFRESH);
        EventBus.getDefault().postSticky(switched);
        home.setCurrentTab(2);
        later();
        assertTrue(row(home, "activitiesList", "邻里茶话会") != null);
        assertEquals(1, ((ListView) byName(home, "activitiesList")).getAdapter().getCount());
    }

    @Test
    public void everyLoadedActivityShowsAlsoAfterPullingUpAndComingBack() throws Exception {
        List<JsonObject> activities = table("activitys");
        for (int i = 0; i < 4; i++) {
            // deepCopy keeps each copy from sharing JSON objects with the original.
            JsonObject copy = activities.get(0).deepCopy();
            copy.addProperty("id", 100 + i);
            copy.addProperty("name", "活动" + i);
            activities.add(copy);
        }
        HomeActivity home = start(HomeActivity.class, null);
        home.setCurrentTab(2);
        later();
        assertRowsShown(home, 5);
        ShopTest.pullUp((PullToRefreshScrollView) byName(home, "scroll"));
        later();
        assertRowsShown(home, 6);
        home.setCurrentTab(0);
        settle();
        home.setCurrentTab(2);
        later();
        assertRowsShown(home, 6);
    }

    /** The list in the scroll view holds this many activities and lays out a row for each. */
    private static void assertRowsShown(HomeActivity home, int count) {
        ListView list = (ListView) byName(home, "activitiesList");
        // The adapter count and the list's child count must agree, so every loaded activity has a
        // row laid out.
        assertEquals(count, list.getAdapter().getCount());
        assertEquals(count, list.getChildCount());
    }

    @Test
    public void joinMarksJoinedOnServerAndScreen() throws Exception {
        User user = login();
        CommunityActivity screen = open(CommunityActivity.class, "activityId", "2");
        assertTrue(shows(screen, "已报名1人(50.00%)"));
        TextView join = find(screen.getWindow().getDecorView(), "我要报名");
        assertTrue(join.isEnabled());

        join.performClick();
        later();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(screen, "已报名"));
        assertFalse(find(screen.getWindow().getDecorView(), "已报名").isEnabled());
        assertTrue(shows(screen, "已报名2人(100.00%)"));
        JsonObject data = call("activity/2", null, user).getAsJsonObject("activity");
        assertEquals(1, data.get("isjoin").getAsInt());
        assertEquals(2, data.get("activityjoin").getAsInt());
    }

    @Test
    public void joiningAFullActivityKeepsTheButton() throws Exception {
        // The seeded user joins first over HTTP, then a newly registered user is saved, so the
        // screen's join meets a full activity: the toast reports it and the button stays enabled.
        call("activityJoin/2", null, login());
        LoginModel other = new Gson().fromJson(call("register", "{\"phone\":\"13900000000\",\"password\":\"654321\"}", null), LoginModel.class);
        UserDaoService.getInstance(RuntimeEnvironment.getApplication()).saveUser(other.getUser(), other.getToken(), "654321");

        CommunityActivity screen = open(CommunityActivity.class, "activityId", "2");
        find(screen.getWindow().getDecorView(), "我要报名").performClick();
        later();
        assertEquals("报名人数已满", ShadowToast.getTextOfLatestToast());
        assertTrue(find(screen.getWindow().getDecorView(), "我要报名").isEnabled());
        assertTrue(shows(screen, "已报名2人(100.00%)"));
    }

    @Test
    public void commentsListedAndANewOneSent() throws Exception {
        User user = login();
        CommentCommunityActivity screen = open(CommentCommunityActivity.class, "activityId", "1");
        assertTrue(shows(screen, "上次的手工课孩子很喜欢！"));

        ((TextView) screen.findViewById(R.id.commentInput)).setText("我也报名了");
        screen.findViewById(R.id.send).performClick();
        later();
        assertTrue(shows(screen, "我也报名了"));
        assertTrue(shows(screen, "上次的手工课孩子很喜欢！"));
        assertEquals("", ((TextView) screen.findViewById(R.id.commentInput)).getText().toString());
        JsonArray all = call("activityReviewsFenye/1/1/20", null, user).getAsJsonArray("activityreviews");
        assertEquals(2, all.size());
        RefreshEvent event = EventBus.getDefault().getStickyEvent(RefreshEvent.class);
        assertEquals(RefreshEvent.RefreshType.ACTIVITY_COMMENT_REFRESH, event.getRefreshType());
        assertEquals(2, event.getState());
    }

    @Test
    public void createWithPicturesPublishesToTheList() throws Exception {
        User user = login();
        Community community = new Community();
        community.setId(7);
        community.setName("保利天悦");
        MyApplication.getInstance().setCurrentCommunity(community);
        CreateCommunityActivity screen = open(CreateCommunityActivity.class);
        assertEquals("亲子", text(screen.getWindow().getDecorView(), R.id.communityTypeEdit));

        ((TextView) screen.findViewById(R.id.communityNameEdit)).setText("楼下跳蚤市场");
        pick(screen, R.id.communityTypeEdit, "运动");
        pick(screen, R.id.communityRosterLimit, "30");
        ((TextView) screen.findViewById(R.id.positonEdit)).setText("3栋架空层");
        for (int id : new int[]{R.id.startTimeEdit, R.id.endTimeEdit, R.id.signUpTimeEdit}) {
            screen.findViewById(id).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.time_sure).performClick();
            // Each confirmed time field shows a date and time in the form yyyy-MM-dd HH:mm.
            assertTrue(text(screen.getWindow().getDecorView(), id).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        }
        ((TextView) screen.findViewById(R.id.communityDetailEdit)).setText("闲置物品交换");
        // Tag 109 is the one the trailing add cell requests; two pictures plus that add cell give
        // 3 grid items.
        EventBus.getDefault().postSticky(new ImageEvent(109, Arrays.asList(picture("a.png"), picture("b.png"))));
        assertEquals(3, ((GridView) screen.findViewById(R.id.imageGrid)).getAdapter().getCount());

        screen.findViewById(R.id.commitCommunity).performClick();
        later();
        assertTrue(screen.isFinishing());
        JsonObject made = call("activityList/7/1/5", null, user).getAsJsonArray("activitys").get(0).getAsJsonObject();
        assertEquals("楼下跳蚤市场", made.get("name").getAsString());
        assertEquals("3栋架空层", made.get("place").getAsString());
        assertEquals("闲置物品交换", made.get("info").getAsString());
        assertEquals("运动", made.getAsJsonObject("activitytypes").get("name").getAsString());
        assertEquals(30, made.get("count").getAsInt());
        assertEquals(2, made.getAsJsonArray("activitypics").size());
        assertEquals(RefreshEvent.RefreshType.COMMUNITY_LIST_REFRESH,
                EventBus.getDefault().getStickyEvent(RefreshEvent.class).getRefreshType());

        // the publisher cannot sign up for their own activity
        CommunityActivity detail = open(CommunityActivity.class, "activityId", made.get("id").getAsString());
        // The publisher's own detail screen shows a disabled 自发布 in place of the join button.
        assertFalse(find(detail.getWindow().getDecorView(), "自发布").isEnabled());
    }

    @Test
    public void pictureCellsReplaceOrAppend() throws Exception {
        login();
        CreateCommunityActivity screen = open(CreateCommunityActivity.class);
        GridView grid = (GridView) screen.findViewById(R.id.imageGrid);
        EventBus.getDefault().postSticky(new ImageEvent(109, Arrays.asList(picture("a.png"), picture("b.png"))));
        assertEquals(3, grid.getAdapter().getCount());

        // getView builds a fresh cell whose click listener runs directly, with no layout needed.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent chose = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaChoseActivity.class.getName(), chose.getComponent().getClassName());
        assertEquals(0, chose.getIntExtra("chose_mode", -1));
        assertEquals(110, chose.getIntExtra("tag", 0));
        Object second = grid.getAdapter().getItem(1);
        EventBus.getDefault().postSticky(new ImageEvent(110, Arrays.asList(picture("c.png"))));
        assertEquals(3, grid.getAdapter().getCount());
        // A different object now sits at position 1, so the cell's item was replaced rather than
        // appended.
        assertTrue(second != grid.getAdapter().getItem(1));
        // The count stays 3 and the add cell is still last.
        assertTrue(((AddImageItem) grid.getAdapter().getItem(2)).isLast());

        grid.getAdapter().getView(2, null, grid).performClick();
        chose = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, chose.getIntExtra("chose_mode", -1));
        assertEquals(6, chose.getIntExtra("max_chose_count", 0));
        assertEquals(109, chose.getIntExtra("tag", 0));
    }

    /**
     * Opens the field's choice dialog, clicks the entry equal to item and checks the field now
     * shows it; an item missing from the list fails only at the final assert.
     */
    private static void pick(Activity screen, int field, String item) throws Exception {
        screen.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = (ListView) dialog.findViewById(R.id.choice_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // performItemClick with a fresh view from getView runs the dialog's item listener
                // without any layout.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        assertEquals(item, text(screen.getWindow().getDecorView(), field));
    }

    /**
     * Writes an 8x8 single-colour PNG to the cache directory and returns its path, so ImageEvent
     * carries a real image file.
     */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    @Test
    public void myActivitiesListsJoinedAndPublishedOnes() throws Exception {
        call("activityJoin/2", null, login());
        HomeActivity home = start(HomeActivity.class, null);
        home.setCurrentTab(2);
        later();
        ((ViewPager) home.findViewById(R.id.my_pager)).setCurrentItem(1);
        later();
        assertTrue(row(home, null, "社区羽毛球赛") != null);

        // publishing one and joining another while the page shows
        CreateCommunityActivity create = open(CreateCommunityActivity.class);
        ((TextView) create.findViewById(R.id.communityNameEdit)).setText("楼下跳蚤市场");
        ((TextView) create.findViewById(R.id.positonEdit)).setText("3栋架空层");
        ((TextView) create.findViewById(R.id.communityDetailEdit)).setText("闲置物品交换");
        for (int id : new int[]{R.id.startTimeEdit, R.id.endTimeEdit, R.id.signUpTimeEdit}) {
            create.findViewById(id).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.time_sure).performClick();
        }
        create.findViewById(R.id.commitCommunity).performClick();
        later();
        assertTrue(row(home, null, "楼下跳蚤市场") != null);
        CommunityActivity detail = open(CommunityActivity.class, "activityId", "1");
        find(detail.getWindow().getDecorView(), "我要报名").performClick();
        later();
        // After joining activity 1, the page holds the joined, the published and the earlier
        // joined activity.
        assertTrue(row(home, null, "周末亲子手工课") != null);
        assertTrue(row(home, null, "楼下跳蚤市场") != null);
        assertTrue(row(home, null, "社区羽毛球赛") != null);
    }

    @Test
    public void likeJoinCommentAndPublishNeedALogin() throws Exception {
        CommunityActivity screen = open(CommunityActivity.class, "activityId", "1");
        for (int id : new int[]{R.id.like_area, R.id.operate_bt, R.id.comment_area}) {
            screen.findViewById(id).performClick();
            assertEquals("请登录后操作!", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), nextStarted());
        }
        later();
        assertTrue(shows(screen, "我要报名"));
        assertEquals(10, call("activity/1", null, null).getAsJsonObject("activity").get("activityagree").getAsInt());

        HomeActivity home = start(HomeActivity.class, null);
        home.setCurrentTab(2);
        later();
        // Discards the next recorded start, if any, before 发布 is tapped.
        nextStarted();
        find(home.getWindow().getDecorView(), "发布").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // 发布 starts exactly one activity; nothing else is queued after the login screen.
        assertNull(nextStarted());
    }
}
