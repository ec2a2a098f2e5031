package com.xm.ark.adcore.web.net;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.xm.ark.base.net.BaseModel;

public class Award extends BaseModel {

    /**
     * 获得金币数
     */
    @SerializedName("awardCoin")
    private int awardCoin;

    /**
     * 奖励达到上限
     */
    @SerializedName("awardMoreThanLimit")
    private boolean awardMoreThanLimit;

    @SerializedName("coinName")
    private String coinName;

    @SerializedName("result")
    private String result;

    public int getAwardCoin() {
        int awardCoin = this.awardCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return awardCoin;
    }

    public boolean isAwardMoreThanLimit() {
        boolean awardMoreThanLimit = this.awardMoreThanLimit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return awardMoreThanLimit;
    }

    public String getCoinName() {
        String coinName = this.coinName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return coinName;
    }

    public String getResult() {
        String result = this.result;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
