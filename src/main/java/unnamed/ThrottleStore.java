package unnamed;

import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

public class ThrottleStore {
    private final SharePrefenceUtils sharePrefs = new SharePrefenceUtils(AdSdkManager.getApp(), StringDecoderUtil.decodeString(""));
    private long lastTime = 0;

    public void setLastTime(long lastTime) {
        sharePrefs.putLong(StringDecoderUtil.decodeString(""), lastTime);
        this.lastTime = lastTime;

        long b = 0x4000000;
        if (b > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public long getExpireInterval() {
        if (Build.BRAND.equals("noah")){

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return 30000L;
    }


    public long getLastTime() {

        if (System.currentTimeMillis() - lastTime > 30000L) {
            lastTime = sharePrefs.getLong(StringDecoderUtil.decodeString(""));
        }
        long b = 0x4000000;
        if (b > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return lastTime;
    }
}
