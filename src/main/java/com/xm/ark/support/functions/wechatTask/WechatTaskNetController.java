package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 *  微信任务网络控制器
 */
public class WechatTaskNetController extends BaseNetController {
    private static final String baseUrlPath = StringDecoderUtil.decodeString("");

    protected WechatTaskNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String string = StringDecoderUtil.decodeString("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return string;
    }

    void requestTask(String taskId, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = getUrl(baseUrlPath + taskId);
        JSONObject json = new JSONObject();
        requestBuilder()
                .Url(url)
                .Json(json)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.GET)
                .build()
                .request();
        for (int i = 0; i < 10; i++) {}
    }
}
