package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WinningDialogController {

    private volatile static WinningDialogController instance;
    
    private final WinningDialogNetController netController;

    private Context appContext;
    
    private WinningDialogController(Context context) {
        this.appContext = context.getApplicationContext();
        netController = new WinningDialogNetController(appContext);
    }
    
    public static WinningDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (WinningDialogController.class) {
                if (instance == null) {
                    instance = new WinningDialogController(context);
                }
            }
        }

        return instance;
    }
    
    /**
     * Requests doubling of a wheel coin reward.
     *
     * @param id         reward id
     * @param type       request type
     * @param multiplier doubling multiplier
     */
    public void requestWheelCoinDouble(long id, int type, int multiplier) {
        EventBus.getDefault().post(new WheelEvent(10));
        netController.postWheelCoinDouble(id, type, multiplier, response -> EventBus.getDefault().post(new WheelEvent(12)),
                this::handleWheelCoinDoubleError);
    }
    
    /**
     * Requests doubling for third party data.
     */
    public void thirdPartyDouble(String downloadUrl) {
        EventBus.getDefault().post(new ThirdPartyDataEvent(0));
        netController.requestThirdPartyDouble(downloadUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                EventBus.getDefault().post(new ThirdPartyDataEvent(1, null));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new ThirdPartyDataEvent(2));
            }
        });
    }

    private void handleWheelCoinDoubleError(VolleyError error) {
        NetErrorHandler.handleNetError(appContext, error);
        EventBus.getDefault().post(new WheelEvent(11));
    }
}
