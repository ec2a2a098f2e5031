package com.xm.ark.support.functions.jddFirstDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardUnitText;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.support.R;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class JddFirstDialog extends BaseActivity implements View.OnClickListener {
    private static final String eventKey = StringDecoderUtil.decodeString("");

    public static final String USER_GET_COIN = StringDecoderUtil.decodeString("");  // 获得的金币   coin

    public static final String USER_TIME = StringDecoderUtil.decodeString("");   // 时间

    private static final String adPositionId = StringDecoderUtil.decodeString("");

    private LinearLayout adLayout;

    private AdWorker adWorker;

    private TickerView tickerView;   // 动画金额

    private TextView tipView;    // 倒计时文案

    private long initialTime;

    private long countDownEndTime;

    private CountDownTimer countDownTimer;

    private SceneAdPath adPath;   // 场景入口参数需要

    /**
     * 设置广告可见
     **/
    private void setAdLayoutVisible(int visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLayout.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 开始倒计时
     **/
    private void startCountDown(long initialTime) {
        countDownEndTime = SystemClock.elapsedRealtime() + initialTime;
        countDownTimer = new CountDownTimer(initialTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);  //时
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60; //分
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60; //秒
                tipView.setText(String.format(Locale.CHINA, StringDecoderUtil.decodeString(""),
                        hours, minutes, seconds));
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * 加载广告
     **/
    private void loadAd() {
        if (adWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest adRequest = new SceneAdRequest(adPositionId, adPath);
            adWorker = new AdWorker(this, adRequest, adWorkerParams, new AdEventListener() {
                @Override
                public void onAdClosed() {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                    setAdLayoutVisible(0);
                }

                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdLoaded() {
                    if (adWorker != null) {
                        adWorker.showDefault(JddFirstDialog.this);
                        StringDecoderUtil.decodeString("");
                        StringDecoderUtil.decodeString("");
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    StringDecoderUtil.decodeString("");
                    String failMessage = StringDecoderUtil.decodeString("") + s;
                    setAdLayoutVisible(0);
                }

                @Override
                public void onAdClicked() {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                }
                @Override
                public void onAdShowed() {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                }

                @Override
                public void onVideoFinish() {
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                    setAdLayoutVisible(0);
                }
            });
            adWorker.loadInitial();
        }
    }

    /**
     * 跳转到指定页面
     *
     * @param context 上下文
     * @param coin    货币数
     * @param time    时间
     * @param adPath  广告位入口
     **/
    public static void open(Context context, int coin, long time, SceneAdPath adPath) {
        Intent intent = new Intent(context, JddFirstDialog.class);
        intent.putExtra(USER_GET_COIN, coin);
        intent.putExtra(USER_TIME, time);
        intent.putExtra(StringDecoderUtil.decodeString(""), adPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSdk_close) {
            finish();
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

                JSONObject referObject = new JSONObject();
                referObject.put(StringDecoderUtil.decodeString(""), adPath.getActivityEntrance());
                referObject.put(StringDecoderUtil.decodeString(""), adPath.getActivitySource());
                jsonObject.put(StringDecoderUtil.decodeString(""), referObject);
                AdSdkManager.openLaunchPage(this, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdd_first_dialog);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        tipView = findViewById(R.id.sceneadsdk_show_tip);
        // 设置动画字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoderUtil.decodeString(""));
        tickerView.setTypeface(typeface);
        RewardUnitText.applyRewardUnit(((TextView) findViewById(R.id.general_winning_unit1)));
        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        findViewById(R.id.sceneAdSd_more_btn).setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // 设置金额
            int coin = intent.getIntExtra(USER_GET_COIN, 0);
            tickerView.setText(String.valueOf(coin));
            // 倒计时
            initialTime = intent.getLongExtra(USER_TIME, 0);
            if (initialTime > 0) {
                startCountDown(initialTime);
            }

            // 广告位场景入口
            Parcelable parcelable = intent.getParcelableExtra(StringDecoderUtil.decodeString(""));
            if(parcelable != null){
                adPath = (SceneAdPath)parcelable;
            } else {
                adPath = new SceneAdPath();
            }
        } else {
            finish();
        }
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroyOnUi();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
