package com.xm.ark.support.functions.qzxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.utils.common.RewardUnitText;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.RetryImageLoadCallback;

/**
 * 签到弹窗
 *
 */


public class QzxSignInDialog extends BaseActivity implements View.OnClickListener {
    private static final String LOG_TAG = StringDecoderUtil.decodeString("");
    public static final String CONFIG = StringDecoderUtil.decodeString("");
    public static final String CONFIG_JSON_OBJECT = StringDecoderUtil.decodeString("");
    public static final String CONFIG_STRING = StringDecoderUtil.decodeString("");

    /**
     * 双倍领取广告位
     */
    private static final String DOUBLE_AD_PATH = StringDecoderUtil.decodeString("");
    /**
     * banner广告位
     */
    private static final String BANNER_AD_PATH = StringDecoderUtil.decodeString("");

    /**
     * 签到弹窗数据对象
     */
    private QzxSignInDialogBean signInBean;
    /**
     * 双倍领取广告组件
     */
    private AdWorker doubleAdWorker;
    /**
     * 关闭广告组件
     */
    private AdWorker closeAdWorker;
    /**
     * 标记双倍领取广告加载是否成功
     */
    private boolean doubleAdLoaded;
    /**
     * 标记关闭广告加载是否成功
     */
    private boolean closeAdLoaded;
    /**
     * banner广告组件
     */
    private AdWorker bannerAdWorker;


    private LinearLayout adLayout;
    private TickerView tickerView;
    private TextView doubleButton;



    private Button moreButton;

    private Context context;
    private Timer countdownTimer;
    private Handler countdownHandler;
    /**
     * 倒计时剩余秒数，归零后才可关闭
     */
    private int countdownSeconds = 4;

    private void refreshSignButtons(int adLoadState) {
        // 双倍领取按钮
        doubleButton.setVisibility(adLoadState == 0 ? View.GONE : View.VISIBLE);
        doubleButton.setText(StringDecoderUtil.decodeString(""));

        // 三天签到按钮
        findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(
                adLoadState == 0 ? View.GONE : View.VISIBLE);
    }

    private void initBannerAd() {
        if (bannerAdWorker != null) {
            return;
        }
        AdWorkerParams param = new AdWorkerParams();
        // 传入广告容器
        param.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));

        SceneAdRequest adRequest = new SceneAdRequest(BANNER_AD_PATH);
        applyAdPath(adRequest);


        bannerAdWorker = new AdWorker(this, adRequest, param, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (bannerAdWorker != null) {
                    bannerAdWorker.showDefault(QzxSignInDialog.this);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // 广告加载失败，隐藏广告
                setAdLayoutVisible(0);
            }

            @Override
            public void onAdClicked() {
                trackSignInEvent(StringDecoderUtil.decodeString(""));
            }

            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdShowFailed() {
                // 广告显示失败，隐藏广告
                setAdLayoutVisible(0);
            }

            @Override
            public void onAdClosed() {
                // 广告关闭，隐藏广告
                setAdLayoutVisible(0);
            }

            @Override
            public void onStimulateSuccess() {
            }

            @Override
            public void onVideoFinish() {
            }
        });

        bannerAdWorker.loadInitial();
    }

    private void setAdLayoutVisible(int visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLayout.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void reportQzxStatistics(String eventType, String buttonName) {
        if (buttonName == null || buttonName.isEmpty()) {
            buttonName = StringDecoderUtil.decodeString("");
        }
        try {
            if (signInBean.getHasSign3DayWithDay() != 0 || signInBean.getIsNewUser() == 1) {
                JSONObject params = new JSONObject();
                if (signInBean.getHasSign3DayWithDay() != 0) {
                    params.put(StringDecoderUtil.decodeString(""),
                            StringDecoderUtil.decodeString(""));
                } else if (signInBean.getIsNewUser() == 1) {
                    params.put(StringDecoderUtil.decodeString(""),
                            StringDecoderUtil.decodeString(""));
                }
                if (eventType.equals(StringDecoderUtil.decodeString(""))) {
                    params.put(StringDecoderUtil.decodeString(""), buttonName);
                }
                QzxSignInDialogController.getIns(context).requestQzxStatistics(eventType, params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 绑定签到弹窗数据到界面
     */
    private void bindSignInData() {
        QzxSignInDialogBean bean = signInBean;
        if (bean == null) {
            finish();
            return;
        }
        final ImageView headImage = (ImageView) findViewById(R.id.sceneadsdk_headImage);
        ImageLoader.getInstance().loadImage(bean.getHeadImage(), new RetryImageLoadCallback() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (headImage != null) {
                    headImage.setImageBitmap(bitmap);
                }
            }
        });
        String reward = String.valueOf(bean.getReward());
        String startFormat = StringDecoderUtil.decodeString("") + reward.length() + StringDecoderUtil.decodeString("");
        tickerView.setText(String.format(startFormat, 0), false);
        tickerView.setText(reward);
        if (bean.getHasSign3DayWithDay() != 0) {
            findViewById(R.id.sceneAdSd_activity_3daySignBtn).setOnClickListener(this);
            findViewById(R.id.sceneadsdk_3daySign).setVisibility(View.VISIBLE);
            findViewById(R.id.sceneAdSdk_close).setVisibility(View.VISIBLE);
            TextView signText = (TextView) findViewById(R.id.sceneadsdk_3daySign_sign);
            TextView titleText = (TextView) findViewById(R.id.sceneadsdk_3daySign_title);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoderUtil.decodeString("")));
            SpannableString signSpan = new SpannableString(String.format(StringDecoderUtil.decodeString(""),
                    Integer.valueOf(bean.getHasSign3DayWithDay())));
            signSpan.setSpan(colorSpan, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            signText.setText(signSpan);
            titleText.setText(bean.getSign3DayTitle());
            final ImageView signImage = (ImageView) findViewById(R.id.sceneadsdk_reward_3daySignImage);
            String signImageUrl = String.format(bean.getSign3DayFormat(), Integer.valueOf(bean.getHasSign3DayWithDay()));
            ImageLoader.getInstance().loadImage(signImageUrl, new RetryImageLoadCallback() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    if (signImage != null) {
                        signImage.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            findViewById(R.id.sceneadsdk_30daySign).setVisibility(View.VISIBLE);
            if (bean.getIsNewUser() == 1) {
                findViewById(R.id.sceneadsdk_oldUser).setVisibility(View.GONE);
                findViewById(R.id.sceneadsdk_newUser).setVisibility(View.VISIBLE);
                findViewById(R.id.sceneAdSd_activity_btn).setOnClickListener(this);
                findViewById(R.id.sceneadsdk_newUserTag1).setVisibility(View.VISIBLE);
                LinearLayout tickerLayout = (LinearLayout) findViewById(R.id.sceneAdSdk_ticker_linner_layout);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tickerLayout.getLayoutParams();
                layoutParams.setMargins(0, 3, 0, 0);
                tickerLayout.setLayoutParams(layoutParams);
                ((TextView) findViewById(R.id.sceneadsdk_newUser_rewardTitle)).setText(bean.getRewardTitle());
                final ImageView rewardImage = (ImageView) findViewById(R.id.sceneadsdk_reward_image);
                ImageLoader.getInstance().loadImage(bean.getRewardImageUrl(), new RetryImageLoadCallback() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        if (rewardImage != null) {
                            rewardImage.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                ((TextView) findViewById(R.id.sceneadsdk_signInTitle)).setText(bean.getSignInTitle());
                ((TextView) findViewById(R.id.sceneadsdk_tipText)).setText(highlightNumber(bean.getTipText()));
                TextView redPackText = (TextView) findViewById(R.id.sceneadsdk_redPageNumber);
                if (bean.getRedPackNumber() != 0) {
                    redPackText.setText(StringDecoderUtil.decodeString("") + bean.getRedPackNumber());
                    redPackText.setVisibility(View.VISIBLE);
                } else {
                    redPackText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 每秒刷新一次关闭按钮的倒计时
     */
    private void startCountdown() {
        countdownTimer = new Timer();
        countdownHandler = new Handler();
        TimerTask countdownTask = new TimerTask() {
            @Override
            public void run() {
                countdownSeconds -= 1;
                countdownHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countdownSeconds <= 0) {
                            moreButton.setText(StringDecoderUtil.decodeString(""));
                            countdownTimer.cancel();
                        } else {
                            moreButton.setText(countdownSeconds + StringDecoderUtil.decodeString(""));
                        }
                    }
                });
            }
        };
        countdownTimer.schedule(countdownTask, 0L, 1000L);
    }

    private void trackSignInEvent(String clickName) {
        HashMap params = new HashMap();
        params.put(StringDecoderUtil.decodeString(""), clickName);
        params.put(StringDecoderUtil.decodeString(""), String.valueOf(signInBean.getReward()));
        params.put(StringDecoderUtil.decodeString(""), signInBean.getCoinFrom());
        params.put(StringDecoderUtil.decodeString(""), signInBean.getFromTitle());
        StatisticsManager.getInstance(this).reportMap(StringDecoderUtil.decodeString(""), params);
    }

    /**
     * 关闭时不使用切换动画
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 读取启动Activity时的Intent额外数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if( intent.getSerializableExtra(CONFIG_JSON_OBJECT)!=null){
            signInBean = (QzxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        }else {
            ToastUtils.makeText(this,StringDecoderUtil.decodeString(""),Toast.LENGTH_LONG).show();
        }

        // 获取场景配置数据
        Parcelable scenePathParcelable = intent.getParcelableExtra(StringDecoderUtil.decodeString(""));
        if (scenePathParcelable != null) {
            scenePath = (SceneAdPath) scenePathParcelable;
        } else {
            scenePath = new SceneAdPath();
        }
    }

    /**
     * 初始化签到弹窗关闭广告
     */
    private void initCloseAd() {
        if (closeAdWorker != null) {
            closeAdWorker.loadInitial();
            return;
        }
        SceneAdRequest adRequest = new SceneAdRequest(StringDecoderUtil.decodeString(""));
        applyAdPath(adRequest);


        closeAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                closeAdLoaded = true;
            }

            @Override
            public void onAdShowFailed() {
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });


        closeAdWorker.loadInitial();
    }

    private SceneAdPath scenePath;

    private void applyAdPath(SceneAdRequest adRequest) {
        adRequest.setAdPath(scenePath);

    }

    /**
     * 初始化双倍领取广告
     */
    private void initDoubleRewardAd() {
        if (signInBean == null || !signInBean.isShowDouble()) {
            return;
        }

        if (doubleAdWorker != null) {
            return;
        }
        SceneAdRequest adRequest = new SceneAdRequest(DOUBLE_AD_PATH);


        applyAdPath(adRequest);


        doubleAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                doubleAdLoaded = true;
                refreshSignButtons(1);
            }

            @Override
            public void onAdFailed(String errorMsg) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdShowFailed() {
            }

            @Override
            public void onVideoFinish() {
            }

            @Override
            public void onRewardFinish() {
                refreshSignButtons(0);

                ((BaseActivity) context).showDialog();
                SignInDialogController.getIns(context).postDouble();
            }


        });

        doubleAdWorker.loadInitial();
    }

    /**
     * 签到数据事件处理
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 2:
                ((BaseActivity) context).hideDialog();
                if (signInBean.getHasSign3DayWithDay() != 0){
                    ToastUtils.makeText(context, StringDecoderUtil.decodeString(""), Toast.LENGTH_LONG).show();
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                }
                break;
            case 1:
                ((BaseActivity) context).hideDialog();
                if (signInBean.getHasSign3DayWithDay() != 0){
                    ToastUtils.makeText(context, String.format(StringDecoderUtil.decodeString(""), signInBean.getReward()*2, RewardUnitText.getRewardUnit2()), Toast.LENGTH_LONG).show();
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                }else {
                    tickerView.setText(String.valueOf(signInBean.getReward()*2));
                    moreButton.setText(StringDecoderUtil.decodeString(""));
                }
                break;

        }
    }

    /**
     * 提示文案高亮处理逻辑
     *
     */
    public SpannableString highlightNumber(String tipText) {
        if (tipText == null || tipText.isEmpty()) {
            return new SpannableString("");
        }
        Pattern pattern = Pattern.compile(StringDecoderUtil.decodeString(""));
        Matcher matcher = pattern.matcher(tipText);

        // 创建SpannableString对象
        SpannableString spannableString = new SpannableString(tipText);

        // 找到首个匹配并设置颜色
        if (matcher.find()) {
            String number = matcher.group();
            int start = tipText.indexOf(number);
            int end = start + number.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoderUtil.decodeString("")));
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.sceneAdSd_more_btn) {

            if (countdownSeconds <= 0) {
                reportQzxStatistics(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                finish();
                trackSignInEvent(StringDecoderUtil.decodeString(""));
            }
        } else if (view.getId() == R.id.sceneAdSd_double_btn) {
            trackSignInEvent(StringDecoderUtil.decodeString(""));
            StatisticsManager.getInstance(this).reportActivity(signInBean.getFromTitle(),
                    StringDecoderUtil.decodeString(""),"");

            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.showDefault(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        } else if (view.getId() == R.id.sceneAdSd_activity_btn) {
            try {
                final String mJumpUrl = signInBean.getJumpUrl();
                JSONObject jumpUrlObj = new JSONObject();
                jumpUrlObj.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString("") + mJumpUrl);

                JSONObject jumpInfoObj = new JSONObject();
                jumpInfoObj.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                jumpInfoObj.put(StringDecoderUtil.decodeString(""), jumpUrlObj);
                LaunchUtils.launchAd(context, jumpInfoObj.toString());
            } catch (Exception e) {
                // 跳转失败时直接关闭弹窗
            }
            reportQzxStatistics(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            finish();
        } else if (view.getId() == R.id.sceneAdSd_activity_3daySignBtn) {
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.showDefault(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
            reportQzxStatistics(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        } else if (view.getId() == R.id.sceneAdSdk_close) {
            reportQzxStatistics(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            if (closeAdLoaded && closeAdWorker != null) {
                closeAdWorker.showDefault(this);
            } else {
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzx_sign_in_dialog);
        doubleAdLoaded = false;

        context = this;
        tickerView = (TickerView) findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoderUtil.decodeString(""));
        tickerView.setTypeface(typeface);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adLayout = (LinearLayout) findViewById(R.id.sceneAdSdk_ad_linner_layout);
        RewardUnitText.applyRewardUnit((TextView) findViewById(R.id.general_winning_unit1));

        EventBus.getDefault().register(this);


        readIntentExtras();
        bindSignInData();
        initDoubleRewardAd();
        initBannerAd();
        initCloseAd();
        highlightNumber("");
        startCountdown();




        reportQzxStatistics(StringDecoderUtil.decodeString(""),StringDecoderUtil.decodeString(""));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (doubleAdWorker != null) {
            doubleAdWorker.destroyOnUi();
        }

        if (bannerAdWorker != null) {
            bannerAdWorker.destroyOnUi();
        }
        if (closeAdWorker != null) {
            closeAdWorker.destroyOnUi();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }


        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
