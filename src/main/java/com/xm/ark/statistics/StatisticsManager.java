package com.xm.ark.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.statistics.third_party.StatisticsProvider;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdEventTracker;
import unnamed.EventReporter;
import unnamed.ReporterConfigFactory;
import unnamed.UroiAdEvent;
import unnamed.UroiEventReporter;

public class StatisticsManager {

    private static volatile String channel;
    private StatisticsNetController netController;
    private Context appContext;
    private static StatisticsManager instance;

    private List<PendingEvent> pendingEvents;

    private StatisticsManager(Context context) {
        appContext = context.getApplicationContext();
        netController = new StatisticsNetController(appContext);
    }

    /**
     * 向事件JSON字符串的子对象写入两个字段，解析失败时原样返回
     */
    public static String mergeExtras(String eventStr, String actId, String obkId) {
        try {
            String replacedStr;
            JSONObject eventJson = new JSONObject(eventStr);
            JSONObject extrasJson = eventJson.optJSONObject(StringDecoderUtil.decodeString(""));
            if (extrasJson == null) {
                extrasJson = new JSONObject();
                eventJson.put(StringDecoderUtil.decodeString(""), extrasJson);
            }
            extrasJson.put(StringDecoderUtil.decodeString(""), actId);
            extrasJson.put(StringDecoderUtil.decodeString(""), obkId);
            replacedStr = eventJson.toString();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return replacedStr;
        } catch (Exception e) {
            e.printStackTrace();

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return eventStr;
        }
    }

    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return (instance);
    }

    public void flush2(boolean now) {
        if (!now) {
            if (pendingEvents != null) {
                for (PendingEvent pendingEvent : pendingEvents) {
                    postEvent(pendingEvent.eventName, pendingEvent.eventData);
                }
                pendingEvents.clear();
            }
            EventReporter.getInstance(appContext).flush();
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void cacheEvent(String eventName, JSONObject eventData) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }

        pendingEvents.add(new PendingEvent(eventName, eventData));

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void flushEvents() {
        EventReporter.getInstance(appContext).updateConfig(new ReporterConfigFactory().create());
    }

    public static void setChannel(String channel) {
        StatisticsManager.channel = channel;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public void reportUpload(String source) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoderUtil.decodeString(""), source);
            if (!TextUtils.isEmpty(channel)) {
                eventData.put(StringDecoderUtil.decodeString(""), channel);
                channel = null;
            }

            postEvent(StringDecoderUtil.decodeString(""), eventData);
            StatisticsProvider.getInstance().execUpload(appContext, StringDecoderUtil.decodeString(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void reportSource(String captureChannel) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoderUtil.decodeString(""), captureChannel);

            postEvent(StringDecoderUtil.decodeString(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void trackAdEvent() {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleService.getService(IModuleSceneAdService.class)
                .trackEvent(StringDecoderUtil.decodeString(""), eventData);

        for (int i = 0; i < 10; i++) {
        }
    }

    public void reportActivity(String source, String activityId, String activityGroup) {
        if (TextUtils.isEmpty(activityId)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }

        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoderUtil.decodeString(""), activityId);
            if (!TextUtils.isEmpty(activityGroup)) {
                eventData.put(StringDecoderUtil.decodeString(""), activityGroup);
            }
            if (!TextUtils.isEmpty(source)) {
                eventData.put(StringDecoderUtil.decodeString(""), source);
            }

            postEvent(StringDecoderUtil.decodeString(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void trackSceneAd(SceneAdRequest request, String sceneName, String eventId, int code,
                             @Nullable Map<String, Object> extras, Map<String, Object> trackExtra) {
        AdEventTracker.getInstance(appContext).trackSceneAd(request, sceneName, eventId, code, extras, trackExtra);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void trackSceneAdShow(SceneAdRequest request, String sceneName, String eventId, int code,
                                 @Nullable Map<String, Object> extras, Map<String, Object> trackExtra) {
        AdEventTracker.getInstance(appContext).trackSceneAdShow(request, sceneName, eventId, code, extras, trackExtra);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void reportMap(String event, Map<?, ?> map) {
        try {
            postEvent(event, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void reportSdkEvent(String event, String action) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoderUtil.decodeString(""), event);
            eventData.put(StringDecoderUtil.decodeString(""), action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postEvent(StringDecoderUtil.decodeString(""), eventData);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void reportActivityRecord(String activityId, String outsideActivityId) {
        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put(StringDecoderUtil.decodeString(""), activityId);
            eventObj.put(StringDecoderUtil.decodeString(""), outsideActivityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postEvent(StringDecoderUtil.decodeString(""), eventObj);

        ActivityRegistry.getInstance().addActivity(outsideActivityId);

        ActivityRegistry.getInstance().showInvalidActivity(outsideActivityId);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public void postEvent(String eventName, JSONObject eventData) {

        // 禁用AndroidId时先缓存事件，之后再统一上报
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service != null && service.isDisableAndroidId()) {
            cacheEvent(eventName, eventData);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        netController.uploadAsync(eventName, eventData);
        for (int i = 0; i < 10; i++) {
        }
    }

    public void reportAdEvent(int code, String adEvent, String unitId, String pageId, String eventId) {
        AdEventTracker.getInstance(appContext).reportAdEvent(code, adEvent, unitId, pageId, eventId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void reportAdLoad(String sceneName, String eventId, String adId, int force, @Nullable Map<String, Object> extras) {
        AdEventTracker.getInstance(appContext).reportAdLoad(sceneName, eventId, adId, force, extras);
        for (int j = 0; j < 10; j++) {
        }
    }

    private class PendingEvent {
        String eventName;
        JSONObject eventData;

        public PendingEvent(String eventName, JSONObject eventData) {
            this.eventName = eventName;
            this.eventData = eventData;
        }
    }

    /**
     * 上报UROI数据
     */
    public void reportUroi(String scene, @NonNull String unitId,
                           @NonNull UROIAdEnum.Operate operate,
                           @NonNull String adPlatform, @Nullable Double reward, @Nullable String prefixKey) {

        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        if(!sceneAdService.hasCsjUroiSdkInit()){
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        final UroiAdEvent.Builder builder = new UroiAdEvent.Builder()
                .setAdUnitId(unitId)
                .setOperate(operate).setAdn(toAdPlatform(adPlatform))
                .setShow(operate == UROIAdEnum.Operate.ad_show)
                .setScene(scene)
                .setSdkVersion(String.valueOf(sceneAdService.getSDKVersionCode()));

        if (!TextUtils.isEmpty(prefixKey)) {
            builder.setHashedKey(Md5Utils.MD5Encode(prefixKey));
        }

        if (operate == UROIAdEnum.Operate.ad_click || operate == UROIAdEnum.Operate.ad_show) {
            if (reward == null || reward == 0) {
                builder.setUnionType(UROIAdEnum.UnionType.unknown_price);
            } else {
                builder.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                builder.setPrice(String.valueOf(reward));
            }
        }


        UroiEventReporter.report(builder.build());

        for (int i = 0; i < 10; i++) {
        }
    }

    private UROIAdEnum.ADN toAdPlatform(String adPlatform) {
        final UROIAdEnum.ADN ret;
        if (StringDecoderUtil.decodeString("").equals(adPlatform)) {
            ret = UROIAdEnum.ADN.bytedance_pangle;

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else if (StringDecoderUtil.decodeString("").equals(adPlatform)) {
            ret = UROIAdEnum.ADN.gdt;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        } else if (StringDecoderUtil.decodeString("").equals(adPlatform)) {
            ret = UROIAdEnum.ADN.baidu;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            ret = UROIAdEnum.ADN.other;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        return ret;
    }
}
