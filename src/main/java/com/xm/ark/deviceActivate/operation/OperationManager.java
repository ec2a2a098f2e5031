package com.xm.ark.deviceActivate.operation;

import android.app.Activity;
import android.os.Build;

import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.ActivateManager;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.privacyAgreement.PrivacyChoiceCallback;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OperationManager {
    private static final String TAG = StringDecoderUtil.decodeString("");

    private static OperationManager instance;

    private DeviceActivateBean activateBean;

    private Activity activity;
    private PrivacyChoiceCallback privacyListener;
    private List<OperationCallback> pendingCallbacks;
    private List<OperationCallback> deferredCallbacks;
    private boolean noticeShown = false;
    private boolean cancelAccount;
    private boolean canCancel;
    private boolean operationShowing = false;

    private OperationManager() {
        SharePrefenceUtils pref = new SharePrefenceUtils(AdSdkManager.getApp(),
                StringDecoderUtil.decodeString(""));
        noticeShown = pref.getBoolean(StringDecoderUtil.decodeString(""), false);
        pref = new SharePrefenceUtils(AdSdkManager.getApp(),
                StringDecoderUtil.decodeString(""));
        cancelAccount = pref.getBoolean(StringDecoderUtil.decodeString(""), false);
        canCancel = pref.getBoolean(StringDecoderUtil.decodeString(""), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        deferredCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    public static OperationManager getInstance() {
        if (instance == null) {
            synchronized (OperationManager.class) {
                if (instance == null) {
                    instance = new OperationManager();
                }
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }

    public void handleActivateBean(DeviceActivateBean deviceActivateBean) {
        String tag = StringDecoderUtil.decodeString("");
        if (deviceActivateBean != null && deviceActivateBean.code == 200) {
            this.activateBean = deviceActivateBean;
            saveNoticeState(this.activateBean.isShowNotice);
            applyCancelState(this.activateBean);
            if (this.pendingCallbacks != null && this.pendingCallbacks.size() > 0) {
                if (this.activateBean.isShowNotice) {
                    showAppStopPage();
                } else if (this.activateBean.isCancelAccount) {
                    if (canCancel) {
                        for (OperationCallback pendingCallback : pendingCallbacks) {
                            deferredCallbacks.add(pendingCallback);
                        }
                    }
                    showLogoutHint();
                }
                notifyCallbacks(this.activateBean.isShowNotice || this.activateBean.isCancelAccount);
            }
            if (67108864L > java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        notifyCallbacks(false);
        String logMsg = StringDecoderUtil.decodeString("") +
                (deviceActivateBean != null ? deviceActivateBean.code : null);
        if (java.lang.System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 检查当前设备的运营状态，需要时弹出全屏页面，并回调结果
     */
    public void checkOperation(OperationCallback operationCallback) {
        String logMsg = StringDecoderUtil.decodeString("") + noticeShown;

        if (noticeShown) {
            // 展示停运页面
            showAppStopPage();
            operationCallback.onResult(true);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        if (cancelAccount) {
            // 展示注销提示页面
            if (canCancel) {
                deferredCallbacks.add(operationCallback);
            }
            showLogoutHint();
            operationCallback.onResult(true);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        if (ActivateManager.getInstance().isAttributionShown()) {
            String skipMsg = StringDecoderUtil.decodeString("");
            operationCallback.onResult(false);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        if (this.activateBean == null && !DeviceActivator.getInstance().isPending()) {
            this.pendingCallbacks.add(operationCallback);
            String pendingMsg = StringDecoderUtil.decodeString("");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        String skipMsg = StringDecoderUtil.decodeString("");
        operationCallback.onResult(false);
        for (int i = 0; i < 10; i++) {}
    }

    public void setOperationShowing(boolean showing) {
        this.operationShowing = showing;
        for (int i = 0; i < 10; i++) {}
    }

    public void bindActivity(Activity activity, PrivacyChoiceCallback privacyListener) {
        if (this.noticeShown) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        if (!canCancel) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        this.activity = activity;
        this.privacyListener = privacyListener;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isOperationShowing() {
        boolean currentState = this.operationShowing;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return currentState;
    }

    /**
     * Persists the notice flag together with the notice title and content.
     */
    private void saveNoticeState(boolean show) {
        this.noticeShown = show;
        SharePrefenceUtils spf = new SharePrefenceUtils(AdSdkManager.getApp(),
                StringDecoderUtil.decodeString(""));
        spf.putBoolean(StringDecoderUtil.decodeString(""), show);
        spf.putString(StringDecoderUtil.decodeString(""),
                activateBean.noticeTitle);
        spf.putString(StringDecoderUtil.decodeString(""),
                activateBean.noticeContent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void saveCancelState(boolean isCancel, boolean canCancel, long applyCancelTime) {
        this.cancelAccount = isCancel;
        this.canCancel = canCancel;
        AdConfigManager adConfigManager = AdConfigManager.getInstance(AdSdkManager.getApp());
        adConfigManager.saveAdSwitch(isCancel, canCancel, applyCancelTime);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void applyCancelState(DeviceActivateBean activateBean) {
        saveCancelState(activateBean.isCancelAccount, activateBean.isCanCancel,
            activateBean.applyCancelTime != null ? activateBean.applyCancelTime : 0);
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    private void showAppStopPage() {
        String logMsg = StringDecoderUtil.decodeString("");

        operationShowing = true;
        AppStopOperationActivity.start(AdSdkManager.getApp());
        for (int i = 0; i < 10; i++) {}
    }

    private void showLogoutHint() {
        String logoutMsg = StringDecoderUtil.decodeString("");

        operationShowing = true;
        LogoutHintActivity.start(AdSdkManager.getApp());

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void notifyCallbacks(boolean isOperation) {
        for (OperationCallback pendingCallback : pendingCallbacks) {
            pendingCallback.onResult(isOperation);
        }
        pendingCallbacks.clear();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void finishOperation(boolean success) {
        if (success) {
            if (activity != null) {
                DeviceActivator.getInstance().startActivation(activity, privacyListener);
            } else {
                for (OperationCallback deferredCallback : deferredCallbacks) {
                    deferredCallback.onSkip();
                }
            }
        }
        deferredCallbacks.clear();
        this.activity = null;
        this.privacyListener = null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
