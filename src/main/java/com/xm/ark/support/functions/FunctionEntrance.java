package com.xm.ark.support.functions;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.promote.IPromoteCallback;
import com.xm.ark.support.functions.promote.PromoteManager;
import com.xm.ark.support.functions.setting.SettingBean;
import com.obraren.step_obraren.StringDecoderUtil;

public class FunctionEntrance {

    /**
     * 跳转刮刮卡页面
     */
    public static void launchScratchCard(Context context) {
        LaunchUtils.launchAd(context,
                StringDecoderUtil.decodeString("") + NetSeverUtils.getBaseHost() + StringDecoderUtil.decodeString(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 跳转提现页面
     */
    public static void launchWithDrawActivity(Context context) {
        LaunchUtils.launchAd(context, StringDecoderUtil.decodeString("") + NetSeverUtils.getHost2() + StringDecoderUtil.decodeString(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 跳转百宝箱页面
     */
    public static void launchTreasureActivity(Context context) {
        LaunchUtils.launchAd(context,
                StringDecoderUtil.decodeString("") + NetSeverUtils.getBaseHost() + StringDecoderUtil.decodeString(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 跳转用户反馈页面
     */
    public static void launchUserFeedBackActivity(Context context) {
        LaunchUtils.launchAd(context, StringDecoderUtil.decodeString("") + NetSeverUtils.getHost2() + StringDecoderUtil.decodeString(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 跳转用户数据列表页面
     */
    public static void launchUserDataList(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String channel = service.getCurChannel();
        String url = NetSeverUtils.getHost2() + StringDecoderUtil.decodeString("") + prdId + StringDecoderUtil.decodeString("") + channel;
        LaunchUtils.launchAd(context, StringDecoderUtil.decodeString("") + url + StringDecoderUtil.decodeString(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 跳转转盘
     */
    public static void launchWheelActivity(Context context) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 跳转单机老虎机页面
     */
    public static void launchFruitMachine(Context context) {
        LaunchUtils.launchAd(context,
                StringDecoderUtil.decodeString("") + NetSeverUtils.getBaseHost() + StringDecoderUtil.decodeString(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 跳转魔术商店页面
     */
    public static void launchMagicStore(Context context) {
        LaunchUtils.launchAd(context,
                StringDecoderUtil.decodeString("") + NetSeverUtils.getBaseHost() + StringDecoderUtil.decodeString(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 跳转看视频成语
     */
    public static void launchNewIdiomActivity(Context context) {
        LaunchUtils.launchAd(context,
                StringDecoderUtil.decodeString("") + NetSeverUtils.getBaseHost() + StringDecoderUtil.decodeString(""));
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 跳转个人设置页
     */
    public static void launchSettingActivity(Context context, SettingBean settingBean) {
        String url = NetSeverUtils.getHost2() + StringDecoderUtil.decodeString("");
        LaunchUtils.launchAd(context, StringDecoderUtil.decodeString("") + url + StringDecoderUtil.decodeString(""));
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 跳转话费支付页面
     */
    public static void launchCallPayPage(Context context) {
        LaunchUtils.launchAd(context, StringDecoderUtil.decodeString("") + NetSeverUtils.getHost2() + StringDecoderUtil.decodeString(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 跳转隐私政策页面
     */
    public static void launchPolicyPage(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String channel = service.getCurChannel();
        String url = service.getPolicyPageUrl();
        String defaultUrl = NetSeverUtils.getHost2() + StringDecoderUtil.decodeString("") + prdId + StringDecoderUtil.decodeString("") + channel;
        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
        LaunchUtils.launchAd(context, StringDecoderUtil.decodeString("") + url + StringDecoderUtil.decodeString(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 跳转用户协议页面
     */
    public static void launchAgreementPage(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String channel = service.getCurChannel();
        String url = service.getAgreementPageUrl();
        String defaultUrl = NetSeverUtils.getHost2() + StringDecoderUtil.decodeString("") + prdId + StringDecoderUtil.decodeString("") + channel;
        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
        LaunchUtils.launchAd(context, StringDecoderUtil.decodeString("") + url + StringDecoderUtil.decodeString(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 跳转依赖的第三方SDK页面
     */
    public static void relyThirdSDKPage(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String channel = service.getCurChannel();

        String url = NetSeverUtils.getHost2() + StringDecoderUtil.decodeString("") + prdId + StringDecoderUtil.decodeString("") + channel;

        LaunchUtils.launchAd(context, StringDecoderUtil.decodeString("") + url + StringDecoderUtil.decodeString(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 推广工具获取推广链接
     */
    public static void getPromoteLink(Context context, int type, IPromoteCallback callback) {
        PromoteManager.getInstance(context).getLink(type, callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 推广工具跳转推广链接
     */
    public static void launchPromoteLinkPage(Context context, int type) {
        PromoteManager.getInstance(context).jumpLink(type);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * 应用权限获取页面
     */
    public static void appPermissionsPage(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String channel = service.getCurChannel();

        String url = NetSeverUtils.getHost2() + StringDecoderUtil.decodeString("") + prdId + StringDecoderUtil.decodeString("") + channel;

        LaunchUtils.launchAd(context, StringDecoderUtil.decodeString("") + url + StringDecoderUtil.decodeString(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
