/*
 * Plain bean for one picture notification's config, filled through its setters. @Keep stops code
 * shrinking from removing or renaming it, so its field names stay as declared.
 */
package com.xm.push.bean;

import androidx.annotation.Keep;

/**
 * 推送配置：一条图片通知的样式、图片和点击后的跳转
 */
@Keep
public class PushConfig {

    /**
     * 配置id
     */
    private int id;

    /**
     * 通知样式，含 104 / 88 时用对应高度的布局，否则用 96
     */
    private String style;

    /**
     * 通知图片地址
     */
    private String imageUrl;

    /**
     * 点击后跳转的路径
     */
    private String jumpConfig;

    /**
     * 点击后打开的 tab
     */
    private String tab;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpConfig() {
        return jumpConfig;
    }

    public void setJumpConfig(String jumpConfig) {
        this.jumpConfig = jumpConfig;
    }

    /**
     * tab has no initializer, so it is null until set.
     */
    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
