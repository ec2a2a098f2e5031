package com.xm.ark.base.wx;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.web.CompletionHandlerWrapper;
import com.obraren.step_obraren.StringDecoderUtil;

public class DefaultWxLoginListener implements IWxLoginResultCallback {

    private final CompletionHandlerWrapper mCompletionHandler;

    public DefaultWxLoginListener(CompletionHandlerWrapper completionHandler) {
        this.mCompletionHandler = completionHandler;
    }

    @Override
    public void onLoginFail(String errorMsg) {
        String logMessage = StringDecoderUtil.decodeString("") + errorMsg;

        if (mCompletionHandler != null) {
            WxBindResult result = new WxBindResult();
            result.setSuccess(false);
            result.setCode(-1);
            result.setMsg(errorMsg);
            result.setData(null);
            mCompletionHandler.complete(JSON.toJSONString(result));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onLoginSuccess(WxUserInfo wxUserInfo) {
        // 微信登录成功，绑定微信信息到账号
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service.getWxLoginCallback() != null) {
            if (wxUserInfo != null) {
                WxBindManager.getInstance().bindWeChatInfoToAccount(wxUserInfo, new Response.Listener<WxBindResult>() {
                    @Override
                    public void onResponse(WxBindResult response) {
                        if (mCompletionHandler != null) {
                            mCompletionHandler.complete(JSON.toJSONString(response));
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                });
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
