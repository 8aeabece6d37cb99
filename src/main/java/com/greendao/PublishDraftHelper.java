/*
 * Stores publish drafts in one SQLite table inside publish_draft.db, reached through one shared
 * helper returned by getSingleTon. insert, update and del write through toValues or match on the
 * row id, and loadAll reads one account's rows back into new beans. The bean's id ties the two
 * sides together: insert sets it from the new row, and update and del find the row by it.
 */
package com.greendao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.bean.PublishDraftBean;
import com.jalvonia.SApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The publish drafts, kept in SQLite on the device.
 */
public class PublishDraftHelper extends SQLiteOpenHelper {
    /**
     * Shared instance, created lazily under the class lock in getSingleTon.
     */
    private static PublishDraftHelper singleTon;

    private PublishDraftHelper() {
        // Version 1 with no cursor factory; the application context must already be set, so the
        // first getSingleTon call has to follow SApplication.onCreate.
        super(SApplication.sApplication, "publish_draft.db", null, 1);
    }

    public static synchronized PublishDraftHelper getSingleTon() {
        if (singleTon == null) {
            singleTon = new PublishDraftHelper();
        }
        return singleTon;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; _id is generated by SQLite and is the
        // key that update and del match on.
        db.execSQL("CREATE TABLE publish_draft (_id INTEGER PRIMARY KEY AUTOINCREMENT, phone TEXT, date TEXT,"
                + " type TEXT, title TEXT, main_img TEXT, data TEXT)");
    }

    /**
     * Left empty, so raising the version number would keep the existing table exactly as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves a new draft; the bean gets the id it is stored under.
     */
    public void insert(PublishDraftBean bean) {
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and either
        // value becomes the bean's id.
        bean.setId(getWritableDatabase().insert("publish_draft", null, toValues(bean)));
    }

    public void update(PublishDraftBean bean) {
        // Rewrites all six data columns of the row whose _id equals the bean's id; a null id turns
        // into the text "null" through String.valueOf and matches no row.
        getWritableDatabase().update("publish_draft", toValues(bean), "_id = ?", new String[]{String.valueOf(bean.getId())});
    }

    public void del(PublishDraftBean bean) {
        getWritableDatabase().delete("publish_draft", "_id = ?", new String[]{String.valueOf(bean.getId())});
    }

    /**
     * The account's drafts, newest first.
     */
    public List<PublishDraftBean> loadAll(String phone) {
        List<PublishDraftBean> list = new ArrayList<>();
        // Keeps only rows for this phone and sorts by _id descending, so the draft inserted last
        // comes first; a null phone becomes the text "null" and matches nothing.
        Cursor cursor = getReadableDatabase().query("publish_draft", null, "phone = ?", new String[]{String.valueOf(phone)},
                null, null, "_id DESC");
        while (cursor.moveToNext()) {
            PublishDraftBean bean = new PublishDraftBean();
            // Each column is found by name, so the column order in the CREATE statement does not
            // matter.
            bean.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            bean.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
            bean.setDate(cursor.getString(cursor.getColumnIndex("date")));
            bean.setType(cursor.getString(cursor.getColumnIndex("type")));
            bean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            bean.setMainImg(cursor.getString(cursor.getColumnIndex("main_img")));
            bean.setData(cursor.getString(cursor.getColumnIndex("data")));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * _id is left out, so on insert SQLite picks the key and update never changes it.
     */
    private ContentValues toValues(PublishDraftBean bean) {
        ContentValues values = new ContentValues();
        values.put("phone", bean.getPhone());
        values.put("date", bean.getDate());
        values.put("type", bean.getType());
        values.put("title", bean.getTitle());
        values.put("main_img", bean.getMainImg());
        values.put("data", bean.getData());
        return values;
    }
}
