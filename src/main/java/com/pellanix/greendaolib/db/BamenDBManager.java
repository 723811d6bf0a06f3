/*
 * Opens the local "bamen.db" database with greenDAO once per process and gives every caller the
 * same DaoSession. getInstance builds the single manager lazily from the application context. The
 * constructor opens a writable database through the nested helper and starts one session from
 * DaoMaster. When the schema version rises, the helper only adds tables that are missing, so
 * existing rows stay.
 */
package com.pellanix.greendaolib.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import app.base.ContextHolder;

/**
 * 打开应用的本地数据库 (greenDAO) 并持有同一个 DaoSession.
 */
public final class BamenDBManager {

    public static final String DB_NAME = "bamen.db";

    /**
     * Volatile so that a thread that reads a non-null instance outside the lock also sees its
     * finished daoSession.
     */
    private static volatile BamenDBManager instance;

    private final DaoSession daoSession;

    private BamenDBManager(Context context) {
        // getWritableDb opens or creates the file, which runs onCreate or onUpgrade before the
        // session is built on it.
        Database db = new OpenHelper(context.getApplicationContext(), DB_NAME).getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static BamenDBManager getInstance() {
        if (instance == null) {
            synchronized (BamenDBManager.class) {
                if (instance == null) {
                    instance = new BamenDBManager(ContextHolder.getAppContext());
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** 版本升级时建出缺少的表, 已有数据保留 */
    private static final class OpenHelper extends DaoMaster.OpenHelper {
        OpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DaoMaster.createAllTables(db, true);
        }
    }
}
