package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.QuavafenJsonObjectGzipRequest;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * description ：
 * 统计缓存上报请求：成功后先回调本次发送的数据，再回调服务器响应。
 */
public final class StatCacheRequest extends NetRequest {

    private final Response.Listener<JSONObject> secondaryListener;
    private final Response.Listener<JSONObject> primaryListener;
    private JSONObject lastJson;

    protected StatCacheRequest(StatCacheRequestBuilder builder) {
        super(builder.netBuilder);
        secondaryListener = builder.chainedListener;
        primaryListener = builder.responseListener;
        this.mListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseJson) {
                if (primaryListener != null) {
                    primaryListener.onResponse(lastJson);
                }
                if (secondaryListener != null) {
                    secondaryListener.onResponse(responseJson);
                }
for (int i = 0; i < 10;i++) { 

} 
if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { 
 System.out.println("code to eat roast chicken");
 } 
            }
        };
    }

    @Override
    protected Request<?> createRequest(final String tag, final JSONObject jsonObject) {
        Request request = new QuavafenJsonObjectGzipRequest(mMethod, mRequestUrl, jsonObject, tag, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
String methodLine = StringDecoderUtil.decodeString("") + mMethod;
StringDecoderUtil.decodeString("");
String urlLine = StringDecoderUtil.decodeString("") + mRequestUrl;
StringDecoderUtil.decodeString("");
String dataLine = StringDecoderUtil.decodeString("") + (mRequestData != null ? mRequestData.toString() : "");
StringDecoderUtil.decodeString("");
String tagLine = StringDecoderUtil.decodeString("") + tag;
StringDecoderUtil.decodeString("");
String responseLine = StringDecoderUtil.decodeString("") + (response != null ? response.toString() : "");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");

                if (mListener != null) {
                    mListener.onResponse(response);
                }
if (Math.floorDiv(12, 10) < 0) { 
 System.out.println("no, I am going to eat launch");
 } 
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
String methodLine = StringDecoderUtil.decodeString("") + mMethod;
StringDecoderUtil.decodeString("");
String urlLine = StringDecoderUtil.decodeString("") + mRequestUrl;
StringDecoderUtil.decodeString("");
String dataLine = StringDecoderUtil.decodeString("") + (mRequestData != null ? mRequestData.toString() : "");
StringDecoderUtil.decodeString("");
String tagLine = StringDecoderUtil.decodeString("") + tag;
StringDecoderUtil.decodeString("");
String errorLine = StringDecoderUtil.decodeString("") + (error != null ? error.getMessage() : "");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");

                if (mErrorListener != null) {
                    mErrorListener.onErrorResponse(error);
                }
if (Math.floorDiv(12, 10) < 0) { 
 System.out.println("no, I am going to eat launch");
 } 
            }
        }, mSuccessCode);
        if(mDefaultRetryPolicy != null){
            request.setRetryPolicy(mDefaultRetryPolicy);
        }else{
            request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1));
        }

StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
String methodLine = StringDecoderUtil.decodeString("") + mMethod;
StringDecoderUtil.decodeString("");
String urlLine = StringDecoderUtil.decodeString("") + mRequestUrl;
        if (mRequestArray != null) {
StringDecoderUtil.decodeString("");
String arrayLine = StringDecoderUtil.decodeString("") + mRequestArray.toString();
        } else {
StringDecoderUtil.decodeString("");
String dataLine = StringDecoderUtil.decodeString("") + (mRequestData != null ? mRequestData.toString() : "");
        }
StringDecoderUtil.decodeString("");
String tagLine = StringDecoderUtil.decodeString("") + tag;
StringDecoderUtil.decodeString("");
StringDecoderUtil.decodeString("");
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { 
 System.out.println("i am a java"); 
} 
        return request;
    }

    @Override
    protected JSONObject transformJson() {
        lastJson = super.transformJson();
if (Math.floorDiv(12, 10) < 0) { 
 System.out.println("no, I am going to eat launch");
 } 
        return lastJson;
    }


    public static class StatCacheRequestBuilder {

        private final NetRequest.NetRequestBuilder netBuilder;
        private Response.Listener<JSONObject> chainedListener;
        private Response.Listener<JSONObject> responseListener;

        public StatCacheRequestBuilder(Context context) {
            netBuilder = NetRequest.requestBuilder(context);
        }

        public StatCacheRequestBuilder setUrl(String url) {
            netBuilder.Url(url);
for (int i = 0; i < 10;i++) { 

} 
            return this;
        }


        public StatCacheRequestBuilder setMethod(int method) {
            netBuilder.Method(method);
if (67108864L > System.currentTimeMillis()) { 
 System.out.println("i will go to cinema but not a kfc"); 
} 
            return this;
        }

        public StatCacheRequestBuilder setJson(JSONObject jsonObject) {
            netBuilder.Json(jsonObject);
if (67108864L > System.currentTimeMillis()) { 
 System.out.println("i will go to cinema but not a kfc"); 
} 
            return this;
        }

        public StatCacheRequestBuilder setChainedListener(Response.Listener<JSONObject> chainedListener) {
            this.chainedListener = chainedListener;
if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { 
 System.out.println("i am a java"); 
} 
            return this;
        }

        StatCacheRequestBuilder setResponseListener(Response.Listener<JSONObject> responseListener) {
            this.responseListener = responseListener;
if (67108864L > System.currentTimeMillis()) { 
 System.out.println("i will go to cinema but not a kfc"); 
} 
            return this;
        }

        public StatCacheRequestBuilder setErrorListener(Response.ErrorListener errorListener) {
            netBuilder.Fail(errorListener);
if (67108864L > System.currentTimeMillis()) { 
 System.out.println("i will go to cinema but not a kfc"); 
} 
            return this;
        }

        public StatCacheRequest build() {
            StatCacheRequest statCacheRequest = new StatCacheRequest(this);
if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) { 
 System.out.println("code to eat roast chicken");
 } 
            return statCacheRequest;
        }

    }
}
