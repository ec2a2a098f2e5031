/*
 * Declares the Room database of cached statistics, whose one DAO serves the stat table.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.room.RoomDatabase;

/**
 * 打点缓存数据库（实现为 {@link StatDatabase_Impl}）
 */
public abstract class StatDatabase extends RoomDatabase {

    public abstract StatDao statDao();
}
