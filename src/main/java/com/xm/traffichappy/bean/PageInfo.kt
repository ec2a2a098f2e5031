/*
 * One page of memes; records stays null until set, and its items may themselves be null.
 */
package com.xm.traffichappy.bean

import androidx.annotation.Keep

/**
 * 表情包列表的一页：页码与本页的表情包
 */
@Keep
class PageInfo {
    var current: Int = 0
    var records: MutableList<MemeBean?>? = null
}
