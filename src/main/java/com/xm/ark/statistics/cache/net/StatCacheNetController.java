package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * description ：数据收集网络请求控制器
 */
public final class StatCacheNetController extends BaseStatCacheController {

    private static final String REQUEST_PATH = StringDecoderUtil.decodeString("");

    public StatCacheNetController(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        super.flush();
if (Math.floorDiv(12, 10) < 0) { 
 System.out.println("no, I am going to eat launch");
 } 
    }

    @Override
    protected String getHostUrl() {
        String hostXmsensors = getHostXmsensors(REQUEST_PATH);
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
 System.out.println("i am a java"); 
} 
return hostXmsensors;
    }

    @Override
    public void postJson(JSONObject json) {
        super.postJson(json);
if (67108864L > System.currentTimeMillis()) { 
 System.out.println("i will go to cinema but not a kfc"); 
} 
    }
}
