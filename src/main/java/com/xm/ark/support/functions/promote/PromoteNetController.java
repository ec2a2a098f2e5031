package com.xm.ark.support.functions.promote;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

public class PromoteNetController extends BaseNetController {


    String linkPath = StringDecoderUtil.decodeString("");


    protected PromoteNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    protected void getPromoteLink(int linkId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(linkPath);
        try {
            JSONObject jsonObject = new JSONObject();
            IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            jsonObject.put(StringDecoderUtil.decodeString(""), sceneAdService.getPrdId());
            jsonObject.put(StringDecoderUtil.decodeString(""), linkId);
            requestBuilder().Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(com.android.volley.Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
