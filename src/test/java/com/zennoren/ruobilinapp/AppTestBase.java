/*
 * Base for the Robolectric tests: before each test it resets EventBus's default instance, starts a
 * fresh local Server and begins tracking every created activity; after each test it stops the
 * server and destroys the activities still alive. Static helpers log in the seeded user, run the
 * main looper while requests answer on other threads, and search a view tree for shown text. table
 * reaches into the server's private tables by reflection so tests can seed or read rows directly.
 */
package com.zennoren.ruobilinapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Model.LoginModel;
import com.zennoren.tuolsframework.Model.User;

import de.greenrobot.event.EventBus;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.Server;

/** Starts the server replacement for each test; helpers to wait for the app's requests on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Server server;
    /**
     * Activities created and not yet destroyed, kept current by the lifecycle callbacks registered
     * in startServer.
     */
    private final List<Activity> living = new ArrayList<Activity>();

    @Before
    public void startServer() throws Exception {
        // A new default bus: screens of earlier tests stay registered on the old one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static field makes the next EventBus.getDefault call build a new bus.
        bus.set(null, null);
        // The default port is the one login and CommunityTest.call build their URLs with.
        server = Server.start(Server.DEFAULT_PORT);
        // Records activities as they are created and drops them when destroyed, so stopServer ends
        // only the ones still alive.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                living.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                living.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Stores the seeded user as the logged-in one, as LoginFragment does after its login call. */
    public static User login() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.DEFAULT_PORT + "/login").openConnection();
        // setDoOutput turns the request into a POST carrying the JSON body; the parsed user and
        // token are then saved together with the password.
        connection.setDoOutput(true);
        connection.getOutputStream().write("{\"phone\":\"13800000000\",\"password\":\"123456\"}".getBytes("utf-8"));
        LoginModel model = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "utf-8"), LoginModel.class);
        return UserDaoService.getInstance(RuntimeEnvironment.getApplication()).saveUser(model.getUser(), model.getToken(), "123456");
    }

    /** Ends the screens a test left open: the app keeps some fragments as singletons, which a later test's screens take over. */
    @After
    public void stopServer() {
        server.stop();
        // Iterates over a copy because destroying an activity fires onActivityDestroyed, which
        // removes it from living.
        for (Activity activity : new ArrayList<Activity>(living)) {
            try {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // a screen that can't end cleanly ends with the test anyway
            }
        }
    }

    /** The server's rows of one kind (empty while there are none), to seed or read its state directly. */
    @SuppressWarnings("unchecked")
    protected List<JsonObject> table(String name) throws Exception {
        // The list returned for a known kind is the server's own, so adding to it seeds rows; a
        // missing kind yields a new empty list that is not linked to the server.
        Field tables = Server.class.getDeclaredField("tables");
        tables.setAccessible(true);
        List<JsonObject> list = ((Map<String, List<JsonObject>>) tables.get(server)).get(name);
        return list == null ? new ArrayList<JsonObject>() : list;
    }

    /** Runs the main looper, its clock going on, until the condition holds (requests answer on Volley's threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s of wall time; each round advances the looper clock 20 ms and sleeps
        // 20 ms so other threads can deliver answers.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Boolean.TRUE.equals treats a null result as not yet true.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets queued requests finish and their answers reach the main thread. */
    public static void settle() throws Exception {
        // 25 rounds of 20 ms looper time plus a 20 ms sleep give about half a second on each
        // clock; the final idle runs whatever has become due.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether some TextView under the activity's window shows this text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    public static TextView find(View view, String text) {
        // Matches exact text only on views currently shown, then searches children depth first and
        // returns the first match in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
