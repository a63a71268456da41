/*
 * Application base that records the screen width and sets up the image loader on creation. It
 * hands out one database session kept in a static field. Its helpers start activities and the
 * dialer from the application context and show a toast when offline. It also keeps a list of
 * activities: addActivityToStick fills it, finishAllStack closes and empties it, and
 * resumeActivityStick only empties it.
 */
package com.zennoren.tuolsframework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.andware.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zennoren.tuolsframework.Model.DaoMaster;
import com.zennoren.tuolsframework.Model.DaoSession;
import com.zennoren.tuolsframework.SQLiteORM.DbMigrateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用基类: 初始化图片加载和数据库, 管理一组需要一起关闭的 Activity.
 */
public class CommonApplication extends Application {

    private static final String DB_NAME = "tuols-db";

    /**
     * The cached session and the application context it was opened for are read and written only
     * inside the synchronized getDaoSession.
     */
    private static DaoSession daoSession;
    private static Context daoContext;

    /** 屏幕宽度 (px) */
    public int terminalWidth;

    private final List<Activity> activityStack = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        terminalWidth = getResources().getDisplayMetrics().widthPixels;
        // A loader that is already initialized is destroyed first, so the default configuration
        // built from this application always replaces any earlier one.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** 每个 Application 一个数据库会话 */
    public static synchronized DaoSession getDaoSession(Context context) {
        Context appContext = context.getApplicationContext();
        // The database is opened once per application context. Passing an activity still reuses
        // the session, because only its application context is compared.
        if (daoSession == null || daoContext != appContext) {
            DaoMaster.OpenHelper helper = new DbMigrateHelper(appContext, DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
            daoContext = appContext;
        }
        return daoSession;
    }

    /** 没有网络时提示用户, 返回是否有网络 */
    public static boolean checkNetWork(Context context, Request<?> request) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    public void redirectTo(Class<?> cls) {
        redirectTo(cls, null);
    }

    public void redirectTo(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // Starting an activity from an application context requires the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** 打开拨号界面 */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** 记录一个 Activity, finishAllStack 时一起关闭 */
    public void addActivityToStick(Activity activity) {
        // Duplicates are kept, and the activity stays referenced until the list is cleared.
        activityStack.add(activity);
    }

    /** 清空记录 (不关闭 Activity) */
    public void resumeActivityStick() {
        activityStack.clear();
    }

    /** 关闭所有记录的 Activity */
    public void finishAllStack() {
        for (Activity activity : activityStack) {
            // Activities that are already finishing are skipped, so finish is not called on them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
