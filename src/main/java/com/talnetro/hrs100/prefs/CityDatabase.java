/*
 * Reads and updates a city hierarchy stored in the ConfigCity table of database.db, which it gets
 * through DatabaseProvider. Each database access opens its own connection and closes it in
 * finally, so nothing but the Context is kept between calls. The lookups that return EntityNewCity
 * join ConfigCity to itself twice, so each row carries its parent (Second) and grandparent (First)
 * ids and names. Query failures are logged and become empty lists, null or 0 instead of being
 * thrown. Updates go through a retried transaction that also writes the stored version.
 */
package com.talnetro.hrs100.prefs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.entity.EntityNewCity;

import java.util.ArrayList;
import java.util.List;

public class CityDatabase {

    private String tag = "OperateCitiesDatabase";

    /**
     * Used only to locate and open database.db on each call.
     */
    private Context context;

    public CityDatabase(Context context) {
        this.context = context;
    }

    /**
     * Returns cities that have a parent row, sorted by PinYin and narrowed by the flags and search
     * text; on failure it returns whatever rows were read before the error, possibly none.
     */
    public List<EntityNewCity> queryCities(String searchText, boolean containCanNotSelect, boolean onlyLevelTwo) {

        Cursor cursor = null;
        SQLiteDatabase database = null;

        List<EntityNewCity> cities = new ArrayList<>();

        // Alias t is the city, c its parent and p c's parent; requiring c.ID to be non-null drops
        // top-level rows, while p's columns may be null through the left join. onlyLevelTwo adds
        // Level=2, a false containCanNotSelect keeps only showStatus=1, and a non-empty searchText
        // adds a two-placeholder LIKE on AnotherName or Name.
        String sql = "select p.ID as FirstId,p.Name as FirstName,c.ID as SecondId,c.Name as SecondName,t.ID as ID,t.Name as Name," +
                "t.Level, t.Enable, t.ShowStatus, t.PinYin from ConfigCity t " +
                "left join  ConfigCity c on t.ParentId=c.ID " +
                "left join ConfigCity p on c.ParentId=p.ID " +
                "where c.ID is not null " + (onlyLevelTwo ? "and t.Level=2 " : "") + (containCanNotSelect ? "" : ("and t.showStatus=1 ")) +
                (TextUtils.isEmpty(searchText) ? "" : (" and  (t.AnotherName like ?" +
                        " or t.Name like ?)")) + " order by t.PinYin ASC";
        // The two arguments match the two placeholders added above and are null exactly when no
        // placeholders were added; searchText "ab" binds "%ab%" to both, matching the text
        // anywhere in either column.
        String[] selectionArgs = TextUtils.isEmpty(searchText) ? null
                : new String[]{"%" + searchText + "%", "%" + searchText + "%"};
        MLog.i(tag, " getCitiesList sql = " + sql);
        try {
            // openDatabase can return null; the NullPointerException that rawQuery then throws is
            // caught below, and an empty list is returned.
            database = DatabaseProvider.getInstance().openDatabase(context, "database.db");
            cursor = database.rawQuery(sql, selectionArgs);
            while (cursor.moveToNext()) {
                EntityNewCity entityNewCity = new EntityNewCity();
                entityNewCity.FirstId = cursor.getInt(cursor.getColumnIndex("FirstId"));
                entityNewCity.FirstName = cursor.getString(cursor.getColumnIndex("FirstName"));

                entityNewCity.SecondId = cursor.getInt(cursor.getColumnIndex("SecondId"));
                entityNewCity.SecondName = cursor.getString(cursor.getColumnIndex("SecondName"));

                entityNewCity.ID = cursor.getInt(cursor.getColumnIndex("ID"));
                entityNewCity.Name = cursor.getString(cursor.getColumnIndex("Name"));
                entityNewCity.Level = cursor.getInt(cursor.getColumnIndex("Level"));
                // Enable and ShowStatus are stored as integers, and any positive value becomes
                // true.
                entityNewCity.Enable = cursor.getInt(cursor.getColumnIndex("Enable")) > 0;
                entityNewCity.ShowStatus = cursor.getInt(cursor.getColumnIndex("ShowStatus")) > 0;
                entityNewCity.PinYin = cursor.getString(cursor.getColumnIndex("PinYin"));
                cities.add(entityNewCity);
            }
        } catch (Exception ex) {
            Log.v(tag, "getCitiesList===" + ex.getMessage());
        } finally {
            // The null checks cover a failure that happened before the cursor or the database was
            // assigned.
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return cities;
    }


    /**
     * Finds one city that has a parent row: by ID when cityId is nonzero, otherwise by exact name
     * among rows with Level above 1. It returns null when nothing matches or the query fails.
     */
    public EntityNewCity queryCity(int cityId, String cityName) {
        EntityNewCity entityNewCity = null;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        String sql;
        String[] selectionArgs;

        // Zero serves as the "no id" marker, so an ID of 0 is never looked up by ID.
        if (cityId == 0) {
            sql = "select p.ID as FirstId,p.Name as FirstName,c.ID as SecondId,c.Name as SecondName,t.ID as ID,t.Name as Name," +
                    "t.Level, t.Enable, t.ShowStatus, t.PinYin from ConfigCity t " +
                    "left join  ConfigCity c on t.ParentId=c.ID " +
                    "left join ConfigCity p on c.ParentId=p.ID " +
                    "where c.ID is not null and t.Name = ? and t.Level>1";
            // String.valueOf turns a null cityName into the text "null", which is then matched
            // literally.
            selectionArgs = new String[]{String.valueOf(cityName)};
        } else {
            sql = "select p.ID as FirstId,p.Name as FirstName,c.ID as SecondId,c.Name as SecondName,t.ID as ID,t.Name as Name," +
                    "t.Level, t.Enable, t.ShowStatus, t.PinYin from ConfigCity t " +
                    "left join  ConfigCity c on t.ParentId=c.ID " +
                    "left join ConfigCity p on c.ParentId=p.ID " +
                    "where c.ID is not null and t.ID = " + cityId;
            selectionArgs = null;
        }

        MLog.i(tag, " getCity sql = " + sql);
        try {
            database = DatabaseProvider.getInstance().openDatabase(context, "database.db");
            cursor = database.rawQuery(sql, selectionArgs);
            // Each row replaces the previous entity, so when several rows match, only the last one
            // read is returned.
            while (cursor.moveToNext()) {

                entityNewCity = new EntityNewCity();

                entityNewCity.FirstId = cursor.getInt(cursor.getColumnIndex("FirstId"));
                entityNewCity.FirstName = cursor.getString(cursor.getColumnIndex("FirstName"));

                entityNewCity.SecondId = cursor.getInt(cursor.getColumnIndex("SecondId"));
                entityNewCity.SecondName = cursor.getString(cursor.getColumnIndex("SecondName"));

                entityNewCity.ID = cursor.getInt(cursor.getColumnIndex("ID"));
                entityNewCity.Name = cursor.getString(cursor.getColumnIndex("Name"));
                entityNewCity.Level = cursor.getInt(cursor.getColumnIndex("Level"));
                entityNewCity.Enable = cursor.getInt(cursor.getColumnIndex("Enable")) > 0;
                entityNewCity.ShowStatus = cursor.getInt(cursor.getColumnIndex("ShowStatus")) > 0;
                entityNewCity.PinYin = cursor.getString(cursor.getColumnIndex("PinYin"));
            }


        } catch (Exception ex) {
            Log.v("", "getCitiesList===" + ex.getMessage());
        } finally {

            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return entityNewCity;
    }

    /**
     * Returns the Code column for the given ID, or 0 when the row is missing or the query fails;
     * callers cannot tell these cases from a stored Code of 0.
     */
    public int queryCityCode(int cityId) {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        String sql = "select Code from ConfigCity where ID =" + cityId;
        MLog.i(tag, " getCityCode sql = " + sql);
        try {
            database = DatabaseProvider.getInstance().openDatabase(context, "database.db");
            cursor = database.rawQuery(sql, null);
            // Only the first row is read, and the finally block still closes the cursor and the
            // database after the return value has been taken.
            if (cursor.moveToNext()) {
                return cursor.getInt(cursor.getColumnIndex("Code"));
            } else {
                return 0;
            }

        } catch (Exception ex) {
            Log.v("", "getCitiesList===" + ex.getMessage());
            return 0;
        } finally {

            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
    }


    /**
     * Finds a city by exact name under a given parent ID, with the same fields as queryCity; the
     * last matching row wins, and the result is null when nothing matches or the query fails.
     */
    public EntityNewCity queryCityByParent(int parentCityId, String cityName) {
        EntityNewCity entityNewCity = null;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        String sql;

        // The name is bound as a parameter, while parentCityId, an int, is concatenated into the
        // statement.
        sql = "select t.ID as ID,t.ParentId as ParentId,t.Name as Name, t.Level, t.Enable, t.ShowStatus, t.PinYin,c.ID as SecondId,c.Name as SecondName," +
                "p.ID as FirstId,p.Name as FirstName from ConfigCity t left join ConfigCity c on t.ParentId=c.ID " +
                "left join ConfigCity p on c.ParentId=p.ID " +
                " where c.ID is not null and t.Name=? and t.ParentId=" + parentCityId;
        MLog.i(tag, " getCity sql = " + sql);


        try {
            database = DatabaseProvider.getInstance().openDatabase(context, "database.db");
            cursor = database.rawQuery(sql, new String[]{String.valueOf(cityName)});
            while (cursor.moveToNext()) {

                entityNewCity = new EntityNewCity();

                entityNewCity.FirstId = cursor.getInt(cursor.getColumnIndex("FirstId"));
                entityNewCity.FirstName = cursor.getString(cursor.getColumnIndex("FirstName"));

                entityNewCity.SecondId = cursor.getInt(cursor.getColumnIndex("SecondId"));
                entityNewCity.SecondName = cursor.getString(cursor.getColumnIndex("SecondName"));

                entityNewCity.ID = cursor.getInt(cursor.getColumnIndex("ID"));
                entityNewCity.Name = cursor.getString(cursor.getColumnIndex("Name"));
                entityNewCity.Level = cursor.getInt(cursor.getColumnIndex("Level"));
                entityNewCity.Enable = cursor.getInt(cursor.getColumnIndex("Enable")) > 0;
                entityNewCity.ShowStatus = cursor.getInt(cursor.getColumnIndex("ShowStatus")) > 0;
                entityNewCity.PinYin = cursor.getString(cursor.getColumnIndex("PinYin"));
            }


        } catch (Exception ex) {
            Log.v("", "getCitiesList===" + ex.getMessage());
        } finally {

            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return entityNewCity;
    }

    /**
     * Returns the version column of the last CityVersion row read, or 0 when the table is empty or
     * cannot be read.
     */
    public int queryCityVersion() {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        int version = 0;
        try {
            database = DatabaseProvider.getInstance().openDatabase(context, "database.db");
            String sql = "select * from CityVersion";
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                version = cursor.getInt(cursor.getColumnIndex("version"));
            }


        } catch (Exception ex) {
            Log.v("", "getCitiesList===" + ex.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return version;
    }

    /**
     * Applies sqlCommand and records version together, and returns true as soon as one attempt
     * commits.
     */
    public boolean executeCityUpdateSql(String sqlCommand, int version) {
        boolean executeResult = false;
        // Up to three attempts, one second apart; an interrupt stops retrying
        for (int i = 0; i < 3; i++) {
            try {
                executeResult = executeCitySqlAndVersion(sqlCommand, version);
                if (executeResult) {
                    break;
                }
                // Sleeps only after a failed attempt, including the third, so three failures
                // return false after about three seconds; success on the second attempt costs one
                // sleep.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                MLog.e("OperateCitiesDatabase", "executeCityUpdateSql" + e.toString());
                break;
            }
        }
        return executeResult;
    }

    /**
     * Runs sqlCommand and the version update in one transaction, so both are committed or neither
     * is; any exception yields false.
     */
    private boolean executeCitySqlAndVersion(String sqlCommand, int version) {
        boolean executeResult;
        SQLiteDatabase database = null;
        // Has no where clause, so every CityVersion row gets the new version.
        String sql = "update CityVersion set version=" + version;

        try {
            database = DatabaseProvider.getInstance().openDatabase(context, "database.db");
            database.beginTransaction();
            database.execSQL(sqlCommand);
            database.execSQL(sql);
            // Marking success here is what makes endTransaction commit; without it endTransaction
            // rolls back both statements.
            database.setTransactionSuccessful();
            executeResult = true;
        } catch (Exception e) {
            Log.v("OperateCitiesDatabase", "executeCitySqlAndVersion===" + e.getMessage());
            executeResult = false;
        } finally {

            if (database != null) {
                // inTransaction is false when opening the database or beginTransaction failed, so
                // endTransaction runs only on a transaction that was started.
                if (database.inTransaction()) {
                    database.endTransaction();
                }
                database.close();
            }
        }

        return executeResult;
    }
}
