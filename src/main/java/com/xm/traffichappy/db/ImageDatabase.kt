/*
 * Room database at schema version 1 that holds only ImageBean rows and exposes them through
 * ImageDao.
 */
package com.xm.traffichappy.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.xm.traffichappy.db.bean.ImageBean

/**
 * @description 数据库
 */
@Database(entities = [ImageBean::class], version = 1)
abstract class ImageDatabase : RoomDatabase() {
    abstract fun getImageDao(): ImageDao
}
