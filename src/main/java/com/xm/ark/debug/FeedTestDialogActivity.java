package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringDecoderUtil;

public class FeedTestDialogActivity extends AppCompatActivity {

    public static void launch(final Context context, final String feedId) {
        Intent intent = new Intent(context, FeedTestDialogActivity.class);
        intent.putExtra(StringDecoderUtil.decodeString(""), feedId);
        context.startActivity(intent);
        for (int i = 0; i < 10; ++i) {
        }
    }

    private TextView debugMessage;
    private AdWorker adWorker;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_feed_test_dialog);
        debugMessage = (TextView) findViewById(R.id.debug_message);
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClicked(v));

        TextView testNum = (TextView) findViewById(R.id.test_ad_num);
        String feedId = getIntent().getStringExtra(StringDecoderUtil.decodeString(""));
        testNum.setText(StringDecoderUtil.decodeString("") + feedId);
        FrameLayout flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(flAdContainer);
        adWorker = new AdWorker(this, new SceneAdRequest(feedId), adWorkerParams, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (adWorker != null) {
                    adWorker.showDefault(FeedTestDialogActivity.this);
                    debugMessage.setText(adWorker.getLog());
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                if (adWorker != null) {
                    debugMessage.setText(adWorker.getLog());
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        adWorker.trackMPrepare();

        adWorker.loadInitial();
        adWorker.trackMGet();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adWorker != null) {
            adWorker.destroyOnUi();
            adWorker = null;
        }
        for (int i = 0; i < 10; ++i) {
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        FeedTestDialogActivity.this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
