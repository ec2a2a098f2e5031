package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdVersionRegistry;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.FloatWindowHelper;
import com.xm.ark.adcore.ad.source.PlaceholderAdSource;
import com.xm.ark.deviceActivate.ActivateManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ConfigCache;

/**
 * 广告源管理器
 */
public class AdSourceManager {

    /**
     * 平台标识到广告源实现类的注册表
     * key: 平台标识
     * value: AdSource实现类
     */
    private static final java.util.Map<String, Class<? extends AdSource>> sourceClasses = new java.util.HashMap<>();

    /**
     * 已注册的平台标识（大写）
     */
    private Set<String> registeredPlatforms;

    private static AdSourceManager instance;
    private Map<String, AdSource> sources;

    /**
     * 初始化时需要调用init的广告源标识
     */
    private final String[] sourceKeys = new String[]{StringDecoderUtil.decodeString("")};

    /**
     * 场景广告参数
     */
    private SceneAdParams params;

    /**
     * 是否已初始化
     */
    private boolean initialized = false;

    private AdSourceManager(SceneAdParams params) {
        this.params = params;
        registeredPlatforms = new HashSet<>();
        registerAllSources();
    }

    public static AdSourceManager getInstance() {
        if (instance == null) {
            // 单例未初始化，抛出异常
            throw new RuntimeException(StringDecoderUtil.decodeString(""));
        }
        return instance;
    }

    public static AdSourceManager getInstance(SceneAdParams params) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(params);
                }
            }
        }
        return instance;
    }

    private void registerAllSources() {
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }

        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getGdtAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getCsjAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getCsjMediationAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getMobvistaAppId(), params.getMobvistaAppKey());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getTongWanAppKey());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getAdTalkAppKey());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getKuaiShouAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getSigmobAppId(), params.getSigmobAppKey());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getPlbAppKey());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getVloveplayerAppId(), params.getVloveplayerApiKey());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getHongYiAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getMercuryMediaId(), params.getMercuryMediaKey());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getOneWayAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getTuiaAppKey());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getBaiduAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getWangMaiAppKey(), params.getWangMaiApptoken());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getKleinAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getMustangAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getInmobiAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getBingomobiAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getIqiyiAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getUmAppKey(), params.getUmAppSecret());
        registerSource(StringDecoderUtil.decodeString(""), FloatWindowHelper.class);
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getMobTechAppKey(), params.getMobTechAppSecret());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getOppoAppId());
        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getVivoAppId());

        addSourceWithIds(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        addSourceWithIds(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

        addSourceWithIds(StringDecoderUtil.decodeString(""), params.getTuiaAppId());
        loadSourcesFromConfig();

        if (isInnerAttributionEnabled()) {
            // 启用内部归因时初始化广告源
            initSources();
        }
    }

    /**
     * 注册广告平台SDK
     * @param platform 平台标识
     * @param sourceClass AdSource实现类
     */
    private void registerSource(String platform, Class<? extends AdSource> sourceClass) {
        AdSource adSource = null;
        try {
            adSource = sourceClass.newInstance();
        } catch (Exception e) {
            // 实例化失败时打印异常
            e.printStackTrace();
        }
        if (adSource != null) {
            sources.put(adSource.getSourceType(), adSource);
            registeredPlatforms.add(platform.toUpperCase());
        }
    }

    /**
     * 是否启用内部归因
     */
    private boolean isInnerAttributionEnabled() {
        if (AdSdkManager.getSceneParams() == null) {
            return false;
        }
        if (AdSdkManager.getSceneParams().isEnableInnerAttribution()) {
            // 启用内部归因，先检查自然量用户
            if (ActivateManager.getInstance().isNatureChannel()) {
                return false;
            }
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        }
        // 未启用内部归因：非强制自然量用户时返回true
        return !AdSdkManager.getSceneParams().isForceNatureUser();
    }
    /**
     * 调试模式下检查SDK版本，版本过低时抛出异常
     * @param platform 平台标识
     * @return 始终返回true
     */
    private boolean checkSdkVersion(String platform) {
        if (AdSdkManager.isDebug()) {
            AdVersionRegistry.VersionConfig configVersion = AdVersionRegistry.loadVersionConfig(platform);
            AdVersionRegistry.VersionConfig loaderVersion = AdVersionRegistry.createVersionConfig(platform);
            if (configVersion != null) {
                if (configVersion.getTargetCode() < loaderVersion.getTargetCode()) {
                    // 版本过低时抛出异常
                    throw new RuntimeException(StringDecoderUtil.decodeString("") + platform + StringDecoderUtil.decodeString("") + loaderVersion.getTargetName());
                }
            }
            return true;
        }
        return true;
    }

    private boolean addSource(String platform) {
        AdSource adSource = createSource(platform);
        sources.put(platform, adSource);
        return !(adSource instanceof PlaceholderAdSource); // 返回是否真实SDK
    }

    private boolean addSourceWithIds(String platform, String... configs) {
        if (hasEmptyId(configs)) {
            return false; // 没有有效ID，不加载SDK
        }
        boolean isRealSdk = addSource(platform);
        if (isRealSdk) {
            // 只有真实SDK才检查版本
            boolean isVersionOk = checkSdkVersion(platform);
            if (isVersionOk) {
                registeredPlatforms.add(platform.toUpperCase());
            }
        }
        return isRealSdk;
    }

    /**
     * 从静态注册表获取平台对应的广告源类并实例化
     */
    private void registerSourceByPlatform(String platform, String... configs) {
        // 1. 从静态注册表获取SDK类
        Class<? extends AdSource> clazz = sourceClasses.get(platform);
        if (clazz == null) {
            // platform 不在注册表中
            throw new IllegalArgumentException(StringDecoderUtil.decodeString(""));
        }

        // 2. 检查配置是否有效
        if (hasEmptyId(configs)) {
            String message = StringDecoderUtil.decodeString("") + clazz.getSimpleName() + StringDecoderUtil.decodeString("");
            return;
        }

        // 3. 尝试实例化SDK类
        AdSource adSource = null;
        try {
            adSource = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            String source = clazz.getSimpleName() + StringDecoderUtil.decodeString("");
        }

        // 4. 如果SDK可用，添加到广告源Map
        if (adSource != null) {
            sources.put(adSource.getSourceType(), adSource);
            registeredPlatforms.add(platform.toUpperCase());
            String source = StringDecoderUtil.decodeString("") + adSource.getClass().getSimpleName();
        }
    }

    /**
     * 检查配置数组中是否存在空值
     * @param configs 配置数组
     * @return true: 存在空值，false: 数组为空或所有配置有效
     */
    private boolean hasEmptyId(String... configs) {
        if (configs == null || configs.length == 0) {
            return false;
        }
        for (String config : configs) {
            if (TextUtils.isEmpty(config)) {
                return true;
            }
        }
        return false;
    }

    public AdSource getSource(String sourceType) {
        AdSource result = sources.get(sourceType);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public AdSource createSource(String platform) {
        AdSource adSource = AdComponentLoaderFactory.tryCreateAdSource(platform);
        if (adSource != null) {
            String source = StringDecoderUtil.decodeString("");
            String message = StringDecoderUtil.decodeString("") + platform;
        } else {
            String source = StringDecoderUtil.decodeString("");
            String message = StringDecoderUtil.decodeString("") + platform + StringDecoderUtil.decodeString("") + platform + StringDecoderUtil.decodeString("") + platform + StringDecoderUtil.decodeString("");
            adSource = new PlaceholderAdSource(platform);
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSource;
    }

    /**
     * 从配置加载SDK
     */
    public void loadSourcesFromConfig() {
        String source;
        String message;
        Map<String, AdSourceIDConfig> allConfigs = ConfigCache.getInstance().getConfigs();
        for (String platform : allConfigs.keySet()) {
            AdSourceIDConfig config = allConfigs.get(platform);
            if (!registeredPlatforms.contains(platform) && config != null) {
                // 构建配置数组
                List<String> configsList = new ArrayList<>();
                if (!TextUtils.isEmpty(config.appId)) {
                    configsList.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    configsList.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    configsList.add(config.appSecret);
                }
                String[] configs = configsList.toArray(new String[0]);

                if (AdSdkManager.isDebug()) {
                    source = StringDecoderUtil.decodeString("");
                    message = StringDecoderUtil.decodeString("") + platform + " " + config.toString();
                    String source1 = StringDecoderUtil.decodeString("");
                    String message1 = StringDecoderUtil.decodeString("") + platform + " " + Arrays.toString(configs);
                }
                if (sourceClasses.containsKey(platform)) {
                    source = StringDecoderUtil.decodeString("");
                    message = StringDecoderUtil.decodeString("");
                    registerSourceByPlatform(config.platform, configs);
                } else {
                    source = StringDecoderUtil.decodeString("");
                    message = StringDecoderUtil.decodeString("");
                    addSourceWithIds(config.platform, configs);
                }
            } else {
                source = StringDecoderUtil.decodeString("");
                message = StringDecoderUtil.decodeString("") + platform + StringDecoderUtil.decodeString("");
            }
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 初始化广告源
     */
    public void initSources() {
        if (initialized) {
            return;
        }
        // 遍历 sourceKeys 中的广告源，未就绪时初始化
        for (String key : sourceKeys) {
            AdSource source = getSource(key);
            if (source != null && !source.isReady()) {
                synchronized (key) {
                    if (!source.isReady())
                        source.init(AdSdkManager.getApp(), AdSdkManager.getSceneParams());
                }
            }
        }
        initialized = true;
    }

}
