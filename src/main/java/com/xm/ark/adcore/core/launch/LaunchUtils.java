package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class LaunchUtils {

    private static Method primaryLaunchMethod;
    private static Method secondaryLaunchMethod;
    static {
        try {
            Class clz1 = Class.forName(StringDecoderUtil.decodeString(""));
            primaryLaunchMethod = clz1.getMethod(StringDecoderUtil.decodeString(""), Context.class, String.class);
        } catch (Exception e) {
        }

        try {
            Class clz2 = Class.forName(StringDecoderUtil.decodeString(""));
            secondaryLaunchMethod = clz2.getMethod(StringDecoderUtil.decodeString(""), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void putExtraData(Intent intent, JSONObject extraData) {
        if (intent != null && extraData != null) {
            intent.putExtra(StringDecoderUtil.decodeString(""), extraData.optString(StringDecoderUtil.decodeString("")));
        }
        if(64*1024*1024L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void launchAd(final Context context, final String deepLink) {

        try {
            JSONObject jsonObject = new JSONObject(deepLink);
            JSONObject eventData = jsonObject.optJSONObject(StringDecoderUtil.decodeString(""));
            if (null != eventData) {
                String sceneId = eventData.optString(StringDecoderUtil.decodeString(""));
                if (!TextUtils.isEmpty(sceneId)) {
                    AdSdkManager.setSceneExtra(sceneId);
                }
                String channelId = eventData.optString(StringDecoderUtil.decodeString(""));
                StatisticsManager.setChannel(channelId);

                boolean goMain = eventData.optBoolean(StringDecoderUtil.decodeString(""), false);
                if (goMain && null != AdSdkManager.getSceneParams() && null != AdSdkManager.getSceneParams().getMainActivityClass()) {
                    Intent intent = new Intent(context, AdSdkManager.getSceneParams().getMainActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {

        }

        boolean ret = false;

        try {
            if (primaryLaunchMethod != null) {
                ret = (boolean) primaryLaunchMethod.invoke(null, context, deepLink);
            }
        } catch (Exception e) {

        }

        if (!ret) {
            try {
                if (secondaryLaunchMethod != null) {
                    ret = (boolean) secondaryLaunchMethod.invoke(null, context, deepLink);
                }
            } catch (Exception e) {

            }
        }

        if (!ret) {
            LaunchDispatcher.launch(context, deepLink);
        }
        if(Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void putLaunchExtras(Intent intent, String dp, String jsonStr) {
        if (intent == null || TextUtils.isEmpty(dp)) {

            for (int i = 0; i < 10; i++) {

            }
            return;
        }

        intent.putExtra(StringDecoderUtil.decodeString(""), dp);

        if (!TextUtils.isEmpty(jsonStr)) {
            intent.putExtra(StringDecoderUtil.decodeString(""), jsonStr);
        }
        if(Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }
}
