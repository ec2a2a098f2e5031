/*
 * Builds the POST requests behind the sign-in dialogs, each sending a JSON body to a path under
 * this controller's service name and handing the raw JSON answer, or the Volley error, to the
 * given listeners. All three go through the private post, so they share the same method and body
 * handling.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/** The sign-in dialogs' requests (SignInDialog, ZjtxSignInDialog): the close ad, the doubled reward, the three-day award. */
public class SignInDialogNetController extends BaseNetController {

    public SignInDialogNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    public void requestCloseAd(int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject jsonObject = new JSONObject();
        // If the put fails, the error is printed and the request still goes out without the type.
        try {
            jsonObject.put(StringDecoderUtil.decodeString(""), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(StringDecoderUtil.decodeString(""), jsonObject, listener, errorListener);
    }

    public void requestDouble(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends an empty JSON object, as does the three-day award request.
        post(StringDecoderUtil.decodeString(""), new JSONObject(), listener, errorListener);
    }

    public void requestJddThreeTimesAward(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoderUtil.decodeString(""), new JSONObject(), listener, errorListener);
    }

    private void post(String path, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The body is always set, even when empty.
        requestBuilder()
                .Url(getUrl(path))
                .Json(jsonObject)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build().request();
    }
}
