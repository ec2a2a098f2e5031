package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.os.Build;

import com.obraren.tool.web.WebLaunchHandle;

import unnamed.BaseRouter;

class HandleDoLaunch2 {

    private static BaseRouter sLaunchHandle;

    static {
        sLaunchHandle = new WebLaunchHandle();
    }

    public static boolean launch(Context context, String deepLink) {
        // handle deep link

        boolean handled = sLaunchHandle.doLaunch(context, deepLink);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }

        return handled;
    }

}
