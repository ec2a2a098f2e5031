package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsData;
import com.xm.ark.adcore.ad.statistics.bean.BaseStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.statistics.third_party.StatisticsProvider;
import com.obraren.step_obraren.StringDecoderUtil;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @说明: 主要负责广告统计处理
 */
public class AdStatisticsReporter {

    public static String logTag = StringDecoderUtil.decodeString("");

    /**
     * 设备信息
     */
    private final Map<String, Object> deviceInfo = buildDeviceInfo();

    private AdStatisticsReporter() {
    }

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

    /**
     * @说明: 获取实例
     */
    private static AdStatisticsReporter getInstance() {
        AdStatisticsReporter instance = InstanceHolder.instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    /**
     * 构造设备信息
     *
     * @return 设备信息
     */
    private Map<String, Object> buildDeviceInfo() {
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        deviceInfo.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        String osVersion = android.os.Build.VERSION.RELEASE;
        deviceInfo.put(StringDecoderUtil.decodeString(""), osVersion == null ? StringDecoderUtil.decodeString("") : osVersion);
        deviceInfo.put(StringDecoderUtil.decodeString(""), osVersion == null ? StringDecoderUtil.decodeString("") : osVersion);
        deviceInfo.put(StringDecoderUtil.decodeString(""), StatisticsDataAUtils.getManufacturer());
        deviceInfo.put(StringDecoderUtil.decodeString(""), StatisticsDataAUtils.getManufacturer());
        deviceInfo.put(StringDecoderUtil.decodeString(""), android.os.Build.BRAND);
        String model = android.os.Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            deviceInfo.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            deviceInfo.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        } else {
            deviceInfo.put(StringDecoderUtil.decodeString(""), model.trim());
            deviceInfo.put(StringDecoderUtil.decodeString(""), model.trim());
        }
        try {
            PackageManager pm = AdSdkManager.getApp().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(AdSdkManager.getApp().getPackageName(), 0);
            deviceInfo.put(StringDecoderUtil.decodeString(""), packageInfo.versionName);
            deviceInfo.put(StringDecoderUtil.decodeString(""), packageInfo.versionCode);
            deviceInfo.put(StringDecoderUtil.decodeString(""), packageInfo.versionName);
        } catch (Exception ignored) {
        }

        int w = AdSdkManager.getApp().getResources().getDisplayMetrics().widthPixels;
        int h = AdSdkManager.getApp().getResources().getDisplayMetrics().heightPixels;
        try {
            WindowManager manager = (WindowManager) AdSdkManager.getApp().getSystemService(StringDecoderUtil.decodeString(""));
            Display display = manager.getDefaultDisplay();
            int orientation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                w = point.x;
                h = point.y;
            }

            deviceInfo.put(StringDecoderUtil.decodeString(""), StatisticsDataAUtils.selectValue(orientation, w, h));
            deviceInfo.put(StringDecoderUtil.decodeString(""), StatisticsDataAUtils.selectAlternate(orientation, w, h));

            deviceInfo.put(StringDecoderUtil.decodeString(""), StatisticsDataAUtils.selectValue(orientation, w, h));
            deviceInfo.put(StringDecoderUtil.decodeString(""), StatisticsDataAUtils.selectAlternate(orientation, w, h));
        } catch (Exception ex) {
            deviceInfo.put(StringDecoderUtil.decodeString(""), w);
            deviceInfo.put(StringDecoderUtil.decodeString(""), h);

            deviceInfo.put(StringDecoderUtil.decodeString(""), w);
            deviceInfo.put(StringDecoderUtil.decodeString(""), h);
        }

        String androidId = Machine.getDeviceAndroidId(AdSdkManager.getApp());
        if (!TextUtils.isEmpty(androidId)) {
            deviceInfo.put(StringDecoderUtil.decodeString(""), androidId);
            deviceInfo.put(StringDecoderUtil.decodeString(""), androidId);
        }
        deviceInfo.put(StringDecoderUtil.decodeString(""), AdSdkManager.getPrdid());

        deviceInfo.put(StringDecoderUtil.decodeString(""), 22947);
        deviceInfo.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        deviceInfo.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        deviceInfo.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        Map<String, Object> result = Collections.unmodifiableMap(deviceInfo);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * @说明: 写入点位公共属性
     */
    private static void putPositionFields(StatisticsAdBean bean, JSONObject eventJson) {
        try {
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getPositionId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPosId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPosDbId());

            String vAdPosId = bean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPosId());
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPosName());
            } else {
                eventJson.put(StringDecoderUtil.decodeString(""), vAdPosId);
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getvAdPosName());
            }
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPosName());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPositionType());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPositionTypeName());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getShowLimit());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getEcpmLimit());
            eventJson.put(StringDecoderUtil.decodeString(""), AdConfigManager.getInstance().getConfigId());
            eventJson.put(StringDecoderUtil.decodeString(""), AdSdkManager.getSceneParams().isSupportGroupPackages());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getLoadMode());
            if (!TextUtils.isEmpty(bean.getCsjRequestId())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getCsjRequestId());
            }

            if (!TextUtils.isEmpty(bean.getPlacementRequestId())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getPlacementRequestId());
            }
            IUserService iUserService = ModuleService.getService(IUserService.class);
            if (iUserService != null) {
                WxUserLoginResult wxUserInfo = iUserService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String currentIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    eventJson.put(StringDecoderUtil.decodeString(""), currentIp);
                    eventJson.put(StringDecoderUtil.decodeString(""), currentCity);
                }
            }

            eventJson.put(StringDecoderUtil.decodeString(""),bean.getTargetAdWorkerHashCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * @说明: 写入广告公共参数
     */
    private static void putAdFields(StatisticsAdBean bean, JSONObject eventJson) {
        putPositionFields(bean, eventJson);
        try {

            // 公共统计参数
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getSourceId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getPlacementId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getMediation());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getMediationId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStgId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStgName());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getCrowdId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdModule());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdModuleName());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStgType());

            // 策略最优等待时间
            long stratifyBestWaiting = bean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                eventJson.put(StringDecoderUtil.decodeString(""), stratifyBestWaiting);
            }

            if (!TextUtils.isEmpty(bean.getAderIds())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAderIds());
            }

            if (!TextUtils.isEmpty(bean.getAdFromId())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdFromId());
            }

            if (!TextUtils.isEmpty(bean.getAdAppName())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdAppName());
            }

            if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdAppPackageName());
            }

            if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdAppDeveloperName());
            }

            if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdReflectionAbnormalClassName());
            }

            if (!TextUtils.isEmpty(bean.getAdvertiser())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdvertiser());
            }

            if (!TextUtils.isEmpty(bean.getAdTitle())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdTitle());
            }

            if (!TextUtils.isEmpty(bean.getAdDesc())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdDesc());
            }

            if (bean.getPromotionPrdEcpm() != null) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getPromotionPrdEcpm());
            }

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdEcpm());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdEcpmReveal());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdType());

            String styleName = bean.getAdStyleName();
            if (!TextUtils.isEmpty(styleName)) {
                eventJson.put(StringDecoderUtil.decodeString(""), styleName);
            }
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdStyle());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdMode());
            eventJson.put(StringDecoderUtil.decodeString(""),bean.getPriority());
            eventJson.put(StringDecoderUtil.decodeString(""),bean.getWeight());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getSessionId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getReqSessionId());

            if (!TextUtils.isEmpty(bean.getSourceSessionId())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getSourceSessionId());
            }

            if (!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdSdkVersionCode());
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdSdkVersionName());
            }

            if (!TextUtils.isEmpty(bean.getFillAdpos())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getFillType());
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getFillAdpos());
            }

            boolean isDebug = AdConfigManager.isDebug();
            eventJson.put(StringDecoderUtil.decodeString(""), bean.isOpenShare());
            if (isDebug) {
                Double ecpm = AdConfigManager.getEcpm();
                if (ecpm != null) {
                    eventJson.put(StringDecoderUtil.decodeString(""), ecpm.doubleValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * @param event     事件名
     * @param eventJson 事件所需要的参数
     */
    public static void reportEvent(String event, JSONObject eventJson) {
        AdStatisticsReporter.getInstance().uploadEvent(event, eventJson);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 写入限流参数
     */
    private static void putLimitFields(JSONObject eventJson, StatisticsAdBean bean) throws JSONException {
        if (!TextUtils.isEmpty(bean.getLimitStg())) {
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getLimitStg());
        }
        if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getLimitAdId());
        }
        if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getLimitPlatform());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /*================================内部打点=======================================*/

    /**
     * 策略结果
     */
    public static void reportConfigResult(StatisticsAdBean bean) {
        JSONObject eventJson = new JSONObject();
        try {
            putPositionFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStgType());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStgId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStgName());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getCrowdId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdModule());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdModuleName());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getConfigResultCode());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getConfigResultMessage());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdRequestTake());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getSessionId());
            putLimitFields(eventJson, bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(eventJson, bean);
        AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 策略缓存情况
     */
    public static void reportCacheUsage(StatisticsAdBean bean, long startTime, long finishTime, long totalTake) {
        JSONObject eventJson = new JSONObject();
        try {
            putPositionFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getSourceId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getPlacementId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStgId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStgName());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getCrowdId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdModule());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdModuleName());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStgType());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdEcpm());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdEcpmReveal());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFillCount());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestNum());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestType());
            eventJson.put(StringDecoderUtil.decodeString(""),bean.getPriority());
            eventJson.put(StringDecoderUtil.decodeString(""),bean.getWeight());

            // 策略最优等待时间
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStratifyBestWaiting());

            eventJson.put(StringDecoderUtil.decodeString(""), startTime);
            eventJson.put(StringDecoderUtil.decodeString(""), finishTime);
            eventJson.put(StringDecoderUtil.decodeString(""), totalTake);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getSessionId());

            // 是否使用本地策略
            eventJson.put(StringDecoderUtil.decodeString(""), bean.isUseLocalStg());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getCachePlacementId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getCacheSourceId());
            if (bean.getCachePlacementEcpm() != -1) {
                // 当前 placement 缓存的 ecpm
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getCachePlacementEcpm());
            }
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getCachePlacementPriority());


            eventJson.put(StringDecoderUtil.decodeString(""), bean.getCurrentPlacementId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getCurrentSourceId());
            if (bean.getCurrentPlacementEcpm() != -1) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getCurrentPlacementEcpm());
            }
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getCurrentPlacementPriority());

            // 消耗缓存时间
            if (bean.getCacheTake() > 0) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getCacheTake());
            }

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getLimitType());
            if (!TextUtils.isEmpty(bean.getLimitStg())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getLimitStg());
            }
            if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getLimitAdId());
            }
            if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getLimitPlatform());
            }
            if (!TextUtils.isEmpty(bean.getMSessionId())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getMSessionId());
            }

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getPreloadType());
            putLimitFields(eventJson, bean);
            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 上报占位 show 成功数量
     */
    public static void reportPlacementShow(StatisticsAdBean bean, int totalShowTimes) {
        if (bean == null) {
            // 调试日志内容，未输出
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // 调试日志内容，未输出
        StringDecoderUtil.decodeString("");
        String message = StringDecoderUtil.decodeString("") + bean.getPlacementId() + StringDecoderUtil.decodeString("");
        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdRequestTake());
            eventJson.put(StringDecoderUtil.decodeString(""), String.valueOf(totalShowTimes));
            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 限流打点
     */
    public static void reportLimitedShow(StatisticsAdBean bean, int limitType) {
        if (bean == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdRequestTake());
            eventJson.put(StringDecoderUtil.decodeString(""), limitType);

            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * @说明: 广告源请求
     */
    public static void reportSourceRequest(StatisticsAdBean bean, int errorCode, String errorMsg) {
        if (null == bean) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        if (!bean.isSourceRequestUpload()) {
            if (AdSdkManager.isDebug()) {
                // 调试模式下仅格式化事件内容，不上报
                try {
                    JSONObject eventJson = new JSONObject();
                    putAdFields(bean, eventJson);
                    eventJson.put(StringDecoderUtil.decodeString(""), errorCode);
                    eventJson.put(StringDecoderUtil.decodeString(""), errorMsg);

                    eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
                    eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
                    eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdRequestTake());
                    if (bean.getS2SRequestPriceTake() > 0) {
                        // S2S 价格请求耗时
                        eventJson.put(StringDecoderUtil.decodeString(""), bean.getS2SRequestPriceTake());
                    }
                    if (bean.getS2SRequestMaterialTake() > 0) {
                        // S2S 素材请求耗时
                        eventJson.put(StringDecoderUtil.decodeString(""), bean.getS2SRequestMaterialTake());
                    }
                    JSONObject outerJson = new JSONObject();
                    outerJson.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    outerJson.put(StringDecoderUtil.decodeString(""), eventJson);

                    JsonUtils.formatJson(outerJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        if (bean.getStgType().equals(StringDecoderUtil.decodeString(""))) {
            if (!StringDecoderUtil.decodeString("").equals(bean.getPriority())) {
                if (!isIgnoredSource(errorCode, errorMsg)) {
                    if (AdSdkManager.isDebug()) {
                        // 调试模式下仅格式化事件内容，不上报
                        try {
                            JSONObject eventJson = new JSONObject();
                            putAdFields(bean, eventJson);
                            eventJson.put(StringDecoderUtil.decodeString(""), errorCode);
                            eventJson.put(StringDecoderUtil.decodeString(""), errorMsg);

                            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
                            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
                            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdRequestTake());
                            if (bean.getS2SRequestPriceTake() > 0) {
                                // S2S 价格请求耗时
                                eventJson.put(StringDecoderUtil.decodeString(""), bean.getS2SRequestPriceTake());
                            }
                            if (bean.getS2SRequestMaterialTake() > 0) {
                                // S2S 素材请求耗时
                                eventJson.put(StringDecoderUtil.decodeString(""), bean.getS2SRequestMaterialTake());
                            }
                            JSONObject outerJson = new JSONObject();
                            outerJson.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                            outerJson.put(StringDecoderUtil.decodeString(""), eventJson);

                            JsonUtils.formatJson(outerJson.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
            } else {
                // 调试日志内容，未输出
                StringDecoderUtil.decodeString("");
            }
        }

        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), errorCode);
            eventJson.put(StringDecoderUtil.decodeString(""), errorMsg);

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdRequestTake());
            if (bean.getS2SRequestPriceTake() > 0) {
                // S2S 价格请求耗时
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getS2SRequestPriceTake());
            }
            if (bean.getS2SRequestMaterialTake() > 0) {
                // S2S 素材请求耗时
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getS2SRequestMaterialTake());
            }
            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void reportAdPosition(StatisticsAdBean bean) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPosId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getSessionId());
            eventJson.put(StringDecoderUtil.decodeString(""), AdConfigManager.getInstance().getConfigId());
            eventJson.put(StringDecoderUtil.decodeString(""), AdSdkManager.getSceneParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(eventJson, bean);
        AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * 合并事件附加数据
     */
    private static void putEventData(JSONObject eventJson, StatisticsAdBean bean) {
        if (null != bean.getEventDataJsonObject()) {
            StatisticsDataAUtils.copyJson(bean.getEventDataJsonObject(), eventJson);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /*================================广告打点=======================================*/

    /**
     * @说明:
     * 应用安装结果
     */
    public static void reportAdInstall(StatisticsAdBean bean) {
        if (null == bean) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestNum());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestType());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            if (null != bean.getAdpoolAdposId()) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdpoolAdposId());
            }
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdClickTake());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.isInstall());
            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * @说明:
     * 广告点击结果
     */
    public static void reportAdClick(StatisticsAdBean bean) {
        if (null == bean) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestNum());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestType());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            if (null != bean.getAdpoolAdposId()) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdpoolAdposId());
            }
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdClickTake());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.isInstall());
            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * @说明:
     * 广告显示
     */
    public static void reportAdImpression(StatisticsAdBean bean, AdStatisticsData impression, int errorCode, String errorMsg) {
        if (bean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), errorCode);
            eventJson.put(StringDecoderUtil.decodeString(""), errorMsg);
            if (!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getCachePoolStrWhenAdShow());
            }
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getImpressionType());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getImpressionOrder());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            if (null != bean.getAdpoolAdposId()) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdpoolAdposId());
            }
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdImpressionTake());
            if (bean.getAdPoolCachePlacementEcpm() != -1) {
                // 广告池缓存广告位 ecpm 值
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPoolCachePlacementEcpm());
            }
            // 当前广告播放总时长
            long adImpressingTake = bean.getAdImpressingTake();
            if (adImpressingTake > 0) {
                eventJson.put(StringDecoderUtil.decodeString(""), adImpressingTake);
            }

            if (null != impression) {
                if (!TextUtils.isEmpty(impression.getLandingUrl())) {
                    eventJson.put(StringDecoderUtil.decodeString(""), impression.getLandingUrl());
                }
                if (impression.getClickedFlag() != null) {
                    eventJson.put(StringDecoderUtil.decodeString(""),impression.getClickedFlag());
                }
            }

            eventJson.put(StringDecoderUtil.decodeString(""),bean.getTodayImpTimes());
            eventJson.put(StringDecoderUtil.decodeString(""),bean.getTotalImpTimes());

            putEventData(eventJson, bean);

            if (errorCode == 200) {
                // 成功展示
                AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
            } else {
                AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 当前不做任何上报
     */
    public static void reportAdLoad(StatisticsAdBean bean) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * @说明:
     * 广告关闭打点
     */
    public static void reportAdClose(StatisticsAdBean bean) {
        if (bean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestNum());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestType());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdCloseTake());
            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void reportAdReward(StatisticsAdBean bean) {
        if (null == bean) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestNum());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestType());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdRewardTake());
            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void reportRewardRequest(StatisticsAdBean bean) {

        if (null == bean) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestNum());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getUnitRequestType());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdRewardTake());
            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public static void reportPlacementEvent(String adPositionId, String sessionId) {
        JSONObject appendJson = new JSONObject();
        try {
            appendJson.put(StringDecoderUtil.decodeString(""), adPositionId);
            appendJson.put(StringDecoderUtil.decodeString(""), sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().uploadEvent(StringDecoderUtil.decodeString(""), appendJson);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 广告缓存上报
     */
    public static void reportAdCache(StatisticsAdBean bean, String ap_adpos_id, int cachePoolSize, String adType) {
        if (null == bean) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject eventJson = new JSONObject();
        try {
            putAdFields(bean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), cachePoolSize);
            if (!TextUtils.isEmpty(adType)) {
                eventJson.put(StringDecoderUtil.decodeString(""), adType);
            }
            if (!TextUtils.isEmpty(ap_adpos_id)) {
                eventJson.put(StringDecoderUtil.decodeString(""), ap_adpos_id);
            }
            if (!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getCachePoolStrWhenAdShow());
            }

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getImpressionType());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getImpressionOrder());

            eventJson.put(StringDecoderUtil.decodeString(""), bean.getStartRequestTime());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getFinishRequestTime());
            if (null != bean.getAdpoolAdposId()) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdpoolAdposId());
            }
            if (bean.getAdPoolCachePlacementEcpm() != -1) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdPoolCachePlacementEcpm());
            }
            eventJson.put(StringDecoderUtil.decodeString(""),bean.getTodayImpTimes());
            eventJson.put(StringDecoderUtil.decodeString(""),bean.getTotalImpTimes());

            putEventData(eventJson, bean);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 通用 error 打点
     */
    public static void reportError(int code, String message) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(StringDecoderUtil.decodeString(""), code);
            eventJson.put(StringDecoderUtil.decodeString(""), message);
            reportEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException jsonException) {

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void reportBeanJson(BaseStatisticsBean statisticsBean) {
        // 先序列化
        StatisticsSerializeFilter serializeFilter = new StatisticsSerializeFilter(statisticsBean.getClass());
        String jsonAvoidNull = JSON.toJSONString(statisticsBean, serializeFilter);
        JSONObject eventJson;
        try {
            eventJson = new JSONObject(jsonAvoidNull);
            AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }



    public static void reportSceneInfo(AdStatisticsData brokenReportBean) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getSlotName());
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getLandingUrl());
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getAppId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().uploadEvent(StringDecoderUtil.decodeString(""), eventJson);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void reportAdSceneInfo(AdStatisticsData brokenReportBean) {
        JSONObject eventJson = new JSONObject();
        try {
            putSceneFields(brokenReportBean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getDuration());
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.isClicked());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().uploadEvent(StringDecoderUtil.decodeString(""), eventJson);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 生成 session id
     *
     * @return 生成的sessionId
     */
    public static String newSessionId() {
        String sessionId = SceneUtil.newSessionId();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sessionId;
    }

    /**
     * 填充广告结果
     */
    public static void reportAdResult(StatisticsAdBean bean, boolean success, int errorCode) {
        if (bean == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(success ? "" : ""));
            eventJson.put(StringDecoderUtil.decodeString(""), String.valueOf(errorCode));
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getSourceId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getPlacementId());
            eventJson.put(StringDecoderUtil.decodeString(""), bean.getAdEcpm());
            if (!TextUtils.isEmpty(bean.getReqSessionId())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getReqSessionId());
            } else if (!TextUtils.isEmpty(bean.getSessionId())) {
                eventJson.put(StringDecoderUtil.decodeString(""), bean.getSessionId());
            } else {
                eventJson.put(StringDecoderUtil.decodeString(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(eventJson, bean);

        AdStatisticsReporter.getInstance().uploadAdEvent(StringDecoderUtil.decodeString(""), eventJson);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void reportAdSnapshot(AdStatisticsData brokenReportBean) {
        JSONObject eventJson = new JSONObject();
        try {
            putSceneFields(brokenReportBean, eventJson);
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.isVisible());
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getWidth());
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getLabel());
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getStatus());

            long endTime = brokenReportBean.getEndTime();
            if (endTime > 0) {
                eventJson.put(StringDecoderUtil.decodeString(""), endTime);
            }
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getSafeElapsedTime());
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getCount());

            int height = brokenReportBean.getHeight();
            eventJson.put(StringDecoderUtil.decodeString(""), height >= 0 ? height : StringDecoderUtil.decodeString(""));
            int width = brokenReportBean.getErrorCode();
            eventJson.put(StringDecoderUtil.decodeString(""), width > 0 ? width : -1);

            // 调试日志内容，未输出
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            String message = StringDecoderUtil.decodeString("") + endTime + StringDecoderUtil.decodeString("") + StringDecoderUtil.decodeString("") + StringDecoderUtil.decodeString("") + brokenReportBean.getSafeElapsedTime() + StringDecoderUtil.decodeString("") + StringDecoderUtil.decodeString("") + StringDecoderUtil.decodeString("") + brokenReportBean.getCount() + StringDecoderUtil.decodeString("") + StringDecoderUtil.decodeString("") + StringDecoderUtil.decodeString("") + height + StringDecoderUtil.decodeString("") + StringDecoderUtil.decodeString("") + StringDecoderUtil.decodeString("") + width + StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().uploadEvent(StringDecoderUtil.decodeString(""), eventJson);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static void putSceneFields(AdStatisticsData brokenReportBean, JSONObject eventJson) throws JSONException {
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getSlotName());
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getLandingUrl());
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getAppId());
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getImageUrl());
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getChannel());
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getExtra());

        if (TextUtils.isEmpty(brokenReportBean.getContent())) {
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getSlotName());
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getImageUrl());
        } else {
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getContent());
            eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getContentName());
        }
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getLevel());
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getTitle());
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getRequestId());
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getPosition());

        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getPrice());
        eventJson.put(StringDecoderUtil.decodeString(""), brokenReportBean.getEcpm());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private JSONObject buildEventPayload( String eventId, JSONObject eventJson) throws JSONException {
        JSONObject payload = new JSONObject(deviceInfo);
        String netType = NetworkTypeHelper.getNetworkTypeName(AdSdkManager.getApp());
        payload.put(StringDecoderUtil.decodeString(""), netType);
        IUserService serviceProvider = ModuleService.getService(IUserService.class);
        WxUserLoginResult loginResult = serviceProvider != null ? serviceProvider.getWxUserInfo() : null;

        String city = loginResult != null ? loginResult.getCurrentCity() : null;
        payload.put(StringDecoderUtil.decodeString(""), city);
        payload.put(StringDecoderUtil.decodeString(""), new Timestamp(System.currentTimeMillis()).toString());

        StatisticsDataAUtils.copyJson(eventJson, payload);

        payload.put(StringDecoderUtil.decodeString(""), netType.equals(StringDecoderUtil.decodeString("")));
        payload.put(StringDecoderUtil.decodeString(""), netType);

        payload.put(StringDecoderUtil.decodeString(""), true);

        if (AdSdkManager.isDebug()) {
            JSONObject debugData = new JSONObject();
            if (eventId.startsWith(StringDecoderUtil.decodeString(""))) {
                debugData.put(eventId, eventJson);

            } else {
                debugData.put(eventId, payload);

            }
            JsonUtils.formatJson(debugData.toString());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return payload;
    }



    public void uploadEvent( String eventId, final JSONObject eventJson){
        try {
            JSONObject payload = buildEventPayload(eventId, eventJson);
            StatisticsManager service=   StatisticsManager.getInstance(AdSdkManager.getApp());
            service.postEvent(eventId,payload);
        } catch (JSONException e) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    public  void uploadAdEvent( String eventId, JSONObject eventJson){
        try {
            JSONObject payload = buildEventPayload(eventId, eventJson);
            StatisticsManager service=   StatisticsManager.getInstance(AdSdkManager.getApp());
            service.postEvent(eventId,payload);

            if (eventId.equals(StringDecoderUtil.decodeString("")) || eventId.equals(StringDecoderUtil.decodeString(""))) {
                // 展示和点击事件另外交给第三方统计上报
                StatisticsProvider.getInstance().execUpload(AdSdkManager.getApp(), eventId, payload);
            }

        } catch (JSONException e) {

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private static boolean isIgnoredSource(int errorCode, String errorMsg) {
        if (blockedSourcesByCode.containsKey(errorCode)) {
            String ignoredMessages = blockedSourcesByCode.get(errorCode);
            if (TextUtils.isEmpty(ignoredMessages)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            } else {
                if (ignoredMessages != null) {
                    if (!ignoredMessages.contains(StringDecoderUtil.decodeString(""))) {
                        boolean equals = ignoredMessages.equals(errorMsg);
                        for (int i1 = 0; i1 < 10; i1++) {
                        }
                        return equals;
                    }
                }
                for (String ignoredMessage : ignoredMessages.split(StringDecoderUtil.decodeString(""))) {
                    if (ignoredMessage.equals(errorMsg)) {
                        for (int i2 = 0; i2 < 10; i2++) {
                        }
                        return true;
                    }
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    private static final Map<Integer, String> blockedSourcesByCode = new HashMap<>();

    static {
        blockedSourcesByCode.put(310001, StringDecoderUtil.decodeString(""));
        blockedSourcesByCode.put(40021, StringDecoderUtil.decodeString(""));
        blockedSourcesByCode.put(40006, StringDecoderUtil.decodeString(""));
        blockedSourcesByCode.put(40004, StringDecoderUtil.decodeString(""));
        blockedSourcesByCode.put(40003, StringDecoderUtil.decodeString(""));
        blockedSourcesByCode.put(20001, StringDecoderUtil.decodeString(""));
        blockedSourcesByCode.put(6000, StringDecoderUtil.decodeString(""));
        blockedSourcesByCode.put(5004, StringDecoderUtil.decodeString(""));
        blockedSourcesByCode.put(200, "");
    }

    /**
     * 设置策略限流参数
     */
    public static void applyPositionLimits(StatisticsAdBean bean, PositionConfigBean positionConfigBean) {
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            // 调试日志内容，未输出
            StringDecoderUtil.decodeString("");
            String message = StringDecoderUtil.decodeString("") + positionConfigBean.getLimitStg();

            bean.setLimitStg(positionConfigBean.getLimitStg());
            bean.setLimitType(7);
        } else {
            bean.setLimitType(0);
        }

        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {
            if (AdSdkManager.isDebug()) {
                StringDecoderUtil.decodeString("");
                String message = StringDecoderUtil.decodeString("") + JSON.toJSONString(positionConfigBean.getLimitAdId());
            }
            bean.setLimitAdId(positionConfigBean.getLimitAdId());
        }
        if (positionConfigBean.getLimitPlatform() != null && positionConfigBean.getLimitPlatform().size() > 0) {
            if (AdSdkManager.isDebug()) {
                StringDecoderUtil.decodeString("");
                String message = StringDecoderUtil.decodeString("") + JSON.toJSONString(positionConfigBean.getLimitPlatform());
            }
            bean.setLimitPlatform(positionConfigBean.getLimitPlatform());
        }
        for (int i = 0; i < 10; i++) {
        }
    }

}
