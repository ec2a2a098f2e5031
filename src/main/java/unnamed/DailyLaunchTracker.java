package unnamed;

import android.os.Build;

import com.quavafen.stepaward.business.utils.LogUtils2;
import com.quavafen.stepaward.business.utils.SpUtils;
import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;

public class DailyLaunchTracker {
    static final String logTag = StringDecoderUtil.decodeString("");

    private static final String launchCountKey2 = StringDecoderUtil.decodeString("");
    private static final String launchCountKey = StringDecoderUtil.decodeString("");
    private static final String lastActiveTimeKey = StringDecoderUtil.decodeString("");

    private static int sessionCount = 0;
    private static int launchCount = 0;
    private static boolean launchedToday = true;

    private static void recordLaunch() {
        if (launchCount==0) {
            launchCount = SpUtils.getInt2(launchCountKey, 0);
        }
        launchCount++;
        SpUtils.putInt2(launchCountKey, launchCount);
        LogUtils2.logDebug(logTag, StringDecoderUtil.decodeString("") + launchCount);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static boolean hasLaunchedWithinDay() {
        if (!launchedToday){
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        long lastActiveTime = SpUtils.getLong2(lastActiveTimeKey);
        if (lastActiveTime == 0L) {
            launchedToday = true;
            if (Math.floorDiv(12, 10)<0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }
        launchedToday = System.currentTimeMillis() - lastActiveTime < 86400000L;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return launchedToday;
    }

    /**
     * 记录首次活跃的时间戳，已记录过则不覆盖。
     */
    public static void recordLastActiveTime() {
        long lastActiveTime = SpUtils.getLong2(lastActiveTimeKey);
        if (lastActiveTime != 0L) { // lastActiveTime 是否初始化过
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return; // 已经有值了，直接返回
        }

        // 否则赋值
        SpUtils.putLong2(lastActiveTimeKey, System.currentTimeMillis());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT ) {
            System.out.println("i am a java");
        }
    }

    /**
     * 标记活跃
     */
    public static void markActive() {
        recordLastActiveTime();
    }

    public static void onAppLaunch() {
        if (!hasLaunchedWithinDay()) {
            LogUtils2.logDebug(logTag, StringDecoderUtil.decodeString(""));

            if (Build.BRAND.equals("noah") &&  System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }

            return;
        }


        recordLaunch();

        AdSdkManager.reportCode(13, String.valueOf(launchCount));
        LogUtils2.logDebug(logTag, StringDecoderUtil.decodeString("") + launchCount);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
