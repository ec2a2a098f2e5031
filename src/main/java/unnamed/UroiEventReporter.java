/*
 * Posts a UroiAdEvent's JSON through the SDK's StatisticsManager, taking the application from
 * Utils and the event name from StringDecoderUtil.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * UROI 广告事件的上报（UROI 的 SDK 不在本工程中，事件走 SDK 自己的打点）
 */
public final class UroiEventReporter {

    public static void report(UroiAdEvent event) {
        StatisticsManager.getInstance(Utils.getApp()).postEvent(StringDecoderUtil.decodeString(""), event.toJson());
    }
}
