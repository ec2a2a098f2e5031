package com.xm.ark.sensorsdata;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdSdkManager;

import org.json.JSONObject;

/**
 * 数据上报类
 */
class SensorsDataUploader {
    private static volatile SensorsDataUploader instance;
    private SensorsDataUploadNetController netController;

    private SensorsDataUploader() {
        netController = new SensorsDataUploadNetController(AdSdkManager.getApp());
    }

    public static SensorsDataUploader getInstance() {
        if (instance == null) {
            synchronized (SensorsDataUploader.class) {
                if (instance == null) {
                    instance = new SensorsDataUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 上传事件数据，不会合并缓存数据
     *
     * @param eventName     事件名
     * @param eventJsonData 事件数据
     */
    public void postTrack(String eventName, JSONObject eventJsonData) {

        netController.uploadEvent(eventName, eventJsonData,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }

    /**
     * 只设置一次的用户数据
     *
     * @param userJsonData 用户数据
     */
    public void postProfileSetOnce(JSONObject userJsonData) {
        netController.uploadJsonObject(userJsonData,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
    }

    /**
     * 设置用户信息
     *
     * @param userJsonData 用户数据
     */
    public void postProfileSet(JSONObject userJsonData) {
        netController.uploadRawData(userJsonData,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }
}
