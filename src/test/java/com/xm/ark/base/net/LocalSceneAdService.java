/*
 * Supplies fixed values for every setting the SDK reads through IModuleSceneAdService: a steady
 * device id, product id and channel, with test mode on. Most strings are empty and the callbacks
 * and the statistics class are null, while launch, trackEvent and trackError do nothing. The one
 * part a test can change is filterUploadEventList, which getFilterUploadEventList returns as it
 * stands.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

import java.util.List;

/** The ad SDK's settings for tests, registered in the test resources' META-INF/services. */
public class LocalSceneAdService extends BaseModuleService implements IModuleSceneAdService {
    /** The events the server's global config lists as not to upload. */
    public volatile List<String> filterUploadEventList;
    @Override public boolean isSceneAdParamEmpty() { return false; }
    @Override public String getStartFrom() { return ""; }
    @Override public int getAppPversionCode() { return 1; }
    @Override public int getAppVersionCode() { return 1; }
    @Override public int getSDKVersionCode() { return 1; }
    @Override public String getSDKVersionName() { return "1.0"; }
    @Override public String getAgreementPageUrl() { return ""; }
    @Override public String getPolicyPageUrl() { return ""; }
    @Override public IWxLoginCallback getWxLoginCallback() { return null; }
    @Override public String getMidInfoDeviceId() { return "device-1"; }
    @Override public String getCdId() { return ""; }
    @Override public String getOaId() { return ""; }
    /**
     * Both device id getters return the same value.
     */
    @Override public String getDeviceId() { return "device-1"; }
    @Override public JSONObject getRequestHeader() { return new JSONObject(); }
    @Override public String getPrdId() { return "prd-7"; }
    @Override public boolean isOnlyPreInit() { return false; }
    @Override public String getShumeiDeviceId() { return ""; }
    @Override public boolean isDisableAndroidId() { return false; }
    @Override public boolean hasCsjUroiSdkInit() { return false; }
    @Override public String getCurChannel() { return "channel-3"; }
    @Override public String getAk() { return "ak"; }
    @Override public String getSk() { return "sk"; }
    @Override public boolean isUseLocalAndroid() { return false; }
    @Override public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() { return null; }
    @Override public void launch(Context context, String extra) { }
    @Override public String getActivityChannel() { return ""; }
    @Override public int getNetMode() { return 0; }
    @Override public boolean isDebug() { return false; }
    /**
     * Test mode is on while debug stays off; the two flags are separate.
     */
    @Override public boolean isTest() { return true; }
    @Override public boolean onlySpecialGroupUploadStatistics() { return false; }
    @Override public List<String> getFilterUploadEventList() { return filterUploadEventList; }
    @Override public void trackEvent(String eventName, JSONObject object) { }
    @Override public void trackError(JSONObject object) { }
}
