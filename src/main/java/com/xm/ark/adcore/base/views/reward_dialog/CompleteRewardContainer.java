package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.RewardUnitText;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 领取全部奖励
 */
public class CompleteRewardContainer extends RewardContainer implements View.OnClickListener {

    private final TextView totalAwardCoinTv;
    private final TextView totalCoinTv;
    private final ImageView bannerImage;
    private final TextView titleTv;

    private AdModuleExcitationBean bean;

    public CompleteRewardContainer(Context context, ViewGroup root, RewardListener listener) {
        super(context, root, listener);
        totalAwardCoinTv = findView(R.id.total_award_coin_tv);
        totalCoinTv = findView(R.id.total_coin_tv);
        bannerImage = findView(R.id.banner);
        bannerImage.setOnClickListener(this);
        findView(R.id.continue_btn).setOnClickListener(this);
        findView(R.id.earn_more_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
        titleTv = findView(R.id.title);
    }

    private void onRecommendClick(Context context, String btncomponet) {
        if (listener != null) {
            if (bean != null && !TextUtils.isEmpty(bean.getRecommendProtocol())) {
                listener.openProtocol(bean.getRecommendProtocol());
            }
            listener.dismiss();
            listener.onExtraAction();
            if (bean != null) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoderUtil.decodeString(""), bean.getModuleName());
                map.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                map.put(StringDecoderUtil.decodeString(""), listener.isRewardComplete() ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString(""));
                map.put(StringDecoderUtil.decodeString(""), btncomponet);
                map.put(StringDecoderUtil.decodeString(""), bean.getRecommendModuleName());
                StatisticsManager.getInstance(context).reportMap(StringDecoderUtil.decodeString(""), map);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        if (bean == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        this.bean = bean;
        if (totalAwardCoinTv != null) {
            totalAwardCoinTv.setText(String.format(StringDecoderUtil.decodeString(""), bean.getTotalAward(), RewardUnitText.getRewardUnit2()));
        }

        if (bannerImage != null) {
            ImageLoader.getInstance().displayImage(bean.getRecommendModuleBanner(), bannerImage,
                    ImageOptionUtils.getDefaultOption());
        }

        if (totalCoinTv != null) {
            totalCoinTv.setText(String.format(StringDecoderUtil.decodeString(""), RewardUnitText.getRewardUnit2(), bean.getUserCoin()));
        }

        titleTv.setText(String.format(StringDecoderUtil.decodeString(""), this.bean != null ? this.bean.getModuleName() : ""));
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.continue_btn) {
            if (listener != null) {
                listener.dismiss();
                if (bean != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoderUtil.decodeString(""), bean.getModuleName());
                    map.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    map.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(listener.isRewardComplete() ? "" : ""));
                    map.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                    StatisticsManager.getInstance(v.getContext()).reportMap(StringDecoderUtil.decodeString(""), map);
                }
            }
        } else if (id == R.id.earn_more_btn) {
            onRecommendClick(v.getContext(), StringDecoderUtil.decodeString(""));
        } else if (id == R.id.banner) {
            onRecommendClick(v.getContext(), StringDecoderUtil.decodeString(""));
        } else if (id == R.id.close_btn) {
            if (listener != null) {
                listener.dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    int getLayoutId() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return R.layout.scenesdk_day_reward_complete_layout;
    }
}
