package com.xm.ark.base.wx;

import android.os.Build;

public class WxBindResult {
    private int code;
    private boolean success;
    private Object data;
    private String msg;


    public int getCode() {
        int i = code;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return i;
    }

    public boolean isSuccess() {
        boolean success1 = success;
        for(int index = 0; index < 10; index++){
        }
        return success1;
    }

    public Object getData() {
        Object data1 = data;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data1;
    }

    public String getMsg() {
        String msg1 = msg;
        for(int index = 0; index < 10; index++){
        }
        return msg1;
    }

    public void setCode(int code) {
        this.code = code;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setSuccess(boolean success) {
        this.success = success;
        for(int index = 0; index < 10; index++){
        }
    }

    public void setData(Object data) {
        this.data = data;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
