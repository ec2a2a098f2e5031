package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardProgressBar;
import com.xm.ark.adcore.utils.common.RewardUnitText;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 领取部分奖励
 */
public class NoCompleteRewardContainer extends RewardContainer implements View.OnClickListener {

    private final TextView remainingTimeTv;
    private final TextView totalCoinTv;
    private final TextView titleTv;
    private TextView playTimeTv;
    private DayRewardProgressBar progressBar;

    private AdModuleExcitationBean bean;

    public NoCompleteRewardContainer(Context context, ViewGroup root, RewardListener listener) {
        super(context, root, listener);
        playTimeTv = findView(R.id.play_time_tv);
        progressBar = findView(R.id.reward_progress);
        remainingTimeTv = findView(R.id.remaing_time_tv);
        totalCoinTv = findView(R.id.total_coin_tv);
        titleTv = findView(R.id.title);
        findView(R.id.continue_play_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
    }


    @Override
    public void bindData(AdModuleExcitationBean bean) {
        this.bean = bean;
        if (bean == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        if (playTimeTv != null) {
            playTimeTv.setText(Html.fromHtml(String.format(Locale.CHINESE,
                    StringDecoderUtil.decodeString(""),
                    bean.getModuleAction(), bean.getTotalAwardCount(), bean.getTotalAward(),
                    RewardUnitText.getRewardUnit2())));
        }

        if (remainingTimeTv != null) {
            remainingTimeTv.setText(Html.fromHtml(String.format(Locale.CHINESE,
                    StringDecoderUtil.decodeString(""),
                    bean.getUsableAwardCount())));
        }

        if (totalCoinTv != null) {
            totalCoinTv.setText(String.format(StringDecoderUtil.decodeString(""), RewardUnitText.getRewardUnit2(), bean.getUserCoin()));
        }

        if (progressBar != null) {
            progressBar.setAwardProgress(bean.getTotalAward(), bean.getTodayAward());
        }

        titleTv.setText(String.format(StringDecoderUtil.decodeString(""), bean.getModuleName()));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.continue_play_btn) {
            if (listener != null) {
                listener.dismiss();
            }
            if (bean != null) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoderUtil.decodeString(""), bean.getModuleName());
                map.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                map.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                map.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                StatisticsManager.getInstance(v.getContext()).reportMap(StringDecoderUtil.decodeString(""), map);
            }

        } else if (id == R.id.close_btn) {
            if (listener != null) {
                listener.dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    int getLayoutId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return R.layout.scenesdk_day_reward_no_complete_layout;
    }
}
