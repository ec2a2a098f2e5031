package com.quavafen.stepaward.base.utils

import com.obraren.step_obraren.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 工具类
 */
object DateHelper {

    /**
     * 判断两个时间戳按同一格式格式化后是否相同
     * @param targetTime 目标时间戳（毫秒）
     * @param today 用于比较的时间戳（毫秒）
     */
    fun isSameDay(targetTime: Long, today: Long): Boolean {
        return try {
            val targetDateStr = formatTime(targetTime, StringDecoder.decodeString(""))
            val todayStr = formatTime(today, StringDecoder.decodeString(""))
            targetDateStr.isNotEmpty() && todayStr.isNotEmpty() && targetDateStr == todayStr
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 格式化时间戳，失败时返回空字符串
     * @param timestamp 时间戳（毫秒）
     * @param pattern 格式化模式
     */
    fun formatTime(timestamp: Long, pattern: String): String {
        return try {
            val sdf = SimpleDateFormat(pattern, Locale.US)
            val date = Date(timestamp)
            sdf.format(date)
        } catch (e: Exception) {
            ""
        }
    }
}
