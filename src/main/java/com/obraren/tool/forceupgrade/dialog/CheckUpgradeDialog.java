/*
 * Non-cancelable dialog over an UpgradeBean that reports each button press through a Listener.
 */
package com.obraren.tool.forceupgrade.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.obraren.tool.forceupgrade.R;
import com.obraren.tool.forceupgrade.bean.UpgradeBean;

/**
 * 升级弹窗：立即更新交给安装，非强制升级时可以稍后再说
 */
public class CheckUpgradeDialog extends Dialog {

    private final UpgradeBean upgradeBean;
    private Listener listener;

    public CheckUpgradeDialog(Activity activity, UpgradeBean upgradeBean) {
        super(activity);
        this.upgradeBean = upgradeBean;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_dialog_app_upgrade);
        // The back key and outside taps do nothing, so a button is the only way out.
        setCancelable(false);
        View laterView = findViewById(R.id.upgrade_later);
        // With a forced upgrade the later button is gone, which leaves only confirm.
        laterView.setVisibility(upgradeBean.getIsNeedForceUpdate() ? View.GONE : View.VISIBLE);
        laterView.setOnClickListener(v -> {
            dismiss();
            // A listener must be set before any tap, since both handlers call it directly.
            listener.onLater();
        });
        findViewById(R.id.upgrade_confirm).setOnClickListener(v -> {
            // The order is onConfirm, dismiss, then onDismiss; the later path calls onLater but
            // never onDismiss.
            listener.onConfirm();
            dismiss();
            listener.onDismiss();
        });
    }

    public interface Listener {
        void onConfirm();

        void onDismiss();

        void onLater();
    }
}
