package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

/** The SDK's reward and page functions (SupportService). */
public interface ISupportService extends IModuleService {

    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);

    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int type, String bean, SceneAdPath pos);

    /** Stands in where no support module is built in: it opens nothing. */
    class EmptyService extends BaseModuleService implements ISupportService {

        @Override
        public void launchAgreementPage(Context context) {
        }

        @Override
        public void launchPolicyPage(Context context) {
        }

        @Override
        public void launchWithdrawActivity(Context context) {
        }

        @Override
        public void LaunchGeneralDialog(Context context, int type, String bean, SceneAdPath pos) {
        }
    }
}
