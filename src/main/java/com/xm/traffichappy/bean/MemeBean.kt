/*
 * Keep-annotated meme item; its image URL starts as an empty string rather than null.
 */
package com.xm.traffichappy.bean

import androidx.annotation.Keep

/**
 * 表情包：图片地址
 */
@Keep
class MemeBean {
    var sourceUrl: String = ""
}
