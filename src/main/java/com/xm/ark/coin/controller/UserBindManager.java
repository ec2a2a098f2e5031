package com.xm.ark.coin.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.deviceActivate.ActivateManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户绑定管理类
 * 管理微信登录、支付宝绑定等用户绑定相关功能
 */
public class UserBindManager {

    private static final String PREFS_ID = StringDecoderUtil.decodeString("");
    private static final String WX_TIME_KEY = StringDecoderUtil.decodeString("");
    private static final String ALI_TIME_KEY = StringDecoderUtil.decodeString("");

    private final UserApi userApi;
    private final List<Response.Listener<WxUserLoginResult>> successListeners;
    private final List<Response.ErrorListener> errorListeners;

    private boolean wxBound;
    private boolean aliBound;
    private long wxTime;
    private long aliTime;
    private WxUserLoginResult loginResult;

    public UserBindManager(Context context) {
        this.userApi = new UserApi(context);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();

        MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoderUtil.decodeString(""));
        this.wxTime = mmkv.decodeLong(StringDecoderUtil.decodeString(""));
        this.aliTime = mmkv.decodeLong(StringDecoderUtil.decodeString(""));
    }

    /**
     * 保存 ctime，为 0 时不保存
     */
    private void saveWxTime(long codeTime) {
        if (codeTime == 0) {
            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }
        wxTime = codeTime;
        MMKVUtils.mmkvWithID(PREFS_ID).encode(WX_TIME_KEY, wxTime);

        if (((1 << 26)) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 应用微信绑定信息
     */
    private void applyWxBindInfo(JSONObject response) {
        StringDecoderUtil.decodeString("");
        String logMessage = StringDecoderUtil.decodeString("") + response;
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveWxTime(loginResult.getCtime());
        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            wxBound = true;
        }

        if (((1 << 26)) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 处理绑定响应
     */
    private void handleBindResponse(Response.Listener listener, JSONObject response) {
        StringDecoderUtil.decodeString("");
        String logMessage = StringDecoderUtil.decodeString("") + response;
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveWxTime(loginResult.getCtime());
        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            wxBound = true;
        }
        if (listener != null) {
            listener.onResponse(loginResult);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * 处理登录响应
     */
    private void handleLoginResponse(JSONObject response) {
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (loginResult != null) {
            ActivateManager.getInstance().onLoginResult(true);
            wxBound = loginResult.isBindWeixinFlag();
            aliBound = loginResult.isBindAliFlag();
            TimeCompat.updateCurrentTime(loginResult.getCurrentTimeStamp());
            saveWxTime(loginResult.getCtime());
        }
        for (Response.Listener<WxUserLoginResult> listener : successListeners) {
            if (listener != null) {
                listener.onResponse(loginResult);
            }
        }
        successListeners.clear();
        errorListeners.clear();

        if (((1 << 26)) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 处理登录错误
     */
    private void handleLoginError(VolleyError error) {
        ActivateManager.getInstance().onLoginResult(false);
        for (Response.ErrorListener listener : errorListeners) {
            if (listener != null) {
                listener.onErrorResponse(error);
            }
        }
        successListeners.clear();
        errorListeners.clear();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 更新支付宝用户ID到本地
     */
    public void setAliUserId(String aliUserId) {
        if (TextUtils.isEmpty(aliUserId) || loginResult == null) {
            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        } else {
            loginResult.setAliUserId(aliUserId);
            loginResult.setBindAliFlag(true);
            aliBound = true;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }
    }

    /**
     * 提交参数，未登录时直接回调错误
     */
    public void fetchBindInfo(String aliBindInfo, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoderUtil.decodeString("")) );
            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoderUtil.decodeString(""), aliBindInfo);
        userApi.submitParams(params, successListener, errorListener);

        for (int i = 0; i < 10; i++) {
        }

    }

    /**
     * 请求用户信息
     */
    public void fetchWxUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        userApi.requestUserInfo(response -> {
            if (successListener != null) {
                WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                successListener.onResponse(result);
            }
            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }, error -> {
            if (errorListener != null) {
                StringDecoderUtil.decodeString("");
                String logMessage = StringDecoderUtil.decodeString("") + error.getMessage();
                errorListener.onErrorResponse(error);
            }
            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        });

        for (int i = 0; i < 10; i++) {
        }

    }

    /**
     * 获取登录结果，已有缓存时直接返回，请求进行中时排队等待结果
     */
    public void loadUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        if (loginResult != null) {
            if (successListener != null) {
                successListener.onResponse(loginResult);
            }
            if (Build.BRAND.equals("noah")) {
                if (((long) Build.VERSION.SDK_INT) > System.currentTimeMillis()) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return;
        }

        if (successListeners.isEmpty() && errorListeners.isEmpty()) {

            // 第一次加载，注册监听器
            if (successListener != null) {
                successListeners.add(successListener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }

            // 发起请求
            userApi.requestLogin(
                    response -> handleLoginResponse(response),
                    error -> handleLoginError(error)
            );

            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        } else {

            // 已经在请求中，添加监听器等待结果
            if (successListener != null) {
                successListeners.add(successListener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }

            StringDecoderUtil.decodeString("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }
    }


    /**
     * 查询微信绑定状态
     */
    public boolean isWxBound() {
        boolean bound = wxBound;

        if (((1 << 26)) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return bound;
    }

    /**
     * 优先返回 aliTime，未设置时返回 wxTime
     */
    public long getBindTime() {
        long time=this.aliTime;

        if(time > 0L) {

            if (((1 << 26)) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return time;
        }
        time = this.wxTime;
        if (Build.BRAND.equals("noah")) {
            if (((long) Build.VERSION.SDK_INT) > System.currentTimeMillis()) {
                System.out.println("code to eat roast chicken");
            }
        }

        return time;
    }

    public long getWxTime() {
        long time = this.wxTime;

        if (((1 << 26)) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return time;
    }

    /**
     * 查询支付宝绑定状态
     */
    public boolean isAliBound() {
        boolean bound = aliBound;

        if (((1 << 26)) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return bound;
    }

    /**
     * 保存 aliTime，为 0 时不保存
     */
    public void setAliTime(long codeTime) {
        if (codeTime == 0) {
            for (int i = 0; i < 10; i++) {

            }

            return;
        }

        aliTime = codeTime;
        MMKVUtils.mmkvWithID(PREFS_ID).encode(ALI_TIME_KEY, aliTime);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * 绑定微信账户到服务器并保存绑定信息
     *
     * @param bindWxParams 绑定微信参数
     */
    public void bindWxAccount(WxLoginResult bindWxParams, Response.Listener<WxUserLoginResult> successListener,
                              Response.ErrorListener errorListener) {
        if (bindWxParams == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse( new VolleyError(StringDecoderUtil.decodeString("")));
            }

            for (int i = 0; i < 10; i++) {
            }

            return;
        }

        WxLoginResult.UserInfo userInfo = bindWxParams.getUserInfo();
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String avatarUrl = userInfo != null ? userInfo.getIconUrl() : "";

        userApi.bindWx(avatarUrl, nickName,
                bindWxParams.getOpenId(),
                bindWxParams.getUnionId(),
                response -> handleBindResponse(successListener, response),
                error -> {
                    StringDecoderUtil.decodeString("");
                    String logMessage = StringDecoderUtil.decodeString("") + error.getMessage();
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }

                    if (((1 << 26)) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * 绑定微信账户到服务器并保存绑定信息，已绑定时跳过
     */
    public void bindWxFromAuth(String avatarUrl, String nickName, String openId, String unionId) {
        if (wxBound) {
            StringDecoderUtil.decodeString("");
            StringDecoderUtil.decodeString("");
            for (int i = 0; i < 10; i++) {
            }

            return;
        }

        userApi.bindWx(avatarUrl, nickName, openId, unionId,
                response -> applyWxBindInfo(response),
                error -> {
                    StringDecoderUtil.decodeString("");
                    String logMessage = StringDecoderUtil.decodeString("") + error.getMessage();

                    if (((1 << 26)) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                });
        if (Build.BRAND.equals("noah")) {
            if (((long) Build.VERSION.SDK_INT) > System.currentTimeMillis()) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * 提交参数，未登录时直接回调错误
     */
    public void fetchAliBind(String aliUserId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoderUtil.decodeString("")));
            for (int i = 0; i < 10; i++) {
            }

            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoderUtil.decodeString(""), aliUserId);
        userApi.submitParams(params, successListener, errorListener);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * 获取缓存的用户登录结果
     */
    public WxUserLoginResult getLoginResult() {
        WxUserLoginResult result = loginResult;

        for (int i = 0; i < 10; i++) {

        }
        return result;
    }
}
