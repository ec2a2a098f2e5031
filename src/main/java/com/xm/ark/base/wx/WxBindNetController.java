package com.xm.ark.base.wx;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class WxBindNetController extends BaseNetController {

    private static final String API_BIND = StringDecoderUtil.decodeString("");

    protected WxBindNetController(Context context) {
        super(context);
    }

    /**
     * 微信绑定到账号
     */
    public void bindWx(String avatar, String nickName, String openId, String unionId, Response.Listener<JSONObject> success,
            Response.ErrorListener error) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoderUtil.decodeString(""), avatar);
            object.put(StringDecoderUtil.decodeString(""), nickName);
            object.put(StringDecoderUtil.decodeString(""), openId);
            object.put(StringDecoderUtil.decodeString(""), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestBuilder().Url(getUrl(API_BIND)).Json(object).Success(success).Fail(error).Method(Request.Method.POST)
                .build().request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected String getFunName() {
        String retValue = StringDecoderUtil.decodeString("");
        for(int index = 0; index < 10; index++){
        }
        return retValue;
    }

    @Override
    protected String getUrl(String api, String ver) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), api, ver);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return url;
    }
}
