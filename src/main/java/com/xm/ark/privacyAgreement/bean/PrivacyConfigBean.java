/*
 * Maps a category from the host to a category for display, with its text.
 */
package com.xm.ark.privacyAgreement.bean;

/**
 * assets 中隐私配置的一项：接入方给的类别、展示用的类别与文案
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
