package com.xm.ark.adcore.core.launch;

import android.content.Context;

import unnamed.BaseRouter;
import unnamed.DefaultLaunchHandle;
import unnamed.DeepLinkHandler;
import unnamed.DialogSchemeHandler;
import unnamed.WithdrawRouter;

public class LaunchDispatcher {

    private static BaseRouter handle = new DefaultLaunchHandle();

    static {
        // chain the handles: each one passes on to the next
        BaseRouter withdraw = new WithdrawRouter();
        handle.setNext(withdraw);

        BaseRouter dialogSchemeHandler = new DialogSchemeHandler();
        withdraw.setNext(dialogSchemeHandler);

        BaseRouter appSchemeHandler = new DeepLinkHandler();
        dialogSchemeHandler.setNext(appSchemeHandler);
    }

    public static boolean launch(Context context, String deepLink) {
        boolean handled = handle.doLaunch(context, deepLink);
        if(64*1024*1024L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }

        return handled;
    }

}
