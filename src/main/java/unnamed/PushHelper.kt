/*
 * Keeps push-notification state in MMKV: a close timestamp for each tag, a minimum re-show
 * interval fetched from the server, and the push config list cached as JSON. isIntervalElapsed
 * combines the stored timestamp with the interval. loadPushConfig serves the cached list if one
 * exists and otherwise fetches it, and PushListCallback writes the cache.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.xm.push.bean.PushConfig
import com.xm.push.bean.PushInterval
import com.obraren.tool.network.NetworkManager
import com.obraren.tool.network.RequestParams
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.MmkvUtils
import com.obraren.tool.utils.ThreadUtils2

object PushHelper {

    private const val KEY_PUSH_INTERVAL = "key_push_interval"
    /**
     * The tag is appended to this prefix, so each tag keeps its own close timestamp.
     */
    private const val KEY_LAST_CLOSE_NOTIFY_TIMESTAMP = "KEY_LAST_CLOSE_NOTIFY_TIMESTAMP_"
    private const val KEY_PUSH_CONFIG = "key_push_config"

    /**
     * 保存上一次关闭推送的时间
     */
    fun saveLastCloseNotifyTime(tag: String) {
        val key = KEY_LAST_CLOSE_NOTIFY_TIMESTAMP + tag
        val time = System.currentTimeMillis()
        MmkvUtils.putLong(key, time)
    }

    fun getLastCloseNotifyTime(tag: String): Long {
        val key = KEY_LAST_CLOSE_NOTIFY_TIMESTAMP + tag
        // A tag that was never closed reads 0, so its elapsed time equals the current clock and
        // passes any realistic interval.
        return MmkvUtils.getLong(key, 0L)
    }

    fun fetchFrameViewTimeConfigAsync() {
        ThreadUtils2.runOffMainThread(Runnable {
            fetchFrameViewTimeConfig()
        })
    }

    @JvmStatic
    private fun fetchFrameViewTimeConfig() {
        val pathUrl = RequestParams.getPathUrl("tool-step-service/api/commonConfig/frameViewTimeConfig")

        NetworkManager
                .findService(pathUrl)
                .execute(object : IResponse<PushInterval> {

                    override fun onSuccess(result: PushInterval?) {
                        if (result != null) {
                            // A null result or a failure leaves the previously stored interval in
                            // place.
                            MmkvUtils.putLong(KEY_PUSH_INTERVAL, result.timestamp)
                        }
                    }

                    override fun onFailure(code: String?, msg: String?) {}

                })
    }

    fun getPushInterval(): Long {
        // Until a fetch succeeds, the interval is 15 * 60 * 1000 = 900000 ms, which is 15 minutes.
        return MmkvUtils.getLong(KEY_PUSH_INTERVAL, 15 * 60 * 1000L)
    }

    fun loadPushConfig(callback: (List<PushConfig>) -> Unit) {
        val jsonStr = MmkvUtils.getString(KEY_PUSH_CONFIG, "")
        if (!TextUtils.isEmpty(jsonStr)) {
            // Once a list is cached, this method never calls the network again; it re-parses the
            // stored JSON on each call.
            val list = JSON.parseArray(jsonStr, PushConfig::class.java)
            callback(list)
        } else {
            fetchPushList(callback)
        }
    }

    fun fetchPushList(callback: (List<PushConfig>) -> Unit) {
        val pathUrl = RequestParams.getPathUrl("tool-appbase-service/api/push/list")
        NetworkManager.getService(pathUrl).execute(PushListCallback(callback))
    }

    fun isIntervalElapsed(tag: String): Boolean {
        val currentInterval = System.currentTimeMillis() - getLastCloseNotifyTime(tag)
        val interval = getPushInterval()
        // The comparison is strict. With a 900000 ms interval and a close at time t, this returns
        // false at t+900000 and true at t+900001.
        return currentInterval > interval
    }

    class PushListCallback(private val callback: (List<PushConfig>) -> Unit) : IResponse<List<@JvmSuppressWildcards PushConfig>?> {

        override fun onSuccess(list: List<PushConfig>?) {
            // A null or empty success list never reaches the callback and leaves the cache
            // unchanged. A non-empty list is delivered first and then cached.
            if (list != null && list.isNotEmpty()) {
                callback(list)
                MmkvUtils.putString(KEY_PUSH_CONFIG, JSON.toJSONString(list))
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            // On failure the callback receives an empty list.
            callback(ArrayList())
        }
    }
}
