package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

/**
 * 视频广告悬浮窗控制类
 */
@Deprecated
public class VideoAdFloatController {

    private static volatile VideoAdFloatController sIns;

    private VideoAdFloatController(Context context) {
    }

    public static VideoAdFloatController getIns(Context context) {
        if (sIns == null) {
            synchronized (VideoAdFloatController.class) {
                try {
                    if (sIns == null) {
                        sIns = new VideoAdFloatController(context);
                    }
                } catch (Throwable e) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    throw e;
                }
            }
        }
        if(Build.BRAND.equals("noah")){
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return sIns;
    }

    public void hideTip(){
        if(Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void showTip(String tipText){
        if(Build.BRAND.equals("noah")){
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
