/*
 * Declares the pages and reward dialogs the base layer can open, with several overloads that take
 * either a String or a bean together with a SceneAdPath. In EmptyService every call does nothing;
 * needShowPlayEndDialog is its only method with a result, and that result is always false.
 */
package com.xm.ark.base.services;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

import org.json.JSONObject;

/** The SDK's reward and page functions (SupportService). */
public interface ISupportService extends IModuleService {

    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);

    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int type, String bean, SceneAdPath pos);

    boolean needShowPlayEndDialog(AdModuleExcitationBean moduleExcitationBean);

    void openAddCoinDialog(Context context, JSONObject jsonObject);

    void openJddDialog(Context context, int coin, long newUserCoin, SceneAdPath position);

    void openSignFuliActivity(Context context, Intent params);

    void recordLastAutoShowRewardDialogTime(String type);

    /**
     * One overload takes the bean as a String and the other two take a GeneralWinningDialogBean;
     * all three also take the scene's SceneAdPath.
     */
    void showGeneralWinningDialog(String setBean, SceneAdPath pos);

    void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, SceneAdPath scenePath);

    void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, SceneAdPath scenePath);

    void showQzxSignInDialog(QzxSignInDialogBean bean, SceneAdPath scenePath);

    void showSignInDialog(String setBean, SceneAdPath pos);

    void showSignInDialog(SignInDialogBean dialogBean, SceneAdPath scenePath);

    void showZjtxNewUserDialog(String commDialog);

    /** Stands in where no support module is built in: it opens nothing. */
    class EmptyService extends BaseModuleService implements ISupportService {

        /**
         * Opens nothing, and context may be null since it is never read.
         */
        @Override
        public void launchAgreementPage(Context context) {
        }

        @Override
        public void launchPolicyPage(Context context) {
        }

        @Override
        public void launchWithdrawActivity(Context context) {
        }

        /**
         * All four arguments are ignored, so no dialog opens whatever type is given.
         */
        @Override
        public void LaunchGeneralDialog(Context context, int type, String bean, SceneAdPath pos) {
        }

        @Override
        public boolean needShowPlayEndDialog(AdModuleExcitationBean moduleExcitationBean) {
            // False for any bean, null included, because the argument is never read.
            return false;
        }

        /**
         * The JSON object is neither read nor changed.
         */
        @Override
        public void openAddCoinDialog(Context context, JSONObject jsonObject) {
        }

        /**
         * The coin values are ignored, and no dialog opens for any of them.
         */
        @Override
        public void openJddDialog(Context context, int coin, long newUserCoin, SceneAdPath position) {
        }

        @Override
        public void openSignFuliActivity(Context context, Intent params) {
        }

        /**
         * No time is stored, so nothing keeps a record of this call.
         */
        @Override
        public void recordLastAutoShowRewardDialogTime(String type) {
        }

        @Override
        public void showGeneralWinningDialog(String setBean, SceneAdPath pos) {
        }

        @Override
        public void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, SceneAdPath scenePath) {
        }

        /**
         * Same as the two overloads above: the bean and the path are ignored.
         */
        @Override
        public void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, SceneAdPath scenePath) {
        }

        @Override
        public void showQzxSignInDialog(QzxSignInDialogBean bean, SceneAdPath scenePath) {
        }

        @Override
        public void showSignInDialog(String setBean, SceneAdPath pos) {
        }

        /**
         * Both sign-in overloads do nothing, whether given a String or a bean.
         */
        @Override
        public void showSignInDialog(SignInDialogBean dialogBean, SceneAdPath scenePath) {
        }

        /**
         * The string is never parsed, so malformed text is accepted without error.
         */
        @Override
        public void showZjtxNewUserDialog(String commDialog) {
        }
    }
}
