/*
 * Keeps a process-wide connection to counselor.db and reads its counselor table into a map from
 * user id to nickname. getInstance creates the object on first use with the caller's Context, and
 * the constructor opens the writable database at once, which then stays open for later reads.
 */
package com.talnetro.hrs100.prefs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dxl.utils.utils.MLog;

import java.util.HashMap;
import java.util.Map;

public class CounselorDbHelper {
    private static CounselorDbHelper instance = null;
    private CounselorOpenHelper helper;
    private SQLiteDatabase database;

    public CounselorDbHelper(Context context) {
        helper = new CounselorOpenHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static CounselorDbHelper getInstance(Context context) {
        if (instance == null)
            instance = new CounselorDbHelper(context);
        return instance;
    }


    public Map<String, String> getCounselorNickNames() {
        Map<String, String> returnMap = new HashMap<>();
        try {

            // Passing null columns returns every column in table order, so index 0 is userid and
            // index 1 is nickname; a repeated userid keeps the last row's nickname.
            Cursor cursor = database.query("counselor", null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                returnMap.put(cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
        } catch (Exception e) {
            MLog.e("DBHelper", "getCounselorNickNameMap" + e.toString());
        }
        MLog.i("DBHelper", " getCounselorNickNameMap map = " + returnMap);
        return returnMap;
    }

    private class CounselorOpenHelper extends SQLiteOpenHelper {

        public CounselorOpenHelper(Context context) {
            super(context, "counselor.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            MLog.i("SqlLiteHelper", " onCreate db = " + sqLiteDatabase);
            String userSql = "CREATE TABLE IF NOT EXISTS counselor(userid text , nickname text)";
            sqLiteDatabase.execSQL(userSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
            // Any version change drops the table and recreates it empty, which discards stored
            // nicknames.
            dropTable(sqLiteDatabase);
            onCreate(sqLiteDatabase);
        }

        public void dropTable(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS counselor");
        }
    }
}
