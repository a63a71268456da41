/*
 * Opens the database through greenDAO's generated OpenHelper. A fresh database gets every table
 * from DaoMaster, and an upgrade walks the versions one at a time through migrateVersion.
 */
package com.zennoren.tuolsframework.SQLiteORM;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zennoren.tuolsframework.Model.DaoMaster;
import com.zennoren.tuolsframework.commonUtils.logUtils.Logs;

public class DbMigrateHelper extends DaoMaster.OpenHelper {

    public DbMigrateHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logs.i("greenDAO", "Creating tables for schema version 3");
        // false makes createAllTables omit IF NOT EXISTS from each CREATE TABLE.
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "migrating schema from version " + oldVersion + " to " + newVersion);
        // 通过循环，一级一级升级
        for (int iVersion = oldVersion + 1; iVersion <= newVersion; iVersion++) {
            // For oldVersion 1 and newVersion 3 this runs migrateVersion(db, 2) and then
            // migrateVersion(db, 3).
            migrateVersion(db, iVersion);
        }
    }

    // 单个版本的迁移，目前没有迁移内容
    private void migrateVersion(SQLiteDatabase db, int iVersion) {
    }

}
