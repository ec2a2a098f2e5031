/*
 * Mutable bean holding an ad's image, label and jump protocol as strings. Every field is null
 * until its setter runs, so readers must allow for missing values.
 */
package com.xm.ark.common;

/**
 * 互动广告接口返回的一条广告：图片、文案与点击后的跳转协议
 */
public class HdAdBean {

    private String image;
    private String label;
    private String jumpProtocol;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
    }
}
