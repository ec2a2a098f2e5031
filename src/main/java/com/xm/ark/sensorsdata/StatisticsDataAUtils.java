package com.xm.ark.sensorsdata;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsDataAUtils {

    private static final List<String> SUPPORTED_MANUFACTURERS = new ArrayList<String>() {
        {
            add(StringDecoderUtil.decodeString(""));
            add(StringDecoderUtil.decodeString(""));
            add(StringDecoderUtil.decodeString(""));
        }
    };

    /**
     * 返回设备厂商名。
     * <p>
     * 与列表中的厂商（忽略大小写）相同时返回列表中的写法，否则返回去掉首尾空白的原值。
     */
    public static String getManufacturer() {
        String ret = Build.MANUFACTURER;
        if (ret == null) {
            ret = StringDecoderUtil.decodeString("");
        } else {
            ret = ret.trim();
        }
        try {
            if (!TextUtils.isEmpty(ret)) {
                for (String model : SUPPORTED_MANUFACTURERS) {
                    if (model.equalsIgnoreCase(ret)) {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return model;
                    }
                }
            }
        } catch (Exception e) {
        }
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }

    /**
     * 上报应用信息
     */
    public static void reportAppInfo() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoderUtil.decodeString(""), AdSdkManager.getPrdid());
            properties.put(StringDecoderUtil.decodeString(""), AdSdkManager.getChannel());
            properties.put(StringDecoderUtil.decodeString(""), AppUtils.getAppName());
            EventTracker.getInstance().profileSet(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 单层的复制，即将 args 的全部复制到 target
     */
    public static void copyJson(JSONObject args, JSONObject target) {
        if (args == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        try {
            Iterator iterator = args.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                target.put(key, args.get(key));
            }
        } catch (Exception e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 上报设备信息
     */
    public static void reportDeviceInfo() {
        JSONObject properties = new JSONObject();
        try {

            properties.put(StringDecoderUtil.decodeString(""), AdSdkManager.getPrdid());
            properties.put(StringDecoderUtil.decodeString(""), AdSdkManager.getPrdid());
            properties.put(StringDecoderUtil.decodeString(""), AdSdkManager.getChannel());
            properties.put(StringDecoderUtil.decodeString(""), AdSdkManager.getChannel());
            properties.put(StringDecoderUtil.decodeString(""), AppUtils.getAppVersionCode());
            properties.put(StringDecoderUtil.decodeString(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        EventTracker.getInstance().mergeProfile(properties);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * state 为 0 或 2 时返回 a，否则返回 b
     */
    public static int selectValue(int state, int a, int b) {
        int ret = b;
        if (state == 0 || state == 2) {
            ret = a;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    /**
     * args 全部合并到 target，键名忽略大小写，
     * 这里 args 的优先级高
     */
    public static void mergeJson(JSONObject args, JSONObject target) {
        try {
            Iterator iterator = args.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Iterator iterator1 = target.keys();
                while (iterator1.hasNext()) {
                    String key1 = (String) iterator1.next();
                    if (TextUtils.isEmpty(key) || !key.toLowerCase().equals(key1.toLowerCase())) {
                        // do nothing
                    } else {
                        target.remove(key1);
                        break;
                    }
                }
                target.put(key, args.get(key));

            }
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * state 为 0 或 2 时返回 b，否则返回 a
     */
    public static int selectAlternate(int state, int a, int b) {
        int ret = a;
        if (state == 0 || state == 2) {
            ret = b;
        }
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }


}
