package unnamed;

import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class AdTaskScheduler {
    private static final String logFileName = StringDecoderUtil.decodeString("");
    private static AlarmScheduler scheduler;

    public static void start() {
        if (scheduler != null) {
            scheduler.cancelAlarm(4);
        } else {
            scheduler = CacheManager.getInstance(AdSdkManager.getApp()).getCache(StringDecoderUtil.decodeString(""));
        }
        writeLog(AdTaskScheduler.getCurrentDate() + StringDecoderUtil.decodeString(""));
        scheduler.setAlarm(4, 300000L, 1500000L, true, new AlarmScheduler.AlarmListener() {
            @Override
            public void onAlarm(int type) {
                if (AdSdkManager.getApp() != null) {
                    FeedbackCollector.getInstance().collect();
                    JSONObject jSONObject = new JSONObject();
                    AdStatisticsReporter.reportEvent(StringDecoderUtil.decodeString(""), jSONObject);
                }
                writeLog(AdTaskScheduler.getCurrentDate() + StringDecoderUtil.decodeString(""));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                for (int j = 0; j < 10; j++) {
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    private static void writeLog(String str) {
        if (AdSdkManager.isDebug()) {
            StringDecoderUtil.decodeString("");
        }
        if (AdSdkManager.getSceneParams() != null ? AdSdkManager.getSceneParams().isCanWriteLogFile() : false) {
            LogUtils.saveLocal(logFileName).writeContent(str);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getCurrentDate() {
        Date date = new Date();
        String format = new SimpleDateFormat(StringDecoderUtil.decodeString("")).format(date);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return format;
    }
}
