package com.xm.ark.support.commonsdk.wxapi;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WeChatService extends BaseModuleService implements IWeChatService {
    private final List<IWxCallback> mWebCallback = new ArrayList<>();
    private final List<IWxCallback> mLoginCallbackList = new ArrayList<>();
    private WebApplicationCallbackProxy mWebApplicationCallbackProxy = new WebApplicationCallbackProxy();
    private final CallbackSelector mSelector = new CallbackSelector(mWebCallback, mLoginCallbackList, mWebApplicationCallbackProxy);


    private IWXPayCallBack mIWXPayCallback;

    public static int toFrom(int from){
        int tempFrom = 2;
        if (from == 1) {
            tempFrom = 1;
        }
        if (1 * 64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return tempFrom;
    }

    @Override
    public void callWxLoginAuthorize(Context context, int from, IWxCallback iWxCallback) {
        final int tempFrom = from;
        if (from == 1) {
            mLoginCallbackList.add(iWxCallback);
        } else {
            mWebCallback.add(iWxCallback);
        }

        IUserService service = ModuleService.getService(IUserService.class);
        if (service.hasBindWxInfo()) {
            WxUserLoginResult wxUserLoginResult = service.getWxUserInfo();
            if (wxUserLoginResult != null) {
                notifySuccess(tempFrom, wxUserLoginResult);




                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                return;
            }
        }

        if (!AppUtils.isAppInstall(context, StringDecoderUtil.decodeString(""))) {
            WxLoginResult wxLoginResult = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringDecoderUtil.decodeString(""));
            wxLoginResult.getErrMsg();

            notifyResult(tempFrom, wxLoginResult);

            if (1 * 64 * 1024 * 1024L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, AdSdkManager.getSceneParams().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoderUtil.decodeString("");
        req.state = StringDecoderUtil.decodeString("");
        iwxapi.sendReq(req);

        WXEntryActivity.tempFrom = tempFrom;
        if (1 * 64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void notifySuccess(int from, WxUserLoginResult result) {
        WxLoginResult wxLoginResult = new WxLoginResult();
        wxLoginResult.setResultCode(0);

        WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
        userInfo.setSex(result.getSex());
        userInfo.setIconUrl(result.getHeadImgUrl());
        userInfo.setNickName(result.getWeixinName());
        wxLoginResult.setUserInfo(userInfo);

        wxLoginResult.setAccessToken(result.getAccessToken());
        wxLoginResult.setUnionId(result.getWeixinUnionId());
        wxLoginResult.setOpenId(result.getWeixinOpenId());
        wxLoginResult.setHasBindBefore(true);
        StringDecoderUtil.decodeString("");
        notifyResult(from, wxLoginResult);

        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
    }

    @Override
    public void notifyOnResp(int from, BaseResp resp) {
        if (resp.getType() == 5) {
            if (mIWXPayCallback == null) {
                mSelector.select(from)
                        .onResp(resp);

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                return;
            }

            int code = 3;
            String message = StringDecoderUtil.decodeString("");
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    message = StringDecoderUtil.decodeString("");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    message = StringDecoderUtil.decodeString("");
                    break;
                default:
                    code = 3;
                    message = resp.errStr == null || "".equals(resp.errStr) ?
                            StringDecoderUtil.decodeString("") : resp.errStr;
            }

            if (code == 0) {
                mIWXPayCallback.paySuccess();
            } else {
                mIWXPayCallback.payFail(code, message);
            }

            mIWXPayCallback = null;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }

        mSelector.select(from)
                .onResp(resp);


        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    @Override
    public void notifyResult(int from, WxLoginResult wxLoginResult) {
        if (wxLoginResult == null) {
            wxLoginResult = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringDecoderUtil.decodeString(""));
        }
        mSelector.select(from)
                .onWxLoginAuthorizeResult(wxLoginResult);

        if (1 * 64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void pay(Context context, String data, IWXPayCallBack iwxPayCallBack) {
        AppWXPayBean appWXPayBean = JSON.parseObject(data, AppWXPayBean.class);

        if (!AppUtils.isAppInstall(context, StringDecoderUtil.decodeString(""))) {
            iwxPayCallBack.payFail(2, StringDecoderUtil.decodeString(""));
            if (1 * 64 * 1024 * 1024L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);

        if (iwxapi.getWXAppSupportAPI() >= 570425345) {
            this.mIWXPayCallback = iwxPayCallBack;

            PayReq request = new PayReq();
            request.appId = appWXPayBean.appid;
            request.partnerId = appWXPayBean.partnerId;
            request.prepayId = appWXPayBean.prepayId;
            request.packageValue = appWXPayBean.replacePackage;
            request.nonceStr = appWXPayBean.nonceStr;
            request.timeStamp = appWXPayBean.timestamp;
            request.sign = appWXPayBean.sign;

            if (!iwxapi.sendReq(request)) {
                mIWXPayCallback.payFail(3, StringDecoderUtil.decodeString(""));
                mIWXPayCallback = null;
            }
        } else {
            iwxPayCallBack.payFail(2, StringDecoderUtil.decodeString(""));
        }
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
    }

    @Override
    public void setWebWxLoginCallback(IWxCallback iWxCallback) {
        this.mWebApplicationCallbackProxy.setIWxCallback(iWxCallback);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
