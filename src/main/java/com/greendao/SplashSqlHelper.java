/*
 * Saves splash page entries in one SQLite table inside splash.db, through a single shared helper
 * returned by getSingleTon. insert copies every field of a SplashSqlBean into a new row.
 */
package com.greendao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.bean.SplashSqlBean;
import com.jalvonia.SApplication;

/**
 * The downloaded splash pages, kept in SQLite on the device.
 */
public class SplashSqlHelper extends SQLiteOpenHelper {
    private static SplashSqlHelper singleTon;

    private SplashSqlHelper() {
        // Needs SApplication.sApplication to be set first, as the other helper does.
        super(SApplication.sApplication, "splash.db", null, 1);
    }

    public static synchronized SplashSqlHelper getSingleTon() {
        if (singleTon == null) {
            singleTon = new SplashSqlHelper();
        }
        return singleTon;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is generated; weight is the only INTEGER column, matching the bean's int field.
        db.execSQL("CREATE TABLE splash (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, date TEXT, url TEXT,"
                + " type TEXT, weight INTEGER, file_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(SplashSqlBean bean) {
        ContentValues values = new ContentValues();
        values.put("title", bean.getTitle());
        values.put("date", bean.getDate());
        values.put("url", bean.getUrl());
        values.put("type", bean.getType());
        values.put("weight", bean.getWeight());
        values.put("file_path", bean.getFilePath());
        // The returned row id is not kept, so the bean has no link to the row it was written to.
        getWritableDatabase().insert("splash", null, values);
    }
}
