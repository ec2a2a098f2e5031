package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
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
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.obraren.step_obraren.StringDecoderUtil;

public class PrivacyAgreementVChangeDialog extends AnimationDialog {

    private String detailHtml;

    public PrivacyAgreementVChangeDialog(Context context, String detailHtml) {
        super(context);
        this.detailHtml = detailHtml;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_privacy_agreement_v_change_layout;
    }

    @Override
    protected void init() {
        setCancelable(false);
        TextView tvDesc = (TextView) findViewById(R.id.tv_desc);
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoderUtil.decodeString(""));
        if (!TextUtils.isEmpty(detailHtml)) {
            TextView tvDetail = (TextView) findViewById(R.id.tv_detail);
            tvDetail.setText(Html.fromHtml(detailHtml));
        }
        SpannableStringBuilder builder = SpanUtils.with(null)
                .append(StringDecoderUtil.decodeString(""))
                .create();
        builder.append(SpanUtils.with(tvDesc)
                .append(StringDecoderUtil.decodeString(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View view) {
                        PrivacyTracker.trackLinkClick(3, 2);
                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(StringDecoderUtil.decodeString("")));
                    }
                })
                .create());
        tvDesc.setText(builder);

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        super.show();
        // 埋点：展示隐私协议变更弹窗
        PrivacyTracker.trackPrivacyShown(3);
    }
}
