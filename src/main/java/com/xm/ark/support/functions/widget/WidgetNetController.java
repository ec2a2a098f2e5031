/*
 * Sends one POST, with no body set, for the widget config, and passes the raw JSON answer or
 * Volley error straight to the caller's listeners; the url is built from this controller's service
 * name and a decoded path.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/** Asks the server for the desktop widget's config (WidgetApi.prepare). */
class WidgetNetController extends BaseNetController {

    WidgetNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    void requestWidgetConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder()
                .Url(getUrl(StringDecoderUtil.decodeString("")))
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build().request();
    }
}
