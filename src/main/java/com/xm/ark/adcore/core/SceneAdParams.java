package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConfigCache;
import unnamed.ItemPredicate;
import unnamed.PrejudgeListener;
import unnamed.PrivacyPolicyListener;
import unnamed.ResultCallback2;
import unnamed.StatusCallback;

public class SceneAdParams {
  public static final int FlAG_AUDIT_MODE_AUTO = 1; // 一键提审模式
  public static final int APP_ID = 0;
  public static final int APP_KEY = 1;
  public static final int APP_SECRET = 2;

  /**
   * 广点通
   */
  private String gdtAppId;

  /**
   * 百度sdk
   */
  private String baiduAppId;

  /**
   * 穿山甲sdk
   */
  private String csjAppId;
  private String csjMediationAppId;

  private String ymNovelAppId;

  private String csjGameAppId;
  private String csjGameMinimumAdId;

  private String mercuryMediaId;
  private String mercuryMediaKey;

  private String oneWayAppId;

  private String prdid;

  /**
   * 快手联盟
   */
  private String kuaiShouAppId;
  private String kuaiShouAppKey;
  private String kuaiShouAppWebKey;

  private String wangMaiAppKey;
  private String wangMaiApptoken;

  private String hongYiAppId;

  /**
   * tuia
   */
  private String tuiaAppId;
  private String tuiaAppKey;
  private String tuiaAppSecret;

  private String tongWanAppKey;

  /**
   * mobvista
   */
  private String mobvistaAppId;
  private String mobvistaAppKey;

  private String xiaomiAppId;

  private String uMiAppId;
  private String uMiAppSecret;

  private String sigmobAppId;
  private String sigmobAppKey;

  private String bingomobiAppId;

  /**
   * dianjoy
   */
  private String dianjoyAppId;

  /**
   * 微信
   */
  private String wxAppId;
  private String wxSecret;

  /**
   * 奖励单位
   */
  private String rewardUnit;

  /**
   * 后台统计渠道
   */

  private String channel;

  /**
   * 分包渠道值
   */
  private String activityChannel;

  /**
   * 业务上区分用户的一个标识
   */
  private String userIdentify;

  private String policyPageUrl;

  private String agreementPageUrl;

  private String appName;

  private String appPackageName;

  private int appVersionCode;

  private String appVersion;

  private int appPversionCode;

  /**
   * 是否是debug版本
   */
  private boolean isDebug;

  /**
   * 网络库策略
   */
  private int netMode;

  private AdSdkManager.OnDoneCallback gotoLoginHandler;
  /**
   * 自定义请求header
   */
  private RequestHeaderHandler requestHeaderHandler;

  private String adTalkAppKey;

  private String vloveplayerAppId;
  private String vloveplayerApiKey;

  private String kleinAppId;

  private String plbAppKey;

  private String umAppKey;
  private String umAppSecret;

  private String inmobiAppId;

  private String iqiyiAppId;

  private String mobtechAppKey;
  private String mobtechAppSecret;

  private boolean needInitOaid;

  //需要特殊处理华为OAID
  private boolean specialHuaweiOaid;

  //应用宝分包标识
  private String yingyongbaoChannel;

  //小米分包标识
  private String xiaomiChannel;

  //禁止获取oaid权限的渠道列表
  private List<String> forbiddenOaidChannels;

  //需要延迟隐私回调的渠道列表
  private List<String> privacyDelayCallbackChannels;

  //是否需要获取IMEI
  private boolean needRequestIMEI;

  //是否可以使用自有链路系统
  private boolean enableInnerTrack;

  private String mustangAppKey;
  private String mustangSecurityKey;

  /**
   * OPPO和VIVO参数
   */
  private String oppoAppId;
  private String vivoAppId;

  /**
   * 自定义开屏slogan
   */
  private String SplashSlogan;

  /**
   * 是否使用内部归因
   */
  private boolean enableInnerAttribution;

  /**
   * 是否使用地理位置归因
   */
  private boolean enableLocationAttribution;

  /**
   * 强制设置成自然用户
   */
  private boolean forceNatureUser;


  private String notificationContent;

  private RemoteViews notificationContentView;

  /**
   * 是否展示通知
   */
  private boolean canShowNotification;

  private String shuMengAppKey;

  private String shumeiAppId;

  private String bQGameAppid;
  private String bQGameAppHost;

  @Deprecated
  private boolean useTTCustomImei;

  private StepHandle<String> currentStepHandle;

  /**
   * 一键提审模式
   */
  private ValueHandle<Boolean> auditModeHandler;


  /**
   * 数盟SDK回调
   */
  private StatusCallback shumengInitListener;

  /**
   * 归因参数回调设置
   */
  private ResultCallback2 aidListener;
  /**
   * 隐私接口
   */
  private PrivacyPolicyListener privacyPolicyListener;

  private Class<? extends Activity> mainActivityClass;

  private Class<? extends ItemPredicate<Runnable>> launchPageChecker;

  /**
   * 自定义归因逻辑
   */
  private PrejudgeListener customAttributionController;

  /**
   * 公司名
   */
  private String companyName;

  /**
   * 隐私传递类目ID
   */
  private String privacyCategory;

  /**
   * 日志配置
   */
  private LogConfigE[] logConfig;

  private boolean useLocalAndroid;

  private boolean canWriteLogFile;

  private boolean enableAidRiskManagement;

  private boolean enableAdClickStatisticsInstall;


  private boolean enableProductId;

  /**
   * 开启群包
   */
  private boolean supportGroupPackages;

  /**
   * 标志位
   */
  private int flags;

  private String listenUsageTimeActivityFullName;

  /**
   * 第三方数据统计类
   */
  private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

  /**
   * 退出登录的提示
   */
  private Class<? extends IBeforeLogoutHint> beforeLogoutHint;

  /**
   * 广告最大缓存时间 单位：分钟
   */
  private int maxAdCacheMinute;

  private int privacyMode;

  private List<String> privacyActivityChannel;

  private int privacyDialogStyle;

  private ExtraRewardParamCreator extraRewardParamCreator;

  /**
   * 自己的app是否有登录模块
   */
  private boolean existsLoginModule;

  /**
   * key：广告平台
   * value：该广告平台对应的key列表
   */
  private Map<String, List<String>> mAppKeys;

  /**
   * 优先从配置中获取广告平台参数，取不到时使用默认值
   * @param app 广告平台
   * @return 对应参数
   */
  private String get(String defaultAppKey, String app, int appArrayIndex) {
    if (appArrayIndex == -1) {
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return defaultAppKey;
    }
    String value = null;
    Map<String, AdSourceIDConfig> configs = ConfigCache.getInstance().getConfigs();

    if (configs.containsKey(app.toUpperCase())) {
      AdSourceIDConfig adSourceIDConfig = configs.get(app.toUpperCase());
      if (adSourceIDConfig != null) {
        switch (appArrayIndex) {
          case 0:
            value = adSourceIDConfig.appId;
            break;
          case 1:
            value = adSourceIDConfig.appKey;
            break;
          case 2:
            value = adSourceIDConfig.appSecret;
            break;
          default:
            break;
        }
        if (!TextUtils.isEmpty(value)) {
          StringDecoderUtil.decodeString("");
          String message = StringDecoderUtil.decodeString("") + app + StringDecoderUtil.decodeString("") + value;
          if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
          }
          return value;
        }
      }
    }
    StringDecoderUtil.decodeString("");
    String message = StringDecoderUtil.decodeString("") + app + StringDecoderUtil.decodeString("") + defaultAppKey;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return defaultAppKey;
  }

  private static boolean defaultCanShowNotification() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return true;
  }

  private static boolean defaultEnableAidRiskManagement() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return false;
  }

  private static boolean defaultEnableInnerAttribution() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return true;
  }

  private static boolean defaultEnableProductId() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return false;
  }

  private static boolean defaultExistsLoginModule() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return true;
  }

  private static boolean defaultForceNatureUser() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return false;
  }

  private static Map<String, List<String>> defaultMAppKeys() {
    Map<String, List<String>> appKeys = new HashMap<>();
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return appKeys;
  }

  private static int defaultMaxAdCacheMinute() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return -1;
  }

  private static int defaultNetMode() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return 1;
  }

  private static int defaultPrivacyDialogStyle() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return 0;
  }

  private static int defaultPrivacyMode() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return 0;
  }

  private static boolean defaultSupportGroupPackages() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return false;
  }

  private static boolean defaultUseTTCustomImei() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return false;
  }

  private static String defaultXiaomiChannel() {
    String channel = StringDecoderUtil.decodeString("");
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return channel;
  }

  private static String defaultYingyongbaoChannel() {
    String channel = StringDecoderUtil.decodeString("");
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return channel;
  }

  private static boolean defaultCanWriteLogFile() {
    for (int i = 0; i < 10; i++) {}
    return false;
  }

  private static LogConfigE[] defaultLogConfig() {
    for (int i = 0; i < 10; i++) {}
    return null;
  }

  SceneAdParams(int netMode, boolean isDebug, String xiaomiAppId, String gdtAppId, String csjAppId,
      String csjMediationAppId, String ymNovelAppId, String baiduAppId, String uMiAppId,
      String uMiAppSecret, String dianjoyAppId,
      String mercuryMediaId, String mercuryMediaKey, String oneWayAppId, String prdid,
      String policyPageUrl,
      String agreementPageUrl, String channel, String activityChannel, String userIdentify,
      String appName,
      String appPackageName, String appVersion, int appVersionCode, int appPversionCode,
      String wxAppId,
      String wxSecret, String bQGameAppid, String bQGameAppHost, String rewardUnit,
      AdSdkManager.OnDoneCallback gotoLoginHandler,
      RequestHeaderHandler requestHeaderHandler, String mobvistaAppId, String mobvistaAppKey,
      String bingomobiAppId, String tuiaAppId, String tuiaAppKey, String tuiaAppSecret,
      String tongWanAppKey, String kuaiShouAppId, String kuaiShouAppKey,
      String kuaiShouAppWebKey, String hongYiAppId, String sigmobAppId, String sigmobAppKey,
      String adTalkAppKey, String vloveplayerAppId, String vloveplayerApiKey, String kleinAppId,
      String plbAppKey, String umAppKey, String umAppSecret, String inmobiAppId,
      String iqiyiAppId, String mobTechAppKey, String mobTechAppSecret, boolean needInitOaid,
      boolean specialHuaweiOaid, String yingyongbaoChannel, String xiaomiChannel,
      List<String> forbiddenOaidChannels, List<String> privacyDelayCallbackChannels,
      boolean needRequestIMEI, boolean enableInnerTrack, String mustangAppKey,
      String mustangSecurityKey, String oppoAppId, String vivoAppId, String splashSlogan,
      boolean enableInnerAttribution, boolean enableLocationAttribution, boolean forceNatureUser,
      String wangMaiAppKey, String wangMaiApptoken, boolean useTTCustomImei,
      String notificationContent, boolean canShowNotification, String shuMengAppKey,
      String shumeiAppId, String csjGameAppId, String csjGameMinimumAdId,
      RemoteViews notificationContentView, boolean useLocalAndroid, boolean canWriteLogFile,
      int maxAdCacheMinute, boolean supportGroupPackages, boolean enableProductId,
      String listenUsageTimeActivityFullName, boolean enableAidRiskManagement, int flags,
      Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass,
      Class<? extends IBeforeLogoutHint> beforeLogoutHint,
      StepHandle<String> currentStepHandle, ValueHandle<Boolean> auditModeHandler,
      StatusCallback shumengInitListener, ResultCallback2 aidListener,
      PrivacyPolicyListener privacyPolicyListener, Class<? extends Activity> mainActivityClass,
      Class<? extends ItemPredicate<Runnable>> launchPageChecker,
      PrejudgeListener customAttributionController,
      String companyName, String privacyCategory, LogConfigE[] logConfig,
      boolean enableAdClickStatisticsInstall, int privacyMode,
      List<String> privacyActivityChannel, int privacyDialogStyle,
      ExtraRewardParamCreator extraRewardParamCreator, boolean existsLoginModule,
      Map<String, List<String>> mAppKeys) {
    this.netMode = netMode;
    this.isDebug = isDebug;
    this.xiaomiAppId = xiaomiAppId;
    this.gdtAppId = gdtAppId;
    this.csjAppId = csjAppId;
    this.csjMediationAppId = csjMediationAppId;
    this.ymNovelAppId = ymNovelAppId;
    this.baiduAppId = baiduAppId;
    this.uMiAppId = uMiAppId;
    this.uMiAppSecret = uMiAppSecret;
    this.dianjoyAppId = dianjoyAppId;
    this.mercuryMediaId = mercuryMediaId;
    this.mercuryMediaKey = mercuryMediaKey;
    this.oneWayAppId = oneWayAppId;
    this.prdid = prdid;
    this.policyPageUrl = policyPageUrl;
    this.agreementPageUrl = agreementPageUrl;
    this.channel = channel;
    this.activityChannel = activityChannel;
    this.userIdentify = userIdentify;
    this.appName = appName;
    this.appPackageName = appPackageName;
    this.appVersion = appVersion;
    this.appVersionCode = appVersionCode;
    this.appPversionCode = appPversionCode;
    this.wxAppId = wxAppId;
    this.wxSecret = wxSecret;
    this.bQGameAppid = bQGameAppid;
    this.bQGameAppHost = bQGameAppHost;
    this.rewardUnit = rewardUnit;
    this.gotoLoginHandler = gotoLoginHandler;
    this.requestHeaderHandler = requestHeaderHandler;
    this.mobvistaAppId = mobvistaAppId;
    this.mobvistaAppKey = mobvistaAppKey;
    this.bingomobiAppId = bingomobiAppId;
    this.tuiaAppId = tuiaAppId;
    this.tuiaAppKey = tuiaAppKey;
    this.tuiaAppSecret = tuiaAppSecret;
    this.tongWanAppKey = tongWanAppKey;
    this.kuaiShouAppId = kuaiShouAppId;
    this.kuaiShouAppKey = kuaiShouAppKey;
    this.kuaiShouAppWebKey = kuaiShouAppWebKey;
    this.hongYiAppId = hongYiAppId;
    this.sigmobAppId = sigmobAppId;
    this.sigmobAppKey = sigmobAppKey;
    this.adTalkAppKey = adTalkAppKey;
    this.vloveplayerAppId = vloveplayerAppId;
    this.vloveplayerApiKey = vloveplayerApiKey;
    this.kleinAppId = kleinAppId;
    this.plbAppKey = plbAppKey;
    this.umAppKey = umAppKey;
    this.umAppSecret = umAppSecret;
    this.inmobiAppId = inmobiAppId;
    this.iqiyiAppId = iqiyiAppId;
    this.mobtechAppKey = mobTechAppKey;
    this.mobtechAppSecret = mobTechAppSecret;
    this.needInitOaid = needInitOaid;
    this.specialHuaweiOaid = specialHuaweiOaid;
    this.yingyongbaoChannel = yingyongbaoChannel;
    this.xiaomiChannel = xiaomiChannel;
    this.forbiddenOaidChannels = forbiddenOaidChannels;
    this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
    this.needRequestIMEI = needRequestIMEI;
    this.enableInnerTrack = enableInnerTrack;
    this.mustangAppKey = mustangAppKey;
    this.mustangSecurityKey = mustangSecurityKey;
    this.oppoAppId = oppoAppId;
    this.vivoAppId = vivoAppId;
    SplashSlogan = splashSlogan;
    this.enableInnerAttribution = enableInnerAttribution;
    this.enableLocationAttribution = enableLocationAttribution;
    this.forceNatureUser = forceNatureUser;
    this.wangMaiAppKey = wangMaiAppKey;
    this.wangMaiApptoken = wangMaiApptoken;
    this.useTTCustomImei = useTTCustomImei;
    this.notificationContent = notificationContent;
    this.canShowNotification = canShowNotification;
    this.shuMengAppKey = shuMengAppKey;
    this.shumeiAppId = shumeiAppId;
    this.csjGameAppId = csjGameAppId;
    this.csjGameMinimumAdId = csjGameMinimumAdId;
    this.notificationContentView = notificationContentView;
    this.useLocalAndroid = useLocalAndroid;
    this.canWriteLogFile = canWriteLogFile;
    this.maxAdCacheMinute = maxAdCacheMinute;
    this.supportGroupPackages = supportGroupPackages;
    this.enableProductId = enableProductId;
    this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
    this.enableAidRiskManagement = enableAidRiskManagement;
    this.flags = flags;
    this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
    this.beforeLogoutHint = beforeLogoutHint;
    this.currentStepHandle = currentStepHandle;
    this.auditModeHandler = auditModeHandler;
    this.shumengInitListener = shumengInitListener;
    this.aidListener = aidListener;
    this.privacyPolicyListener = privacyPolicyListener;
    this.mainActivityClass = mainActivityClass;
    this.launchPageChecker = launchPageChecker;
    this.customAttributionController = customAttributionController;
    this.companyName = companyName;
    this.privacyCategory = privacyCategory;
    this.logConfig = logConfig;
    this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
    this.privacyMode = privacyMode;
    this.privacyActivityChannel = privacyActivityChannel;
    this.privacyDialogStyle = privacyDialogStyle;
    this.extraRewardParamCreator = extraRewardParamCreator;
    this.existsLoginModule = existsLoginModule;
    this.mAppKeys = mAppKeys;
  }

  public static Builder builder() {
    Builder builder = new Builder();
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return builder;
  }

  @Deprecated
  public boolean isUseTTCustomImei() {
    for (int i = 0; i < 10; i++) {}
    return useTTCustomImei;
  }

  public int getMaxAdCacheMinute() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return maxAdCacheMinute;
  }

  public ExtraRewardParamCreator getExtraRewardParamCreator() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return extraRewardParamCreator;
  }

  public String getPrivacyCategory() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return privacyCategory;
  }

  public LogConfigE[] getLogConfig() {
    for (int i = 0; i < 10; i++) {}
    return logConfig;
  }

  public String getCompanyName() {
    for (int i = 0; i < 10; i++) {}
    return companyName;
  }

  public StatusCallback getShumengInitListener() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return shumengInitListener;
  }

  public ResultCallback2 getAidListener() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return aidListener;
  }

  public PrivacyPolicyListener getPrivacyPolicyListener() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return privacyPolicyListener;
  }

  public Class<? extends Activity> getMainActivityClass() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return mainActivityClass;
  }

  public Class<? extends ItemPredicate<Runnable>> getLaunchPageChecker() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return launchPageChecker;
  }

  public PrejudgeListener getCustomAttributionController() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return customAttributionController;
  }

  public StepHandle<String> getCurrentStepHandle() {
    for (int i = 0; i < 10; i++) {}
    return currentStepHandle;
  }

  public ValueHandle<Boolean> getAuditModeHandler() {
    for (int i = 0; i < 10; i++) {}
    return auditModeHandler;
  }

  public int getAppPversionCode() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return appPversionCode;
  }

  public int getAppVersionCode() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return appVersionCode;
  }

  public String getActivityChannel() {
    for (int i = 0; i < 10; i++) {}
    return activityChannel;
  }

  public String getBQGameAppHost() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return bQGameAppHost;
  }

  public String getBQGameAppid() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return bQGameAppid;
  }

  public String getGdtAppId() {
    String value = get(gdtAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getBaiduAppId() {
    String value = get(baiduAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getCsjAppId() {
    String value = get(csjAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return value;
  }

  public String getCsjMediationAppId() {
    String value = get(csjMediationAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return value;
  }

  public String getCsjGameAppId() {
    for (int i = 0; i < 10; i++) {}
    return csjGameAppId;
  }

  public String getCsjGameMinimumAdId() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return csjGameMinimumAdId;
  }

  public String getDianjoyAppId() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return dianjoyAppId;
  }

  public String getUMiAppId() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return uMiAppId;
  }

  public String getUMiAppSecret() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return uMiAppSecret;
  }

  public String getYmNovelAppId() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return ymNovelAppId;
  }

  public String getPolicyPageUrl() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return policyPageUrl;
  }

  public String getAgreementPageUrl() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return agreementPageUrl;
  }

  public String getAppVersion() {
    for (int i = 0; i < 10; i++) {}
    return appVersion;
  }

  public String getAppName() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return appName;
  }

  public String getAppPackageName() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return appPackageName;
  }

  public String getChannel() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return channel;
  }

  public String getUserIdentify() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return userIdentify;
  }

  public boolean isDebug() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return isDebug;
  }

  public boolean isUseLocalAndroid() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return useLocalAndroid;
  }

  public String getXiaomiAppId() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return xiaomiAppId;
  }

  public int getNetMode() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return netMode;
  }

  public String getMercuryMediaId() {
    String value = get(mercuryMediaId, StringDecoderUtil.decodeString(""), APP_ID);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return value;
  }

  public String getMercuryMediaKey() {
    String value = get(mercuryMediaKey, StringDecoderUtil.decodeString(""), APP_KEY);
    for (int i = 0; i < 10; i++) {}
    return value;
  }

  public String getOneWayAppId() {
    String value = get(oneWayAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getPrdid() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return prdid;
  }

  public AdSdkManager.OnDoneCallback getGotoLoginHandler() {
    for (int i = 0; i < 10; i++) {}
    return gotoLoginHandler;
  }

  public RequestHeaderHandler getRequestHeaderHandler() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return requestHeaderHandler;
  }

  public String getRewardUnit() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return rewardUnit;
  }

  public String getWxAppId() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return wxAppId;
  }

  public String getWxSecret() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return wxSecret;
  }

  public String getMobvistaAppId() {
    String value = get(mobvistaAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return value;
  }

  public String getMobvistaAppKey() {
    String value = get(mobvistaAppKey, StringDecoderUtil.decodeString(""), APP_KEY);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return value;
  }

  public String getTuiaAppId() {
    String value = get(tuiaAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return value;
  }

  public String getTuiaAppKey() {
    String value = get(tuiaAppKey, StringDecoderUtil.decodeString(""), APP_KEY);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return value;
  }

  public String getTuiaAppSecret() {
    String value = get(tuiaAppSecret, StringDecoderUtil.decodeString(""), APP_SECRET);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return value;
  }

  public String getBingomobiAppId() {
    String value = get(bingomobiAppId, StringDecoderUtil.decodeString("")
        , APP_ID);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return value;
  }

  public String getTongWanAppKey() {
    String value = get(tongWanAppKey,StringDecoderUtil.decodeString(""), APP_ID);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getSigmobAppId() {
    String value = get(sigmobAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return value;
  }

  public String getSigmobAppKey() {
    String value = get(sigmobAppKey, StringDecoderUtil.decodeString(""), APP_KEY);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getAdTalkAppKey() {
    String value = get(adTalkAppKey, StringDecoderUtil.decodeString(""), APP_ID);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return value;
  }

  public String getVloveplayerAppId() {
    String value = get(vloveplayerAppId, StringDecoderUtil.decodeString("")
        , APP_ID);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return value;
  }

  public String getVloveplayerApiKey() {
    String value = get(vloveplayerApiKey, StringDecoderUtil.decodeString("")
        , APP_KEY);
    for (int i = 0; i < 10; i++) {}
    return value;
  }

  public String getKleinAppId() {
    String value = get(kleinAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getPlbAppKey() {
    String value = get(plbAppKey, StringDecoderUtil.decodeString(""), APP_ID);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return value;
  }

  public String getUmAppKey() {
    String value = get(umAppKey, StringDecoderUtil.decodeString(""), APP_ID);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return value;
  }

  public String getUmAppSecret() {
    String value = get(umAppSecret, StringDecoderUtil.decodeString(""), APP_KEY);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getInmobiAppId() {
    String value = get(inmobiAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getIqiyiAppId() {
    String value = get(iqiyiAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getMobTechAppKey() {
    String value = get(mobtechAppKey, StringDecoderUtil.decodeString(""), APP_KEY);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getMobTechAppSecret() {
    String value = get(mobtechAppSecret, StringDecoderUtil.decodeString(""), APP_ID);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getXiaomiChannel() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return xiaomiChannel;
  }

  public String getYingyongbaoChannel() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return yingyongbaoChannel;
  }

  public boolean isNeedInitOaid() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return needInitOaid;
  }

  public boolean isSpecialHuaweiOaid() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return specialHuaweiOaid;
  }

  public List<String> getForbiddenOaidChannels() {
    for (int i = 0; i < 10; i++) {}
    return forbiddenOaidChannels;
  }

  public List<String> getPrivacyDelayCallbackChannels() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return privacyDelayCallbackChannels;
  }

  public boolean isNeedRequestIMEI() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return needRequestIMEI;
  }

  public boolean isEnableInnerTrack() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return enableInnerTrack;
  }

  public String getMustangAppKey() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return mustangAppKey;
  }

  public String getMustangAppId() {
    String value = AdSdkManager.getPrdid();
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return value;
  }

  public String getMustangSecurityKey() {
    for (int i = 0; i < 10; i++) {}
    return mustangSecurityKey;
  }

  public String getOppoAppId() {
    String value = get(oppoAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return value;
  }

  public String getVivoAppId() {
    String value = get(vivoAppId, StringDecoderUtil.decodeString(""), APP_ID);
    for (int i = 0; i < 10; i++) {}
    return value;
  }

  public boolean isEnableInnerAttribution() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return enableInnerAttribution;
  }

  public boolean isEnableLocationAttribution() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return enableLocationAttribution;
  }

  public boolean isForceNatureUser() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return forceNatureUser;
  }

  public String getWangMaiAppKey() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return wangMaiAppKey;
  }

  public String getWangMaiApptoken() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return wangMaiApptoken;
  }

  public String getHongYiAppId() {
    String value = get(hongYiAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getKuaiShouAppId() {
    String value = get(kuaiShouAppId, StringDecoderUtil.decodeString(""), APP_ID);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return value;
  }

  public String getkuaiShouAppKey() {
    String value = get(kuaiShouAppKey, StringDecoderUtil.decodeString(""), APP_KEY);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return value;
  }

  public String getkuaiShouAppWebKey() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return kuaiShouAppWebKey;
  }

  public String getShuMengAppKey() {
    String value = TextUtils.isEmpty(shuMengAppKey)
        ? StringDecoderUtil.decodeString("")
        : shuMengAppKey;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return value;
  }

  public String getShumeiAppId() {
    for (int i = 0; i < 10; i++) {}
    return shumeiAppId;
  }

  public int getFlags() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return flags;
  }

  public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return thirdPartyStatisticsClass;
  }

  public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return beforeLogoutHint;
  }

  public boolean isEnableAdClickStatisticsInstall() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return enableAdClickStatisticsInstall;
  }

  public String getSplashSlogan() {
    for (int i = 0; i < 10; i++) {}
    return SplashSlogan;
  }

  public boolean isEnableProductId() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return enableProductId;
  }

  public String getListenUsageTimeActivityFullName() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return listenUsageTimeActivityFullName;
  }

  public Map<String, List<String>> getMAppKeys() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return mAppKeys;
  }

  public List<String> getKeysByAdSource(String adSource) {
    List<String> keys = mAppKeys.get(adSource);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return keys;
  }

  public void setAppKeysByAdSource(String adSourceType, String... appKeys) {
    List<String> keys = new ArrayList<>();
    if (appKeys != null && appKeys.length > 0) {
      keys.addAll(Arrays.asList(appKeys));
    }
    mAppKeys.put(adSourceType, keys);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
  }

  public void setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
    this.privacyPolicyListener = privacyPolicyListener;
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
  }

  public void setUserIdentify(String userIdentify) {
    this.userIdentify = userIdentify;
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
  }

  public void setChannel(String channel) {
    this.channel = channel;
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
  }

  public void setActivityChannel(String activityChannel) {
    this.activityChannel = activityChannel;
    for (int i = 0; i < 10; i++) {}
  }

  public boolean isExistsLoginModule() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return existsLoginModule;
  }

  public int getPrivacyMode() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return privacyMode;
  }

  public List<String> getPrivacyActivityChannel() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return privacyActivityChannel;
  }

  public int getPrivacyDialogStyle() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return privacyDialogStyle;
  }

  public boolean isCanShowNotification() {
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return canShowNotification;
  }

  public String getNotificationContent() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return notificationContent;
  }

  public RemoteViews getNotificationContentView() {
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return notificationContentView;
  }

  public boolean isCanWriteLogFile() {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return canWriteLogFile;
  }

  public boolean isSupportGroupPackages() {
    for (int i = 0; i < 10; i++) {}
    return supportGroupPackages;
  }

  public boolean isEnableAidRiskManagement() {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return enableAidRiskManagement;
  }

  public Builder toBuilder() {
    Builder builder = new Builder()
        .setNetMode(netMode)
        .setIsDebug(isDebug)
        .setXiaomiAppId(xiaomiAppId)
        .setGdtAppId(gdtAppId)
        .setCsjAppId(csjAppId)
        .setCsjMediationAppId(csjMediationAppId)
        .setYmNovelAppId(ymNovelAppId)
        .setBaiduAppId(baiduAppId)
        .setUMiAppId(uMiAppId)
        .setUMiAppSecret(uMiAppSecret)
        .setDianjoyAppId(dianjoyAppId)
        .setMercuryMediaId(mercuryMediaId)
        .setMercuryMediaKey(mercuryMediaKey)
        .setOneWayAppId(oneWayAppId)
        .setPrdid(prdid)
        .setPolicyPageUrl(policyPageUrl)
        .setAgreementPageUrl(agreementPageUrl)
        .setChannel(channel)
        .setActivityChannel(activityChannel)
        .setUserIdentify(userIdentify)
        .setAppName(appName)
        .setAppPackageName(appPackageName)
        .setAppVersion(appVersion)
        .setAppVersionCode(appVersionCode)
        .setAppPversionCode(appPversionCode)
        .setWxAppId(wxAppId)
        .setWxSecret(wxSecret)
        .setBQGameAppid(bQGameAppid)
        .setBQGameAppHost(bQGameAppHost)
        .setRewardUnit(rewardUnit)
        .setGotoLoginHandler(gotoLoginHandler)
        .setRequestHeaderHandler(requestHeaderHandler)
        .setMobvistaAppId(mobvistaAppId)
        .setMobvistaAppKey(mobvistaAppKey)
        .setBingomobiAppId(bingomobiAppId)
        .setTuiaAppId(tuiaAppId)
        .setTuiaAppKey(tuiaAppKey)
        .setTuiaAppSecret(tuiaAppSecret)
        .setTongWanAppKey(tongWanAppKey)
        .setKuaiShouAppId(kuaiShouAppId)
        .setKuaiShouAppKey(kuaiShouAppKey)
        .setKuaiShouAppWebKey(kuaiShouAppWebKey)
        .setHongYiAppId(hongYiAppId)
        .setSigmobAppId(sigmobAppId)
        .setSigmobAppKey(sigmobAppKey)
        .setAdTalkAppKey(adTalkAppKey)
        .setVloveplayerAppId(vloveplayerAppId)
        .setVloveplayerApiKey(vloveplayerApiKey)
        .setKleinAppId(kleinAppId)
        .setPlbAppKey(plbAppKey)
        .setUmAppKey(umAppKey)
        .setUmAppSecret(umAppSecret)
        .setInmobiAppId(inmobiAppId)
        .setIqiyiAppId(iqiyiAppId)
        .setMobtechAppKey(mobtechAppKey)
        .setMobtechAppSecret(mobtechAppSecret)
        .setNeedInitOaid(needInitOaid)
        .setSpecialHuaweiOaid(specialHuaweiOaid)
        .setYingyongbaoChannel(yingyongbaoChannel)
        .setXiaomiChannel(xiaomiChannel)
        .setForbiddenOaidChannels(forbiddenOaidChannels)
        .setPrivacyDelayCallbackChannels(privacyDelayCallbackChannels)
        .setNeedRequestIMEI(needRequestIMEI)
        .setEnableInnerTrack(enableInnerTrack)
        .setMustangAppKey(mustangAppKey)
        .setMustangSecurityKey(mustangSecurityKey)
        .setOppoAppId(oppoAppId)
        .setVivoAppId(vivoAppId)
        .setSplashSlogan(SplashSlogan)
        .setEnableInnerAttribution(enableInnerAttribution)
        .setEnableLocationAttribution(enableLocationAttribution)
        .setForceNatureUser(forceNatureUser)
        .setWangMaiAppKey(wangMaiAppKey)
        .setWangMaiApptoken(wangMaiApptoken)
        .setUseTTCustomImei(useTTCustomImei)
        .setNotificationContent(notificationContent)
        .setCanShowNotification(canShowNotification)
        .setShuMengAppKey(shuMengAppKey)
        .setShumeiAppId(shumeiAppId)
        .setCsjGameAppId(csjGameAppId)
        .setCsjGameMinimumAdId(csjGameMinimumAdId)
        .setNotificationContentView(notificationContentView)
        .setUseLocalAndroid(useLocalAndroid)
        .setCanWriteLogFile(canWriteLogFile)
        .setMaxAdCacheMinute(maxAdCacheMinute)
        .setSupportGroupPackages(supportGroupPackages)
        .setEnableProductId(enableProductId)
        .setListenUsageTimeActivityFullName(listenUsageTimeActivityFullName)
        .setEnableAidRiskManagement(enableAidRiskManagement)
        .setFlags(flags)
        .setThirdPartyStatisticsClass(thirdPartyStatisticsClass)
        .setBeforeLogoutHint(beforeLogoutHint)
        .setCurrentStepHandle(currentStepHandle)
        .setAuditModeHandler(auditModeHandler)
        .setShumengInitListener(shumengInitListener)
        .setAidListener(aidListener)
        .setPrivacyPolicyListener(privacyPolicyListener)
        .setMainActivityClass(mainActivityClass)
        .setLaunchPageChecker(launchPageChecker)
        .setCustomAttributionController(customAttributionController)
        .setCompanyName(companyName)
        .setPrivacyCategory(privacyCategory)
        .setLogConfig(logConfig)
        .setEnableAdClickStatisticsInstall(enableAdClickStatisticsInstall)
        .setPrivacyMode(privacyMode)
        .setPrivacyActivityChannel(privacyActivityChannel)
        .setPrivacyDialogStyle(privacyDialogStyle)
        .setExtraRewardParamCreator(extraRewardParamCreator)
        .setExistsLoginModule(existsLoginModule)
        .setMAppKeys(mAppKeys);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return builder;
  }

  public static class Builder {
    private int netMode;
    private boolean netModeSet;
    private boolean isDebug;
    private String xiaomiAppId;
    private String gdtAppId;
    private String csjAppId;
    private String csjMediationAppId;
    private String ymNovelAppId;
    private String baiduAppId;
    private String uMiAppId;
    private String uMiAppSecret;
    private String dianjoyAppId;
    private String mercuryMediaId;
    private String mercuryMediaKey;
    private String oneWayAppId;
    private String prdid;
    private String policyPageUrl;
    private String agreementPageUrl;
    private String channel;
    private String activityChannel;
    private String userIdentify;
    private String appName;
    private String appPackageName;
    private String appVersion;
    private int appVersionCode;
    private int appPversionCode;
    private String wxAppId;
    private String wxSecret;
    private String bQGameAppid;
    private String bQGameAppHost;
    private String rewardUnit;
    private AdSdkManager.OnDoneCallback gotoLoginHandler;
    private RequestHeaderHandler requestHeaderHandler;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String bingomobiAppId;
    private String tuiaAppId;
    private String tuiaAppKey;
    private String tuiaAppSecret;
    private String tongWanAppKey;
    private String kuaiShouAppId;
    private String kuaiShouAppKey;
    private String kuaiShouAppWebKey;
    private String hongYiAppId;
    private String sigmobAppId;
    private String sigmobAppKey;
    private String adTalkAppKey;
    private String vloveplayerAppId;
    private String vloveplayerApiKey;
    private String kleinAppId;
    private String plbAppKey;
    private String umAppKey;
    private String umAppSecret;
    private String inmobiAppId;
    private String iqiyiAppId;
    private String mobtechAppKey;
    private String mobtechAppSecret;
    private boolean needInitOaid;
    private boolean specialHuaweiOaid;
    private String yingyongbaoChannel;
    private boolean yingyongbaoChannelSet;
    private String xiaomiChannel;
    private boolean xiaomiChannelSet;
    private List<String> forbiddenOaidChannels;
    private List<String> privacyDelayCallbackChannels;
    private boolean needRequestIMEI;
    private boolean enableInnerTrack;
    private String mustangAppKey;
    private String mustangSecurityKey;
    private String oppoAppId;
    private String vivoAppId;
    private String splashSlogan;
    private boolean enableInnerAttribution;
    private boolean enableInnerAttributionSet;
    private boolean enableLocationAttribution;
    private boolean forceNatureUser;
    private boolean forceNatureUserSet;
    private String wangMaiAppKey;
    private String wangMaiApptoken;
    private boolean useTTCustomImei;
    private boolean useTTCustomImeiSet;
    private String notificationContent;
    private boolean canShowNotification;
    private boolean canShowNotificationSet;
    private String shuMengAppKey;
    private String shumeiAppId;
    private String csjGameAppId;
    private String csjGameMinimumAdId;
    private RemoteViews notificationContentView;
    private boolean useLocalAndroid;
    private boolean canWriteLogFile;
    private boolean canWriteLogFileSet;
    private int maxAdCacheMinute;
    private boolean maxAdCacheMinuteSet;
    private boolean supportGroupPackages;
    private boolean supportGroupPackagesSet;
    private boolean enableProductId;
    private boolean enableProductIdSet;
    private String listenUsageTimeActivityFullName;
    private boolean enableAidRiskManagement;
    private boolean enableAidRiskManagementSet;
    private int flags;
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
    private StepHandle<String> currentStepHandle;
    private ValueHandle<Boolean> auditModeHandler;
    private StatusCallback shumengInitListener;
    private ResultCallback2 aidListener;
    private PrivacyPolicyListener privacyPolicyListener;
    private Class<? extends Activity> mainActivityClass;
    private Class<? extends ItemPredicate<Runnable>> launchPageChecker;
    private PrejudgeListener customAttributionController;
    private String companyName;
    private String privacyCategory;
    private LogConfigE[] logConfig;
    private boolean logConfigSet;
    private boolean enableAdClickStatisticsInstall;
    private int privacyMode;
    private boolean privacyModeSet;
    private List<String> privacyActivityChannel;
    private int privacyDialogStyle;
    private boolean privacyDialogStyleSet;
    private ExtraRewardParamCreator extraRewardParamCreator;
    private boolean existsLoginModule;
    private boolean existsLoginModuleSet;
    private Map<String, List<String>> mAppKeys;
    private boolean mAppKeysSet;


    Builder() {
    }

    public Builder setMAppKeys(Map<String, List<String>> mAppKeys) {
      this.mAppKeys = mAppKeys;
      mAppKeysSet = true;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setPrivacyCategory(String privacyCategory) {
      this.privacyCategory = privacyCategory;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setAppVersionCode(int appVersionCode) {
      this.appVersionCode = appVersionCode;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setYingyongbaoChannel(String yingyongbaoChannel) {
      this.yingyongbaoChannel = yingyongbaoChannel;
      yingyongbaoChannelSet = true;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setOppoAppId(String oppoAppId) {
      this.oppoAppId = oppoAppId;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setPrivacyDialogStyle(int privacyDialogStyle) {
      this.privacyDialogStyle = privacyDialogStyle;
      privacyDialogStyleSet = true;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setCsjGameAppId(String csjGameAppId) {
      this.csjGameAppId = csjGameAppId;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setRequestHeaderHandler(RequestHeaderHandler requestHeaderHandler) {
      this.requestHeaderHandler = requestHeaderHandler;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setHongYiAppId(String hongYiAppId) {
      this.hongYiAppId = hongYiAppId;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setExtraRewardParamCreator(ExtraRewardParamCreator extraRewardParamCreator) {
      this.extraRewardParamCreator = extraRewardParamCreator;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setSupportGroupPackages(boolean supportGroupPackages) {
      this.supportGroupPackages = supportGroupPackages;
      supportGroupPackagesSet = true;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setUMiAppSecret(String uMiAppSecret) {
      this.uMiAppSecret = uMiAppSecret;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setUmAppKey(String umAppKey) {
      this.umAppKey = umAppKey;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setUseLocalAndroid(boolean useLocalAndroid) {
      this.useLocalAndroid = useLocalAndroid;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
      this.privacyPolicyListener = privacyPolicyListener;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setVivoAppId(String vivoAppId) {
      this.vivoAppId = vivoAppId;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setMercuryMediaKey(String mercuryMediaKey) {
      this.mercuryMediaKey = mercuryMediaKey;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setPrivacyActivityChannel(List<String> privacyActivityChannel) {
      this.privacyActivityChannel = privacyActivityChannel;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setUMiAppId(String uMiAppId) {
      this.uMiAppId = uMiAppId;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setSplashSlogan(String splashSlogan) {
      this.splashSlogan = splashSlogan;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    @Deprecated
    public Builder setUseTTCustomImei(boolean useTTCustomImei) {
      this.useTTCustomImei = useTTCustomImei;
      useTTCustomImeiSet = true;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setTongWanAppKey(String tongWanAppKey) {
      this.tongWanAppKey = tongWanAppKey;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setWangMaiApptoken(String wangMaiApptoken) {
      this.wangMaiApptoken = wangMaiApptoken;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setCsjGameMinimumAdId(String csjGameMinimumAdId) {
      this.csjGameMinimumAdId = csjGameMinimumAdId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setShumeiAppId(String shumeiAppId) {
      this.shumeiAppId = shumeiAppId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setMaxAdCacheMinute(int maxAdCacheMinute) {
      this.maxAdCacheMinute = maxAdCacheMinute;
      maxAdCacheMinuteSet = true;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setKuaiShouAppWebKey(String kuaiShouAppWebKey) {
      this.kuaiShouAppWebKey = kuaiShouAppWebKey;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setGotoLoginHandler(AdSdkManager.OnDoneCallback gotoLoginHandler) {
      this.gotoLoginHandler = gotoLoginHandler;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setCsjAppId(String csjAppId) {
      this.csjAppId = csjAppId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setLaunchPageChecker(Class<? extends ItemPredicate<Runnable>> launchPageChecker) {
      this.launchPageChecker = launchPageChecker;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setTuiaAppId(String tuiaAppId) {
      this.tuiaAppId = tuiaAppId;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setEnableInnerAttribution(boolean enableInnerAttribution) {
      this.enableInnerAttribution = enableInnerAttribution;
      enableInnerAttributionSet = true;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setXiaomiAppId(String xiaomiAppId) {
      this.xiaomiAppId = xiaomiAppId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setAuditModeHandler(ValueHandle<Boolean> auditModeHandler) {
      this.auditModeHandler = auditModeHandler;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setMainActivityClass(Class<? extends Activity> mainActivityClass) {
      this.mainActivityClass = mainActivityClass;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setNeedRequestIMEI(boolean needRequestIMEI) {
      this.needRequestIMEI = needRequestIMEI;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setNeedInitOaid(boolean needInitOaid) {
      this.needInitOaid = needInitOaid;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setPolicyPageUrl(String policyPageUrl) {
      this.policyPageUrl = policyPageUrl;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setAppVersion(String appVersion) {
      this.appVersion = appVersion;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setLogConfig(LogConfigE[] logConfig) {
      this.logConfig = logConfig;
      logConfigSet = true;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setMobvistaAppKey(String mobvistaAppKey) {
      this.mobvistaAppKey = mobvistaAppKey;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setRewardUnit(String rewardUnit) {
      this.rewardUnit = rewardUnit;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setIqiyiAppId(String iqiyiAppId) {
      this.iqiyiAppId = iqiyiAppId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setEnableLocationAttribution(boolean enableLocationAttribution) {
      this.enableLocationAttribution = enableLocationAttribution;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setWangMaiAppKey(String wangMaiAppKey) {
      this.wangMaiAppKey = wangMaiAppKey;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setShumengInitListener(StatusCallback shumengInitListener) {
      this.shumengInitListener = shumengInitListener;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setCompanyName(String companyName) {
      this.companyName = companyName;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setListenUsageTimeActivityFullName(String listenUsageTimeActivityFullName) {
      this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setEnableProductId(boolean enableProductId) {
      this.enableProductId = enableProductId;
      enableProductIdSet = true;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setInmobiAppId(String inmobiAppId) {
      this.inmobiAppId = inmobiAppId;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setTuiaAppKey(String tuiaAppKey) {
      this.tuiaAppKey = tuiaAppKey;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setAppPversionCode(int appPversionCode) {
      this.appPversionCode = appPversionCode;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setUmAppSecret(String umAppSecret) {
      this.umAppSecret = umAppSecret;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setAgreementPageUrl(String agreementPageUrl) {
      this.agreementPageUrl = agreementPageUrl;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setCanWriteLogFile(boolean canWriteLogFile) {
      this.canWriteLogFile = canWriteLogFile;
      canWriteLogFileSet = true;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setMercuryMediaId(String mercuryMediaId) {
      this.mercuryMediaId = mercuryMediaId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setBQGameAppHost(String bQGameAppHost) {
      this.bQGameAppHost = bQGameAppHost;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setBingomobiAppId(String bingomobiAppId) {
      this.bingomobiAppId = bingomobiAppId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setMustangAppKey(String mustangAppKey) {
      this.mustangAppKey = mustangAppKey;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setThirdPartyStatisticsClass(Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass) {
      this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setEnableAidRiskManagement(boolean enableAidRiskManagement) {
      this.enableAidRiskManagement = enableAidRiskManagement;
      enableAidRiskManagementSet = true;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setSpecialHuaweiOaid(boolean specialHuaweiOaid) {
      this.specialHuaweiOaid = specialHuaweiOaid;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setGdtAppId(String gdtAppId) {
      this.gdtAppId = gdtAppId;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setShuMengAppKey(String shuMengAppKey) {
      this.shuMengAppKey = shuMengAppKey;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setEnableInnerTrack(boolean enableInnerTrack) {
      this.enableInnerTrack = enableInnerTrack;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setPlbAppKey(String plbAppKey) {
      this.plbAppKey = plbAppKey;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setPrivacyMode(int privacyMode) {
      this.privacyMode = privacyMode;
      privacyModeSet = true;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setWxSecret(String wxSecret) {
      this.wxSecret = wxSecret;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setKleinAppId(String kleinAppId) {
      this.kleinAppId = kleinAppId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setMobtechAppSecret(String mobtechAppSecret) {
      this.mobtechAppSecret = mobtechAppSecret;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setMobtechAppKey(String mobtechAppKey) {
      this.mobtechAppKey = mobtechAppKey;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setWxAppId(String wxAppId) {
      this.wxAppId = wxAppId;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setMustangSecurityKey(String mustangSecurityKey) {
      this.mustangSecurityKey = mustangSecurityKey;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setSigmobAppKey(String sigmobAppKey) {
      this.sigmobAppKey = sigmobAppKey;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setKuaiShouAppKey(String kuaiShouAppKey) {
      this.kuaiShouAppKey = kuaiShouAppKey;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setXiaomiChannel(String xiaomiChannel) {
      this.xiaomiChannel = xiaomiChannel;
      xiaomiChannelSet = true;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setCustomAttributionController(
            PrejudgeListener customAttributionController) {
      this.customAttributionController = customAttributionController;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setFlags(int flags) {
      this.flags = flags;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setForceNatureUser(boolean forceNatureUser) {
      this.forceNatureUser = forceNatureUser;
      forceNatureUserSet = true;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setForbiddenOaidChannels(List<String> forbiddenOaidChannels) {
      this.forbiddenOaidChannels = forbiddenOaidChannels;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setEnableAdClickStatisticsInstall(boolean enableAdClickStatisticsInstall) {
      this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setVloveplayerAppId(String vloveplayerAppId) {
      this.vloveplayerAppId = vloveplayerAppId;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setMobvistaAppId(String mobvistaAppId) {
      this.mobvistaAppId = mobvistaAppId;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setPrdid(String prdid) {
      this.prdid = prdid;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setDianjoyAppId(String dianjoyAppId) {
      this.dianjoyAppId = dianjoyAppId;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setAidListener(ResultCallback2 aidListener) {
      this.aidListener = aidListener;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setAppPackageName(String appPackageName) {
      this.appPackageName = appPackageName;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setBaiduAppId(String baiduAppId) {
      this.baiduAppId = baiduAppId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setCsjMediationAppId(String csjMediationAppId) {
      this.csjMediationAppId = csjMediationAppId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setAdTalkAppKey(String adTalkAppKey) {
      this.adTalkAppKey = adTalkAppKey;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setActivityChannel(String activityChannel) {
      this.activityChannel = activityChannel;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setCurrentStepHandle(StepHandle<String> currentStepHandle) {
      this.currentStepHandle = currentStepHandle;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setYmNovelAppId(String ymNovelAppId) {
      this.ymNovelAppId = ymNovelAppId;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setSigmobAppId(String sigmobAppId) {
      this.sigmobAppId = sigmobAppId;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setNetMode(int netMode) {
      this.netMode = netMode;
      netModeSet = true;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setBeforeLogoutHint(Class<? extends IBeforeLogoutHint> beforeLogoutHint) {
      this.beforeLogoutHint = beforeLogoutHint;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setUserIdentify(String userIdentify) {
      this.userIdentify = userIdentify;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setExistsLoginModule(boolean existsLoginModule) {
      this.existsLoginModule = existsLoginModule;
      existsLoginModuleSet = true;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setTuiaAppSecret(String tuiaAppSecret) {
      this.tuiaAppSecret = tuiaAppSecret;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setIsDebug(boolean isDebug) {
      this.isDebug = isDebug;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setCanShowNotification(boolean canShowNotification) {
      this.canShowNotification = canShowNotification;
      canShowNotificationSet = true;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public Builder setAppName(String appName) {
      this.appName = appName;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setPrivacyDelayCallbackChannels(List<String> privacyDelayCallbackChannels) {
      this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setVloveplayerApiKey(String vloveplayerApiKey) {
      this.vloveplayerApiKey = vloveplayerApiKey;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return this;
    }

    public SceneAdParams build() {
      // 未显式设置的参数使用默认值
      int netMode = this.netMode;
      if (!netModeSet){
        netMode = defaultNetMode();
      }
      String yingyongbaoChannel = this.yingyongbaoChannel;
      if (!yingyongbaoChannelSet){
        yingyongbaoChannel = defaultYingyongbaoChannel();
      }
      String xiaomiChannel = this.xiaomiChannel;
      if (!xiaomiChannelSet){
        xiaomiChannel = defaultXiaomiChannel();
      }
      boolean enableInnerAttribution = this.enableInnerAttribution;
      if (!enableInnerAttributionSet){
        enableInnerAttribution = defaultEnableInnerAttribution();
      }
      boolean forceNatureUser = this.forceNatureUser;
      if (!forceNatureUserSet){
        forceNatureUser = defaultForceNatureUser();
      }
      boolean useTTCustomImei = this.useTTCustomImei;
      if (!useTTCustomImeiSet){
        useTTCustomImei = defaultUseTTCustomImei();
      }
      boolean canShowNotification = this.canShowNotification;
      if (!canShowNotificationSet){
        canShowNotification = defaultCanShowNotification();
      }
      boolean canWriteLogFile = this.canWriteLogFile;
      if (!canWriteLogFileSet){
        canWriteLogFile = defaultCanWriteLogFile();
      }
      int maxAdCacheMinute = this.maxAdCacheMinute;
      if (!maxAdCacheMinuteSet){
        maxAdCacheMinute = defaultMaxAdCacheMinute();
      }
      boolean supportGroupPackages = this.supportGroupPackages;
      if (!supportGroupPackagesSet){
        supportGroupPackages = defaultSupportGroupPackages();
      }
      boolean enableProductId = this.enableProductId;
      if (!enableProductIdSet){
        enableProductId = defaultEnableProductId();
      }
      boolean enableAidRiskManagement = this.enableAidRiskManagement;
      if (!enableAidRiskManagementSet){
        enableAidRiskManagement = defaultEnableAidRiskManagement();
      }
      LogConfigE[] logConfig = this.logConfig;
      if (!logConfigSet){
        logConfig = defaultLogConfig();
      }
      int privacyMode = this.privacyMode;
      if (!privacyModeSet){
        privacyMode = defaultPrivacyMode();
      }
      int privacyDialogStyle = this.privacyDialogStyle;
      if (!privacyDialogStyleSet){
        privacyDialogStyle = defaultPrivacyDialogStyle();
      }
      boolean existsLoginModule = this.existsLoginModule;
      if (!existsLoginModuleSet){
        existsLoginModule = defaultExistsLoginModule();
      }
      Map<String, List<String>> mAppKeys = this.mAppKeys;
      if (!mAppKeysSet){
        mAppKeys = defaultMAppKeys();
      }
      SceneAdParams params = new SceneAdParams(
          netMode,
          isDebug,
          xiaomiAppId,
          gdtAppId,
          csjAppId,
          csjMediationAppId,
          ymNovelAppId,
          baiduAppId,
          uMiAppId,
          uMiAppSecret,
          dianjoyAppId,
          mercuryMediaId,
          mercuryMediaKey,
          oneWayAppId,
          prdid,
          policyPageUrl,
          agreementPageUrl,
          channel,
          activityChannel,
          userIdentify,
          appName,
          appPackageName,
          appVersion,
          appVersionCode,
          appPversionCode,
          wxAppId,
          wxSecret,
          bQGameAppid,
          bQGameAppHost,
          rewardUnit,
          gotoLoginHandler,
          requestHeaderHandler,
          mobvistaAppId,
          mobvistaAppKey,
          bingomobiAppId,
          tuiaAppId,
          tuiaAppKey,
          tuiaAppSecret,
          tongWanAppKey,
          kuaiShouAppId,
          kuaiShouAppKey,
          kuaiShouAppWebKey,
          hongYiAppId,
          sigmobAppId,
          sigmobAppKey,
          adTalkAppKey,
          vloveplayerAppId,
          vloveplayerApiKey,
          kleinAppId,
          plbAppKey,
          umAppKey,
          umAppSecret,
          inmobiAppId,
          iqiyiAppId,
          mobtechAppKey,
          mobtechAppSecret,
          needInitOaid,
          specialHuaweiOaid,
          yingyongbaoChannel,
          xiaomiChannel,
          forbiddenOaidChannels,
          privacyDelayCallbackChannels,
          needRequestIMEI,
          enableInnerTrack,
          mustangAppKey,
          mustangSecurityKey,
          oppoAppId,
          vivoAppId,
          splashSlogan,
          enableInnerAttribution,
          enableLocationAttribution,
          forceNatureUser,
          wangMaiAppKey,
          wangMaiApptoken,
          useTTCustomImei,
          notificationContent,
          canShowNotification,
          shuMengAppKey,
          shumeiAppId,
          csjGameAppId,
          csjGameMinimumAdId,
          notificationContentView,
          useLocalAndroid,
          canWriteLogFile,
          maxAdCacheMinute,
          supportGroupPackages,
          enableProductId,
          listenUsageTimeActivityFullName,
          enableAidRiskManagement,
          flags,
          thirdPartyStatisticsClass,
          beforeLogoutHint,
          currentStepHandle,
          auditModeHandler,
          shumengInitListener,
          aidListener,
          privacyPolicyListener,
          mainActivityClass,
          launchPageChecker,
          customAttributionController,
          companyName,
          privacyCategory,
          logConfig,
          enableAdClickStatisticsInstall,
          privacyMode,
          privacyActivityChannel,
          privacyDialogStyle,
          extraRewardParamCreator,
          existsLoginModule,
          mAppKeys
      );
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return params;
    }

    public Builder setChannel(String channel) {
      this.channel = channel;
      for (int i = 0; i < 10; i++) {}
      return this;
    }

    public Builder setOneWayAppId(String oneWayAppId) {
      this.oneWayAppId = oneWayAppId;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setNotificationContentView(RemoteViews notificationContentView) {
      this.notificationContentView = notificationContentView;
      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder setBQGameAppid(String bQGameAppid) {
      this.bQGameAppid = bQGameAppid;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder setKuaiShouAppId(String kuaiShouAppId) {
      this.kuaiShouAppId = kuaiShouAppId;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder setNotificationContent(String notificationContent) {
      this.notificationContent = notificationContent;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    @Override
    public String toString() {
      return StringDecoderUtil.decodeString("") + netMode + StringDecoderUtil.decodeString("") + isDebug + StringDecoderUtil.decodeString("") + xiaomiAppId + StringDecoderUtil.decodeString("") + gdtAppId + StringDecoderUtil.decodeString("") + csjAppId + StringDecoderUtil.decodeString("") + csjMediationAppId + StringDecoderUtil.decodeString("") + ymNovelAppId + StringDecoderUtil.decodeString("") + baiduAppId + StringDecoderUtil.decodeString("") + uMiAppId + StringDecoderUtil.decodeString("") + uMiAppSecret + StringDecoderUtil.decodeString("") + dianjoyAppId + StringDecoderUtil.decodeString("") + mercuryMediaId + StringDecoderUtil.decodeString("") + mercuryMediaKey + StringDecoderUtil.decodeString("") + oneWayAppId + StringDecoderUtil.decodeString("") + prdid + StringDecoderUtil.decodeString("") + policyPageUrl + StringDecoderUtil.decodeString("") + agreementPageUrl + StringDecoderUtil.decodeString("") + channel + StringDecoderUtil.decodeString("") + activityChannel + StringDecoderUtil.decodeString("") + userIdentify + StringDecoderUtil.decodeString("") + appName + StringDecoderUtil.decodeString("") + appPackageName + StringDecoderUtil.decodeString("") + appVersion + StringDecoderUtil.decodeString("") + appVersionCode + StringDecoderUtil.decodeString("") + appPversionCode + StringDecoderUtil.decodeString("") + wxAppId + StringDecoderUtil.decodeString("") + wxSecret + StringDecoderUtil.decodeString("") + bQGameAppid + StringDecoderUtil.decodeString("") + bQGameAppHost + StringDecoderUtil.decodeString("") + rewardUnit + StringDecoderUtil.decodeString("") + gotoLoginHandler + StringDecoderUtil.decodeString("") + requestHeaderHandler + StringDecoderUtil.decodeString("") + mobvistaAppId + StringDecoderUtil.decodeString("") + mobvistaAppKey + StringDecoderUtil.decodeString("") + bingomobiAppId + StringDecoderUtil.decodeString("") + tuiaAppId + StringDecoderUtil.decodeString("") + tuiaAppKey + StringDecoderUtil.decodeString("") + tuiaAppSecret + StringDecoderUtil.decodeString("") + tongWanAppKey + StringDecoderUtil.decodeString("") + kuaiShouAppId + StringDecoderUtil.decodeString("") + kuaiShouAppKey + StringDecoderUtil.decodeString("") + kuaiShouAppWebKey + StringDecoderUtil.decodeString("") + hongYiAppId + StringDecoderUtil.decodeString("") + sigmobAppId + StringDecoderUtil.decodeString("") + sigmobAppKey + StringDecoderUtil.decodeString("") + adTalkAppKey + StringDecoderUtil.decodeString("") + vloveplayerAppId + StringDecoderUtil.decodeString("") + vloveplayerApiKey + StringDecoderUtil.decodeString("") + kleinAppId + StringDecoderUtil.decodeString("") + plbAppKey + StringDecoderUtil.decodeString("") + umAppKey + StringDecoderUtil.decodeString("") + umAppSecret + StringDecoderUtil.decodeString("") + inmobiAppId + StringDecoderUtil.decodeString("") + iqiyiAppId + StringDecoderUtil.decodeString("") + mobtechAppKey + StringDecoderUtil.decodeString("") + mobtechAppSecret + StringDecoderUtil.decodeString("") + needInitOaid + StringDecoderUtil.decodeString("") + specialHuaweiOaid + StringDecoderUtil.decodeString("") + yingyongbaoChannel + StringDecoderUtil.decodeString("") + xiaomiChannel + StringDecoderUtil.decodeString("") + forbiddenOaidChannels + StringDecoderUtil.decodeString("") + privacyDelayCallbackChannels + StringDecoderUtil.decodeString("") + needRequestIMEI + StringDecoderUtil.decodeString("") + enableInnerTrack + StringDecoderUtil.decodeString("") + mustangAppKey + StringDecoderUtil.decodeString("") + mustangSecurityKey + StringDecoderUtil.decodeString("") + oppoAppId + StringDecoderUtil.decodeString("") + vivoAppId + StringDecoderUtil.decodeString("") + splashSlogan + StringDecoderUtil.decodeString("") + enableInnerAttribution + StringDecoderUtil.decodeString("") + enableLocationAttribution + StringDecoderUtil.decodeString("") + forceNatureUser + StringDecoderUtil.decodeString("") + wangMaiAppKey + StringDecoderUtil.decodeString("") + wangMaiApptoken + StringDecoderUtil.decodeString("") + useTTCustomImei + StringDecoderUtil.decodeString("") + notificationContent + StringDecoderUtil.decodeString("") + canShowNotification + StringDecoderUtil.decodeString("") + shuMengAppKey + StringDecoderUtil.decodeString("") + shumeiAppId + StringDecoderUtil.decodeString("") + csjGameAppId + StringDecoderUtil.decodeString("") + csjGameMinimumAdId + StringDecoderUtil.decodeString("") + notificationContentView + StringDecoderUtil.decodeString("") + useLocalAndroid + StringDecoderUtil.decodeString("") + canWriteLogFile + StringDecoderUtil.decodeString("") + maxAdCacheMinute + StringDecoderUtil.decodeString("") + supportGroupPackages + StringDecoderUtil.decodeString("") + enableProductId + StringDecoderUtil.decodeString("") + listenUsageTimeActivityFullName + StringDecoderUtil.decodeString("") + enableAidRiskManagement + StringDecoderUtil.decodeString("") + flags + StringDecoderUtil.decodeString("") + thirdPartyStatisticsClass + StringDecoderUtil.decodeString("") + beforeLogoutHint + StringDecoderUtil.decodeString("") + currentStepHandle + StringDecoderUtil.decodeString("") + auditModeHandler + StringDecoderUtil.decodeString("") + shumengInitListener + StringDecoderUtil.decodeString("") + aidListener + StringDecoderUtil.decodeString("") + privacyPolicyListener + StringDecoderUtil.decodeString("") + mainActivityClass + StringDecoderUtil.decodeString("") + launchPageChecker + StringDecoderUtil.decodeString("") + customAttributionController + StringDecoderUtil.decodeString("") + companyName + StringDecoderUtil.decodeString("") + privacyCategory + StringDecoderUtil.decodeString("") + Arrays.deepToString(logConfig) + StringDecoderUtil.decodeString("") + enableAdClickStatisticsInstall + StringDecoderUtil.decodeString("") + privacyMode + StringDecoderUtil.decodeString("") + privacyActivityChannel + StringDecoderUtil.decodeString("") + privacyDialogStyle + StringDecoderUtil.decodeString("") + extraRewardParamCreator + StringDecoderUtil.decodeString("") + existsLoginModule + StringDecoderUtil.decodeString("") + mAppKeys + StringDecoderUtil.decodeString("");
    }
  }
}
