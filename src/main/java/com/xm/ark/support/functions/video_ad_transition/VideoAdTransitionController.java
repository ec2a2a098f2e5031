package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.ref.WeakReference;

public class VideoAdTransitionController {

    private SceneAdRequest adRequest;
    private AdWorker adWorker;
    /**
     * 防抖，展示弹窗时2s内忽略其他弹窗的请求
     */
    private long lastShowTime;
    private boolean waitingForAd = false;
    private WatchAdDelegateDialog watchAdDialog;
    private TransitionDismissListener dismissListener;

    private VideoAdTransitionController() {
    }

    public static VideoAdTransitionController getIns() {
        if (instance == null) {
            synchronized (VideoAdTransitionController.class) {
                if (instance == null) {
                    instance = new VideoAdTransitionController();
                }
            }
        }
        return instance;
    }

    public void showTransitionIfNeed(Context context, VideoAdTransitionBean adTransitionBean, TransitionDismissListener dismissListener) {
        if (System.currentTimeMillis() - lastShowTime < 2000) {   // 抖动简单时间间隔，去除同一时间多次请求
            return;
        }
        lastShowTime = System.currentTimeMillis();
        waitingForAd = false;
        this.dismissListener = dismissListener;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            watchAdDialog = new WatchAdDelegateDialog(context);
            if (!TextUtils.isEmpty(adTransitionBean.getAdId())) {
                loadAd(activity, adTransitionBean.getAdRequest());
            }else {
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 2000);
            }

            String flowPosition = StringDecoderUtil.decodeString("");
            if (TextUtils.equals(flowPosition, StringDecoderUtil.decodeString(""))) {
                String tips = "";
                if (TextUtils.isEmpty(tips)) {
                    tips = StringDecoderUtil.decodeString("");
                    adTransitionBean.setTips(tips);
                }
                watchAdDialog.show(adTransitionBean);
            }else if (TextUtils.equals(flowPosition, StringDecoderUtil.decodeString(""))) {
                String tips = "";
                if (TextUtils.isEmpty(tips)) {
                    tips = StringDecoderUtil.decodeString("");
                    adTransitionBean.setTips(tips);
                }
                watchAdDialog.show(adTransitionBean);
            } else if(!TextUtils.isEmpty(adTransitionBean.getAdId())){
                waitingForAd = true;
            }else {
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
            }
        } else {
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
        }
    }

    private void loadAd(final Activity activity, SceneAdRequest request) {
        adRequest = request;
        adWorker = new AdWorker(activity, adRequest);

        adWorker.setListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // 开始展示广告时机：1. TA要求展示不满2s时，等到2s。直接展示两种case
                if (waitingForAd) {
                    showAdRunnable.runWithContext(activity);
                } else {
                    long delay = 2000 - (System.currentTimeMillis() - lastShowTime);
                    ThreadUtils.runInUIThreadDelayed(() -> showAd(activity), delay);
                }
            }

            private void showAd(Activity activity) {
                showAdRunnable.runWithContext(activity);
            }

            @Override
            public void onAdFailed(String s) {
                ToastUtils.makeText(activity,
                        StringDecoderUtil.decodeString(""), Toast.LENGTH_SHORT)
                        .show();
                dismissRunnable.run();
            }

            @Override
            public void onAdClosed() {
                dismissRunnable.run();
            }

            @Override
            public void onRewardFinish() {
                // 领取奖励
                requestReward2();

            }
        });
        adWorker.loadInitial();
    }

    private void requestReward2() {
        JindouFloatController.getInstance().requestReward(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig result) {
                if (result != null) {
                    // 领取奖励弹窗
                    GeneralWinningDialogBean generalWinningDialogBean = new GeneralWinningDialogBean();
                    generalWinningDialogBean.setReward(result.getCoin());
                    generalWinningDialogBean.setIsShowMoreBtn(1);
                    generalWinningDialogBean.setMoreBtnJumpType(-1);
                    generalWinningDialogBean.setMoreBtnText(StringDecoderUtil.decodeString(""));
                    generalWinningDialogBean.setFlowPosition(StringDecoderUtil.decodeString(""));
                    generalWinningDialogBean.setIsShowAd(1);
                    AdSdkManager.showWinningDialogBean(generalWinningDialogBean, adRequest.getAdPath());
                }
            }

            @Override
            public void onFail(String msg) {
                String tips = StringDecoderUtil.decodeString("") + msg;
            }
        });
    }

    private void dismissAll() {
        if (watchAdDialog != null) {
            watchAdDialog.dismiss();
            watchAdDialog = null;
        }
        if (dismissListener != null) {
            dismissListener.dismiss();
            dismissListener = null;
        }
        if (adWorker != null) {
            adWorker.destroyOnUi();
        }
    }

    private abstract static class RunnableWithContext implements Runnable {
        protected WeakReference<Activity> mActivityWeakReference;

        protected void runWithContext(Activity activity) {
            mActivityWeakReference = new WeakReference<>(activity);
            run();
        }
    }

    private final RunnableWithContext showAdRunnable = new RunnableWithContext() {
        @Override
        public void run() {
            if (adWorker != null && mActivityWeakReference.get() != null) {
                adWorker.showDefault(mActivityWeakReference.get());
            }
        }
    };
    private Runnable dismissRunnable = () -> dismissAll();

    private static volatile VideoAdTransitionController instance;

    public interface TransitionDismissListener {
        void dismiss();
    }
}
