package com.xm.ark.sensorsdata;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.obraren.step_obraren.StringDecoderUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DailyStore;
import unnamed.JsonPrefStore;
import unnamed.NetworkTypeHelper;

/**
 *Desc:事件上报管理
 */
public class EventTracker {
    private static final String tag = StringDecoderUtil.decodeString("");

    private static class InstanceHolder {
        private static final EventTracker instance = new EventTracker();
    }
    //公共的一些属性
    private Map<String, Object> commonProperties;
    //设备ID
    private String deviceId = null;

    private Map<String, Object> buildCommonProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        try {
            IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            properties.put(StringDecoderUtil.decodeString(""), iModuleSceneAdService.getSDKVersionName());
            properties.put(StringDecoderUtil.decodeString(""), iModuleSceneAdService.getSDKVersionCode());
        } catch (Exception e) {
        }
        String osVersion = Build.VERSION.RELEASE;
        properties.put(StringDecoderUtil.decodeString(""), osVersion != null ? osVersion : StringDecoderUtil.decodeString(""));
        properties.put(StringDecoderUtil.decodeString(""), StatisticsDataAUtils.getManufacturer());

        String model = android.os.Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            properties.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        } else {
            properties.put(StringDecoderUtil.decodeString(""), model.trim());
        }

        try {
            PackageManager packageManager = AdSdkManager.getApp().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(AdSdkManager.getApp().getPackageName(), 0);
            properties.put(StringDecoderUtil.decodeString(""), packageInfo.versionName);

        } catch (Exception e) {
            // 异常处理
            StringDecoderUtil.decodeString("");
        }


        DisplayMetrics displayMetrics = AdSdkManager.getApp().getResources().getDisplayMetrics();
        int defaultDisplayWidth = displayMetrics.widthPixels;
        int defaultDisplayHeight = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) AdSdkManager.getApp().getSystemService(StringDecoderUtil.decodeString(""));
            Display real = windowManager.getDefaultDisplay();
            int rotation = real.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                real.getRealSize(size);
                defaultDisplayWidth = size.x;
                defaultDisplayHeight = size.y;
            }
            properties.put(StringDecoderUtil.decodeString(""), StatisticsDataAUtils.selectValue(rotation, defaultDisplayWidth, defaultDisplayHeight));
            properties.put(StringDecoderUtil.decodeString(""), StatisticsDataAUtils.selectAlternate(rotation, defaultDisplayWidth, defaultDisplayHeight));
        } catch (Exception e) {
            properties.put(StringDecoderUtil.decodeString(""), defaultDisplayWidth);
            properties.put(StringDecoderUtil.decodeString(""), defaultDisplayHeight);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            properties.put(StringDecoderUtil.decodeString(""), deviceId);
        }
        return Collections.unmodifiableMap(properties);
    }

    private class PendingEvent {
        public PendingEvent(EventType type, String eventName, JSONObject properties) {
            this.type = type;
            this.eventName = eventName;
            this.properties = properties;
        }

        EventType type;
        String eventName;
        JSONObject properties;
    }

    private List<PendingEvent> pendingEvents;

    private void enqueue(EventType type, String eventName, JSONObject properties) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, eventName, properties));
        }
    }

    //缓存的属性，上报事件时合并
    private final JsonPrefStore eventCache;

    private void dispatchEvent(EventType type, String eventName, JSONObject properties) {
        if (DeviceActivator.getInstance().isActivationPending()) {
            //激活请求没有回来之前入队
            enqueue(type, eventName, properties);
            return;
        }
        try {
            if (type.isTrack()) {
                //clone
                JSONObject jsonDataWithCommParams = new JSONObject(commonProperties);
                synchronized (eventCache) {
                    //合并缓存的数据
                    JSONObject cacheParams = eventCache.loadJson();
                    StatisticsDataAUtils.copyJson(cacheParams, jsonDataWithCommParams);
                }
                //合并事件相关的数据
                StatisticsDataAUtils.copyJson(properties, jsonDataWithCommParams);
                //网络相关
                String networkType = NetworkTypeHelper.getNetworkTypeName(AdSdkManager.getApp());
                boolean wifi = networkType.equals(StringDecoderUtil.decodeString(""));
                jsonDataWithCommParams.put(StringDecoderUtil.decodeString(""), wifi);
                jsonDataWithCommParams.put(StringDecoderUtil.decodeString(""), networkType);
                //统计一些数据
                long currentTime = System.currentTimeMillis();
                boolean sameDay = isSameDay(currentTime);
                jsonDataWithCommParams.put(StringDecoderUtil.decodeString(""), sameDay);
                if (jsonDataWithCommParams.has(StringDecoderUtil.decodeString(""))) {
                    if (commonProperties.containsKey(StringDecoderUtil.decodeString(""))) {
                        jsonDataWithCommParams.put(StringDecoderUtil.decodeString(""), commonProperties.get(StringDecoderUtil.decodeString("")));
                    }
                }
                SensorsDataUploader.getInstance().postTrack(eventName, jsonDataWithCommParams);
            } else if (type.isProfile()) {   //没有合并事件信息
                JSONObject jsonObj = new JSONObject();
                StatisticsDataAUtils.copyJson(properties, jsonObj);
                if (type == EventType.PROFILE_SET) {
                    SensorsDataUploader.getInstance().postProfileSet(jsonObj);
                } else if (type == EventType.PROFILE_SET_ONCE) {
                    SensorsDataUploader.getInstance().postProfileSetOnce(jsonObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //日常数据
    private final DailyStore dailyStore;

    private boolean isSameDay(long currentTime) {
        //如果最后一次记录的时间时间，判断本次请求是否和最后一次请求处在同一天
        {
            String dateString = dailyStore.getDate();
            if (TextUtils.isEmpty(dateString)) {
                return true;
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(StringDecoderUtil.decodeString(""), Locale.getDefault());
            }
            boolean loadDateString = dateString.equals(dateFormat.format(currentTime));
            return loadDateString;
        }
    }

    private SimpleDateFormat dateFormat;

    public static EventTracker getInstance() {
        return EventTracker.InstanceHolder.instance;
    }

    /**
     * 上报数据
     *
     * @param eventName  事件名
     * @param properties 上报数据参数
     */
    public void track(String eventName, JSONObject properties) {
        dispatchEvent(EventType.TRACK, eventName, properties);
    }

    /**
     * 上报用户信息
     *
     * @param properties 用户信息
     */
    public void profileSet(JSONObject properties) {
        dispatchEvent(EventType.PROFILE_SET, null, properties);
    }

    /**
     * 合并缓存参数
     *
     * @param mergeProperties 要合并进缓存的参数
     */
    public void mergeProfile(JSONObject mergeProperties) {
        if (mergeProperties == null) {
            return;
        }
        synchronized (eventCache) {
            JSONObject cacheJson = eventCache.loadJson();
            StatisticsDataAUtils.mergeJson(mergeProperties, cacheJson);
            eventCache.saveJson(cacheJson);
        }
    }

    /**
     * policy 为 false 时，生成公共属性并上报队列中等待的事件
     */
    public void init(boolean policy) {
        if (!policy) {
            //获取deviceID
            deviceId = Machine.getDeviceAndroidId(AdSdkManager.getApp());
            commonProperties = buildCommonProperties();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent event : pendingEvents) {
                        dispatchEvent(event.type, event.eventName, event.properties);
                    }
                    pendingEvents.clear();
                }
            }
        }
    }

    private EventTracker() {
        if (!DeviceActivator.getInstance().isActivationPending()) {
            deviceId = Machine.getDeviceAndroidId(AdSdkManager.getApp());
            commonProperties = buildCommonProperties();
        }
        eventCache = new JsonPrefStore();
        dailyStore = new DailyStore();
    }
}
