/*
 * Sends the app's install time as JSON in a SecurityNetRequest POST to the host from
 * NetSeverUtils. The response JSON goes unchanged to the success listener. Any failure while
 * building the request is caught and reported to neither listener.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * 设备激活：上报设备信息，应答为激活结果（归因渠道、是否自然量等）
 */
public class DeviceActivateNetController extends BaseNetController {

    public DeviceActivateNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    protected String getUrl(String funName) {
        // The URL is built from the host, this controller's function name, and the given path.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), funName);
    }

    public void reportDeviceInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject json = new JSONObject();
            // The install time comes from Machine with this controller's context.
            json.put(StringDecoderUtil.decodeString(""), Machine.getInstallTime(mContext));
            // The cast depends on SecurityNetRequest's builder returning that type from build.
            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url).Json(json).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
            request.request();
        } catch (Exception e) {
            // If building or sending fails, neither listener is called, so a caller waiting on one
            // gets no answer.
            e.printStackTrace();
        }
    }
}
