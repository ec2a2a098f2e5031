/*
 * Routes support-module requests to concrete screens. Most overrides build an explicit Intent for
 * a dialog or page activity, attach a payload and a SceneAdPath under keys produced by
 * StringDecoderUtil, add FLAG_ACTIVITY_NEW_TASK and start it. Some launchers go through
 * AppUtils.startActivitySafely with the caller's context, and others call startActivity directly
 * on AdSdkManager.getApp(). The String-based variants parse JSON first and pass on only one
 * extracted field, and one of them picks the target class from an integer in that JSON.
 * Reward-timing queries and records go to ExtraRewardController for the application context, and
 * the class declares no fields of its own.
 */
package com.xm.ark.support;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.extra_reward.controller.ExtraRewardController;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.xm.ark.support.functions.zjtxNewUserDialog.ZjtxNewUserDialog;
import com.xm.ark.support.functions.zjtxSignInDialog.ZjtxSignInDialog;
import com.xm.ark.support.views.others.AddCoinDialog;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class SupportService extends BaseModuleService implements ISupportService {

    /**
     * Shared launcher for full activities. It reuses the caller's Intent when one is given, so
     * that Intent's extras travel along, and otherwise starts from an empty one. setClass then
     * overwrites any component already set on the passed Intent.
     */
    private void startActivityCommon(Context context, Class<?> activity, Intent data) {
        Intent intent = data;
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, activity);
        // setFlags replaces any flags the caller put on data rather than adding to them. NEW_TASK
        // is required because context may be a non-Activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppUtils.startActivitySafely(context, intent);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void LaunchGeneralDialog(Context context, int type, String bean, SceneAdPath pos) {
        Intent intent = new Intent();
        if (type == 2) {
            intent.setClass(context, GeneralWinningDialog2.class);
        } else {
            intent.setClass(context, GeneralWinningDialog.class);
        }
        intent.putExtra(StringDecoderUtil.decodeString("TlZXVlhfa0NBXkNe"), bean);
        intent.putExtra(StringDecoderUtil.decodeString("Xk1YQkVnXkVcWg=="), pos);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Unlike the show* methods, this launcher uses AppUtils.startActivitySafely with the
        // caller's context instead of the application.
        AppUtils.startActivitySafely(context, intent);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void launchAgreementPage(Context context) {
        FunctionEntrance.launchAgreementPage(context);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void launchPolicyPage(Context context) {
        FunctionEntrance.launchPolicyPage(context);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void launchWithdrawActivity(Context context) {
        // Passing null makes startActivityCommon create a fresh Intent with no extras.
        startActivityCommon(context, WithdrawActivity.class, null);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean moduleExcitationBean) {
        boolean showPlayEndDialog = ExtraRewardController.getIns(AdSdkManager.getApp()).needShowPlayEndDialog(moduleExcitationBean);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return showPlayEndDialog;
    }

    @Override
    public void openAddCoinDialog(Context context, JSONObject jsonObject) {
        // The JSON is handed over as-is, and no fields are read here.
        AddCoinDialog.open(context, jsonObject);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void openJddDialog(Context context, int coin, long newUserCoin, SceneAdPath position) {
        // coin and newUserCoin are forwarded unchanged.
        JddFirstDialog.open(context, coin, newUserCoin, position);
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void openSignFuliActivity(Context context, Intent params) {
        // params keeps its extras, but startActivityCommon replaces its target class and its
        // flags.
        startActivityCommon(context, SceneSdkSignFuliActivity.class, params);
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void recordLastAutoShowRewardDialogTime(String type) {
        // Writes through the same getIns accessor that needShowPlayEndDialog reads from, keyed by
        // the given type.
        ExtraRewardController.getIns(AdSdkManager.getApp()).recordLastAutoShowRewardDialogTime(type);
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void showGeneralWinningDialog(String setBean, @NonNull SceneAdPath pos) {
        try {
            JSONObject object = new JSONObject(setBean);
            String commDialog = object.optString(StringDecoderUtil.decodeString("TlZXVlhf"));
            Intent intent = new Intent(AdSdkManager.getApp(), GeneralWinningDialog.class);
            intent.putExtra(StringDecoderUtil.decodeString("TlZXVlhfa0NBXkNe"), commDialog);
            intent.putExtra(StringDecoderUtil.decodeString("Xk1YQkVnXkVcWg=="), pos);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starts directly on the application context, so an exception from the launch other
            // than JSONException reaches the caller.
            AdSdkManager.getApp().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath scenePath) {
        Intent intent = new Intent(AdSdkManager.getApp(), GeneralWinningDialog2.class);
        intent.putExtra(StringDecoderUtil.decodeString("TlZXVlhfckRcWWJbU1VSTA=="), dialogBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoderUtil.decodeString("Xk1YQkVnXkVcWg=="), scenePath);
        AdSdkManager.getApp().startActivity(intent);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showQzxSignInDialog(QzxSignInDialogBean bean, SceneAdPath scenePath) {
        // Follows the same pattern as showGeneralWinningDialog2, but targets QzxSignInDialog.
        Intent intent = new Intent(AdSdkManager.getApp(), QzxSignInDialog.class);
        intent.putExtra(StringDecoderUtil.decodeString("TlZXVlhfckRcWWJbU1VSTA=="), bean);
        intent.putExtra(StringDecoderUtil.decodeString("Xk1YQkVnXkVcWg=="), scenePath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkManager.getApp().startActivity(intent);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showSignInDialog(String setBean, SceneAdPath pos) {
        try {
            JSONObject object = new JSONObject(setBean);
            String commDialog = object.optString(StringDecoderUtil.decodeString("TlZXVlhf"));
            // optInt returns 0 when the field is missing or not numeric, so such input falls into
            // the SignInDialog branch. For example, a value of 1 opens ZjtxSignInDialog, while 0
            // or 2 opens SignInDialog.
            int signInType = object.optInt(StringDecoderUtil.decodeString("WUBJVQ=="));
            //1:Zjtx签到弹窗, 否则为普通签到弹窗
            if (signInType == 1) {
                Intent intent = new Intent(AdSdkManager.getApp(), ZjtxSignInDialog.class);
                intent.putExtra(StringDecoderUtil.decodeString("TlZXVlhfa0NBXkNe"), commDialog);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoderUtil.decodeString("Xk1YQkVnXkVcWg=="), pos);
                AdSdkManager.getApp().startActivity(intent);
            } else {
                Intent intent = new Intent(AdSdkManager.getApp(), SignInDialog.class);
                intent.putExtra(StringDecoderUtil.decodeString("TlZXVlhfa0NBXkNe"), commDialog);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoderUtil.decodeString("Xk1YQkVnXkVcWg=="), pos);
                AdSdkManager.getApp().startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void showZjtxNewUserDialog(String commDialog) {
        Intent intent = new Intent();
        intent.setClass(AdSdkManager.getApp(), ZjtxNewUserDialog.class);
        intent.putExtra(StringDecoderUtil.decodeString("TlZXVlhfa0NBXkNe"), commDialog);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppUtils.startActivitySafely(AdSdkManager.getApp(), intent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath scenePath) {
        Intent intent = new Intent(AdSdkManager.getApp(), GeneralWinningDialog.class);
        intent.putExtra(StringDecoderUtil.decodeString("TlZXVlhfckRcWWJbU1VSTA=="), dialogBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoderUtil.decodeString("Xk1YQkVnXkVcWg=="), scenePath);
        AdSdkManager.getApp().startActivity(intent);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showSignInDialog(SignInDialogBean dialogBean, SceneAdPath scenePath) {
        Intent intent = new Intent(AdSdkManager.getApp(), SignInDialog.class);
        intent.putExtra(StringDecoderUtil.decodeString("TlZXVlhfckRcWWJbU1VSTA=="), dialogBean);
        intent.putExtra(StringDecoderUtil.decodeString("Xk1YQkVnXkVcWg=="), scenePath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkManager.getApp().startActivity(intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
