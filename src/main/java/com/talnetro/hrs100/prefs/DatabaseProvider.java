/*
 * Hands out SQLiteDatabase connections for files in the app's internal files directory, through a
 * lazily created shared instance.
 */
package com.talnetro.hrs100.prefs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.dialog.FileSizeFormatter;

import java.io.File;

public class DatabaseProvider {
    private static DatabaseProvider instance = null;

    public DatabaseProvider() {
    }

    public static DatabaseProvider getInstance() {

        if (instance == null) {
            instance = new DatabaseProvider();
        }
        return instance;
    }


    public SQLiteDatabase openDatabase(Context context, String databaseFilename) {
        SQLiteDatabase database = null;
        File dir = new File(context.getFilesDir().getPath());
        File dbf = new File(dir, databaseFilename);
        try {
            // A missing file is first passed to FileSizeFormatter.copyToFile; if it is still
            // absent, openOrCreateDatabase creates an empty database.
            if (!dbf.exists()) {
                FileSizeFormatter.copyToFile(context, dbf, databaseFilename, 17);
            }
            database = SQLiteDatabase.openOrCreateDatabase(dbf, null);
        } catch (Exception e) {
            // Any failure is logged and null is returned, so callers must check for null.
            MLog.e("DatabaseHelper", "getSqLiteDatabase" + e.toString());
        }
        return database;
    }

}
