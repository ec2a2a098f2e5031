package com.xm.ark.privacyAgreement;

public interface PrivacyChoiceCallback {
    void onResult(int result);
    void onCancel();
}
