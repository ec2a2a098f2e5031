package com.xm.ark.support.functions.signInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.utils.common.RewardUnitText;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RetryImageLoadCallback;

/**
 * 签到弹窗
 *
 */
public class SignInDialog extends BaseActivity implements View.OnClickListener {

    private final static String logTag = StringDecoderUtil.decodeString("");

    public final static String CONFIG = StringDecoderUtil.decodeString("");
    public final static String CONFIG_JSON_OBJECT = StringDecoderUtil.decodeString("");
    public final static String CONFIG_STRING = StringDecoderUtil.decodeString("");

    private final static String doubleAdPosId = StringDecoderUtil.decodeString("");
    private final static String bannerAdPosId = StringDecoderUtil.decodeString("");
    private final static String interstitialAdPosId = StringDecoderUtil.decodeString("");
    private final static String videoAdPosId = StringDecoderUtil.decodeString("");

    private TickerView tickerView;
    private Button moreButton;
    private RelativeLayout winningDialogContent;
    private SignInDialogBean dialogBean;
    private ImageView headImage;

    private int[] pointIds = {0, R.id.sign_point1, R.id.sign_point2, R.id.sign_point3, R.id.sign_point4,
            R.id.sign_point5, R.id.sign_point6, R.id.sign_point7};

    private int[] threeCountPointIds = {R.id.tv_sign_3count_point1, R.id.tv_sign_3count_point2};

    private Context context;

    private LinearLayout adLinearLayout;

    private AdWorker doubleAdWorker;
    private AdWorker closeAdWorker;
    private AdWorker videoAdWorker;
    private boolean videoAdReady;

    private AdWorker bannerAdWorker;

    private boolean doubleAdLoaded;
    private SceneAdPath adPath;
    private boolean closeAdReady;
    private TextView videoAdButton;

    private View winningAnimView;
    private Timer countdownTimer;
    private Handler handler;
    private int countdownSeconds = 0;

    private TextView doubleButton;
    private int signInCount = 0;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sceneAdSd_more_btn) {
            //三连签提交时，立即退出
            if (signInCount == 3) {
                reportSignInEvent(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                LaunchUtils.launchAd(this, StringDecoderUtil.decodeString(""));
                finish();
            } else if (countdownSeconds <= 0) {
                if (closeAdReady) {
                    SignInDialogController.getIns(this).hasShowCloseAd(3);
                } else {
                    finish();
                }
                reportQzxStatistics(StringDecoderUtil.decodeString(""));
                reportClickEvent(StringDecoderUtil.decodeString(""));
                //点击关闭按钮
                reportSignInEvent(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            }
        } else if (id == R.id.sceneAdSd_double_btn) {
            reportClickEvent(StringDecoderUtil.decodeString(""));
            StatisticsManager.getInstance(this).reportActivity(dialogBean.getFromTitle(),
                    StringDecoderUtil.decodeString(""), "");
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.showDefault(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        } else if (id == R.id.sceneAdSd_video_ad_btn) {
            reportClickEvent(StringDecoderUtil.decodeString(""));
            StatisticsManager.getInstance(this).reportActivity(dialogBean.getFromTitle(),
                    StringDecoderUtil.decodeString(""), "");
            if (videoAdReady && videoAdWorker != null) {
                videoAdWorker.showDefault(this);
            } else {
                ToastUtils.showSingleToast(this, StringDecoderUtil.decodeString(""));
            }
            //三连签点击视频按钮
            reportSignInEvent(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        } else if (id == R.id.iv_dialog_close_btn) {
            if (closeAdReady) {
                SignInDialogController.getIns(this).hasShowCloseAd(3);
            } else {
                finish();
            }
            //三连签点击关闭按钮
            reportSignInEvent(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_sign_in_dialog);
        context = this;
        doubleAdLoaded = false;
        closeAdReady = false;
        winningDialogContent = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoderUtil.decodeString(""));
        tickerView.setTypeface(typeface);
        headImage = findViewById(R.id.sceneadsdk_headImage);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        videoAdButton = findViewById(R.id.sceneAdSd_video_ad_btn);
        videoAdButton.setOnClickListener(this);
        adLinearLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        winningAnimView = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        EventBus.getDefault().register(this);

        parseIntentExtras();
        updateRewardView();
        if (dialogBean == null) {
            return;
        }
        initDoubleAdWorker();
        initBannerAd();
        initInterstitialAd();
        initVideoAdWorker();
        reportQzxStatistics(StringDecoderUtil.decodeString(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (doubleAdWorker != null) {
            doubleAdWorker.destroyOnUi();
            doubleAdWorker = null;
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroyOnUi();
            bannerAdWorker = null;
        }
        if (videoAdWorker != null) {
            videoAdWorker.destroyOnUi();
            videoAdWorker = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key does not close the dialog
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void parseIntentExtras() {
        Intent intent = getIntent();
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            dialogBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), SignInDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            dialogBean = (SignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoderUtil.decodeString(""), Toast.LENGTH_LONG).show();
        }
        Parcelable parcelable = intent.getParcelableExtra(StringDecoderUtil.decodeString(""));
        if (parcelable != null) {
            adPath = (SceneAdPath) parcelable;
        } else {
            adPath = new SceneAdPath();
        }
        try {
            signInCount = Integer.valueOf(dialogBean.getSign3WithCount());
        } catch (Exception e) {

        }
    }

    private void updateRewardView() {
        if (dialogBean == null) {
            finish();
            return;
        }
        String textReward = String.valueOf(dialogBean.getReward());
        tickerView.setText(String.format(StringDecoderUtil.decodeString("") + textReward.length() + StringDecoderUtil.decodeString(""), 0), false);
        tickerView.setText(textReward);


        TextView unitTxt1View = findViewById(R.id.general_winning_unit1);
        if (dialogBean.getRewardUnit() != null) {
            unitTxt1View.setText(dialogBean.getRewardUnit());
        } else {
            RewardUnitText.applyRewardUnit(unitTxt1View);
        }
        if (signInCount > 0 && signInCount <= 3) {
            showThreeCountSigned();
        } else {
            showSignInCalendar();
        }
        startWinningAnimation();
        if (!TextUtils.isEmpty(dialogBean.getWindowName())) {
            StatisticsManager.getInstance(getApplicationContext()).reportSource(dialogBean.getWindowName());
        }
    }

    private void initDoubleAdWorker() {
        if (isThreeCountSigned()) {
            return;
        }
        if (doubleAdWorker == null && dialogBean.showDouble()) {
            doubleAdWorker = new AdWorker(this, buildAdRequest(doubleAdPosId), null, new AdEventListener() {

                @Override
                public void onAdLoaded() {
                    doubleAdLoaded = true;
                    updateDoubleButton(1);
                }

                @Override
                public void onRewardFinish() {
                    updateDoubleButton(0);
                    ((BaseActivity) context).showDialog();
                    SignInDialogController.getIns(context).postDouble();
                }
            });
            doubleAdWorker.loadInitial();
        }
    }

    private void initBannerAd() {
        if (bannerAdWorker != null) {
            return;
        }
        AdWorkerParams adParams = new AdWorkerParams();
        adParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
        bannerAdWorker = new AdWorker(this, buildAdRequest(bannerAdPosId), adParams, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (bannerAdWorker != null) {
                    bannerAdWorker.showDefault(SignInDialog.this);
                    openFlowAdAnimation();
                }
            }

            @Override
            public void onAdFailed(String error) {
                setAdContainerVisible(0);
            }

            @Override
            public void onAdClosed() {
                setAdContainerVisible(0);
            }

            @Override
            public void onAdClicked() {
                reportClickEvent(StringDecoderUtil.decodeString(""));
            }

            @Override
            public void onAdShowFailed() {
                setAdContainerVisible(0);
            }
        });
        bannerAdWorker.loadInitial();
    }

    /**
     * Shows the ad background and starts its animation.
     */
    public void openFlowAdAnimation() {
        View view = findViewById(R.id.sceneAdSd_ad_bg);
        view.setVisibility(View.VISIBLE);
        Animation ani = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        view.startAnimation(ani);
    }

    private void updateDoubleButton(int loadSuccess) {
        if (isThreeCountSigned()) {
            return;
        }
        doubleButton.setVisibility(loadSuccess == 0 ? View.GONE : View.VISIBLE);
        doubleButton.setText(StringDecoderUtil.decodeString(""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                if (isThreeCountSigned()) {
                    return;
                }
                ((BaseActivity) context).hideDialog();
                tickerView.setText(String.valueOf(dialogBean.getReward() * 2));
                moreButton.setText(StringDecoderUtil.decodeString(""));
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showJddAward(SignInJddDataEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getWhat()) {
            case 2:
                SignInJddAwardBean signInJddDataEvent = event.getData();
                if (signInJddDataEvent == null) {
                    ToastUtils.showSingleToast(this, StringDecoderUtil.decodeString(""));
                    return;
                }
                int count = signInJddDataEvent.getCoinCount();
                if (signInCount == 3) {
                    ToastUtils.showSingleToast(this, String.format(StringDecoderUtil.decodeString(""), count));
                } else {
                    tickerView.setText(String.valueOf(dialogBean.getReward() + count));
                }
                break;
            case 3:
                Toast.makeText(getApplicationContext(), StringDecoderUtil.decodeString(""), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void initInterstitialAd() {
        if (closeAdWorker != null) {
            return;
        }
        closeAdWorker = new AdWorker(this, buildAdRequest(interstitialAdPosId), null, new AdEventListener() {

            @Override
            public void onAdLoaded() {
                closeAdReady = true;
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        closeAdWorker.loadInitial();
    }


    private void initVideoAdWorker() {
        if (videoAdWorker != null) {
            return;
        }

        videoAdWorker = new AdWorker(this, buildAdRequest(videoAdPosId), null, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                videoAdReady = true;
            }

            @Override
            public void onRewardFinish() {
                runOnUiThread(() -> hideVideoAdButton());
                SignInDialogController.getIns(context).postJddSignInThreeTimesAward();
            }

            private void hideVideoAdButton() {
                videoAdButton.setVisibility(View.GONE);
            }
        });
        videoAdWorker.loadInitial();
    }

    private void setAdContainerVisible(final int visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLinearLayout.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }


    private SceneAdRequest buildAdRequest(String codeId) {
        final SceneAdRequest adRequest = new SceneAdRequest(codeId);
        adRequest.setAdPath(adPath);
        return adRequest;
    }


    private void startWinningAnimation() {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_PARENT, 1.0F);

        anim.setDuration(1200);
        anim.setFillAfter(true);
        winningAnimView.startAnimation(anim);
    }

    private void showSignInCalendar() {
        findViewById(R.id.sceneadsdk_signIn).setVisibility(View.VISIBLE);
        if (dialogBean.showDouble()) {
            headImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign_success);
        } else {
            headImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign);
        }
        TextView signInText = findViewById(R.id.sceneadsdk_signInTxt);
        if (dialogBean.getSignDay() != 7) {
            ForegroundColorSpan foregroundColorSpanGold = new ForegroundColorSpan(Color.parseColor(StringDecoderUtil.decodeString("")));
            ForegroundColorSpan foregroundColorSpanBrief = new ForegroundColorSpan(Color.parseColor(StringDecoderUtil.decodeString("")));

            SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, StringDecoderUtil.decodeString(""),
                    dialogBean.getSignDay(), 7, (dialogBean.getRmb() == null ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString("") + dialogBean.getRmb() + StringDecoderUtil.decodeString("")))
            );
            spannableString.setSpan(foregroundColorSpanGold, 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(foregroundColorSpanBrief, 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (dialogBean.getRmb() != null) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoderUtil.decodeString(""))), 11, 11 + dialogBean.getRmb().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            signInText.setText(spannableString);
        } else {
            ForegroundColorSpan foregroundColorSpanGold = new ForegroundColorSpan(Color.parseColor(StringDecoderUtil.decodeString("")));
            SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, StringDecoderUtil.decodeString(""), 7));
            spannableString.setSpan(foregroundColorSpanGold, 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            signInText.setText(spannableString);
        }
        for (int i = 1; i <= 6; i++) {
            TextView textView = findViewById(pointIds[i]);
            textView.setText(String.valueOf(i));
            if (dialogBean.getSignDay() >= i) {
                textView.setBackgroundResource(R.mipmap.sceneadsdk_signin_point_light);
                textView.setTextColor(Color.parseColor(StringDecoderUtil.decodeString("")));
            } else {
                textView.setTextColor(Color.parseColor(StringDecoderUtil.decodeString("")));
                textView.setBackgroundResource(R.mipmap.sceneadsdk_signin_point);
            }
        }
        ImageView redPackView = findViewById(R.id.sign_point7);
        if (dialogBean.getRedPackUrl() != null) {
            ImageLoader.getInstance().loadImage(dialogBean.getRedPackUrl(), new RetryImageLoadCallback() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (redPackView != null) {
                        redPackView.setImageBitmap(loadedImage);
                    }
                }
            });
        } else {
            if (dialogBean.getSignDay() == 7) {
                redPackView.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift_open);
            } else {
                redPackView.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift);
            }
        }
        startCountdown();
    }

    private void startCountdown() {
        countdownSeconds = 4;
        countdownTimer = new Timer();
        handler = new Handler();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                countdownSeconds--;
                handler.post(() -> updateCountdownText());
            }

            private void updateCountdownText() {
                if (countdownSeconds <= 0) {
                    moreButton.setText(StringDecoderUtil.decodeString(""));
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                } else {
                    moreButton.setText(countdownSeconds + StringDecoderUtil.decodeString(""));
                }
            }
        };
        countdownTimer.schedule(timerTask, 0, 1000);
    }

    private void showThreeCountSigned() {
        reportSignInEvent(StringDecoderUtil.decodeString(""), "");
        findViewById(R.id.sceneadsdk_signIn_3count).setVisibility(View.VISIBLE);
        headImage.setImageResource(signInCount == 3 ? R.mipmap.sceneadsdk_signin_title_sign_success : R.mipmap.sceneadsdk_signin_title_sign);
        videoAdButton.setVisibility(View.VISIBLE);
        String sceneRewardUnit = AdSdkManager.getSceneParams() != null ? AdSdkManager.getSceneParams().getRewardUnit() : StringDecoderUtil.decodeString("");
        videoAdButton.setText(String.format(StringDecoderUtil.decodeString(""),
                TextUtils.isEmpty(sceneRewardUnit) ? StringDecoderUtil.decodeString("") : sceneRewardUnit));
        TextView signInText = findViewById(R.id.sceneadsdk_signInTxt);
        if (signInCount == 3) {
            signInText.setText(Html.fromHtml(StringDecoderUtil.decodeString("")));
            moreButton.setText(StringDecoderUtil.decodeString(""));
            View view = findViewById(R.id.iv_dialog_close_btn);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        } else {
            String firstText = String.format(StringDecoderUtil.decodeString(""),
                    signInCount);
            signInText.setTextSize(13);
            signInText.setText(Html.fromHtml(firstText));
        }
        for (int i = 0; i < threeCountPointIds.length; i++) {
            TextView textView = findViewById(threeCountPointIds[i]);
            textView.setText(String.valueOf(i + 1));
            try {
                if (signInCount >= (i + 1)) {
                    textView.setBackgroundResource(R.mipmap.scenesdk_signin_3day_signin_icon);
                    textView.setTextColor(Color.parseColor(StringDecoderUtil.decodeString("")));
                } else {
                    textView.setBackgroundResource(R.mipmap.scenesdk_signin_3day_no_signin_icon);
                    textView.setTextColor(Color.parseColor(StringDecoderUtil.decodeString("")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ImageView imgAward = findViewById(R.id.iv_sign_3day_point3);
        imgAward.setBackgroundResource(signInCount == 3 ? R.mipmap.scenesdk_open_5rmb_redpack : R.mipmap.scenesdk_signin_5yuan_award);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.2f, 0.9f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        imgAward.setAnimation(scaleAnimation);
    }

    private boolean isThreeCountSigned() {
        return signInCount > 0 && signInCount <= 3;
    }

    private void reportQzxStatistics(String actionName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            if (actionName.equals(StringDecoderUtil.decodeString(""))) {
                jsonObject.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(actionName, jsonObject);
        } catch (Exception e) {

        }
    }

    private void reportSignInEvent(String eventAction, String position) {
        if (signInCount > 0 && signInCount <= 3) {
            JSONObject paramsJo = new JSONObject();
            try {
                paramsJo.put(StringDecoderUtil.decodeString(""), signInCount);
                paramsJo.put(StringDecoderUtil.decodeString(""), eventAction);
                paramsJo.put(StringDecoderUtil.decodeString(""), position);

                LaunchUtils.launchAd(this, String.format(StringDecoderUtil.decodeString(""), paramsJo.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void reportClickEvent(String event) {
        HashMap map = new HashMap<>();
        map.put(StringDecoderUtil.decodeString(""), event);
        map.put(StringDecoderUtil.decodeString(""), String.valueOf(dialogBean.getReward()));
        map.put(StringDecoderUtil.decodeString(""), dialogBean.getCoinFrom());
        map.put(StringDecoderUtil.decodeString(""), dialogBean.getFromTitle());
        StatisticsManager.getInstance(this).reportMap(StringDecoderUtil.decodeString(""), map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        if (event.getWhat() == 1) {
            if (event.getData().getIsShow() == 1 && closeAdReady) {
                if (closeAdWorker != null) {
                    closeAdWorker.showDefault(SignInDialog.this);
                    winningDialogContent.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }
}
