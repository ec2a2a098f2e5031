/*
 * Loads a splash ad for the position id given to start into its container, shows it once it is
 * loaded, and closes when it fails or is closed. The AdWorker is kept in a field so the listener
 * can show it and onDestroy can release it.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * debug页面 开屏广告测试：按输入的广告位加载开屏广告，展示结束或失败即关闭
 */
public class SplashTestActivity extends AppCompatActivity {

    private static final String EXTRA_POSITION = "position";

    private AdWorker adWorker;

    public static void start(Context context, String positionId) {
        Intent intent = new Intent(context, SplashTestActivity.class);
        intent.putExtra(EXTRA_POSITION, positionId);
        // NEW_TASK lets start be called with a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_splash_test);
        FrameLayout container = findViewById(R.id.fl_ad_container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // A launch without start makes getStringExtra return null for the position. The listener
        // reads adWorker, which is already assigned because loading begins only after this
        // assignment.
        adWorker = new AdWorker(this, new SceneAdRequest(getIntent().getStringExtra(EXTRA_POSITION)), params, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                adWorker.showDefault(SplashTestActivity.this);
            }

            @Override
            public void onAdFailed(String message) {
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        // Loading starts here, and its callbacks drive the rest of the activity's lifetime.
        adWorker.loadInitial();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad worker whether the ad finished, failed or the user left early.
        adWorker.destroyOnUi();
    }
}
