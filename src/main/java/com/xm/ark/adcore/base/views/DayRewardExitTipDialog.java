/*
 * Shows an exit dialog about today's rewards. show stores the bean, picks a complete or
 * not-complete container based on isRewardComplete, binds the data and sets it as the content. The
 * dialog is passed to the container as its RewardListener, so the container's actions come back
 * here to finish the activity or open a protocol.
 */
package com.xm.ark.adcore.base.views;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.NoCompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.RewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.RewardListener;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * 离开页面时的当日奖励提示：奖励领完时推荐其他模块，未领完时提示还能领的次数
 */
public class DayRewardExitTipDialog extends Dialog implements RewardListener {

    private final Activity activity;
    /**
     * Must be assigned before isRewardComplete is called, which is why show sets it first.
     */
    private AdModuleExcitationBean bean;

    public DayRewardExitTipDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void show(AdModuleExcitationBean bean) {
        this.bean = bean;
        // A new container is built on every show, so calling show again with another bean rebuilds
        // the content.
        RewardContainer container = isRewardComplete()
                ? new CompleteRewardContainer(activity, null, this)
                : new NoCompleteRewardContainer(activity, null, this);
        container.bindData(bean);
        setContentView(container.getContainer());
        show();
    }

    @Override
    public boolean isRewardComplete() {
        // A null bean counts as not complete, so the not-complete container is shown. A usable
        // count of 0 or less means the rewards are used up.
        return bean != null && bean.getUsableAwardCount() <= 0;
    }

    @Override
    public void onExtraAction() {
        // Finishes the hosting activity, not just the dialog.
        activity.finish();
    }

    @Override
    public void openProtocol(String protocol) {
        // An empty or null protocol is ignored. Otherwise it is handed to the scene ad module
        // service to launch.
        if (!TextUtils.isEmpty(protocol)) {
            ModuleService.getService(IModuleSceneAdService.class).launch(activity, protocol);
        }
    }
}
