package unnamed;

import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

public class ConfigCache {
    public static final String TAG = StringDecoderUtil.decodeString("");

    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap<>();
    private static ConfigCache instance;

    private ConfigCache() {
    }

    public static void reload() {
        load(null);
    }

    @Deprecated
    public static void load(Context context) {
        if (instance == null) {
            instance = new ConfigCache();
        }
        instance.adSourceConfigs = AdConfigCache.loadAdSourceConfigMap();
        String msg = StringDecoderUtil.decodeString("") + instance.adSourceConfigs.toString();
    }

    public static ConfigCache getInstance() {
        if (instance != null) {
            return instance;
        }
        IllegalStateException e = new IllegalStateException(
                StringDecoderUtil.decodeString(""));
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        throw e;
    }

    public static void clear() {
        if (instance != null) {
            instance.adSourceConfigs.clear();
        }
        reload();
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public AdSourceIDConfig getConfig(String adNetworkId) {
        if (adSourceConfigs == null) {
            return null;
        }
        if (!adSourceConfigs.containsKey(adNetworkId)) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = adSourceConfigs.get(adNetworkId);
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return adSourceIDConfig;
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        if (adSourceConfigs == null) {
            Map<String, AdSourceIDConfig> adSourceIDConfigMap = new HashMap<>();
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return adSourceIDConfigMap;
        }
        for (int i = 0; i < 10; i++) {}
        return adSourceConfigs;
    }
}
