/*
 * Red packet rain award pop-up that fetches its coins as soon as it is created and can replace
 * them with a doubled amount. onCreate reads the award type from the intent, calls
 * RewardRequests.requestAwardInfo and shows the coins. The action button goes to a
 * ShowAwardDialogInvoker, and runShowAwardAction calls requestDoubleAward and writes the doubled
 * coins over coinView. Both requests ignore failures, so the text keeps its last value.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.redpacket_rain.model.bean.RespAwardInfo;
import com.quavafen.stepaward.module.redpacket_rain.model.bean.RespDouble;
import com.obraren.tool.network.response.IResponse;

import unnamed.RewardRequests;
import unnamed.ViewStyleUtilsKt;

/** The red packet rain's award: the coins of the award type it was opened with, which it can double. */
public class ShowAwardDialogActivity extends AppCompatActivity {
    /**
     * Same key string as PermissionAwardDialogActivity uses; without the extra the type reads 0.
     */
    public static final String awardTypeKey = "award_type";
    private TextView coinView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_dialog);
        coinView = findViewById(R.id.award_coin);
        TextView action = findViewById(R.id.award_action);
        action.setText(R.string.award_double);
        ViewStyleUtilsKt.setOnClickAction(action, new ShowAwardDialogInvoker(this));
        findViewById(R.id.award_close).setOnClickListener(v -> finish());
        // Sent after the views are bound, so the callback always has coinView to write into.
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

    final void runShowAwardAction() {
        // Passes no award type, unlike the first request. Each press sends another request, and
        // whichever answer arrives last sets the text.
        RewardRequests.requestDoubleAward(new IResponse<RespDouble>() {
            @Override
            public void onSuccess(RespDouble data) {
                coinView.setText(String.valueOf(data.getDoubleCoin()));
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }
}
