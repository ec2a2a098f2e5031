package com.quavafen.stepaward.module.main.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TablePlaqueConfigBean implements Serializable {
    private String activityChannel;
    private int functionType;
    private String idea;
    private int moduleType;
    private String promotionPlatform;
    private String prdId;

    public String getActivityChannel() {
        String result = activityChannel;
        if ((long) (1024 * 64 * 1024) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
            return result;
        } else return result;
    }

    public int getFunctionType() {
        int result = functionType;
        if (android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
            return result;
        } else return result;
    }

    public String getIdea() {
        String result = idea;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
            return result;
        } else return result;
    }

    public int getModuleType() {
        int result = moduleType;
        if (android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
            return result;
        } else return result;
    }

    public String getPrdId() {
        String result = prdId;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    public String getPromotionPlatform() {
        String result = promotionPlatform;
        if ((long) (1024 * 64 * 1024) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
            return result;
        } else return result;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setIdea(String idea) {
        this.idea = idea;
        if ((long) (1024 * 64 * 1024) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        if ((long) (1024 * 64 * 1024) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPromotionPlatform(String promotionPlatform) {
        this.promotionPlatform = promotionPlatform;
        if ((long) (1024 * 64 * 1024) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
