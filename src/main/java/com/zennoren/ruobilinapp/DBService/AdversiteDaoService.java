/*
 * Provides one shared database service for Adversite records, built on AbsDbService. getInstance
 * hands out that single instance, and replaces it when the caller's application context is not the
 * same object as the one it holds.
 */
package com.zennoren.ruobilinapp.DBService;

import android.content.Context;

import com.zennoren.tuolsframework.Model.Adversite;
import com.zennoren.tuolsframework.Model.AdversiteDao;
import com.zennoren.tuolsframework.SQLiteORM.AbsDbService;

/**
 * 广告缓存表，按 Location 分组
 */
public class AdversiteDaoService extends AbsDbService<Adversite, AdversiteDao> {
    private static AdversiteDaoService instance;

    private AdversiteDaoService(Context context) {
        super(context, Adversite.class);
    }

    /**
     * Synchronized so that two threads cannot both see a null instance and each build their own.
     */
    public static synchronized AdversiteDaoService getInstance(Context context) {
        if (instance == null || instance.getAppContext() != context.getApplicationContext()) {
            instance = new AdversiteDaoService(context);
        }
        return instance;
    }
}
