package com.xm.ark.adcore.web.net;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.JsonParamsSetter;
import unnamed.ResponseResult;

public class WebViewNetController extends BaseNetController {

    public WebViewNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String decodeString = StringDecoderUtil.decodeString("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return decodeString;
    }

    public void requestAward(JsonParamsSetter<ResponseResult<Award>> callback) {
        post(getTag(), StringDecoderUtil.decodeString(""), Award.class, null, callback);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
