package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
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
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.view.AdaptationImageView;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.utils.common.RewardUnitText;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IDoubleListener;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.xm.ark.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RetryImageLoadCallback;

public class GeneralWinningDialog extends BaseActivity implements View.OnClickListener {
    private static final String logTag = StringDecoderUtil.decodeString("");
    private static final String titleImageKey = StringDecoderUtil.decodeString("");
    public static final int DOUBLE_CODE = 10004;

    public static final String CONFIG = StringDecoderUtil.decodeString("");//解析intent数据时使用的key
    public static final String CONFIG_JSON_OBJECT = StringDecoderUtil.decodeString("");//解析intent数据时使用的key
    public static final String CONFIG_STRING = StringDecoderUtil.decodeString("");//解析intent数据时使用的key

    private SceneAdPath adPath;

    private TextView countDownText;
    private View animImage;
    private ImageView closeImage;
    private RelativeLayout contentLayout;

    private TextView doubleButton;
    private TextView multipleText;
    private Button moreButton;
    private LinearLayout adLayout;
    private TickerView rewardTicker;
    private TextView rewardTipText;
    private TextView tipsText;

    private int countDown = 3;
    private Timer countDownTimer;
    private Handler handler = new Handler();
    private AdWorker doubleAdWorker;
    private AdWorker closeAdWorker;
    private AdWorker afterDoubleAdWorker;
    private AdWorker flowAdWorker;
    private CommonRewardGiftView giftView;
    private GeneralWinningDialogBean dialogBean;

    private ImageView newUserTag;
    private boolean doubleAdReady;
    private boolean closeAdLoaded;
    private boolean openSimulateClick;// 是否开启模拟点击的更多

    private Context context;

    //第三放平台需要双倍奖励时使用的能力
    private IGeneralDialogDoubleRequest doubleRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_general_winning_dialog);
        // 标记控制状态的变量
        doubleAdReady = false;
        closeAdLoaded = false;

        context = this;
        // 绑定View
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        rewardTicker = findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoderUtil.decodeString(""));
        rewardTicker.setTypeface(typeface);
        countDownText = findViewById(R.id.sceneAdSdk_count_down_close);
        closeImage = findViewById(R.id.sceneAdSdk_close);
        closeImage.setOnClickListener(this);
        countDownTimer = new Timer();
        newUserTag = findViewById(R.id.sceneAdSdk_newUser);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        multipleText = findViewById(R.id.sceneAdSd_num_anim);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);

        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        rewardTipText = findViewById(R.id.tv_reward_tip);
        tipsText = findViewById(R.id.tv_tips);

        // 注册事件总线
        EventBus.getDefault().register(this);


        // 构建数据，从intent取数据
        parseIntentData();
        if (dialogBean == null) {
            finish();
            return;
        }

        if (dialogBean.getRewardUnit() == null) {
            // 如果单位为空，使用默认展示
            RewardUnitText.applyRewardUnit(findViewById(R.id.general_winning_unit1));
            RewardUnitText.applyRewardUnit(findViewById(R.id.general_winning_unit2));
        }else {
            // 有单位信息使用唯一的单位
            ((TextView) findViewById(R.id.general_winning_unit1)).setText(dialogBean.getRewardUnit());
        }

        if (!TextUtils.isEmpty(dialogBean.getTips())) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(Html.fromHtml(dialogBean.getTips()));
        }
        bindDialogData();

        // 提前加载两种广告内容，分别是流水广告和双倍领取加载的广告
        loadDoubleAd();
        loadFlowAd();
        //加载关闭时的广告数据
        loadCloseAd();

        //延时显示更多按钮
        long delayDisplayMoreBtnTime = dialogBean.getDelayDisplayMoreBtnTime();
        if (delayDisplayMoreBtnTime > 0) {
            ViewUtils.hide(moreButton);
            ThreadUtils.runInUIThreadDelayed(showMoreRunnable, delayDisplayMoreBtnTime);
        }

        //第三方平台双倍奖励需要使用能力
        doubleRequest = DoubleRequestSaver.peek();
    }

    private void loadCloseAd() {
        if (dialogBean == null || dialogBean.getCloseDialogPosition() == null) {
            return;
        }

        SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getCloseDialogPosition());
        applyAdPath(adRequest);
        closeAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {
            @Override
            public void onAdClicked() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onAdClosed() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                // 关闭广告关闭后结束页面
                finish();
            }

            @Override
            public void onAdFailed(String errMsg) {
                StringDecoderUtil.decodeString("");
                String message = StringDecoderUtil.decodeString("") + errMsg;
            }

            @Override
            public void onAdLoaded() {
                closeAdLoaded = true;
                openSimulateClick = calculateOpenSimulateClick();
            }

            @Override
            public void onAdShowFailed() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onAdShowed() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onStimulateSuccess() {
            }

            @Override
            public void onVideoFinish() {
            }
        });
        closeAdWorker.loadInitial();
    }

    private Runnable showMoreRunnable = () -> showMoreButton();

    /**
     * 重写finish，去掉切换动画
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    /**
     * 用于展示标题图片
     */
    private void showTitleImage(String img) {
        ImageView titleImage = findViewById(R.id.sceneadsdk_title_image);
        if (img == null) {
            titleImage.setVisibility(View.GONE);
        } else if (img.equals(titleImageKey)) {
            titleImage.setVisibility(View.VISIBLE);
        } else {
            titleImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(img, new RetryImageLoadCallback() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (titleImage != null) {
                        titleImage.setImageBitmap(loadedImage);
                    }
                }
            });
        }
    }

    private void loadDoubleAd() {
        if (dialogBean == null || dialogBean == null || dialogBean.getIsShowDoubleBtn() != 1) {
            // 不需要展示
            return;
        }

        if (doubleAdWorker != null) {
            return;
        }

        SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getPosition());
        applyAdPath(adRequest);
        doubleAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {
            @Override
            public void onAdShowed() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                loadAdAfterDouble();
            }

            @Override
            public void onAdClicked() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onAdClosed() {
                // 执行加倍后的广告展示
                if (afterDoubleAdWorker != null) {
                    afterDoubleAdWorker.showDefault(GeneralWinningDialog.this);
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                StringDecoderUtil.decodeString("");
                String message = StringDecoderUtil.decodeString("") + errMsg;
            }

            @Override
            public void onAdLoaded() {
                if (dialogBean == null) {
                    // 此时取关闭了就不管了
                    return;
                }
                doubleAdReady = true;
                showDoubleTag(dialogBean.getIsShowDoubleBtn());
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onRewardFinish() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                showDoubleTag(0);

                // 显示 loading，等待双倍奖励结果
                showDialog();

                //检查特殊逻辑
                if (dialogBean.getRequestDoubleJsonString() != null) {
                    //检查特殊请求后上报第三方数据
                    WinningDialogController.getIns(context).thirdPartyDouble(dialogBean.getRequestDoubleJsonString());
                } else if (doubleRequest != null) {
                    requestDoubleReward();
                } else {
                    //正常逻辑获得双倍奖励
                    WinningDialogController.getIns(context).requestWheelCoinDouble(dialogBean.getCoinDetailId(), dialogBean.getBusinessType(), dialogBean.getCoinDetailType());
                }
            }

            @Override
            public void onVideoFinish() {
            }

            @Override
            public void onAdShowFailed() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }
        });
        doubleAdWorker.loadInitial();
    }

    private void showDoubleTag(int visible) {
        doubleButton.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
        doubleButton.setText(StringDecoderUtil.decodeString(""));
        multipleText.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
        multipleText.setText(String.format(StringDecoderUtil.decodeString(""), dialogBean.getMultiple()));
        Animation animation = AnimationUtils.loadAnimation(GeneralWinningDialog.this, R.anim.sceneadsdk_double_btn_tag_anim); //得到动画
        multipleText.startAnimation(animation); //开始动画

    }

    /**
     * 根据config设置关闭的类型
     */
    private void setupCloseType(int type) {
        if (type == -1) {
            countDownText.setVisibility(View.GONE);
            closeImage.setVisibility(View.GONE);
        }
        if (type == 0) {
            countDownText.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            countDownText.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.GONE);
            countDownText.setText(String.format(StringDecoderUtil.decodeString(""), countDown));
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    countDown--;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (countDown <= 0) {
                                countDownText.setVisibility(View.GONE);
                                closeImage.setVisibility(View.VISIBLE);
                                //停掉定时器
                                countDownTimer.cancel();
                            } else {
                                countDownText.setText(String.format(StringDecoderUtil.decodeString(""), countDown));
                            }
                        }
                    });
                }
            };
            countDownTimer.schedule(timerTask, 1000, 1000);
        }
    }


    public boolean calculateOpenSimulateClick() {
        if (dialogBean.getMoreBtnJumpType() == 3 && dialogBean.getSimulateClick() != null) {
            int realAdCount = dialogBean.getSimulateClick().getCurrentCount() - dialogBean.getSimulateClick().getAfterHowMannyTimes();
            int times = dialogBean.getSimulateClick().getEveryNumTimes();
            if (realAdCount > 0 && (times == 0 || realAdCount % times == 0)) {
                moreButton.setText(StringDecoderUtil.decodeString(""));
                return true;
            }
        }
        return false;
    }

    /**
     * 解析、处理 全部的启动数据
     */
    private void parseIntentData() {
        try {
            Intent intent = getIntent();
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                dialogBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), GeneralWinningDialogBean.class);
            } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                dialogBean = (GeneralWinningDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            } else {
                ToastUtils.makeText(this, StringDecoderUtil.decodeString(""), Toast.LENGTH_LONG).show();
            }
            Parcelable adPathExtra = intent.getParcelableExtra(StringDecoderUtil.decodeString(""));
            if (adPathExtra != null) {
                adPath = (SceneAdPath) adPathExtra;
            } else {
                adPath = new SceneAdPath();
            }
        } catch (Exception e) {
            // 解析失败时忽略
        }
    }

    private void adjustHeadImage(int hideTag) {
        if (hideTag == 1) {
            // 顶部图片不显示,调整图片位置
            int abg_viewView = R.id.bg_view;
            findViewById(abg_viewView).setVisibility(View.GONE);
            AdaptationImageView imageItem = findViewById(abg_viewView);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageItem.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            imageItem.setLayoutParams(marginLayoutParams);

            findViewById(R.id.sceneadsdk_headImage).setVisibility(View.GONE);
            LinearLayout ll_top_space_view = findViewById(R.id.sceneadsdk_top_space);
            ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) ll_top_space_view.getLayoutParams();
            marginLayoutParams1.setMargins(0, 0, 0, 0);
            ll_top_space_view.setLayoutParams(marginLayoutParams1);
        }
    }


    private void showMoreButton() {
        ViewUtils.show(moreButton);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSdk_close) {
            // 点击关闭图标
            onClickClose();
            LaunchUtils.launchAd(this, StringDecoderUtil.decodeString(""));
            reportStatistics(StringDecoderUtil.decodeString(""));
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            if (dialogBean.getMoreBtnJumpType() == -1) {
                onMoreBtnClickFinish();
            } else if (dialogBean.getMoreBtnJumpType() == 1) {
                onMoreBtnClickWithDraw();
            } else if (dialogBean.getMoreBtnJumpType() == 0) {
                //微信任务
                onClickMoreBtnWxTask();
            } else if (dialogBean.getMoreBtnJumpType() == 2) {
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 3) {
                onMoreBtnClickSeeSimulate();
            } else if (dialogBean.getMoreBtnJumpType() == 4) {
                onMoreBtnClickWebview();
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {

            //报点
            reportStatistics(StringDecoderUtil.decodeString(""));
            StatisticsManager.getInstance(GeneralWinningDialog.this).reportActivity(dialogBean.getFromTitle(), StringDecoderUtil.decodeString(""), "");

            if (doubleAdReady && doubleAdWorker != null) {
                doubleAdWorker.showDefault(this);
            } else {
                // 没有准备好，展示toast
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));

            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClickClose() {
        if (dialogBean.getCloseDialogPosition() == null || !closeAdLoaded) {
            finish();
        } else {
            // 展示关闭广告
            closeAdWorker.showDefault(GeneralWinningDialog.this);
            contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 悬浮窗加动画展示
     */
    public void openFlowAdAnimation() {
        View view = findViewById(R.id.sceneAdSd_ad_bg);
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim); //得到动画
        view.startAnimation(animation); //开始动画
    }

    /**
     * 展示关闭时广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                if (event.getData().getIsShow() == 1) {
                    closeAdWorker.showDefault(GeneralWinningDialog.this);
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    private void onMoreBtnClickFinish() {
        String moreBtn = dialogBean.getMoreBtnText();
        StatisticsManager.getInstance(GeneralWinningDialog.this).reportActivity(dialogBean.getFromTitle(), StringDecoderUtil.decodeString("") + moreBtn, "");
        finish();
    }

    private void onMoreBtnClickWithDraw() {
        if (dialogBean.getCloseDialogPosition() != null && closeAdLoaded && closeAdWorker != null) {
            closeAdWorker.showDefault(GeneralWinningDialog.this);
            String toastText = dialogBean.getCloseAdTip();
            if (!TextUtils.isEmpty(toastText)) {
                ToastUtils.showSingleToast(this, toastText);
            }
        } else {
            finish();
        }
        reportStatistics(StringDecoderUtil.decodeString(""));
    }

    private void onMoreBtnClickWebview() {
        //跳转到链接的地方
        String withDrowTitle = dialogBean.getMoreBtnText();
        StatisticsManager.getInstance(GeneralWinningDialog.this).reportActivity(dialogBean.getFromTitle(), StringDecoderUtil.decodeString("") + withDrowTitle, "");
        LaunchUtils.launchAd(this, StringDecoderUtil.decodeString(""));
        finish();
    }

    /**
     * 微信任务
     */
    private void onClickMoreBtnWxTask() {
        String moreBtn = dialogBean.getMoreBtnText();
        WechatTaskController.getIns(getApplicationContext()).getAndExecWxTask(StringDecoderUtil.decodeString(""));
        reportStatistics(StringDecoderUtil.decodeString(""));
        StatisticsManager.getInstance(GeneralWinningDialog.this).reportActivity(dialogBean.getFromTitle(), StringDecoderUtil.decodeString("") + moreBtn, "");
        finish();
    }

    //模拟点击 更多按钮的弹框
    private void onMoreBtnClickSeeSimulate() {
        if (openSimulateClick && closeAdLoaded && closeAdWorker != null) {
            showGiftAnimation();
            contentLayout.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }

    }


    //展示关闭弹框广告
    private void showCloseAd() {
        if (closeAdWorker != null) {
            closeAdWorker.showDefault(this);
        }
    }

    //展示礼物动画
    private void showGiftAnimation() {
        if (giftView == null) {
            giftView = new CommonRewardGiftView(GeneralWinningDialog.this);
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(giftView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        giftView.openGiftAnimation(() -> {
            showCloseAd();
        });

    }

    private void bindDialogData() {
        if (dialogBean == null) {
            finish();
            return;
        }

        setupCloseType(dialogBean.getCloseType());

        updateNewUserTag(dialogBean.getNewUser());

        updateTip(dialogBean.getShowTip());

        adjustHeadImage(dialogBean.getHasHideHeadImage());

        showTitleImage(dialogBean.getHasShowTitleImage());

        updateMoreButton(dialogBean.getIsShowMoreBtn(), dialogBean.getMoreBtnText());

        if (dialogBean.getThirdPartyDoubleBefore() != null && dialogBean.getThirdPartyDoubleBefore() != null) {
            rewardTicker.setText(String.format(StringDecoderUtil.decodeString("") + dialogBean.getThirdPartyDoubleBefore().length() + StringDecoderUtil.decodeString(""), 0), false);
            rewardTicker.setText(dialogBean.getThirdPartyDoubleBefore());
        } else {
            String reward = String.valueOf(dialogBean.getReward());
            rewardTicker.setText(String.format(StringDecoderUtil.decodeString("") + reward.length() + StringDecoderUtil.decodeString(""), 0), false);
            rewardTicker.setText(reward);
        }

        if (!TextUtils.isEmpty(dialogBean.getRewardTip())) {
            findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);
            findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
            rewardTipText.setVisibility(View.VISIBLE);
            rewardTipText.setText(dialogBean.getRewardTip());
        }

        setAdLayoutVisible(dialogBean.getIsShowAd());

        updateTickerVisibility(dialogBean.getReward());

        startAnimImage();

        if (!TextUtils.isEmpty(dialogBean.getWindowName())) {
            StatisticsManager.getInstance(getApplicationContext()).reportSource(dialogBean.getWindowName());
        }
    }

    private void reportStatistics(String clickType) {
        HashMap map = new HashMap<>();
        map.put(StringDecoderUtil.decodeString(""), clickType);
        map.put(StringDecoderUtil.decodeString(""), String.valueOf(dialogBean.getReward()));
        map.put(StringDecoderUtil.decodeString(""), dialogBean.getCoinFrom());
        map.put(StringDecoderUtil.decodeString(""), dialogBean.getFromTitle());
        StatisticsManager.getInstance(this).reportMap(StringDecoderUtil.decodeString(""), map);
    }

    private void updateNewUserTag(int isNewPeople) {
        if (isNewPeople == 0) {
            // 隐藏新用户标识
            newUserTag.setVisibility(View.GONE);
        } else if (isNewPeople == 1) {
            // 显示新用户标识
            newUserTag.setImageResource(R.mipmap.scene_ad_sdk__general_winning_new_tag);
            newUserTag.setVisibility(View.VISIBLE);

            if(RewardUnitText.isSpecialAdCode()){
                TextView userPrivate = findViewById(R.id.user_private);
                userPrivate.setVisibility(View.VISIBLE);
                userPrivate.setText(Html.fromHtml(StringDecoderUtil.decodeString("")));
                userPrivate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        String packageName = StringDecoderUtil.decodeString("")+ AdSdkManager.getPrdid();

                        String url = StringDecoderUtil.decodeString("").replace(StringDecoderUtil.decodeString(""), packageName);
                        LaunchUtils.launchAd(getApplicationContext(), url);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }


    }

    private void updateMoreButton(int isShowMoreBtn, String moreText) {
        if (isShowMoreBtn == 1) {
            // 显示更多按钮，设置按钮文案
            moreButton.setText((moreText == null || moreText.isEmpty()) ? StringDecoderUtil.decodeString("") : moreText);
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    private void updateTickerVisibility(int isShowMoney) {
        if (isShowMoney == -1) {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.VISIBLE);
        }
    }

    private void updateTip(String tips) {
        TextView showTipView = findViewById(R.id.sceneadsdk_show_tip);
        if (tips == null || tips.isEmpty()) {
            // 不显示
            showTipView.setVisibility(View.GONE);
        } else {
            showTipView.setText(tips);
            showTipView.setVisibility(View.VISIBLE);
        }
    }

    private void requestDoubleReward() {
        doubleRequest.doRequest(new IDoubleListener() {
            @Override
            public void onSuccess(int finalReward) {
                //请求成功后隐藏弹框动画
                if (isDestory()) {
                    return;
                }
                hideDialog();
                if (rewardTicker != null) {
                    rewardTicker.setText(String.valueOf(finalReward));
                }
            }

            @Override
            public void onFail(String failMsg) {
                hideDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPartyDouble(ThirdPartyDataEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                ((BaseActivity) context).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    rewardTicker.setText(dialogBean.getThirdParthDoubleAfter());
                } else {
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    int finalReward = dialogBean.getReward() * multiple;
                    rewardTicker.setText(String.valueOf(finalReward));
                }

                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getWhat()) {
            case 11:
                ((BaseActivity) context).hideDialog();
                break;
            case 12:
                ((BaseActivity) context).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    rewardTicker.setText(dialogBean.getThirdParthDoubleAfter());
                } else {
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    int finalReward = dialogBean.getReward() * multiple;
                    rewardTicker.setText(String.valueOf(finalReward));
                }
                break;
            default:
                break;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AdSdkManager.postEventData(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        // 取消计时器的任务
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (doubleAdWorker != null) {
            doubleAdWorker.destroyOnUi();
        }
        if (flowAdWorker != null) {
            flowAdWorker.destroyOnUi();
        }
        doubleRequest = null;
        // removeCallback
        ThreadUtils.removeFromUiThread(showMoreRunnable);
        EventBus.getDefault().unregister(this);
    }


    private void loadFlowAd() {
        if (dialogBean == null || dialogBean.getIsShowAd() != 1) {
            return;
        }
        if (flowAdWorker != null) {
            return;
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        ViewGroup floatAdContiner = findViewById(R.id.xmSceneAdContainer);
        adWorkerParams.setBannerContainer(floatAdContiner);
        SceneAdRequest adFlowRequest = new SceneAdRequest(dialogBean.getFlowPosition());
        applyAdPath(adFlowRequest);
        flowAdWorker = new AdWorker(this, adFlowRequest, adWorkerParams, new AdEventListener() {

            @Override
            public void onAdShowed() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onAdClicked() {
                reportStatistics(StringDecoderUtil.decodeString(""));
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }

            @Override
            public void onAdClosed() {
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                setAdLayoutVisible(0);
            }

            @Override
            public void onAdFailed(String errMsg) {
                StringDecoderUtil.decodeString("");
                String message = StringDecoderUtil.decodeString("") + errMsg;
                // 所有的广告展示失败，都不再展示广告
                setAdLayoutVisible(0);
            }

            @Override
            public void onAdLoaded() {
                if(flowAdWorker!=null) {
                    flowAdWorker.showDefault(GeneralWinningDialog.this);
                    openFlowAdAnimation();
                    StringDecoderUtil.decodeString("");
                    StringDecoderUtil.decodeString("");
                }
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

            @Override
            public void onStimulateSuccess() {
            }
        });

        flowAdWorker.loadInitial();
    }

    private void setAdLayoutVisible(int visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLayout.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    // 双倍领取了之后展示
    private void loadAdAfterDouble() {
        if (dialogBean == null || TextUtils.isEmpty(dialogBean.getAdPositionAfterDouble())) {
            // 没有后续的事了，忙点自己的吧
            return;
        }

        SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getAdPositionAfterDouble());
        applyAdPath(adRequest);
        afterDoubleAdWorker = new AdWorker(this,adRequest);
        afterDoubleAdWorker.loadInitial();
    }

    private void startAnimImage() {
        if (animImage != null) {
            TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_PARENT, -1f,
                    Animation.RELATIVE_TO_PARENT, 1f);

            translateAnim.setDuration(1200);
            translateAnim.setFillAfter(true);
            animImage.startAnimation(translateAnim);
        }
    }

    private void applyAdPath(SceneAdRequest request) {
        request.setAdPath(adPath);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
                return;
            }
        }
    }
}
