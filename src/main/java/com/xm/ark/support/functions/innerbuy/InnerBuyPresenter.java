package com.xm.ark.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.encode.AESUtils;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class InnerBuyPresenter implements FunctionInnerBuy {

    private String userId;

    private Application application;

    private InnerBuyModel innerBuyModel;

    public InnerBuyPresenter(Application app) {
        application = app;
        innerBuyModel = new InnerBuyModel(application);
    }

    @Override
    public String getUserId() {
        String id = userId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return id;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void queryCommodityList(String categoryId, CallBackListener<JSONArray> callbackListener, CallBackErrorListener errorListener) {
        innerBuyModel.queryCommodityList(categoryId, response -> {
            JSONArray array = response.optJSONArray(StringDecoder.decodeString(""));
            if (null != array) {
                callbackListener.onSuccess(array);
            } else {
                errorListener.onError(new CommonResp(-1, StringDecoder.decodeString("")));
            }
            for (int i = 0; i < 10; i++) {}
        }, error -> {
            errorListener.onError(CommonResp.dealByVolleyError(error));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 根据 userId 查询用户订单历史记录
     */
    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> callbackListener, CallBackErrorListener errorListener) {
        innerBuyModel.queryOrderHistoryList(userId, response -> {
            JSONArray array = response.optJSONArray(StringDecoder.decodeString(""));
            if (null != array) {
                callbackListener.onSuccess(array);
            } else {
                errorListener.onError(new CommonResp(-1, StringDecoder.decodeString("")));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }, error -> {
            errorListener.onError(CommonResp.dealByVolleyError(error));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> callbackListener, CallBackErrorListener errorListener) {
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, config, callbackListener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void orderWithCommodity(Activity activity, int payType, OrderConfig config, CallBackListener<OrderResult> callbackListener, CallBackErrorListener errorListener) {
        int payTypeP = payType;
        if (!(payType == 0 || payType == 1 || payType == 2)) {
            errorListener.onError(new CommonResp(-1, StringDecoder.decodeString("")));
            for (int i = 0; i < 10; i++) {}
            return;
        }
        if (payType == 0) {
            payTypeP = 1;
        }
        final int type = payTypeP;
        innerBuyModel.orderWithCommodity(userId, config.getCommodityID(), config.getCommodityNum(), payTypeP, response -> {
            if (null == response) {
                errorListener.onError(new CommonResp(-1, StringDecoder.decodeString("")));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }

            String orderId = response.optString(StringDecoder.decodeString(""));

            String orderInfo = response.optString(StringDecoder.decodeString(""));
            try {

                String toPayUrl = AESUtils.decrypt(orderInfo);
                if (type == 1) {
                    ModuleService.getService(IWeChatService.class).pay(application, toPayUrl, new IWXPayCallBack() {
                        @Override
                        public void payFail(int errorCode, String msg) {
                            errorListener.onError(new CommonResp(errorCode, msg));
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                        @Override
                        public void paySuccess() {
                            OrderResult result = new OrderResult();
                            result.setOrderId(orderId);
                            callbackListener.onSuccess(result);
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }
                    });
                } else if (type == 2) {
                    ModuleService.getService(IAliSdkService.class).pay(activity, toPayUrl, new IAliPayCallBack() {
                        @Override
                        public void payFail(int errorCode, String msg) {
                            errorListener.onError(new CommonResp(errorCode, msg));
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void paySuccess() {
                            OrderResult result = new OrderResult();
                            result.setOrderId(orderId);
                            callbackListener.onSuccess(result);
                            for (int i = 0; i < 10; i++) {}
                        }
                    });
                }
            } catch (Exception e) {
                errorListener.onError(new CommonResp(-1, StringDecoder.decodeString("")));
            }
            for (int i = 0; i < 10; i++) {}
        }, error -> {
            errorListener.onError(CommonResp.dealByVolleyError(error));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    @Override
    public void subscribeCommodityByAlipay(OrderConfig config, CallBackListener<OrderResult> callbackListener, CallBackErrorListener errorListener) {
        if (!AppUtils.isAppInstall(application, StringDecoder.decodeString(""))) {
            errorListener.onError(new CommonResp(-1, StringDecoder.decodeString("")));
            for (int i = 0; i < 10; i++) {}
            return;
        }
        innerBuyModel.subscribeWithCommodity(userId, config.getCommodityID(), 2, response -> {
            if (null == response) {
                errorListener.onError(new CommonResp(-1, StringDecoder.decodeString("")));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }

            String orderInfo = response.optString(StringDecoder.decodeString(""));

            String orderId = response.optString(StringDecoder.decodeString(""));
            try {
                String toPayUrl = AESUtils.decrypt(orderInfo);

                ModuleService.getService(IAliSdkService.class).subscribe(AdSdkManager.getApp(), toPayUrl);

                OrderResult result = new OrderResult();
                result.setOrderId(orderId);
                callbackListener.onSuccess(result);
            } catch (Exception e) {
                e.printStackTrace();
                errorListener.onError(new CommonResp(-1, StringDecoder.decodeString("")));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }, error -> {
            errorListener.onError(CommonResp.dealByVolleyError(error));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 根据 orderId 查询订单状态
     */
    @Override
    public void queryOrderStatus(String orderId, CallBackListener<OrderStatus> callbackListener, CallBackErrorListener errorListener) {
        innerBuyModel.queryOrderStatus(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (null != status) {
                    callbackListener.onSuccess(status);
                } else {
                    errorListener.onError(new CommonResp(-1, StringDecoder.decodeString("")));
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> callbackListener, CallBackErrorListener errorListener) {
        queryCommodityList(null, callbackListener, errorListener);
        for (int i = 0; i < 10; i++) {}
    }
}
