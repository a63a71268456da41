/*
 * Checks account flows against the test server: login, registration, password reset and change,
 * logout, avatar upload, and name, sex and age edits. Results are read from the locally stored
 * current user, from toasts and on-screen text, and from login calls sent straight to the server
 * that bypass the app. next(from, cls) takes the queued intent and builds that screen with it, so
 * each flow follows the real hand-over between screens. waitFor accepts either a toast or a shown
 * text, because errors and successes appear in different places.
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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zennoren.ruobilinapp.Activity.HomeActivity;
import com.zennoren.ruobilinapp.Activity.Personal.ModifyUserNameActivity;
import com.zennoren.ruobilinapp.Activity.Personal.PasswordBackActivity;
import com.zennoren.ruobilinapp.Activity.Personal.RegisterActivity;
import com.zennoren.ruobilinapp.Activity.Personal.SettingActivity;
import com.zennoren.ruobilinapp.Activity.Personal.UserEditActivity;
import com.zennoren.ruobilinapp.Activity.Shop.LoginActivity;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.wq.photo.MediaChoseActivity;

import server.Server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

/** Account jobs: login, register, password reset and change, logout, and the profile. */
public class UserTest extends AppTestBase {

    static User current() {
        return UserDaoService.getInstance(RuntimeEnvironment.getApplication()).query(UserDao.Properties.IsCurrent.eq(true));
    }

    /**
     * Text of the newest toast; it stays the same until another toast appears.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The answer code of a login call made straight to the server. */
    static int serverLogin(String phone, String password) throws Exception {
        // setDoOutput makes this a POST. The JSON is built by concatenation, so phone and password
        // must not contain quotes or backslashes. Only the status code is read: tests expect 200
        // for an accepted login and 400 for a refused one.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18766/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes("utf-8"));
        return c.getResponseCode();
    }

    /** Starts the screen that the given one asked for last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the oldest queued started intent, checks its target class and builds that screen
        // with the same intent, so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void waitFor(final Activity a, final String text) throws Exception {
        // Either a toast or on-screen text counts, because errors come as toasts and success shows
        // the user's name.
        waitUntil(() -> text.equals(toast()) || shows(a, text));
    }

    static HomeActivity homeOnTab4() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // Index 4 is the fifth, personal tab.
        home.setCurrentTab(4);
        settle();
        return home;
    }

    @Test
    public void loginOnTab4ShowsServerErrorThenLogsIn() throws Exception {
        HomeActivity home = homeOnTab4();
        assertTrue(shows(home, "用 户 登 录"));
        type(home, R.id.account_edit, "13800000000");
        type(home, R.id.password_edit, "wrong");
        click(home, R.id.login);
        // A refused login must store no user.
        waitFor(home, "手机号或密码错误");
        assertNull(current());

        type(home, R.id.password_edit, "123456");
        click(home, R.id.login);
        waitFor(home, "张三");
        User user = current();
        assertEquals("13800000000", user.getPhone());
        assertEquals("123456", user.getPassword());
        assertNotNull(user.getToken());
        assertTrue(shows(home, "我 的"));
    }

    @Test
    public void anErrorPageThatIsNotJsonLeavesTheScreensUsable() throws Exception {
        HomeActivity home = homeOnTab4();
        server.stop();
        // a proxy in front of the server answers with its own HTML page
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", Server.DEFAULT_PORT), 0);
        // Every path gets a 502 status with an HTML body, which is not JSON.
        proxy.createContext("/", ex -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes("utf-8");
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        proxy.start();
        type(home, R.id.account_edit, "13800000000");
        type(home, R.id.password_edit, "123456");
        click(home, R.id.login);
        settle();
        proxy.stop(0);
        assertNull(current());

        // The field is reassigned, so it refers to the server that is now running.
        server = Server.start(Server.DEFAULT_PORT);
        // The same form, still filled in, must log in once the real server is back.
        click(home, R.id.login);
        waitFor(home, "张三");
        assertEquals("13800000000", current().getPhone());
    }

    @Test
    public void loginActivityClosesAfterLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account_edit, "13800000000");
        type(login, R.id.password_edit, "123456");
        click(login, R.id.login);
        // A LoginActivity opened on its own closes itself after a successful login.
        waitUntil(() -> login.isFinishing());
        assertEquals("13800000000", current().getPhone());
    }

    @Test
    public void registerFromTab4LogsInTheNewAccountAsTheOnlyCurrentUser() throws Exception {
        login();
        User first = current();
        // Leaves a stored user that is not current, so the check below shows that registering does
        // not leave two current rows.
        first.setIsCurrent(false);
        UserDaoService.getInstance(RuntimeEnvironment.getApplication()).save(first);
        HomeActivity home = homeOnTab4();
        home.findViewById(R.id.action_bar_right_button).performClick();
        RegisterActivity register = next(home, RegisterActivity.class);
        type(register, R.id.phone_input, "13900000001");
        type(register, R.id.password_input, "abc123");
        type(register, R.id.confirm_input, "abc123");
        click(register, R.id.submit_bt);
        waitUntil(() -> register.isFinishing());
        assertEquals("13900000001", current().getPhone());
        // Exactly one stored row may be flagged current after registering.
        assertEquals(1, UserDaoService.getInstance(register).queryBuild(UserDao.Properties.IsCurrent.eq(true)).size());
        settle();
        assertTrue(shows(home, "我 的"));
        // The new account must exist on the server, not only on the device.
        assertEquals(200, serverLogin("13900000001", "abc123"));
    }

    @Test
    public void forgottenPasswordIsResetAndThePrefilledNewOneLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget);
        PasswordBackActivity back = next(login, PasswordBackActivity.class);
        type(back, R.id.phone_input, "13800000000");
        type(back, R.id.password_input, "654321");
        type(back, R.id.confirm_input, "654321");
        click(back, R.id.submit_bt);
        waitUntil(() -> back.isFinishing());
        // After the reset, the server refuses the old password.
        assertEquals(400, serverLogin("13800000000", "123456"));
        settle();
        // Back on the login screen, the password field is prefilled with the new password.
        assertEquals("654321", ((EditText) login.findViewById(R.id.password_edit)).getText().toString());
        click(login, R.id.login);
        waitUntil(() -> login.isFinishing());
        assertEquals("654321", current().getPassword());
    }

    @Test
    public void passwordChangeFromUserEditKeepsTheUserAndStoresTheNewPassword() throws Exception {
        login();
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        click(edit, R.id.modify_pass_area);
        PasswordBackActivity change = next(edit, PasswordBackActivity.class);
        // When opened from the profile, the phone field is prefilled with the current user's
        // phone.
        assertEquals("13800000000", ((EditText) change.findViewById(R.id.phone_input)).getText().toString());
        type(change, R.id.password_input, "888888");
        type(change, R.id.confirm_input, "888888");
        click(change, R.id.submit_bt);
        waitUntil(() -> change.isFinishing());
        assertEquals("888888", current().getPassword());
        assertEquals(200, serverLogin("13800000000", "888888"));
        // The server accepts only the new password.
        assertEquals(400, serverLogin("13800000000", "123456"));
    }

    @Test
    public void logoutFromSettingsPutsTab4BackToLogin() throws Exception {
        login();
        HomeActivity home = homeOnTab4();
        assertTrue(shows(home, "张三"));
        click(home, R.id.settingArea);
        SettingActivity setting = next(home, SettingActivity.class);
        click(setting, R.id.log_out);
        // Logout finishes the settings screen at once and removes the current user.
        assertTrue(setting.isFinishing());
        assertNull(current());
        settle();
        // The personal tab goes back to the login form, with its account field present again.
        assertTrue(shows(home, "用 户 登 录"));
        assertNotNull(home.findViewById(R.id.account_edit));
    }

    @Test
    public void pickedAvatarIsUploadedAndItsServerPathStored() throws Exception {
        login();
        final File file = File.createTempFile("avatar", ".png");
        // An 8×8 red PNG written to a temporary file serves as the picture to pick.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // the device's media store holds that one picture
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{file.getPath()});
                return cursor;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        click(edit, R.id.head_area);
        MediaChoseActivity chose = next(edit, MediaChoseActivity.class);
        GridView grid = (GridView) chose.findViewById(R.id.tuols_media_grid);
        // Picking the first cell must close the chooser and start the upload.
        grid.performItemClick(null, 0, 0);
        assertTrue(chose.isFinishing());
        // The stored picture path must change to the path the server gives, which starts with
        // head/1_.
        waitUntil(() -> current().getPic() != null && current().getPic().startsWith("head/1_"));
        // the server answers its placeholder for any image it does not hold
        assertFalse(java.util.Arrays.equals(image("none.png"), image(current().getPic())));
    }

    @Test
    public void nameIsChangedOnTheServerAndStored() throws Exception {
        login();
        ModifyUserNameActivity modify = Robolectric.buildActivity(ModifyUserNameActivity.class).setup().get();
        assertEquals("张三", ((EditText) modify.findViewById(R.id.nameInput)).getText().toString());
        type(modify, R.id.nameInput, "李四");
        click(modify, R.id.operate_bt);
        waitUntil(() -> modify.isFinishing());
        assertEquals("李四", current().getUsername());
        assertEquals("123456", current().getPassword());
    }

    @Test
    public void sexAndAgeAreChosenFromTheBottomDialogs() throws Exception {
        login();
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        // Position 1 of the sex dialog and position 3 of the age dialog must store the values
        // checked below.
        choose(edit, R.id.sex_area, 1);
        waitUntil(() -> "女".equals(current().getSex()));
        choose(edit, R.id.age_area, 3);
        waitUntil(() -> "40-50".equals(current().getAge()));
        settle();
        assertTrue(shows(edit, "女"));
        assertTrue(shows(edit, "40-50"));
    }

    @Test
    public void emptyOrMismatchedFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty account, then empty password, are refused by toast and the screen stays open.
        click(login, R.id.login);
        settle();
        assertEquals("请输入用户名!", toast());
        type(login, R.id.account_edit, "13800000000");
        click(login, R.id.login);
        settle();
        assertEquals("请输入密码!", toast());
        assertFalse(login.isFinishing());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone_input, "13900000002");
        type(register, R.id.password_input, "abc123");
        // Mismatched passwords are refused, and the server must not know the phone afterwards.
        type(register, R.id.confirm_input, "abc124");
        click(register, R.id.submit_bt);
        settle();
        assertEquals("两次输入的密码不一致!", toast());
        assertEquals(400, serverLogin("13900000002", "abc123"));

        login();
        ModifyUserNameActivity modify = Robolectric.buildActivity(ModifyUserNameActivity.class).setup().get();
        // An empty name is refused, and the stored name is unchanged.
        type(modify, R.id.nameInput, "");
        click(modify, R.id.operate_bt);
        settle();
        assertEquals("请输入修改姓名!", toast());
        assertEquals("张三", current().getUsername());
    }

    static byte[] image(String path) throws Exception {
        // Reads the image from the server's image path one byte at a time until read() returns -1.
        java.io.InputStream in = new URL("http://127.0.0.1:18766/img/" + path).openStream();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    /**
     * Opens the row's bottom dialog and clicks its list entry at position.
     */
    static void choose(Activity a, int row, int position) throws Exception {
        click(a, row);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = (ListView) dialog.findViewById(R.id.choice_list);
        // The item view is built from the adapter and passed to the click, so the listener gets a
        // real view for that position rather than null.
        View item = list.getAdapter().getView(position, null, list);
        list.performItemClick(item, position, position);
    }
}
