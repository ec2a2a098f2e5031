/*
 * Both functions return empty strings; JvmStatic lets Java call them as statics.
 */
package unnamed

/**
 * 新人红包两种类型的标题（文字不在本代码中）
 */
object ChannelInfo {

    @JvmStatic
    fun firstTypeText(): String = ""

    @JvmStatic
    fun secondTypeText(): String = ""
}
