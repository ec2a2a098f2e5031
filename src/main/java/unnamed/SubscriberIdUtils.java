/*
 * Reads the subscriber id from TelephonyManager and returns null when a SecurityException is
 * thrown for a missing permission. Only that exception is caught; any other propagates to the
 * caller.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机卡的用户标识（IMSI），用于按卡查询流量；读不到时为 null（查询该类型网络的全部流量）
 */
public class SubscriberIdUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
