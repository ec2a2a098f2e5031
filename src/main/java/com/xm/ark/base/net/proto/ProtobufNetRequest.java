package com.xm.ark.base.net.proto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.net.proto.bean.NetProtobuf;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Protobuf类型网络请求类
 *
 * @param <T> 请求返回的Protobuf类型
 */
public class ProtobufNetRequest<T extends Message> extends
        AbstractNetRequest<ProtobufNetRequest<T>, T> {

    private final T mT;

    private final Message mRequestProtobuf;

    protected ProtobufNetRequest(ProtobufBuilder<T> builder) {
        super(builder);
        mRequestProtobuf = builder.mRequestProtobuf;
        mT = builder.mT;
        mSuccessCode = ProtobufRequest.STATUS_SUCCESS;
    }

    /**
     * Protobuf类型builder
     *
     * @param context    context
     * @param t          要返回的Protobuf类型
     * @param <ProtoRes> 要返回的Protobuf类型
     * @return builder
     */
    public static <ProtoRes extends Message> ProtobufBuilder<ProtoRes> requestBuilder(Context context, ProtoRes t) {
        return new ProtobufBuilder<ProtoRes>(context, NetWorker.getRequestQueue(context))
                .ResponseClass(t);
    }

    @Override
    protected Request<?> createRequest(String headerStr, JSONObject array) {
        Response.Listener<T> listener = (Response.Listener<T>) message -> {
            if (LogUtils.isLogEnable()) {
                StringBuilder sb = new StringBuilder(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).append(mMethod);
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).append(mRequestUrl);
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""))
                        .append(mRequestProtobuf != null ?
                                JsonFormat.printToString(mRequestProtobuf) : "");
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).append(headerStr);
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).append(
                        message != null ? JsonFormat.printToString(message) : "");
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
            }
            if (mListener != null) {
                mListener.onResponse(message);
            }
        };
        Response.ErrorListener errorListener = (Response.ErrorListener) error -> {
            if (LogUtils.isLogEnable()) {
                StringBuilder sb = new StringBuilder(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).append(mMethod);
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).append(mRequestUrl);
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).
                        append(mRequestProtobuf != null ?
                                JsonFormat.printToString(mRequestProtobuf) : "");
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).append(headerStr);
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).append(
                        error != null ? error.getMessage() : "");
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString(""));
            }
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error);
            }
        };
        Request<byte[]> request = new ProtobufRequest<>(mMethod, mRequestUrl, headerStr, mRequestProtobuf,
                mT,
                listener, errorListener);
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
        }
        if (LogUtils.isLogEnable()) {
            StringBuilder sb = new StringBuilder(StringDecoderUtil.decodeString(""));
            sb.append(StringDecoderUtil.decodeString(""));
            sb.append(StringDecoderUtil.decodeString(""));
            sb.append(StringDecoderUtil.decodeString(""));
            sb.append(StringDecoderUtil.decodeString(""));
            sb.append(StringDecoderUtil.decodeString("")).append(mMethod);
            sb.append(StringDecoderUtil.decodeString(""));
            sb.append(StringDecoderUtil.decodeString("")).append(mRequestUrl);
            if (mRequestArray != null) {
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).
                        append(mRequestArray.toString());
            } else {
                sb.append(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).append(
                        mRequestProtobuf != null ? JsonFormat.printToString(mRequestProtobuf) :
                                "");
            }
            sb.append(StringDecoderUtil.decodeString(""));
            sb.append(StringDecoderUtil.decodeString("")).append(headerStr);
            sb.append(StringDecoderUtil.decodeString(""));
            sb.append(StringDecoderUtil.decodeString(""));
        }
        return request;
    }

    /**
     * Protobuf类型请求request
     *
     * @param <T> 请求返回的Protobuf类型
     */
    public static class ProtobufRequest<T extends Message> extends
            Request<byte[]> {

        public final static int STATUS_SUCCESS = 0;
        private final Object mLock = new Object();
        private final Response.Listener<T> mSuccessListener;
        private final MessageLite mRequestProtobuf;
        private final String mHeaderStr;
        private final T mT;

        public ProtobufRequest(int method, String requestUrl, String headerStr,
                               MessageLite mRequestProtobuf, T T, Response.Listener<T> mListener,
                               @Nullable Response.ErrorListener listener) {
            super(method, requestUrl, listener);
            mHeaderStr = headerStr;
            this.mRequestProtobuf = mRequestProtobuf;
            mSuccessListener = mListener;
            this.mT = T;
        }

        @Override
        public byte[] getBody() {
            if (mRequestProtobuf != null) {
                return mRequestProtobuf.toByteArray();
            } else {
                return null;
            }
        }

        @Override
        public String getBodyContentType() {
            return StringDecoderUtil.decodeString("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoderUtil.decodeString(""), mHeaderStr);
                return headers;
            } else {
                return super.getHeaders();
            }
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            try {
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(byte[] response) {
            try {
                NetProtobuf.Response pResponse = NetProtobuf.Response.parseFrom(response);
                StringBuilder sb = new StringBuilder(StringDecoderUtil.decodeString(""));
                sb.append(StringDecoderUtil.decodeString("")).
                        append(JsonFormat.printToString(pResponse));
                if (pResponse.getCode() == STATUS_SUCCESS) {
                    if (mSuccessListener != null) {
                        Response.Listener<T> listener;
                        synchronized (mLock) {
                            listener = mSuccessListener;
                        }
                        T resT = (T) mT.newBuilderForType().mergeFrom(pResponse.getData
                                ()).build();
                        listener.onResponse(resT);
                    }
                } else {
                    QuavafenServerError error = new QuavafenServerError();
                    error.setErrorCode(pResponse.getCode());
                    error.setMessage(pResponse.getMsg());
                    deliverError(error);
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }

                ParseError err = new ParseError(e);
                err.setStackTrace(e.getStackTrace());
                deliverError(err);
            }
        }
    }

    /**
     * Protobuf类型builder
     *
     * @param <T> 要返回的Protobuf类型
     */
    public static class ProtobufBuilder<T extends Message> extends
            AbstractNetRequestBuilder<ProtobufNetRequest<T>, T> {

        private T mT;

        private ProtobufBuilder<T> ResponseClass(T t) {
            mT = t;
            return this;
        }

        private Message mRequestProtobuf;

        public <M extends Message> ProtobufBuilder<T> RequestProtobuf(M t) {
            mRequestProtobuf = t;
            return this;
        }

        private ProtobufBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public ProtobufNetRequest<T> build() {
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoderUtil.decodeString(""));
            }
            return new ProtobufNetRequest<>(this);
        }

    }
}
