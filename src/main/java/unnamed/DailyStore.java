package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 记录最近一次统计的日期
 */
public class DailyStore {

    private final SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApp(),
            StringDecoderUtil.decodeString(""));

    public void setDate(String date) {
        prefs.putString(StringDecoderUtil.decodeString(""), date);
    }

    public String getDate() {
        return prefs.getString(StringDecoderUtil.decodeString(""));
    }
}
