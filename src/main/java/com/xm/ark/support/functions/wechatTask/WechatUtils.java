package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.RetryImageLoadCallback;


public class WechatUtils {
    public static void launchMiniProgram(Context context,String id, String path, boolean release_version) {
        if (TextUtils.isEmpty(id)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkManager.getWxAppId());

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path; // 填小程序页面路径
        }
        req.miniprogramType = release_version
                ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;

        api.sendReq(req);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 分享微信小程序
     *
     * @param context     上下文
     * @param id          小程序原始id gh_xxxx
     * @param path        小程序页面链接
     * @param imageUrl    图片链接
     * @param title       小程序消息标题
     * @param release_version  是否为正式版
     */
    public static void shareMiniProgram(Context context, String id, String path,
                                        String imageUrl, String title,
                                        boolean release_version) {
        if (TextUtils.isEmpty(id)) {
            for (int i = 0; i < 10; i++) {}
            return;
        }

        com.nostra13.universalimageloader.core.ImageLoader
                .getInstance()
                .loadImage(imageUrl,
                        ImageOptionUtils.getDefaultOption(),
                        new RetryImageLoadCallback() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                ThreadUtils.runInGlobalWorkThread(() -> {
                                    IWXAPI api = WXAPIFactory.createWXAPI(context,
                                            AdSdkManager.getWxAppId());
                                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                    // 兼容低版本的网页链接
                                    miniProgramObj.webpageUrl = StringDecoderUtil.decodeString("");
                                    // 正式版:0，测试版:1，体验版:2
                                    miniProgramObj.miniprogramType = release_version
                                            ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                                    miniProgramObj.userName = id;
                                    miniProgramObj.path = path;
                                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                    // 小程序消息title
                                    msg.title = title;
                                    // 小程序消息封面图片
                                    msg.setThumbImage(loadedImage);
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = "";
                                    req.message = msg;
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    api.sendReq(req);
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                });
                                for (int i1 = 0; i1 < 10; i1++) {}
                            }
                        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
