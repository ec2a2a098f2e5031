package com.xm.ark.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;

public class BaseApplicationProxy {
    private static Application sApplication;

    public static Context getContext() {
        if (sApplication == null) {
            IllegalStateException e = new IllegalStateException(StringDecoderUtil.decodeString(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw e;
        }
        Context applicationContext = sApplication.getApplicationContext();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return applicationContext;
    }

    public static void init(Application application) {
        sApplication = application;
    }
}
