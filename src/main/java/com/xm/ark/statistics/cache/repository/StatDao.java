/*
 * Read and write access to the cached event table. Rows are keyed by session ID for marking and
 * deleting.
 */
package com.xm.ark.statistics.cache.repository;

import java.util.List;

/**
 * 打点缓存表的读写
 */
public interface StatDao {

    /** 上次运行留下的打点都可以上报 */
    void prepare();

    /** 删除已经上报成功的打点 */
    void cleanUp();

    /** 服务端确认收到的打点标记为上报成功 */
    void insertAll(List<String> sessionIds);

    /**
     * The number of rows in the table.
     */
    int count();

    void insert(Stat stat);

    List<Stat> queryAll();

    /**
     * Removes every row whose session ID is in the list.
     */
    void deleteBySessionIds(List<String> sessionIds);
}
