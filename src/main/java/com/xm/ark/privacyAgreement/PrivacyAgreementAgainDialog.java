package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.obraren.step_obraren.StringDecoderUtil;

public class PrivacyAgreementAgainDialog extends AnimationDialog {
    private Runnable agreeCallback;
    private Runnable disagreeCallback;
    private int dialogType;

    public PrivacyAgreementAgainDialog(@NonNull Context context, int dialogType) {
        super(context);
        this.dialogType = dialogType;
    }

    /**
     * 设置开场描述
     */
    private void setupDescription() {
        TextView textView = findViewById(R.id.tv_desc);
        SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                .append(StringDecoderUtil.decodeString(""))
                .create();
        spannableStringBuilder.append(
                SpanUtils.with(textView).append(StringDecoderUtil.decodeString(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                PrivacyTracker.trackLinkClick(dialogType, 1);
                                // 跳转用户协议
                                ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(StringDecoderUtil.decodeString("")));
                            }
                        }).create()
        );

        spannableStringBuilder.append(StringDecoderUtil.decodeString(""));
        spannableStringBuilder.append(
                SpanUtils.with(textView).append(StringDecoderUtil.decodeString(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                PrivacyTracker.trackLinkClick(dialogType, 2);
                                // 跳转隐私政策
                                ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(StringDecoderUtil.decodeString("")));
                            }
                        }).create()
        );
        spannableStringBuilder.append(StringDecoderUtil.decodeString(""));
        textView.setText(spannableStringBuilder);
    }

    /**
     * 设置详细隐私条款
     */
    private void setupDetail() {
        TextView textView = findViewById(R.id.tv_detail);
        SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                .append(StringDecoderUtil.decodeString(""))
                .create();
        spannableStringBuilder.append(
                SpanUtils.with(textView).append(StringDecoderUtil.decodeString(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                PrivacyTracker.trackLinkClick(dialogType, 1);
                                // 跳转用户协议
                                ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(StringDecoderUtil.decodeString("")));
                            }
                        }).create()
        );

        spannableStringBuilder.append(StringDecoderUtil.decodeString(""));
        spannableStringBuilder.append(
                SpanUtils.with(textView).append(StringDecoderUtil.decodeString(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                PrivacyTracker.trackLinkClick(dialogType, 2);
                                // 跳转隐私政策
                                ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(StringDecoderUtil.decodeString("")));
                            }
                        }).create()
        );
        spannableStringBuilder.append(StringDecoderUtil.decodeString(""));
        textView.setText(spannableStringBuilder);
    }

    @Override
    protected int getLayoutResource() {
        if (DeviceActivator.getInstance().getActivateState() == 0) {
            return R.layout.dialog_privacy_agreement_again_layout;
        } else {
            return R.layout.dialog_privacy_agreement_v_change_green_layout;
        }
    }

    @Override
    protected void init() {
        setCancelable(false);

        // 设置协议描述
        if (DeviceActivator.getInstance().getActivateState() == 0) {
            setupDescription();
        } else {
            setupDetail();
        }

        TextView btnDisagree = ((TextView) findViewById(R.id.disagree));
        if(dialogType == 2 && !TextUtils.isEmpty(AdSdkManager.getSceneParams().getPrivacyCategory())){
            btnDisagree.setText(StringDecoderUtil.decodeString(""));
        }else{
            btnDisagree.setText(StringDecoderUtil.decodeString(""));
        }


        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同意
                PrivacyTracker.trackAgreementClick(dialogType, 1);
                dismissNoAnimation();
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
            }
        });

        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不同意
                PrivacyTracker.trackAgreementClick(dialogType, 2);
                if (disagreeCallback != null) {
                    disagreeCallback.run();
                }

                if(dialogType == 2 && !TextUtils.isEmpty(AdSdkManager.getSceneParams().getPrivacyCategory())){
                    dismiss();
                    return;
                }

                // 关闭整个程序
                ActivityUtils.finishAllActivities();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                PrivacyTracker.trackAgreementClick(dialogType, 3);
                dismiss();
            }
        });
    }

    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();

        PrivacyTracker.trackPrivacyShown(dialogType);
    }
}
