package com.xm.ark.statistics.cache.repository;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 打点缓存数据库的单例
 */
public final class StatDatabaseHolder {

    private static volatile StatDatabase database;

    public static StatDatabase getDatabase() {
        if (database == null) {
            synchronized (StatDatabaseHolder.class) {
                if (database == null) {
                    database = Room.databaseBuilder(Utils.getApp(), StatDatabase.class,
                            StringDecoderUtil.decodeString("")).build();
                }
            }
        }
        return database;
    }

    public static StatDao statDao() {
        return getDatabase().statDao();
    }
}
