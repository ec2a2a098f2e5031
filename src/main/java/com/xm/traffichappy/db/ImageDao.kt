/*
 * Declares the Room queries on the collect_img table: read all rows, upsert one row, delete a
 * batch, and find one row by mUriStr.
 */
package com.xm.traffichappy.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xm.traffichappy.db.bean.ImageBean

@Dao
interface ImageDao {

    @Query("SELECT * FROM collect_img")
    fun getAll(): List<ImageBean>?

    //如果存在就覆盖他
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(image: ImageBean)

    @Delete
    fun delete(bean: List<ImageBean>): Int

    /**
     * Returns null when no row has that mUriStr.
     */
    @Query("SELECT * from collect_img where mUriStr = :path")
    fun findByUri(path: String): ImageBean?
}
