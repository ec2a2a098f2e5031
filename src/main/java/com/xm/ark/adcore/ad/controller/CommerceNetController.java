package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    private final String TAG = StringDecoderUtil.decodeString("");

    public CommerceNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoderUtil.decodeString("");
        if (67108864L>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return funName;
    }

    public void requestCommerce(Response.Listener<JSONObject> response, Response.ErrorListener error) {
        String path = StringDecoderUtil.decodeString("");
        String url = this.getHostCommerceNew(path);
        this.requestBuilder().Url(url).Success(response).Fail(error).Method(1).build().request();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
