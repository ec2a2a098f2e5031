package com.xm.ark.support.functions.zjtxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.utils.common.RewardUnitText;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.controller.ZjtxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDialogBean;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.RetryImageLoadCallback;

public class ZjtxSignInDialog extends BaseActivity implements View.OnClickListener {

    private static final String TAG = StringDecoderUtil.decodeString("");

    public static final String CONFIG = StringDecoderUtil.decodeString("");
    public static final String TYPE = StringDecoderUtil.decodeString("");
    public static final String CONFIG_JSON_OBJECT = StringDecoderUtil.decodeString("");
    public static final String CONFIG_STRING = StringDecoderUtil.decodeString("");


    private int[] signPointIds = {0, R.id.sign_point1, R.id.sign_point2, R.id.sign_point3, R.id.sign_point4, R.id.sign_point5,
            R.id.sign_point6, R.id.sign_point7};


    private ImageView headImage;
    private TickerView tickerView;
    private RelativeLayout dialogContent;
    private TextView doubleButton;
    private LinearLayout adContainer;
    private Context context;
    private ZjtxSignInDialogBean rewardData;
    private SceneAdPath adPath;
    private Timer countdownTimer;
    private Handler handler;
    private int countdown = 4;
    private Button moreButton;
    private View animImage;

    private static final String doubleAdPosId = StringDecoderUtil.decodeString("");
    private static final String bannerAdPosId = StringDecoderUtil.decodeString("");
    private static final String interstitialAdPosId = StringDecoderUtil.decodeString("");

    private AdWorker doubleAdWorker;
    private AdWorker bannerAdWorker;
    private AdWorker interstitialAdWorker;
    private boolean interstitialAdLoaded;
    private boolean doubleAdLoaded;



    private void renderReward() {
        if (rewardData == null) {
            finish();
            return;
        }
        String rewardString = String.valueOf(rewardData.getReward());

        tickerView.setText(String.format(StringDecoderUtil.decodeString("") + rewardString.length() + StringDecoderUtil.decodeString(""), 0), false);
        tickerView.setText(rewardString);

        TextView rewardUnit = (TextView) findViewById(R.id.general_winning_unit1);
        if (rewardData.getRewardUnit() != null) {
            rewardUnit.setText(rewardData.getRewardUnit());
        } else {
            RewardUnitText.applyRewardUnit(rewardUnit);
        }

        if (rewardData.showDouble()) {
            headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign_success);
        } else {
            headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign);
        }
        if (rewardData.getSignDay() != 7) {
            final TextView signInTxt = findViewById(R.id.sceneadsdk_signInTxt);
            ForegroundColorSpan first = new ForegroundColorSpan(Color.parseColor(StringDecoderUtil.decodeString("")));
            ForegroundColorSpan last = new ForegroundColorSpan(Color.parseColor(StringDecoderUtil.decodeString("")));

            SpannableString string = new SpannableString(String.format(StringDecoderUtil.decodeString(""), rewardData.getSignDay(), 7,
                    rewardData.getRmb() == null ? StringDecoderUtil.decodeString("") : rewardData.getRmb()));
            string.setSpan(first, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            string.setSpan(last, 8, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (rewardData.getRmb() != null)
                string.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoderUtil.decodeString(""))), 10, 10 + rewardData.getRmb().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            signInTxt.setText(string);

        } else {
            TextView signInTxt = findViewById(R.id.sceneadsdk_signInTxt);
            signInTxt.setVisibility(View.GONE);
            signInTxt = findViewById(R.id.sceneadsdk_signIn7Txt);
            signInTxt.setVisibility(View.VISIBLE);
            signInTxt = findViewById(R.id.sceneadsdk_signIn7subTxt);
            signInTxt.setVisibility(View.VISIBLE);
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
        }


        TextView sign_point;
        for (int i = 1; i <= 6; i++) {
            sign_point = findViewById(signPointIds[i]);
            sign_point.setText(String.valueOf(i));
            if (rewardData.getSignDay() >= i) {
                sign_point.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point_light);
                sign_point.setTextColor(Color.parseColor(StringDecoderUtil.decodeString("")));
            } else {
                sign_point.setTextColor(Color.parseColor(StringDecoderUtil.decodeString("")));
                sign_point.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point);
            }


        }
        final ImageView giftView = (ImageView) findViewById(R.id.sign_point7);
        if (rewardData.getRedPackUrl() != null) {
            ImageLoader.getInstance().loadImage(rewardData.getRedPackUrl(), new RetryImageLoadCallback() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (giftView != null) {
                        giftView.setImageBitmap(loadedImage);
                    }

                }
            });
        } else if (rewardData.getSignDay() == 7) {
            giftView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift_open);
        } else {
            giftView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift);
        }

        playAnimImage();

        if (!TextUtils.isEmpty(rewardData.getWindowName())) {
            StatisticsManager.getInstance(getApplicationContext()).reportSource(rewardData.getWindowName());
        }

    }





    private void setAdContainerVisible(final int visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adContainer.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void  playAnimImage(){
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 1);
        ta.setDuration(1200);
        ta.setFillAfter(true);
        animImage.startAnimation(ta);
    }


    private void loadBannerAd() {
        if (bannerAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            AdEventListener adEventListener = new AdEventListener() {

                @Override
                public void onAdClicked() {
                    trackClickEvent(StringDecoderUtil.decodeString(""));
                }

                /**
                 * 广告被关闭
                 */
                @Override
                public void onAdClosed() {
                    setAdContainerVisible(View.VISIBLE);
                }

                /**
                 * 广告加载失败
                 *
                 * @param message 错误信息
                 */
                @Override
                public void onAdFailed(String message) {
                    setAdContainerVisible(View.VISIBLE);
                }

                /**
                 * 广告加载成功
                 */
                @Override
                public void onAdLoaded() {

                    if (bannerAdWorker != null) {
                        bannerAdWorker.showDefault(ZjtxSignInDialog.this);
                        openFlowAdAnimation();
                    }

                }

                /**
                 * 广告显示到用户屏幕上
                 */
                @Override
                public void onAdShowed() {
                }

                /**
                 * 广告展示失败
                 */
                @Override
                public void onAdShowFailed() {
                    setAdContainerVisible(View.VISIBLE);
                }

                /**
                 * 视频广告播放完成
                 */
                @Override
                public void onVideoFinish() {

                }

                @Override
                public void onStimulateSuccess() {

                }
            };
            bannerAdWorker = new AdWorker(this, createAdRequest(bannerAdPosId), adWorkerParams, adEventListener);
            bannerAdWorker.loadInitial();
        }
    }




    private void updateDoubleButton(int visiabled) {
        doubleButton.setVisibility(visiabled == 0 ? View.GONE : View.VISIBLE);
        doubleButton.setText(StringDecoderUtil.decodeString(""));
    }


    private void trackClickEvent(String event) {
        HashMap params = new HashMap<>();
        params.put(StringDecoderUtil.decodeString(""), event);
        params.put(StringDecoderUtil.decodeString(""), String.valueOf(rewardData.getReward()));
        params.put(StringDecoderUtil.decodeString(""), rewardData.getCoinFrom());
        params.put(StringDecoderUtil.decodeString(""), rewardData.getFromTitle());
        StatisticsManager.getInstance(this).reportMap(StringDecoderUtil.decodeString(""), params);
    }


    private void startCountdown() {
        countdownTimer = new Timer();
        handler = new Handler();
        TimerTask last = new TimerTask() {
            @Override
            public void run() {
                countdown = countdown - 1;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown <= 0) {
                            moreButton.setText(StringDecoderUtil.decodeString(""));
                            countdownTimer.cancel();
                        } else
                            moreButton.setText(countdown + StringDecoderUtil.decodeString(""));
                    }
                });
            }
        };

        countdownTimer.schedule(last, 0, 1000);

    }

    private void reportStatistics(String key) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            if (key.equals(StringDecoderUtil.decodeString("")))
                jsonObject.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            QzxSignInDialogController.getIns(context).requestQzxStatistics(key, jsonObject);
        } catch (Exception e) {

        }
    }


    private void loadInterstitialAd() {

        interstitialAdWorker = new AdWorker(this, createAdRequest(interstitialAdPosId),
                null, new AdEventListener() {

            /**
             * 广告被点击
             */
            @Override
            public void onAdClicked() {
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onAdClosed() {
                finish();
            }

            /**
             * 广告加载失败
             *
             * @param message 错误信息
             */
            @Override
            public void onAdFailed(String message) {
            }

            /**
             * 广告加载成功
             */
            @Override
            public void onAdLoaded() {
                interstitialAdLoaded = true;
            }

            /**
             * 广告展示失败
             */
            @Override
            public void onAdShowFailed() {
            }

            /**
             * 广告显示到用户屏幕上
             */
            @Override
            public void onAdShowed() {
            }

            @Override
            public void onStimulateSuccess() {

            }

            /**
             * 视频广告播放完成
             */
            @Override
            public void onVideoFinish() {
            }
        });

        interstitialAdWorker.loadInitial();
    }

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent.getStringExtra(CONFIG_STRING) != null)
            rewardData = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), ZjtxSignInDialogBean.class);
        else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null)
            rewardData = (ZjtxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        else
            ToastUtils.makeText(this, StringDecoderUtil.decodeString(""), Toast.LENGTH_LONG).show();
        Parcelable pathParcelable = intent.getParcelableExtra(StringDecoderUtil.decodeString(""));
        if (pathParcelable != null) {
            adPath = (SceneAdPath) pathParcelable;
        } else {
            adPath = new SceneAdPath();
        }
    }

    private SceneAdRequest createAdRequest(String posId) {
        SceneAdRequest adRequest = new SceneAdRequest(posId);
        adRequest.setAdPath(adPath);
        return adRequest;
    }

    private void loadDoubleAd() {
        // no data: the dialog is already finishing
        if (rewardData == null || !rewardData.showDouble() || doubleAdWorker != null) {
            return;
        }

        doubleAdWorker = new AdWorker(this, createAdRequest(doubleAdPosId),
                null, new AdEventListener() {

            /**
             * 广告被点击
             */
            @Override
            public void onAdClicked() {
            }

            /**
             * 广告加载失败
             *
             * @param message 错误信息
             */
            @Override
            public void onAdFailed(String message) {
            }

            /**
             * 广告加载成功
             */
            @Override
            public void onAdLoaded() {
                doubleAdLoaded = true;
                updateDoubleButton(1);
            }

            /**
             * 广告展示失败
             */
            @Override
            public void onAdShowFailed() {
            }

            /**
             * 广告显示到用户屏幕上
             */
            @Override
            public void onAdShowed() {
            }

            /**
             * 视频广告播放完成
             */
            @Override
            public void onVideoFinish() {
            }

            @Override
            public void onRewardFinish() {
                updateDoubleButton(0);
                ((BaseActivity) context).showDialog();
                ZjtxSignInDialogController.getIns(context).postDouble();

            }
        });
        doubleAdWorker.loadInitial();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ZjtxSignInDataEvent event) {
        if (event == null) {
            return;
        }

        int what = event.getWhat();
        switch (what) {
            case 1:
                //签到双倍

                hideDialog();
                tickerView.setText(String.valueOf(rewardData.getReward()*2));
                moreButton.setText(StringDecoderUtil.decodeString(""));
                break;
            case 2:
                hideDialog();
                break;
            default:
                break;
        }

    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSd_more_btn) {
            if (countdown <= 0) {
                if (interstitialAdLoaded) {
                    ZjtxSignInDialogController.getIns(this).hasShowCloseAd(3);
                } else {
                    finish();
                }
                reportStatistics(StringDecoderUtil.decodeString(""));
                trackClickEvent(StringDecoderUtil.decodeString(""));
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            trackClickEvent(StringDecoderUtil.decodeString(""));
            StatisticsManager.getInstance(this).reportActivity(rewardData.getFromTitle(),
                    StringDecoderUtil.decodeString(""), "");
            if (doubleAdLoaded) {
                if (doubleAdWorker != null) {
                    doubleAdWorker.showDefault(this);
                } else {
                    ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
                }
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_zjtx_sign_in_dialog);
        doubleAdLoaded = false;
        interstitialAdLoaded = false;
        context = ZjtxSignInDialog.this;

        dialogContent = (RelativeLayout) findViewById(R.id.sceneadsdk_generalWinningDialogContent);

        tickerView = (TickerView) findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface t = Typeface.createFromAsset(getAssets(), StringDecoderUtil.decodeString(""));
        tickerView.setTypeface(t);
        headImage = (ImageView) findViewById(R.id.sceneadsdk_headImage);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adContainer = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        EventBus.getDefault().register(this);

        readIntentData();
        renderReward();
        loadDoubleAd();
        loadBannerAd();
        loadInterstitialAd();
        startCountdown();
        reportStatistics(StringDecoderUtil.decodeString(""));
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

    public void openFlowAdAnimation() {
        View bg = findViewById(R.id.sceneAdSd_ad_bg);
        bg.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        bg.startAnimation(animation);
    }

    /**
     * 显示关闭弹窗插屏广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(ZjtxSignInShowAdEvent event) {
        if (event == null) {
            return;
        }

        int what = event.getWhat();
        switch (what) {
            case 1:
                //显示关闭弹窗广告
                if (event.getData().getIsShow() == 1) {
                    if (interstitialAdWorker != null) {
                        interstitialAdWorker.showDefault(ZjtxSignInDialog.this);
                        dialogContent.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }
                } else {

                    finish();
                }
                break;
            case 2:
                //关闭弹窗
                finish();
                break;
            default:
                break;
        }

    }
}
