package com.xm.ark.privacyAgreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.utils.common.MmkvProvider;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

import unnamed.EventReporter;

/**
 * 隐私协议弹窗
 */
public class PrivacyAgreementDialog extends AnimationDialog {
    private Runnable agreeCallback;
    private Runnable refuseCallback;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        if (DeviceActivator.getInstance().getPrivacyStyle() == 0) {
            return R.layout.dialog_privacy_agreement_layout;
        } else {
            return R.layout.dialog_privacy_agreement_green_layout;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        setCancelable(false);
        if (DeviceActivator.getInstance().getPrivacyStyle() == 0) {
            bindDescContent();
        } else {
            bindDetailText();
        }
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                PrivacyTracker.trackAgreementClick(1, 1);
                EventReporter.getInstance().report(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""),
                        DeviceActivator.getInstance().getActivateParam());
                dismissNoAnimation();
                proceedAfterChannelCheck();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                PrivacyTracker.trackAgreementClick(1, 2);
                EventReporter.getInstance().report(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""),
                        DeviceActivator.getInstance().getActivateParam());
                new PrivacyAgreementAgainDialog(view.getContext(), 2)
                        .showWithCallbacks(new Runnable() {
                            @Override
                            public void run() {
                                EventReporter.getInstance().report(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""),
                                        DeviceActivator.getInstance().getActivateParam());
                                dismissNoAnimation();
                                proceedAfterChannelCheck();
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                EventReporter.getInstance().report(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""),
                                        DeviceActivator.getInstance().getActivateParam());
                                if (refuseCallback != null) {
                                    refuseCallback.run();
                                }
                                dismiss();
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 检查渠道号，如果是特殊渠道，则需要压后回调
     */
    private void proceedAfterChannelCheck() {
        // 检查是否是特殊渠道
        if (ChannelGate.isSpecialChannel()) {
            // 如果是特殊渠道，则延迟1秒后执行回调
            runAgreeCallbackDelayed();
            return;
        }

        // 从SDK获取需要延迟回调的渠道列表
        List<String> delayedChannels = AdSdkManager.getSceneParams().getPrivacyDelayCallbackChannels();
        String currentChannel = AdSdkManager.getChannel();

        // 检查当前渠道是否在延迟列表中
        boolean needsDelay = false;
        if (delayedChannels != null) {
            for (String channel : delayedChannels) {
                if (channel.equals(currentChannel)) {
                    needsDelay = true;
                    break;
                }
            }
        }

        if (needsDelay) {
            // 当前渠道需要延迟回调，则延迟1秒后执行
            runAgreeCallbackDelayed();
        } else {
            // 当前渠道不需要延迟，则立即执行回调
            if (agreeCallback != null) {
                agreeCallback.run();
            }
        }
    }

    /**
     * 延迟1秒后执行同意回调
     */
    private void runAgreeCallbackDelayed() {
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
            }
        }, 1000);
    }

    private void bindDescContent() {
        TextView descTv = (TextView) findViewById(R.id.tv_desc);
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        ((TextView) findViewById(R.id.tv_title))
                .setText(StringDecoderUtil.decodeString(""));
        TextView tvDetail = (TextView) findViewById(R.id.tv_detail);
        CharSequence charSequence = buildAgreementText(tvDetail,
                StringDecoderUtil.decodeString(""));
        tvDetail.setText(charSequence);
        descTv.setText(
                StringDecoderUtil.decodeString("")
        );
    }

    private void bindDetailText() {
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        ((TextView) findViewById(R.id.tv_title))
                .setText(StringDecoderUtil.decodeString(""));
        TextView tvDetail = (TextView) findViewById(R.id.tv_detail);
        CharSequence charSequence = buildAgreementText(tvDetail,
                StringDecoderUtil.decodeString(""));
        tvDetail.setText(charSequence);
    }

    /**
     * 公司名称，用户隐私协议
     *
     * @param tvDetail  文字内容TextView
     * @param linkColor 协议链接颜色
     */
    private CharSequence buildAgreementText(TextView tvDetail, String linkColor) {
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());

        // 读取缓存的隐私配置文案
        String servicePrefix = MmkvProvider.getMmkv(StringDecoderUtil.decodeString(""))
                .decodeString(StringDecoderUtil.decodeString(""), null);

        SpannableStringBuilder builder = SpanUtils.with(null)
                .append(StringDecoderUtil.decodeString("") + appName +
                        StringDecoderUtil.decodeString("")
                )
                .create();

        // 从 SDK 获取公司名称
        if (!TextUtils.isEmpty(AdSdkManager.getSceneParams().getCompanyName())) {
            builder.append(String.format(StringDecoderUtil.decodeString(""),
                    appName, AdSdkManager.getSceneParams().getCompanyName()));
        }
        if (!TextUtils.isEmpty(servicePrefix)) {
            builder.append(servicePrefix).append("\n");
        }
        builder.append(StringDecoderUtil.decodeString(""));
        builder.append(SpanUtils.with(tvDetail)
                .append(StringDecoderUtil.decodeString(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View view) {
                        PrivacyTracker.trackLinkClick(1, 1);
                        ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(linkColor));
                    }
                })
                .create()).append(StringDecoderUtil.decodeString(""))
                .append(SpanUtils.with(tvDetail)
                        .append(StringDecoderUtil.decodeString(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View view) {
                                PrivacyTracker.trackLinkClick(1, 2);
                                ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(linkColor));
                            }
                        })
                        .create())
                .append(StringDecoderUtil.decodeString("")
                );
        builder.append(StringDecoderUtil.decodeString("")
        );
        return builder;
    }

    public void showWithCallbacks(
            Runnable agreeCallback,
            Runnable refuseCallback) {
        this.agreeCallback = agreeCallback;
        this.refuseCallback = refuseCallback;
        show();
        // 埋点：展示隐私协议弹窗
        PrivacyTracker.trackPrivacyShown(1);
        EventReporter.getInstance().report(StringDecoderUtil.decodeString(""),
                null, DeviceActivator.getInstance().getActivateParam());
    }
}
