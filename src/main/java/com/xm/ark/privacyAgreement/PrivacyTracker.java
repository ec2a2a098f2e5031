package com.xm.ark.privacyAgreement;

import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.sensorsdata.EventTracker;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私协议相关埋点追踪器
 */
public class PrivacyTracker {

    /**
     * 隐私协议弹框点击
     *
     * @param popupType    弹窗类型
     * @param btnClickType 1:同意 2:不同意
     */
    public static void trackAgreementClick(int popupType, int btnClickType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoderUtil.decodeString(""), btnClickType);
            jsonObject.put(StringDecoderUtil.decodeString(""), popupType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getInstance().track(StringDecoderUtil.decodeString(""), jsonObject);
    }

    /**
     * 隐私弹窗出现埋点
     *
     * @param popupType 弹窗类型
     */
    public static void trackPrivacyShown(int popupType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoderUtil.decodeString(""), popupType);
            // 隐私协议类别
            if (!TextUtils.isEmpty(AdSdkManager.getSceneParams().getPrivacyCategory())) {
                jsonObject.put(StringDecoderUtil.decodeString(""), AdSdkManager.getSceneParams().getPrivacyCategory());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getInstance().track(StringDecoderUtil.decodeString(""), jsonObject);
    }

    /**
     * 隐私协议弹框内链接点击
     *
     * @param popupType     弹窗类型
     * @param linkClickType 1:用户协议 2:隐私政策
     */
    public static void trackLinkClick(int popupType, int linkClickType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoderUtil.decodeString(""), linkClickType);
            jsonObject.put(StringDecoderUtil.decodeString(""), popupType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getInstance().track(StringDecoderUtil.decodeString(""), jsonObject);
    }
}
