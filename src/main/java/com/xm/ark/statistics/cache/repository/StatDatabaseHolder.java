/*
 * Builds the statistics cache database named stat.db on the app's context the first time it is
 * needed, then returns that same database or its DAO to every caller.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

/**
 * 打点缓存数据库的单例
 */
public final class StatDatabaseHolder {

    private static final String DATABASE_NAME = "stat.db";

    private static volatile StatDatabase database;

    public static StatDatabase getDatabase() {
        // Double-checked locking: the volatile field publishes the built database to other
        // threads, and the second check stops two threads from building two databases.
        if (database == null) {
            synchronized (StatDatabaseHolder.class) {
                if (database == null) {
                    database = Room.databaseBuilder(Utils.getApp(), StatDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return database;
    }

    public static StatDao statDao() {
        return getDatabase().statDao();
    }
}
