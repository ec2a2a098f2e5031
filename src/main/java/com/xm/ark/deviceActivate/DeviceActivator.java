/*
 * A singleton holding the device activation state. It caches a value kept in shared preferences
 * and a pending flag in memory. requestPrivacyAgreement is the entry point. It shows the agreement
 * dialog unless the state is already ACTIVATED, and on agreement calls startActivation.
 * startActivation saves ACTIVATED, marks the request pending, and asks ActivateManager to
 * activate. The pending flag is cleared only when that query calls back. Other helpers read
 * SceneAdParams from AdSdkManager, so their answers change with the host's settings.
 */
package com.xm.ark.deviceActivate;

import android.app.Activity;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;
import com.xm.ark.privacyAgreement.PrivacyChoiceCallback;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备激活的状态：隐私协议是否已同意（同意前不读取 AndroidId），激活请求是否在进行中
 */
public final class DeviceActivator {

    /** 隐私协议未同意，设备未激活 */
    public static final int STATE_NOT_ACTIVATED = 0;
    /** 隐私协议已同意，设备已激活 */
    public static final int STATE_ACTIVATED = 1;
    /** 用户拒绝了隐私协议 */
    public static final int STATE_REFUSED = 2;

    private static final DeviceActivator INSTANCE = new DeviceActivator();

    /**
     * Created on first use by prefs(), since the application object is needed to build it.
     */
    private SharePrefenceUtils prefs;

    /**
     * -1 means the value has not been read yet. Any value from 0 up is a cached state.
     */
    private int activateState = -1;

    /** 激活请求发出、结果未回 */
    private volatile boolean activationPending;

    private boolean needOaid;

    private boolean needRequestIMEI;

    private WeakReference<Activity> activityRef;

    public static DeviceActivator getInstance() {
        return INSTANCE;
    }

    public void init(boolean needOaid, boolean needRequestIMEI) {
        this.needOaid = needOaid;
        this.needRequestIMEI = needRequestIMEI;
        // Reads the stored state early, so later calls are served from memory.
        getActivateState();
    }

    public void registerActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public int getActivateState() {
        if (activateState < 0) {
            // Read only once. After that, only updateState changes the cached value.
            activateState = prefs().getInt("activate_state");
        }
        return activateState;
    }

    public boolean isActivated() {
        return getActivateState() == STATE_ACTIVATED;
    }

    /** 隐私协议同意前不读取 AndroidId */
    public boolean isDisableAndroidId() {
        return !isActivated();
    }

    public boolean isActivationPending() {
        return activationPending;
    }

    /**
     * Same value as isActivationPending.
     */
    public boolean isPending() {
        return isActivationPending();
    }

    /**
     * @param activated 隐私协议是否已同意（设备已激活）
     * @param pending   是否在等待激活结果
     */
    public void updateState(boolean activated, boolean pending) {
        // Only the activated part is saved to preferences. The pending flag lives in memory and
        // starts as false on every process start.
        activateState = activated ? STATE_ACTIVATED : STATE_NOT_ACTIVATED;
        prefs().putInt("activate_state", activateState);
        activationPending = pending;
    }

    public int getPrivacyStyle() {
        SceneAdParams params = AdSdkManager.getSceneParams();
        // Returns 0 when the host has not provided SceneAdParams.
        return params == null ? 0 : params.getPrivacyDialogStyle();
    }

    /** 接入方开启了内部归因时，先做归因预判 */
    public boolean isPrejudgeEnabled() {
        SceneAdParams params = AdSdkManager.getSceneParams();
        return params != null && params.isEnableInnerAttribution();
    }

    /** 未强制为自然量用户时，预判结果要判断是否自然量 */
    public boolean needsNatureCheck() {
        SceneAdParams params = AdSdkManager.getSceneParams();
        // True when there are no params. The check is skipped only when params exist and force
        // natural users.
        return params == null || !params.isForceNatureUser();
    }

    public boolean judgeNature(PrejudgeNatureBean prejudgeNatureBean) {
        // A null result counts as not natural.
        return prejudgeNatureBean != null && prejudgeNatureBean.isNature();
    }

    /** 激活相关的打点参数 */
    public JSONObject getActivateParam() {
        JSONObject param = new JSONObject();
        try {
            param.put("activate_state", getActivateState());
            param.put("privacy_style", getPrivacyStyle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 请求隐私协议：已同意时直接激活，否则弹出隐私协议弹窗，同意后开始激活，拒绝时回调 STATE_REFUSED
     */
    public void requestPrivacyAgreement(Activity activity, PrivacyChoiceCallback callBack) {
        registerActivity(activity);
        // A stored ACTIVATED state skips the dialog, and activation is requested again straight
        // away.
        if (isActivated()) {
            startActivation(activity, callBack);
            return;
        }
        new PrivacyAgreementDialog(activity).showWithCallbacks(
                () -> startActivation(activity, callBack),
                () -> callBack.onResult(STATE_REFUSED));
    }

    /**
     * 隐私协议已同意：记下状态，请求设备激活
     */
    public void startActivation(Activity activity, PrivacyChoiceCallback privacyListener) {
        updateState(true, true);
        // The callback clears pending whatever bean arrives. The state saved just before stays
        // ACTIVATED.
        ActivateManager.getInstance().queryActivate(0, bean -> activationPending = false);
        if (privacyListener != null) {
            // Sent right away, without waiting for the activation result from queryActivate.
            privacyListener.onResult(STATE_ACTIVATED);
            // the agreement's dialog is done: the caller goes on with its start
            privacyListener.onCancel();
        }
    }

    /**
     * Lazy and not synchronized. Two threads on first use could each build an instance over the
     * same preference file.
     */
    private SharePrefenceUtils prefs() {
        if (prefs == null) {
            prefs = new SharePrefenceUtils(AdSdkManager.getApp(), "device_activate");
        }
        return prefs;
    }
}
