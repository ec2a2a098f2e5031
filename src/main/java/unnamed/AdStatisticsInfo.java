package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 记录广告的应用包名及创建时间
 */
public class AdStatisticsInfo {

    public final StatisticsAdBean adBean;
    private final long timestamp;
    private final String packageName;

    private AdStatisticsInfo(StatisticsAdBean bean, long timestamp) {
        this.timestamp = timestamp;
        packageName = bean.getAdAppPackageName();
        adBean = bean;
    }

    public static AdStatisticsInfo create(StatisticsAdBean adBean) {
        if (adBean == null) {
            if (System.currentTimeMillis() < 0x4000000) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return null;
        }
        if (TextUtils.isEmpty(adBean.getAdAppPackageName())) {
            if (System.currentTimeMillis() < 0x4000000) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return null;
        }
        AdStatisticsInfo statisticsInfo = new AdStatisticsInfo(adBean, System.currentTimeMillis());
        for (int i = 0; i < 10; i++) {
        }
        return statisticsInfo;
    }

    public String getPackageName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return packageName;
    }

    public long getTimestamp() {
        long timestamp = this.timestamp;
        for (int i = 0; i < 10; i++) {
        }

        return timestamp;
    }
}
