package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsEventBean;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.debug.SettingsFileStore;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

import org.json.JSONObject;

import unnamed.AdStatisticsReporter;
import unnamed.DeviceIdManager;

/**
 * desc : 模块对外服务类
 */

@Keep
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {

    @Override
    public void init(Application application) {
        super.init(application);


    }

    @Override
    public boolean isSceneAdParamEmpty() {
        return AdSdkManager.getSceneParams() == null;
    }

    @Override
    public String getStartFrom() {
        return AdSdkManager.getSceneExtra();
    }

    @Override
    public int getAppPversionCode() {
        return AdSdkManager.getSceneParams().getAppPversionCode();
    }

    @Override
    public int getAppVersionCode() {
        Context context = AdSdkManager.getApp();
        if (isDebug()) {
            String activateVersionCode = SettingsFileStore.getInstance().getValue(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            if (activateVersionCode != null && Integer.parseInt(activateVersionCode) > 0) {
                return Integer.parseInt(activateVersionCode);
            }
        }
        return AppUtils.getAppVersionCode(context, context.getPackageName());
    }

    @Override
    public int getSDKVersionCode() {
        return 22947;
    }

    @Override
    public String getSDKVersionName() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    public String getAgreementPageUrl() {
        return AdSdkManager.getSceneParams().getAgreementPageUrl();
    }

    @Override
    public String getPolicyPageUrl() {
        return AdSdkManager.getSceneParams().getPolicyPageUrl();
    }

    @Override
    public IWxLoginCallback getWxLoginCallback() {
        return AdSdkManager.getWxLoginCallback();
    }

    @Override
    public String getMidInfoDeviceId() {
        return AdSdkManager.getMdidInfo().getDeviceid();
    }

    @Override
    public String getCdId() {
        return AdSdkManager.getMdidInfo().getCdid();
    }

    @Override
    public String getOaId() {
        return AdSdkManager.getMdidInfo().getOaid();
    }

    @Override
    public String getDeviceId() {
        return AdSdkManager.getDeviceId(AdSdkManager.getApp());
    }

    @Override
    public JSONObject getRequestHeader() {
        return AdSdkManager.buildRequestHeader();
    }

    @Override
    public String getPrdId() {
        return AdSdkManager.getPrdid();
    }

    @Override
    public boolean isOnlyPreInit() {
        return AdSdkManager.isInitialized();
    }

    @Override
    public String getShumeiDeviceId() {
        return DeviceIdManager.getInstance().getDeviceId();
    }

    @Override
    public boolean isDisableAndroidId() {
        return DeviceActivator.getInstance().isDisableAndroidId();
    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        return AdSdkManager.isFeatureFlagSet();
    }

    @Override
    public String getCurChannel() {
        return AdSdkManager.getChannel();
    }

    @Override
    public String getAk() {
        return AdSdkManager.getSceneParams() == null ? null : AdSdkManager.getSceneParams().getMustangAppKey();
    }

    @Override
    public String getSk() {
        return AdSdkManager.getSceneParams() == null ? null : AdSdkManager.getSceneParams().getMustangSecurityKey();
    }

    @Override
    public boolean isUseLocalAndroid() {
        return AdSdkManager.getSceneParams().isUseLocalAndroid();
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return AdSdkManager.getSceneParams().getThirdPartyStatisticsClass();
    }

    @Override
    public void launch(Context context, String extra) {
        LaunchUtils.launchAd(context, extra);
    }

    @Override
    public String getActivityChannel() {
        return AdSdkManager.getActivityChannel();
    }

    @Override
    public int getNetMode() {
        return AdSdkManager.getNetMode();
    }

    @Override
    public boolean isDebug() {

        return AdSdkManager.isDebug();
    }

    @Override
    public boolean isTest() {
        return AdSdkManager.isNetModeEnabled();
    }

    @Override
    public boolean onlySpecialGroupUploadStatistics() {

        GlobalConfigBean config = AdConfigCache.loadGlobalConfig();

        if (config == null) {
            StringDecoderUtil.decodeString("");
        } else {
            String status = config.onlySpecialGroupUploadStatistics == 1 ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString("");

            String message = StringDecoderUtil.decodeString("") + status;
        }
        if (config != null && config.onlySpecialGroupUploadStatistics == 1) {
            return true;
        } else {
            return false;
        }
    }

    private String toListString(List<?> list) {
        StringBuilder listContent = new StringBuilder();
        listContent.append(StringDecoderUtil.decodeString(""));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                listContent.append(item).append(StringDecoderUtil.decodeString(""));
            }
        }
        listContent.append(StringDecoderUtil.decodeString(""));

        return listContent.toString();
    }

    @Override
    public List<String> getFilterUploadEventList() {
        List<String> filterUploadEventList = null;
        GlobalConfigBean config = AdConfigCache.loadGlobalConfig();

        if (config == null) {
            StringDecoderUtil.decodeString("");
        } else {
            filterUploadEventList = config.filterUploadEventList;

            String eventList = StringDecoderUtil.decodeString("") + toListString(filterUploadEventList);
        }

        return filterUploadEventList;
    }

    @Override
    public void trackEvent(String eventName, JSONObject object) {
        AdStatisticsReporter.reportEvent(eventName, object);
    }

    @Override
    public void trackError(JSONObject object) {

        StatisticsEventBean eventBean = new StatisticsEventBean();
        eventBean.eventName = StringDecoderUtil.decodeString("");
        String errorMsg = object.optString(StringDecoderUtil.decodeString(""));
        String errorCode = object.optString(StringDecoderUtil.decodeString(""));
        eventBean.errorMsg = errorMsg;
        eventBean.errorCode = errorCode;
        AdStatisticsReporter.reportBeanJson(eventBean);

    }
}
