package com.talnetro.hrs100.greendao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's greenDAO database once and hands out its session. The first caller's Context
 * opens it; contexts passed to later calls are ignored.
 */
public class DaoManager {
    private static final String DB_NAME = "hrs100.db";
    private static DaoManager instance;
    private final DaoSession daoSession;

    private DaoManager(Context context) {
        DaoMaster.OpenHelper helper = new CacheOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new DaoManager(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** A new schema version drops every table and creates them again, empty. */
    static class CacheOpenHelper extends DaoMaster.OpenHelper {
        CacheOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
