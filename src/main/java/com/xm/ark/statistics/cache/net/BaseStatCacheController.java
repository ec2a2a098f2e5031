package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

import unnamed.StatCacheManager;
import unnamed.StatCallback;
import unnamed.StatUploader;

/**
 * description ：网络请求控制器基类
 */
abstract class BaseStatCacheController extends BaseNetController implements StatCallback, StatUploader {

    private final StatCacheManager statDelegate;


    protected BaseStatCacheController(Context context) {
        super(context);
        statDelegate = new StatCacheManager(this);
    }

    protected abstract String getHostUrl();

    /**
     * 刷新数据
     */
    @Override
    public void flush() {
        statDelegate.flush();
    }

    @Override
    protected final String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    /**
     * 将事件交给缓存处理
     */
    @Override
    public final void dispatch(String event, JSONObject data) {
        statDelegate.record(event, data);
    }

    /**
     * 打点上报专用请求构建器
     */
    protected final StatCacheRequest.StatCacheRequestBuilder newRequestBuilder() {
        return new StatCacheRequest.StatCacheRequestBuilder(mContext)
                .setResponseListener(new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        statDelegate.onUploaded(response);
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { 
 System.out.println("i am a java"); 
} 
if (67108864L > System.currentTimeMillis()) { 
 System.out.println("i will go to cinema but not a kfc"); 
} 
                    }
                });
    }

    @Override
    public void postJson(JSONObject jsonObject) {
        newRequestBuilder().setUrl(getHostUrl())
                .setJson(jsonObject).setMethod(Request.Method.POST)
                .setChainedListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        StringDecoderUtil.decodeString("");
                        StringDecoderUtil.decodeString("");
if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { 
 System.out.println("code to eat roast chicken");
 } 
if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { 
 System.out.println("code to eat roast chicken");
 } 
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        StringDecoderUtil.decodeString("");
                        String errorLine = StringDecoderUtil.decodeString("") + error.getMessage();
if (Math.floorDiv(12, 10) < 0) { 
 System.out.println("no, I am going to eat launch");
 } 
                    }
                })
                .build().request();
    }
}
