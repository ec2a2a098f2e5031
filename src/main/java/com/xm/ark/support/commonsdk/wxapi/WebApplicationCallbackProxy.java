package com.xm.ark.support.commonsdk.wxapi;

import android.os.Build;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

class WebApplicationCallbackProxy implements IWxCallback {

    private IWxCallback wxCallback;

    public void setIWxCallback(IWxCallback wxCallback) {
        this.wxCallback = wxCallback;

        if (1 * 64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void loginCallback(WxUserLoginResult wxUserLoginResult) {
        // 不需要实现

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
        if (wxCallback != null) {
            wxCallback.onWxLoginAuthorizeResult(wxLoginResult);
        }

        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (wxCallback != null) {
            wxCallback.onResp(resp);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
