package com.xm.ark.common;

import android.app.Application;
import android.os.Build;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.wx.WxBindManager;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;
import com.xm.ark.coin.controller.CoinManager;
import com.xm.ark.coin.controller.UserBindManager;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

import unnamed.CoinCallback;

@Keep
public class UserService extends BaseModuleService implements IUserService {

    private UserBindManager mWxBindManager;


    @Override
    public void init(Application application) {
        super.init(application);

        mWxBindManager = new UserBindManager(application);
    }


    @Override
    public void bindWeChat(String code, String unionId, String openId, String name) {
        mWxBindManager.bindWxFromAuth(code, unionId, openId, name);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }



    @Override
    public void bindWeChatInfoToAccount(WxLoginResult wxLoginResult,
                                        Response.Listener<WxUserLoginResult> listener,
                                        Response.ErrorListener errorListener) {
        mWxBindManager.bindWxAccount(wxLoginResult, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener) {
        WxBindManager.getInstance().bindWeChatInfoToAccount(wxUserInfo, listener);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean hasBindWxInfo() {
        boolean wxBound = mWxBindManager.isWxBound();
        for (int i = 0; i < 10; i++) {}
        return wxBound;
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        WxUserLoginResult loginResult = mWxBindManager.getLoginResult();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return loginResult;
    }

    @Override
    public void queryUserInfo(Response.Listener<WxUserLoginResult> listener,
                              Response.ErrorListener errorListener) {
        mWxBindManager.fetchWxUserInfo(listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        mWxBindManager.loadUserInfo(listener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        mWxBindManager.fetchAliBind(cdid, listener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean hasBindAliInfo() {
        boolean aliBound = mWxBindManager.isAliBound();
        for (int i = 0; i < 10; i++) {}
        return aliBound;
    }

    @Override
    public boolean hasBindIntegralWallInfo() {
        boolean wxBind = WxBindManager.getInstance().isWxBind();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return wxBind;
    }

    @Override
    public void saveAliInfoToAccount(String cId) {
        mWxBindManager.setAliUserId(cId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void saveUserSecondAttributionTime(long timeStamp) {
        mWxBindManager.setAliTime(timeStamp);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public long getUserAttributionTime() {
        long bindTime = mWxBindManager.getBindTime();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bindTime;
    }

    @Override
    public void bindUuidFormAid(String uibAid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        mWxBindManager.fetchBindInfo(uibAid, listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    @Override
    public void addCoin(int adcoin, int src, String addType, final IAddCoinCallback addCallback) {
        StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
        CoinManager.getInstance(mApplication).addCoin(adcoin, src, addType, new CoinCallback() {
            @Override
            public void onFail(String errorMsg) {
                if (addCallback != null) {
                    addCallback.onFail(errorMsg);
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (addCallback != null) {
                    addCallback.onSuccess(userInfoBean);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void subtractCoin(int adcoin, int src, String addType) {
        StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
        CoinManager.getInstance(mApplication).subtractCoin(adcoin, src, addType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void getUserInfoFromNet(final ICommonRequestListener<UserInfoBean> requestListener) {
        StringDecoderUtil.decodeString("");
        StringDecoderUtil.decodeString("");
        if (requestListener == null) {
            CoinManager.getInstance(mApplication).refreshUserInfo();
        } else {
            CoinManager.getInstance(mApplication).fetchUserInfo(requestListener);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public long getUserInfoCTime() {
        long wxTime = mWxBindManager.getWxTime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wxTime;
    }

}
