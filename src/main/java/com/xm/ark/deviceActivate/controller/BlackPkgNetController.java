/*
 * Sends a POST with an optional fingerprint and the first installed listed package. Each field is
 * added only when it is non-empty. The response JSON goes straight to the caller's listener, which
 * BlackPkgManager uses to refresh its list and read userExtra.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.deviceActivate.BlackPkgManager;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报设备指纹与本机已安装的黑名单包；应答带回黑名单包列表与用户附加标记
 */
public class BlackPkgNetController extends BaseNetController {

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    public void reportPkg(String fingerprint, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        try {
            JSONObject json = new JSONObject();
            // Left out when null or empty. BlackPkgManager always passes null, so calls from there
            // never carry it.
            if (!TextUtils.isEmpty(fingerprint)) {
                json.put("fingerprint", fingerprint);
            }
            // The lookup uses the list BlackPkgManager already holds, not the list this request
            // will bring back.
            String installedPkg = BlackPkgManager.getInstance().getInstalledPkg();
            if (!TextUtils.isEmpty(installedPkg)) {
                json.put("installedPkg", installedPkg);
            }
            // Uses the base class getUrl, unlike DeviceActivateNetController, which overrides it
            // to pick its host.
            requestBuilder().Url(getUrl(StringDecoderUtil.decodeString(""))).Json(json)
                    .Success(successListener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (JSONException e) {
            // If building the body fails, no request is sent and neither listener runs.
            e.printStackTrace();
        }
    }
}
