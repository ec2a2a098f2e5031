/*
 * Builds and sends signed JSON requests through a Volley RequestQueue. A caller gets a
 * NetRequestBuilder from requestBuilder, sets the URL, body, listeners, method, success code and
 * retry policy, and build copies those values into a NetRequest. request or requestOpen then
 * builds a signed header string and picks an array or object body. Both go into a
 * QuavafenJsonObjectRequest, which is given a retry policy and added to the queue.
 */
package com.xm.ark.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.encode.EncodeUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {
    protected JSONObject mRequestData;
    protected JSONArray mRequestArray;
    @NonNull
    protected String mRequestUrl;
    protected Response.Listener<JSONObject> mListener;
    protected Response.ErrorListener mErrorListener;
    protected Context mContext;
    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected RequestQueue mRequestQueue;
    protected int mMethod;
    protected int mSuccessCode;// 请求成功的放回码

    protected NetRequest(NetRequestBuilder builder) {
        mRequestData = builder.mRequestData;
        mRequestArray = builder.mRequestArray;
        mRequestUrl = builder.mRequestUrl;
        mListener = builder.mListener;
        mErrorListener = builder.mErrorListener;
        mContext = builder.mContext;
        mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        mRequestQueue = builder.mRequestQueue;
        mMethod = builder.mMethod;
        mSuccessCode = builder.mSuccessCode;
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return NetRequestBuilder.createBuilder(context, NetWorker.getRequestQueue(context));
    }

    /**
     * The anonymous listeners check the stored listeners for null before calling them, so either
     * callback may be left unset in the builder. When the builder set no retry policy, a 30-second
     * (30 * 1000 ms) timeout is used with Volley's default retry count and backoff multiplier.
     */
    protected Request<?> createRequest(String header, JSONObject data) {
        Request<JSONObject> jsonObjectRequest = new QuavafenJsonObjectRequest(mMethod,
                mRequestUrl, data, header, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (mListener != null) mListener.onResponse(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mErrorListener != null) mErrorListener.onErrorResponse(volleyError);
            }
        }, mSuccessCode);
        if (mDefaultRetryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,// 超时之后只重试1次
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        return jsonObjectRequest;
    }

    /**
     * Signs with the standard signature (isOpenApi false). A JSONException while building the
     * header only prints a stack trace, so nothing is enqueued and neither listener is called.
     */
    public final void request() {
        try {
            mRequestQueue.add(createRequest(transformHearer(false), transformJson()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as request, but the header is signed with the open-API signature.
     */
    public final void requestOpen() {
        try {
            mRequestQueue.add(createRequest(transformHearer(true), transformJson()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected String transformHearer(boolean isOpenApi) throws JSONException {
        return signedHeader(mContext, isOpenApi);
    }

    /** The signed common header; AbstractNetRequest's requests use it too. */
    static String signedHeader(Context context, boolean isOpenApi) throws JSONException {
        // The order matters. The current-millis timestamp is put under a decoded key before
        // signing, so the signature covers it. The sign is then stored under a second decoded key,
        // and SecureVerifyAdHead runs on the finished JSON before it is serialized.
        JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
        pheadJson.put(StringDecoderUtil.decode("WVBUVUJMWVpD"), System.currentTimeMillis());
        String sign = isOpenApi ? EncodeUtils.buildOpenSign(pheadJson) : EncodeUtils.buildSign(pheadJson);
        pheadJson.put(StringDecoderUtil.decode("XlBeXlBMTUVW"), sign);
        SecureVerifier.SecureVerifyAdHead(pheadJson);

        return pheadJson.toString();
    }

    protected JSONObject transformJson() {
        return requestBody(mRequestArray, mRequestData);
    }

    /** The request body; AbstractNetRequest's requests use it too. */
    static JSONObject requestBody(JSONArray requestArray, JSONObject requestData) {
        // A non-empty array wins. A null or empty array falls back to the object body, which build
        // makes non-null for requests built here.
        if (requestArray != null && requestArray.length() > 0) {
            return NetSeverUtils.getParamJsonArray(requestArray);
        } else {
            return NetSeverUtils.getParamJsonObject(requestData);
        }
    }

    /**
     * The defaults are POST and success code 0. The constructor is private, so instances come only
     * from createBuilder, which attaches the queue.
     */
    public static class NetRequestBuilder {
        private Context mContext;
        private RequestQueue mRequestQueue;
        private JSONObject mRequestData;
        private JSONArray mRequestArray;
        private String mRequestUrl;
        private Response.Listener<JSONObject> mListener;
        private Response.ErrorListener mErrorListener;
        private DefaultRetryPolicy mDefaultRetryPolicy;
        private int mMethod = Request.Method.POST;
        private int mSuccessCode = 0;

        private NetRequestBuilder(Context context){
           this.mContext = context;
        }

        static NetRequestBuilder createBuilder(Context context,RequestQueue requestQueue){
            NetRequestBuilder builder = new NetRequestBuilder(context);
            builder.mRequestQueue=requestQueue;
            return builder;
        }

        public NetRequestBuilder Success(Response.Listener<JSONObject> listener) {
            this.mListener = listener;
            return this;
        }

        public NetRequestBuilder SuccessCode(int successCode) {
            this.mSuccessCode = successCode;
            return this;
        }

        public NetRequestBuilder Fail(Response.ErrorListener errorListener) {
            this.mErrorListener = errorListener;
            return this;
        }

        public NetRequestBuilder Method(int method) {
            this.mMethod = method;
            return this;
        }

        public NetRequestBuilder Url(String url) {
            this.mRequestUrl = url;
            return this;
        }

        public NetRequestBuilder Json(JSONObject jsonObject) {
            this.mRequestData = jsonObject;
            return this;
        }

        public NetRequestBuilder JsonArray(JSONArray jsonArray) {
            this.mRequestArray = jsonArray;
            return this;
        }

        public NetRequestBuilder retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            this.mDefaultRetryPolicy = defaultRetryPolicy;
            return this;
        }

        /**
         * A null body becomes an empty JSONObject, and a missing URL throws
         * IllegalArgumentException. Other unset fields stay null and are handled at send time.
         * Because the values are copied into the NetRequest, reassigning builder fields after
         * build does not change the built request.
         */
        public NetRequest build() {
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null)
                throw new IllegalArgumentException(StringDecoderUtil.decode("Y1xNEENdSUJWRFkZWEJWTVVSXUMNUEoQX01UWw=="));
            return new NetRequest(this);
        }
    }
    protected static final String TAG = StringDecoderUtil.decode("VVRKU1RWXURXXHJ3fGRuan1mZnJ+bQ==");
}
