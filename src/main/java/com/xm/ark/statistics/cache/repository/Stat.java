/*
 * One cached analytics event. It holds its session ID, name, content and cache time, plus flags
 * for whether it may be uploaded and whether upload succeeded.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.annotation.NonNull;

/**
 * 缓存在数据库中的一条打点
 */
public class Stat {

    /**
     * The row's identifier in the table.
     */
    public int id;

    public String sessionId;

    public String eventName;

    public String content;

    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;

    @NonNull
    @Override
    public String toString() {
        // Shows only the event name and session ID, for example "open/abc". The content is left
        // out.
        return eventName + "/" + sessionId;
    }
}
