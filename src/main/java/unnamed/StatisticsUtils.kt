/*
 * Tracks an event through the Sensors Data singleton with a single JSON property, name. The
 * arguments come name first, event second.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 神策埋点：以 [event] 为事件名上报，[name] 为事件的名称属性
 */
object StatisticsUtils {

    @JvmStatic
    fun track(name: String, event: String) {
        SensorsDataAPI.sharedInstance().track(event, JSONObject().put("name", name))
    }
}
