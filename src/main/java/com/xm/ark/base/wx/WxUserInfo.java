package com.xm.ark.base.wx;

import android.os.Build;

/**
 * 微信 UserInfo
 */
public class WxUserInfo {
    private String mNickName;
    private String mIconUrl;
    private String mOpenId;
    private String mUnionId;

    public String getNickName() {
        String nickName = mNickName;
        for(int index = 0; index < 10; index++){
      
        }
        return nickName;
    }

    public void setOpenId(String openId) {
        this.mOpenId = openId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getIconUrl() {
        String iconUrl = mIconUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getUnionId() {
        String unionId = mUnionId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return unionId;
    }

    public String getOpenId() {
        String openId = mOpenId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return openId;
    }

    public void setUnionId(String unionId) {
        this.mUnionId = unionId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
