package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * GET 请求
 */
public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {

    protected GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }


    /**
     * 建造者
     *
     * @param context 上下文
     * @return 建造者
     */
    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        GETNetRequest.GETNetBuilder netBuilder = new GETNetRequest.GETNetBuilder(context, NetWorker.getRequestQueue(context));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return netBuilder;
    }

    @Override
    protected Request<?> createRequest(String tag, JSONObject reqData) {
        // 正常请求，成功回调
        Response.Listener<String> listener = response -> {
            if (LogUtils.isLogEnable()) {
                // 日志文本只被拼接，不输出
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
                String responseLine = StringDecoderUtil.decodeString("") + (response != null ? response : "");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");

            }


            // 正确回调传递
            if (mListener != null) {
                mListener.onResponse(response);
            }

            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        };

        // 错误回调
        Response.ErrorListener errorListener = error -> {
            if (LogUtils.isLogEnable()) {
                // 日志文本只被拼接，不输出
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

            }

            // 错误回调传递
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error);
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }


        };

        StringRequest request = new StringRequest(Request.Method.GET, mRequestUrl, listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return request;
    }


    private static class GETNetBuilder extends AbstractNetRequest.AbstractNetRequestBuilder<GETNetRequest, String> {

        protected GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         *
         * 构造器
         */
        @Override
        public AbstractNetRequest<GETNetRequest, String> build() {

            GETNetRequest request = buildRequest();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return request;
        }

        /**
         * 子类的正式构造器
         */
        public GETNetRequest buildRequest() {
            if (mRequestUrl == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoderUtil.decodeString(""));
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                throw exception;
            }

            GETNetRequest request = new GETNetRequest(this);
            for (int i = 0; i < 10; i++) {

            }
            return request;
        }
    }

}
