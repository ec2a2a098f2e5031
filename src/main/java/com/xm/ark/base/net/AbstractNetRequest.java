/*
 * A builder collects the URL, body, method, listeners, retry policy and queue, and build hands
 * them to the request's constructor, which copies them. request() then makes the signed header and
 * the body, asks the subclass for a Volley request built from both, and adds that request to the
 * queue. Subclasses choose how the header, body and answer type T become that request, and they
 * may override the header or body step.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the SDK whose answer is of type T (GETNetRequest, SecurityNetRequest,
 * ProtobufNetRequest): the common header is signed as in {@link NetRequest}, and the subclass
 * makes the Volley request.
 *
 * @param <R> the request type that the builder builds
 * @param <T> the type of the answer
 */
public abstract class AbstractNetRequest<R extends AbstractNetRequest<R, T>, T> {
    protected JSONObject mRequestData;
    protected JSONArray mRequestArray;
    protected String mRequestUrl;
    protected Response.Listener<T> mListener;
    protected Response.ErrorListener mErrorListener;
    protected Context mContext;
    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected RequestQueue mRequestQueue;
    protected int mMethod;
    protected int mSuccessCode;

    /**
     * Copies the builder's values once, so later setter calls on the builder don't reach this
     * request.
     */
    protected AbstractNetRequest(AbstractNetRequestBuilder<R, T> builder) {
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

    /**
     * Gets the signed header string and the body JSON, and must return the Volley request to
     * queue; the listeners, method, URL and retry policy are read from the fields.
     */
    protected abstract Request<?> createRequest(String header, JSONObject data);

    public final void request() {
        try {
            // The header is made first; if it throws JSONException, the stack trace is printed,
            // nothing is queued, and neither listener is called.
            mRequestQueue.add(createRequest(transformHeader(), transformJson()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected String transformHeader() throws JSONException {
        return NetRequest.signedHeader(mContext, false);
    }

    /**
     * Both the array and the object go to NetRequest.requestBody, and either one is null if the
     * builder never set it.
     */
    protected JSONObject transformJson() {
        return NetRequest.requestBody(mRequestArray, mRequestData);
    }

    public abstract static class AbstractNetRequestBuilder<R extends AbstractNetRequest<R, T>, T> {
        protected final Context mContext;
        protected final RequestQueue mRequestQueue;
        protected JSONObject mRequestData;
        protected JSONArray mRequestArray;
        protected String mRequestUrl;
        protected Response.Listener<T> mListener;
        protected Response.ErrorListener mErrorListener;
        protected DefaultRetryPolicy mDefaultRetryPolicy;
        /**
         * POST unless Method is called, and mSuccessCode stays 0 unless SuccessCode is called.
         */
        protected int mMethod = Request.Method.POST;
        protected int mSuccessCode = 0;

        protected AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
            mContext = context;
            mRequestQueue = requestQueue;
        }

        /**
         * Each setter returns the base builder type, so a subclass's own builder methods must come
         * before these in a chain, or need a cast.
         */
        public AbstractNetRequestBuilder<R, T> Success(Response.Listener<T> listener) {
            mListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> SuccessCode(int successCode) {
            mSuccessCode = successCode;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Fail(Response.ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Method(int method) {
            mMethod = method;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Url(String url) {
            mRequestUrl = url;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Json(JSONObject jsonObject) {
            mRequestData = jsonObject;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> JsonArray(JSONArray jsonArray) {
            mRequestArray = jsonArray;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            mDefaultRetryPolicy = defaultRetryPolicy;
            return this;
        }

        /**
         * Each subclass builds its own request type from these values.
         */
        public abstract AbstractNetRequest<R, T> build();
    }
}
