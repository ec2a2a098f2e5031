/*
 * Keeps two limits as longs in the private traffic_limit SharedPreferences. Setters write with
 * apply, and getters return 0 when nothing is stored.
 */
package unnamed

import android.content.Context

/**
 * 流量上限（字节）：一是每日上限，二是每月上限
 */
object TrafficLimitStore {
    private const val PREFS_NAME = "traffic_limit"
    private const val KEY_LIMIT_ONE = "limit_one"
    private const val KEY_LIMIT_TWO = "limit_two"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * apply writes to disk in the background, but the in-memory preferences update at once, so a
     * getter called right after sees the new value.
     */
    fun setLimitOne(context: Context, bytes: Long) {
        prefs(context).edit().putLong(KEY_LIMIT_ONE, bytes).apply()
    }

    fun getLimitOne(context: Context): Long = prefs(context).getLong(KEY_LIMIT_ONE, 0L)

    fun setLimitTwo(context: Context, bytes: Long) {
        prefs(context).edit().putLong(KEY_LIMIT_TWO, bytes).apply()
    }

    fun getLimitTwo(context: Context): Long = prefs(context).getLong(KEY_LIMIT_TWO, 0L)
}
