/*
 * Static access to a preference file named device_fingerprint, reopened through the SDK's
 * application on each call. saveFingerprint stores the value together with the current time, so
 * getSavedTime tells when it was last saved.
 */
package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * 设备指纹的本地缓存：上次拿到的指纹与时间，以及服务端给的等待时长
 */
final class FingerprintCache {

    private static SharePrefenceUtils prefs() {
        return new SharePrefenceUtils(AdSdkManager.getApp(), "device_fingerprint");
    }

    /** 等待设备指纹的时长（毫秒），由服务端的预判结果给出 */
    static void saveTiming(long timing) {
        prefs().putLong("wait_delay", timing);
    }

    static long getWaitDelay() {
        return prefs().getLong("wait_delay");
    }

    static void saveFingerprint(String fingerprint) {
        SharePrefenceUtils prefs = prefs();
        prefs.putString("fingerprint", fingerprint);
        // Milliseconds since the epoch, taken at the moment of saving.
        prefs.putLong("fingerprint_time", System.currentTimeMillis());
    }

    static String getSavedFingerprint() {
        return prefs().getString("fingerprint");
    }

    static long getSavedTime() {
        return prefs().getLong("fingerprint_time");
    }
}
