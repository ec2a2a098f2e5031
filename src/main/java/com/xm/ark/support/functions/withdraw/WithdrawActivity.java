/*
 * Withdraw page. Its button asks WithdrawController to withdraw, and the page follows the request
 * through WithdrawEvent posts on the default EventBus. It shows a dialog while waiting, then shows
 * the extractable money and remaining coins once data arrives. The page registers with the bus in
 * onCreate and unregisters in onDestroy, so events reach it only while it lives.
 */
package com.xm.ark.support.functions.withdraw;

import android.os.Bundle;
import android.widget.TextView;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.withdraw.controller.WithdrawController;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The withdraw page (SupportService.launchWithdrawActivity): its button withdraws the user's coins
 * through WithdrawController and the page shows what the answer says.
 */
public class WithdrawActivity extends BaseActivity {

    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_withdraw_activity);
        resultText = findViewById(R.id.scenesdk_withdraw_result);
        findViewById(R.id.scenesdk_withdraw_back).setOnClickListener(v -> finish());
        // Each click fetches the controller through getIns with this page as context, then starts
        // the withdraw.
        findViewById(R.id.scenesdk_withdraw_btn).setOnClickListener(v -> WithdrawController.getIns(this).withdraw());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes EventBus deliver on the main thread, so the handler may touch views
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WithdrawEvent event) {
        // what 1 means the request is under way, and what 2 carries WithdrawBean data. Any other
        // value ends the wait and leaves the result text unchanged.
        switch (event.getWhat()) {
            case 1:
                showDialog();
                break;
            case 2:
                hideDialog();
                WithdrawBean bean = event.getData();
                // The string resource is formatted with the extractable money first and the
                // remaining coins second, so its placeholders must follow that order.
                resultText.setText(getString(R.string.scenesdk_withdraw_result, bean.getExtractableMoney(), bean.getRemainderCoin()));
                break;
            default:
                hideDialog();
                break;
        }
    }
}
