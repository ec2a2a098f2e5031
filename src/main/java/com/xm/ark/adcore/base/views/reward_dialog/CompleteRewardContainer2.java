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

public class CompleteRewardContainer2 extends RewardContainer implements View.OnClickListener {

    private final TextView titleTv;
    private final TextView myCoinTv;
    private final TextView todayRewardTv;
    private final ImageView recImage;
    private AdModuleExcitationBean bean;

    public CompleteRewardContainer2(Context context, ViewGroup root, RewardListener listener) {
        super(context, root, listener);
        titleTv = findView(R.id.title);
        myCoinTv = findView(R.id.my_coin);
        todayRewardTv = findView(R.id.today_reward);
        findView(R.id.close_btn).setOnClickListener(this);
        recImage = findView(R.id.rec_img);
        recImage.setOnClickListener(this);
    }

    private void onRecommendClick(Context context, String btncomponet) {
        if (listener != null) {
            if (bean != null && !TextUtils.isEmpty(bean.getRecommendProtocol())) {
                listener.openProtocol(bean.getRecommendProtocol());
            }
            listener.dismiss();
            if (bean != null) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoderUtil.decodeString(""), bean.getModuleName());
                map.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                map.put(StringDecoderUtil.decodeString(""), listener.isRewardComplete() ? StringDecoderUtil.decodeString("") : StringDecoderUtil.decodeString(""));
                map.put(StringDecoderUtil.decodeString(""), btncomponet);
                map.put(StringDecoderUtil.decodeString(""), bean.getRecommendModuleName());
                map.put(StringDecoderUtil.decodeString(""), bean.getQuitBannerImgName());
                StatisticsManager.getInstance(context).reportMap(StringDecoderUtil.decodeString(""), map);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        if (bean == null) {
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }
        this.bean = bean;
        titleTv.setText(String.format(StringDecoderUtil.decodeString(""), bean.getModuleName()));
        if (TextUtils.isEmpty(this.bean.getTextLine1())) {
            myCoinTv.setText(String.format(StringDecoderUtil.decodeString(""), RewardUnitText.getRewardUnit2(), bean.getUserCoin()));
            todayRewardTv.setText(String.format(StringDecoderUtil.decodeString(""), bean.getTotalAward(), RewardUnitText.getRewardUnit2()));
        } else {
            myCoinTv.setText(this.bean.getTextLine1());
            myCoinTv.setTextColor(0xffffffff);
            if (!TextUtils.isEmpty(this.bean.getTextLine2())) {
                todayRewardTv.setText(this.bean.getTextLine2());
            }
            // the custom lines are shown only once
            this.bean.setTextLine1("");
            this.bean.setTextLine2("");
        }
        if (!TextUtils.isEmpty(bean.getQuitBannerImgUrl())) {
            ImageLoader.getInstance().displayImage(bean.getQuitBannerImgUrl(), recImage,
                    ImageOptionUtils.getDefaultOption());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn) {
            if (listener != null) {
                listener.dismiss();
            }
        } else if (id == R.id.rec_img) {
            onRecommendClick(v.getContext(), StringDecoderUtil.decodeString(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    int getLayoutId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return R.layout.scenesdk_day_reward_complete_layout_2;
    }
}
