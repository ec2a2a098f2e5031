/*
 * Opens the ad SDK's CommonWebViewActivity: launch opens it without a url, and handle opens it
 * only for http and https uris, which it passes in an extra.
 */
package com.obraren.tool.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.BaseRouter;

/**
 * 网页模块的启动：打开 SDK 的网页；启动协议是网址时用网页打开它
 */
public class WebLaunchHandle extends BaseRouter {

    public static void launch(Context context) {
        context.startActivity(newIntent(context));
    }

    private static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // Needed because the context may be the Application rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected boolean handle(Context context, String uri) {
        String scheme = Uri.parse(uri).getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }
        Intent intent = newIntent(context);
        // the extra that CommonWebViewActivity.parseIntentExtras reads its url from
        intent.putExtra(StringDecoderUtil.decodeString(""), uri);
        context.startActivity(intent);
        return true;
    }
}
