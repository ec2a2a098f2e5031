/*
 * Shows a permission award pop-up whose coin count arrives only after the user presses the action
 * button. onCreate finds the views and hands the button to a PermissionAwardDialogInvoker built on
 * this activity. runPermissionAwardAction reads the award type from the launching intent, asks
 * RewardRequests for that award and writes the coins into coinView. The close view just finishes
 * the activity.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.redpacket_rain.model.bean.RespAwardInfo;
import com.obraren.tool.network.response.IResponse;

import unnamed.RewardRequests;
import unnamed.ViewStyleUtilsKt;

/** The award for a permission the user granted: its button asks for the award of the type it was opened with. */
public class PermissionAwardDialogActivity extends AppCompatActivity {
    /**
     * Intent extra through which the caller chooses the award type; without it getIntExtra falls
     * back to 0.
     */
    public static final String awardTypeKey = "award_type";
    private TextView coinView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_dialog);
        coinView = findViewById(R.id.award_coin);
        TextView action = findViewById(R.id.award_action);
        action.setText(R.string.award_get);
        ViewStyleUtilsKt.setOnClickAction(action, new PermissionAwardDialogInvoker(this));
        findViewById(R.id.award_close).setOnClickListener(v -> finish());
    }

    /**
     * Package-private and final, so code in this package can call it but no subclass can override
     * it. Each call sends a new request, and a failure leaves the shown coins as they were.
     */
    final void runPermissionAwardAction() {
        RewardRequests.requestAwardInfo(getIntent().getIntExtra(awardTypeKey, 0), new IResponse<RespAwardInfo>() {
            @Override
            public void onSuccess(RespAwardInfo data) {
                coinView.setText(String.valueOf(data.getAwardCoin()));
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }
}
