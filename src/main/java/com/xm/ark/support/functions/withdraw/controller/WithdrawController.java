package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 提现控制器
 */
public class WithdrawController {
    private static volatile WithdrawController instance;
    private Context appContext;
    private WithdrawNetController netController;

    public static WithdrawController getIns(Context context) {
        if (instance == null) {
            synchronized (WithdrawNetController.class) {
                if (instance == null) {
                    instance = new WithdrawController(context);
                }
            }
        }
        return instance;
    }

    private WithdrawController(Context wContext) {
        this.appContext = wContext.getApplicationContext();
        netController = new WithdrawNetController(wContext.getApplicationContext());
    }

    public void withdraw() {
        String userIdentity = AdSdkManager.getUserIdentify();
        EventBus.getDefault().post(new WithdrawEvent(1));
        netController.withDraw(userIdentity, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                WithdrawBean bean = JSON.parseObject(response.toString(), WithdrawBean.class);
                EventBus.getDefault().post(new WithdrawEvent(2, bean));
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.makeText(appContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHandler.handleNetError(appContext, error);
                EventBus.getDefault().post(new WithdrawEvent(3));
            }
        });
    }

}
