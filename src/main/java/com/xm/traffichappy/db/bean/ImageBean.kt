/*
 * Room row of the collect_img table; mUriStr is the primary key, so inserting the same path again
 * replaces the stored row.
 */
package com.xm.traffichappy.db.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "collect_img")
@Keep
class ImageBean {
    //主键 --》 图片路径
    @PrimaryKey
    var mUriStr: String = ""

    //文件名
    var name: String = ""

    var date: String = ""

    //是否已经选中了
    var isSelect: Boolean = false

}
