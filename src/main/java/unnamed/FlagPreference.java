package unnamed;

import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringDecoderUtil;

public class FlagPreference {

    private final SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApp(),
            StringDecoderUtil.decodeString(""));

    public void setEnabled(boolean enabled) {
        prefs.putBoolean(StringDecoderUtil.decodeString(""), enabled);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public boolean isEnabled() {
        boolean enabled = prefs.getBoolean(StringDecoderUtil.decodeString(""), true);
        if(64 * 1024 * 1024 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return enabled;
    }
}
