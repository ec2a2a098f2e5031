package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;

public class CacheManager {

    private static CacheManager instance;
    //优先使用 Application Context
    private Context appContext;
    private static final String cachePrefix = StringDecoderUtil.decodeString("");
    private HashMap<String, AlarmScheduler> cacheMap = new HashMap<>();

    private CacheManager(Context context) {
        Context ctx = context.getApplicationContext();
        this.appContext = ctx != null ? ctx : context;
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    public AlarmScheduler getCache(String cacheTag) {
        if (TextUtils.isEmpty(cacheTag)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        AlarmScheduler alarmScheduler;
        synchronized (cacheMap) {
            alarmScheduler = cacheMap.get(cacheTag);
            if (alarmScheduler == null) {
                alarmScheduler = new AlarmScheduler(appContext, appContext.getPackageName() +
                        cachePrefix + cacheTag);
                cacheMap.put(cacheTag, alarmScheduler);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return alarmScheduler;
    }
}
