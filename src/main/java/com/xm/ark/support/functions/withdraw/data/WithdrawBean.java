package com.xm.ark.support.functions.withdraw.data;

import android.os.Build;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithdrawBean implements Serializable {


    /**
     * 可提现金额
     */
    private BigDecimal extractableMoney;

    /**
     * 提示语
     */
    private String msg;

    /**
     * 剩余金币
     */
    private int remainderCoin;

    public BigDecimal getExtractableMoney() {
        BigDecimal money = this.extractableMoney;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return money;
    }

    public String getMsg() {
        String message = this.msg;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return message;
    }

    public int getRemainderCoin() {
        int coin = this.remainderCoin;

        for(int i = 0; i < 10; ++i) {
        }

        return coin;
    }

    public void setExtractableMoney(BigDecimal extractableMoney) {
        this.extractableMoney = extractableMoney;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public void setMsg(String msg) {
        this.msg = msg;

        for(int i = 0; i < 10; ++i) {
        }

    }

    public void setRemainderCoin(int remainderCoin) {
        this.remainderCoin = remainderCoin;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
}
