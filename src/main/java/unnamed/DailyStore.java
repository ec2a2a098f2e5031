/*
 * Wraps a preference file named daily_store, opened with the SDK's application when the store is
 * built, and holds one string under the key date.
 */
package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * 记录最近一次统计的日期
 */
public class DailyStore {

    private final SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApp(), "daily_store");

    public void setDate(String date) {
        prefs.putString("date", date);
    }

    public String getDate() {
        return prefs.getString("date");
    }
}
