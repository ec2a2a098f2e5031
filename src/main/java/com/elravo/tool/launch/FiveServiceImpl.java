/*
 * Eager singleton that answers the launch presenter's queries from AdSdkManager and AppPrefs. Each
 * query method calls its callback synchronously, on the caller's thread, before it returns. init
 * starts the SDK only when scene params exist. updateConfig and release set and clear the one
 * piece of state, splashConfig.
 */
package com.elravo.tool.launch;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.Map;

import unnamed.AppPrefs;

/**
 * The splash manager of the launch flow: it answers the launch presenter from the ad SDK (its
 * start, the privacy choice, the request header, the device's activation), keeps the splash config
 * of the app's group info and, once started, watches the app come back from the background.
 */
public class FiveServiceImpl {

    private static final FiveServiceImpl instance = new FiveServiceImpl();

    private String splashConfig;

    public static FiveServiceImpl getInstance() {
        return instance;
    }

    /** Answers once the ad SDK has started, which loads its position config. */
    public void fetchAdConfig(Context context, boolean preLoad, String scene, boolean forceRefresh, IResponse<Object> callback) {
        // Failure code "-1" comes back while init is not done; either way the callback gets
        // exactly one call.
        if (!AdSdkManager.isInitDone()) {
            callback.onFailure("-1", "the ad SDK has not started");
            return;
        }
        // The success payload is the scene string that was passed in, not config data.
        callback.onSuccess(scene);
    }

    public void checkPrivacyState(IResponse<Boolean> callback) {
        callback.onSuccess(AppPrefs.isPrivacyAgreed());
    }

    /** Preloads the ads of the started SDK. */
    public void setupContext(Context context) {
        AdSdkManager.startAdLoader();
    }

    /** The switches of the SDK's request header (its true/false values), which the launch presenter reads. */
    public void fetchHeadInfo(IResponse<JSONObject> callback) {
        JSONObject switches = new JSONObject();
        // The header is rendered with toString and parsed again as JSON, and only Boolean entries
        // survive; e.g. {"a":true,"b":"x","c":1} becomes {"a":true}. A parse failure throws to the
        // caller, and the callback is then never called.
        for (Map.Entry<String, Object> entry : JSONObject.parseObject(AdSdkManager.buildRequestHeader().toString()).entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                switches.put(entry.getKey(), entry.getValue());
            }
        }
        callback.onSuccess(switches);
    }

    public void checkDeviceState(Context context, IResponse<Boolean> callback) {
        callback.onSuccess(AdSdkManager.isDeviceActivated());
    }

    public void release() {
        // Only splashConfig is cleared; no SDK call is made.
        splashConfig = null;
    }

    /** Starts the ad SDK with the params the app gave it, when that has not happened yet. */
    public void init(Application application) {
        SceneAdParams params = AdSdkManager.getSceneParams();
        // With no params set yet nothing happens, so a later call can still start the SDK once the
        // app has supplied them.
        if (params != null) {
            AdSdkManager.initSdkDelayed(application, params);
        }
    }

    public void updateConfig(String config) {
        splashConfig = config;
    }

    /**
     * Starts the splash manager. The watcher of the app's return from the background
     * (LaunchLifecycleCallbacks) is not added yet: it waits on the main screen's class.
     */
    public void start(Application application) {
    }
}
