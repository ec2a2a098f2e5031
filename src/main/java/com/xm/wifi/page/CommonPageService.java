/*
 * Handles the URLs that web pages ask to open. doLaunch hands a URL to LaunchDispatcher.
 * checkLaunchARouterShellActivity tells whether the URL resolves to an ARouter fragment route, and
 * launchARouterShellActivity opens that route's path inside ARouterShellActivity. All three use
 * the context taken from CommonApp.
 */
package com.xm.wifi.page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.base.utils.CommonApp;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.wifi.activity.ARouterShellActivity;

/**
 * 网页要打开的页面：启动协议交给启动链；路由到 Fragment 的地址放进 ARouterShellActivity 里打开
 */
public class CommonPageService {

    private final Context context = CommonApp.getInstance().getContext();

    public boolean doLaunch(String url) {
        return LaunchDispatcher.launch(context, url);
    }

    public boolean checkLaunchARouterShellActivity(String url) {
        Postcard postcard = ARouter.getInstance().build(Uri.parse(url));
        try {
            // Fills in the postcard's route type from the ARouter route table; an unknown route
            // throws, and that is reported as false.
            LogisticsCenter.completion(postcard);
        } catch (Exception e) {
            return false;
        }
        return postcard.getType() == RouteType.FRAGMENT;
    }

    public void launchARouterShellActivity(String url) {
        Intent intent = new Intent(context, ARouterShellActivity.class);
        intent.putExtra(ARouterShellActivity.EXTRA_PATH, Uri.parse(url).getPath());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
