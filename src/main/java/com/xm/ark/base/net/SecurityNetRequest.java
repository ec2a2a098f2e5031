package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {
    protected SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        mSuccessCode = 0;
    }

    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        SecurityNetRequest.SecurityBuilder securityBuilder = new SecurityNetRequest.SecurityBuilder(context, NetWorker.getRequestQueue(context));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return securityBuilder;
    }

    @Override
    protected Request<?> createRequest(final String headerStr, JSONObject requestBody) {

        Response.Listener listener = (Response.Listener<JSONObject>) response -> {
            if (LogUtils.isLogEnable()) {
                // 拼接调试日志内容
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                String methodInfo = StringDecoderUtil.decodeString("") + mMethod;
                StringDecoderUtil.decodeString("");
                String urlInfo = StringDecoderUtil.decodeString("") + mRequestUrl;
                StringDecoderUtil.decodeString("");
                String dataInfo = StringDecoderUtil.decodeString("") + (mRequestData != null ? mRequestData.toString() : "");
                StringDecoderUtil.decodeString("");
                String headerInfo = StringDecoderUtil.decodeString("") + headerStr;
                StringDecoderUtil.decodeString("");
                String responseInfo = StringDecoderUtil.decodeString("") + (response != null ? response.toString() : "");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }

            if (null != mListener) {
                mListener.onResponse(response);
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        };
        Response.ErrorListener listener1 = e -> {
            if (LogUtils.isLogEnable()) {
                // 拼接调试日志内容
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
                String methodInfo = StringDecoderUtil.decodeString("") + mMethod;
                StringDecoderUtil.decodeString("");
                String urlInfo = StringDecoderUtil.decodeString("") + mRequestUrl;
                StringDecoderUtil.decodeString("");
                String dataInfo = StringDecoderUtil.decodeString("") + (mRequestData != null ? mRequestData.toString() : "");
                StringDecoderUtil.decodeString("");
                String headerInfo = StringDecoderUtil.decodeString("") + headerStr;
                StringDecoderUtil.decodeString("");
                String responseInfo = StringDecoderUtil.decodeString("") + (e != null ? e.getMessage() : "");
                StringDecoderUtil.decodeString("");
                StringDecoderUtil.decodeString("");
            }
            if (null != mErrorListener) {
                mErrorListener.onErrorResponse(e);
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        };
        Request<String> request = new SecurityNetRequest.SecurityJsonObjectRequest(mMethod, mRequestUrl, requestBody, headerStr,
                listener,
                listener1, mSuccessCode);
        if (null != mDefaultRetryPolicy) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // 设置超时：重试1次、超时时间：30s
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        }
        if (LogUtils.isLogEnable()) {
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            String methodInfo = StringDecoderUtil.decodeString("") + mMethod;
            StringDecoderUtil.decodeString("");
            String urlInfo = StringDecoderUtil.decodeString("") + mRequestUrl;
            if (mRequestArray != null) {
                StringDecoderUtil.decodeString("");
                String arrayInfo = StringDecoderUtil.decodeString("") + mRequestArray.toString();
            } else {
                StringDecoderUtil.decodeString("");
                String dataInfo = StringDecoderUtil.decodeString("") + (mRequestData != null ? mRequestData.toString() : "");
            }
            StringDecoderUtil.decodeString("");
            String headerInfo = StringDecoderUtil.decodeString("") + headerStr;
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    private static class SecurityJsonObjectRequest extends JsonRequest {
        public static final int STATUS_SUCCESS = 0;// 请求成功

        private String mHeaderStr;

        private int mSuccessCode = STATUS_SUCCESS;


        public SecurityJsonObjectRequest(int method, String url, JSONObject requestBody, String headerStr, final Response.Listener<JSONObject> listener,
                                         final Response.ErrorListener listener1, int successCode) {
            super(method, url, EncodeUtils.encryptValue(requestBody.toString()),
                    (Response.Listener<String>) s -> {
                        if (listener != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                listener.onResponse(jsonObject);
                            } catch (JSONException e) {
                                listener1.onErrorResponse(new VolleyError(e));
                            }

                        }

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    },
                    listener1);
            if (LogUtils.isLogEnable()) {
                StringDecoderUtil.decodeString("");
                String bodyInfo = StringDecoderUtil.decodeString("") + EncodeUtils.encryptValue(requestBody.toString());
            }
            mSuccessCode = successCode;
            mHeaderStr = headerStr;
            try {
                JSONObject header = new JSONObject(mHeaderStr);
                if (header.has(StringDecoderUtil.decodeString(""))) {
                    header.remove(StringDecoderUtil.decodeString(""));
                    mHeaderStr = header.toString();
                }
            } catch (JSONException e) {
                // Ignore the exception
            }
        }

        @Override
        protected void deliverResponse(Object response) {
            deliverResponse((String) response);

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public String getBodyContentType() {
            final String s = StringDecoderUtil.decodeString("");

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return s;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoderUtil.decodeString(""), mHeaderStr);
                for (int i = 0; i < 10; i++) {

                }
                return map;
            }
            Map<String, String> stringStringMap = super.getHeaders();

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return stringStringMap;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                String jsonString = EncodeUtils.decryptText(new String(response.data));

                Response<String> stringResponse = Response.success(jsonString,
                        HttpHeaderParser.parseCacheHeaders(response));

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                return stringResponse;
            } catch (Exception je) {
                Response<String> stringResponse = Response.error(new ParseError(je));

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return stringResponse;
            }
        }

        protected void deliverResponse(String jsonString) {
            StringDecoderUtil.decodeString("");
            String responseInfo = StringDecoderUtil.decodeString("") + jsonString;
            try {
                JSONObject response = new JSONObject(jsonString);
                int code = response.optInt(StringDecoderUtil.decodeString(""));
                if (code == mSuccessCode) {
                    if (response.optString(StringDecoderUtil.decodeString("")) != null &&
                            !StringDecoderUtil.decodeString("").equals(response.optString(StringDecoderUtil.decodeString("")))) {
                        super.deliverResponse(response.optString(StringDecoderUtil.decodeString("")));
                    } else {
                        super.deliverResponse(StringDecoderUtil.decodeString(""));
                    }
                } else {
                    String message = response.optString(StringDecoderUtil.decodeString(""));
                    QuavafenServerError quavafenServerError = new QuavafenServerError();
                    quavafenServerError.setErrorCode(code);
                    quavafenServerError.setMessage(message);
                    deliverError(quavafenServerError);
                }
            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    private static class SecurityBuilder extends AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {

        protected SecurityBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public SecurityNetRequest build() {
            SecurityNetRequest securityNetRequest = build_2();

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return securityNetRequest;
        }

        public SecurityNetRequest build_2() {
            if (null == mRequestData) {
                mRequestData = new JSONObject();
            }
            if (null == mRequestUrl) {
                IllegalArgumentException illegalStateException = new IllegalArgumentException(StringDecoderUtil.decodeString(""));

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                throw illegalStateException;
            }
            SecurityNetRequest securityNetRequest = new SecurityNetRequest(this);

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return securityNetRequest;

        }
    }
}
