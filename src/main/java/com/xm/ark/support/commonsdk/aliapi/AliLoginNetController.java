/*
 * Sends account-binding and sign requests to the commerce server through the base controller's
 * request builder. Each call builds its URL from NetSeverUtils.getHostCommerceNew(), a service
 * segment and a decoded path constant, then issues a POST. Results come back only through the
 * supplied Volley listeners.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class AliLoginNetController extends BaseNetController{

    private static final String aliLoginPath = StringDecoderUtil
            .decodeString("bFVQfF5fUVl9Ull6Vl5FSldbX1Jf");

    private static final String aiLoginSignPath = StringDecoderUtil
            .decodeString("AlhJWR5ZTUNbGEpcTWNYX1Y=");

    private static final String bindAliPath = StringDecoderUtil
            .decodeString("AlhJWR5ZW1RcQkNNFlJYVlx2X14=");

    public AliLoginNetController(Context context) {
        super(context);
    }

    /**
     * Puts both ids into the JSON body. JSONObject.put with a null value removes the key, so a
     * null id is simply left out. Errors while building the body are only logged, and the request
     * is still sent.
     */
    public void bindAli(String alipay_user_id, String alipay_open_id,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoderUtil
                    .decodeString("TFVQf0FdVn5X"), alipay_user_id);
            jsonObject.put(StringDecoderUtil
                    .decodeString("TFVQZUJdSn5X"), alipay_open_id);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The service segment used here is a different encoded string from the one in
        // getAiLoginSign and getFunName.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),
                StringDecoderUtil.decodeString("TlZUXVRKW1JsVk5aVkVfTGdEVkVbUFpV"), bindAliPath);

        requestBuilder().Url(url).Json(jsonObject).Success(successListener).Fail(errorListener)
                .Method(Request.Method.POST).build().request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void getAiLoginSign(Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),
                StringDecoderUtil.decodeString("TlZUXVRKW1JsR0xAZkNUSk5eUFI="), aiLoginSignPath);
        // Posts with a null JSON body, and the result arrives only through the listeners.
        requestBuilder().Url(url).Json(null).Success(successListener).Fail(errorListener)
                .Method(Request.Method.POST).build().request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoderUtil.decodeString("TlZUXVRKW1JsR0xAZkNUSk5eUFI=");
        for (int i = 0; i < 10; i++) {

        }
        return funName;
    }

}
