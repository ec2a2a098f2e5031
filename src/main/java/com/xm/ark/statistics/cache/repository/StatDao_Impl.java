/*
 * Stores cached statistics events in the SQLite table stat through a Room database. Rows are
 * written by insert, read back whole by queryAll, and removed either by session id or by their
 * upload flag. Two integer flags tie the calls together: prepare sets uploadEnable on every row,
 * insertAll sets uploadSuccess on the rows of the given sessions, and cleanUp deletes exactly the
 * rows whose uploadSuccess is 1.
 */
package com.xm.ark.statistics.cache.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link StatDao} 在表 stat 上的实现
 */
public final class StatDao_Impl implements StatDao {

    /**
     * Concatenated into the raw SQL of count and queryAll, so it must stay a plain table
     * identifier.
     */
    private static final String TABLE = "stat";

    /**
     * Owned by the caller; every method reaches the table only through this database's open
     * helper.
     */
    private final RoomDatabase __db;

    public StatDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Returns an empty list because no column of this table needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Every call asks the helper for the writable database again, and no transaction spans the
     * per-id loops below.
     */
    private SupportSQLiteDatabase db() {
        return __db.getOpenHelper().getWritableDatabase();
    }

    @Override
    public void prepare() {
        ContentValues values = new ContentValues();
        values.put("uploadEnable", 1);
        // The null where clause matches every row, so the flag becomes 1 on the whole table; an
        // empty table updates nothing.
        db().update(TABLE, SQLiteDatabase.CONFLICT_NONE, values, null, null);
    }

    @Override
    public void cleanUp() {
        // Rows inserted with uploadSuccess false survive until a later update sets the flag to 1.
        db().delete(TABLE, "uploadSuccess = ?", new Object[]{1});
    }

    @Override
    public void insertAll(List<String> sessionIds) {
        ContentValues values = new ContentValues();
        values.put("uploadSuccess", 1);
        // One update per id with no transaction, so a failure partway leaves the earlier ids
        // marked. An empty list does nothing, a duplicate id updates the same rows again, and an
        // id with no row matches nothing.
        for (String sessionId : sessionIds) {
            db().update(TABLE, SQLiteDatabase.CONFLICT_NONE, values, "sessionId = ?", new Object[]{sessionId});
        }
    }

    @Override
    public int count() {
        try (Cursor cursor = db().query("SELECT COUNT(*) FROM " + TABLE)) {
            // COUNT(*) always yields one row; the 0 fallback covers a cursor that cannot move to
            // it.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public void insert(Stat stat) {
        ContentValues values = new ContentValues();
        values.put("sessionId", stat.sessionId);
        values.put("eventName", stat.eventName);
        values.put("content", stat.content);
        values.put("statCacheTime", stat.statCacheTime);
        values.put("uploadEnable", stat.uploadEnable);
        values.put("uploadSuccess", stat.uploadSuccess);
        // id is not put, so the table's own default for it applies; a row clashing on a unique key
        // is replaced instead of failing.
        db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    @Override
    public List<Stat> queryAll() {
        List<Stat> stats = new ArrayList<>();
        try (Cursor cursor = db().query("SELECT * FROM " + TABLE)) {
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                stat.sessionId = cursor.getString(cursor.getColumnIndexOrThrow("sessionId"));
                stat.eventName = cursor.getString(cursor.getColumnIndexOrThrow("eventName"));
                stat.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                stat.statCacheTime = cursor.getLong(cursor.getColumnIndexOrThrow("statCacheTime"));
                // The flags are stored as integers, and any nonzero value reads back as true.
                stat.uploadEnable = cursor.getInt(cursor.getColumnIndexOrThrow("uploadEnable")) != 0;
                stat.uploadSuccess = cursor.getInt(cursor.getColumnIndexOrThrow("uploadSuccess")) != 0;
                stats.add(stat);
            }
        }
        return stats;
    }

    @Override
    public void deleteBySessionIds(List<String> sessionIds) {
        // One delete per id, outside a transaction; ids without rows delete nothing.
        for (String sessionId : sessionIds) {
            db().delete(TABLE, "sessionId = ?", new Object[]{sessionId});
        }
    }
}
