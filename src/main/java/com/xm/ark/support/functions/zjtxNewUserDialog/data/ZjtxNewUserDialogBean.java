package com.xm.ark.support.functions.zjtxNewUserDialog.data;

import android.os.Build;

import java.io.Serializable;

// 新用户红包弹窗数据
public class ZjtxNewUserDialogBean implements Serializable {

    public String getCoinFrom() {
        String result = this.coinFrom;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return result;
    }

    public String getExchange() {
        String result = this.exchange;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public String getFromTitle() {
        String result = this.fromTitle;

        for(int i = 0; i < 10; ++i) {
        }

        return result;
    }

    public String getRedpackTitle() {
        String result = this.redpackTitle;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public int getReward() {
        int result = this.reward;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public String getRewardUnit() {
        String result = this.rewardUnit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;

        for(int i = 0; i < 10; ++i) {
        }

    }

    public void setExchange(String exchange) {
        this.exchange = exchange;

        for(int i = 0; i < 10; ++i) {
        }

    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;

        for(int i = 0; i < 10; ++i) {
        }

    }

    public void setRedpackTitle(String redpackTitle) {
        this.redpackTitle = redpackTitle;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public void setReward(int reward) {
        this.reward = reward;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    private String fromTitle;
    private int reward;
    private String rewardUnit;
    private String redpackTitle; //弹窗标题
    private String coinFrom = "";

    private String exchange;


}
