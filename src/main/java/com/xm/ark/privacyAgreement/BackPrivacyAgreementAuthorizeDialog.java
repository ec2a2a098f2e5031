package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

public class BackPrivacyAgreementAuthorizeDialog extends AnimationDialog {

    private Runnable agreeCallback;
    private Runnable disagreeCallback;

    public BackPrivacyAgreementAuthorizeDialog(@NonNull Context context) {
        super(context);
    }

    public static void launch(Activity context, Runnable agreeCallback,Runnable disagreeCallback) {
        new BackPrivacyAgreementAuthorizeDialog(context).showWithCallbacks(agreeCallback, disagreeCallback);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_back_privacy_agreement_authorize_layout;
    }

    @Override
    protected void init() {
        setCancelable(false);
        // 同意
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyTracker.trackAgreementClick(5, 1);

                // 再次弹出隐私弹窗
                new PrivacyAgreementAgainDialog(v.getContext(), 6).showWithCallbacks(new Runnable() {
                    @Override
                    public void run() {
                        dismissNoAnimation();
                        if (agreeCallback != null) {
                            agreeCallback.run();
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        if (disagreeCallback != null) {
                            disagreeCallback.run();
                        }

                    }
                });
            }
        });

        // 不同意
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyTracker.trackAgreementClick(5, 2);

                dismissNoAnimation();
                if (disagreeCallback != null) {
                    disagreeCallback.run();
                }
            }
        });
    }


    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();

        PrivacyTracker.trackPrivacyShown(5);
    }
}
