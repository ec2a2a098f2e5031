/*
 * Each controller takes the application context and the NetWorker queue once, at construction. Its
 * URL helpers join a host, the service name from getFunName and a path through
 * NetSeverUtils.getUrl.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

import unnamed.JsonParamsSetter;
import unnamed.ResponseResult;

/**
 * The base of the SDK's net controllers: a controller names its service (getFunName) and builds
 * its URLs on a host of {@link NetSeverUtils}.
 */
public abstract class BaseNetController {

    protected final Context mContext;
    /** The queue of requests that a controller builds itself. */
    protected final RequestQueue mRequestQueue;

    public BaseNetController(Context context) {
        // The application context is kept rather than an Activity; a null context leaves both
        // fields null.
        mContext = context != null ? context.getApplicationContext() : null;
        mRequestQueue = mContext != null ? NetWorker.getRequestQueue(mContext) : null;
    }

    protected abstract String getFunName();

    /** The host of the controller's URLs. */
    protected String getHost() {
        // Overriding getHost changes only getUrl's host; getNewUrl, getHostCommerceNew and
        // getHostXmsensors always use their own fixed hosts.
        return NetSeverUtils.getBaseHost();
    }

    protected String getUrl(String path) {
        return getUrl(getFunName(), path);
    }

    /**
     * Takes a service name in place of getFunName, for a path that belongs to another service.
     */
    protected String getUrl(String funName, String path) {
        return NetSeverUtils.getUrl(getHost(), funName, path);
    }

    protected String getNewUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), path);
    }

    protected String getHostCommerceNew(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
    }

    protected String getHostXmsensors(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), path);
    }

    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }

    /**
     * The subclass's simple name: for example, a class named WithdrawController gives
     * "WithdrawController".
     */
    protected Object getTag() {
        return getClass().getSimpleName();
    }

    /** Posts to the controller's URL for path and reads the answer into a bean of cls. */
    protected <T extends BaseModel> void post(Object tag, String path, Class<T> cls,
            JsonParamsSetter<JSONObject> paramSetter, JsonParamsSetter<ResponseResult<T>> listener) {
        // Always POST; this controller itself is passed on, together with the tag, path, bean
        // class and both callbacks.
        RequestUtil.request(this, tag, Request.Method.POST, path, cls, paramSetter, listener);
    }
}
