package com.xm.ark.adcore.core;

import com.obraren.step_obraren.StringDecoderUtil;

public class SceneAdAuditController {
    private int mLaunchMode = 0;
    private boolean mInnerAuditMode;
    private boolean mAuditModeSettled = true;
    private boolean mTrackEnabled;

    public static SceneAdAuditController getInstance() {
        return SingletonHolder.instance;
    }

    private void updateAuditState(boolean isAudit) {
        boolean showAudit = !isAudit && mInnerAuditMode;
        mInnerAuditMode = isAudit;
        if (showAudit) {
            AdSdkManager.trackLaunch();
        }
    }

    /** 局部打点开关：激活成功或注销流程开始时打开 */
    public void setEnabled(boolean enabled) {
        mTrackEnabled = enabled;
    }

    public boolean isEnabled() {
        return mTrackEnabled;
    }

    public void setMode(int mode) {
        mLaunchMode = mode;
    }

    public void dispatchAudit(boolean isAudit) {
        if ((mLaunchMode & 1) != 0) {
            updateAuditState(isAudit);
            SceneAdParams params = AdSdkManager.getSceneParams();
            ValueHandle<Boolean> auditHandler = params == null ? null : params.getAuditModeHandler();
            if (mAuditModeSettled && auditHandler != null) {
                mAuditModeSettled = false;
                auditHandler.onResult(isAudit);
            }
        }
    }

    public void applyAudit(boolean isAudit) {
        if ((mLaunchMode & 1) != 0) {
            StringDecoderUtil.decodeString("");
            return;
        }
        updateAuditState(isAudit);
    }

    private SceneAdAuditController() {}

    private static class SingletonHolder {
        private static final SceneAdAuditController instance = new SceneAdAuditController();
    }
}
