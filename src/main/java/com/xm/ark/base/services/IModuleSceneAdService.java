/*
 * Gives the base layer read access to the ad SDK's ids, version codes, channel and flags, plus
 * calls to launch and to track events and errors. It declares no EmptyService, unlike the other
 * service interfaces beside it.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

import java.util.List;

/** The ad SDK's settings and calls as the base layer reads them (SceneAdModuleService). */
public interface IModuleSceneAdService extends IModuleService {

    boolean isSceneAdParamEmpty();

    String getStartFrom();

    int getAppPversionCode();

    int getAppVersionCode();

    int getSDKVersionCode();

    String getSDKVersionName();

    String getAgreementPageUrl();

    String getPolicyPageUrl();

    IWxLoginCallback getWxLoginCallback();

    String getMidInfoDeviceId();

    String getCdId();

    String getOaId();

    String getDeviceId();

    JSONObject getRequestHeader();

    String getPrdId();

    boolean isOnlyPreInit();

    String getShumeiDeviceId();

    boolean isDisableAndroidId();

    boolean hasCsjUroiSdkInit();

    String getCurChannel();

    String getAk();

    String getSk();

    boolean isUseLocalAndroid();

    /**
     * Gives a Class, not an instance, for the extra statistics channel.
     */
    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();

    void launch(Context context, String extra);

    String getActivityChannel();

    int getNetMode();

    boolean isDebug();

    boolean isTest();

    boolean onlySpecialGroupUploadStatistics();

    List<String> getFilterUploadEventList();

    void trackEvent(String eventName, JSONObject object);

    /**
     * Unlike trackEvent, this takes only the JSON object and no event name.
     */
    void trackError(JSONObject object);
}
