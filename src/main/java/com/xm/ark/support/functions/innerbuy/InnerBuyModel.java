package com.xm.ark.support.functions.innerbuy;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyModel extends BaseNetController {

    private static final String commodityListUrl = StringDecoder.decodeString("");

    private static final String orderCommodityUrl = StringDecoder.decodeString("");

    private static final String orderStatusUrl = StringDecoder.decodeString("");

    private static final String orderHistoryUrl = StringDecoder.decodeString("");

    private static final String subscribeUrl = StringDecoder.decodeString("");

    protected InnerBuyModel(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decodeString("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    @Override
    protected String getHost() {
        String host = NetSeverUtils.getHostCommerceNew();
        for (int i = 0; i < 10; i++) {}
        return host;
    }

    /**
     * @param userId 用户id
     * @param commodityId 商品id
     * @param commodityNum 要购买的商品的数量
     * @param payType 订单支付类型。微信:1  支付宝:2
     * @param successListener 请求成功回调
     * @param errorListener 请求失败回调
     */
    public void orderWithCommodity(String userId, String commodityId, int commodityNum, int payType, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(orderCommodityUrl);
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                json.put(StringDecoder.decodeString(""), userId);
            }
            json.put(StringDecoder.decodeString(""), commodityId);
            json.put(StringDecoder.decodeString(""), commodityNum);
            json.put(StringDecoder.decodeString(""), payType);
        } catch (JSONException ignored) {
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * @param categoryId 商品类别
     * @param successListener 请求成功回调
     * @param errorListener 请求失败回调
     */
    public void queryCommodityList(String categoryId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(commodityListUrl);
        JSONObject json = null;
        if (!TextUtils.isEmpty(categoryId)) {
            json = new JSONObject();
            try {
                json.put(StringDecoder.decodeString(""), categoryId);
            } catch (JSONException ignored) {
            }
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 根据 userId 查询用户订单历史记录
     */
    public void queryOrderHistoryList(String userId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(orderHistoryUrl);
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                json.put(StringDecoder.decodeString(""), userId);
            }
        } catch (JSONException ignored) {
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * @param orderId 订单id
     * @param successListener 请求成功回调
     * @param errorListener 请求失败回调
     */
    public void queryOrderStatus(String orderId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(orderStatusUrl);
        JSONObject json = null;
        if (!TextUtils.isEmpty(orderId)) {
            json = new JSONObject();
            try {
                json.put(StringDecoder.decodeString(""), orderId);
            } catch (JSONException ignored) {
            }
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * @param userId 用户id
     * @param commodityId 商品id
     * @param payType 订单支付类型。微信:1  支付宝:2
     * @param successListener 请求成功回调
     * @param errorListener 请求失败回调
     */
    public void subscribeWithCommodity(String userId, String commodityId, int payType, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(subscribeUrl);
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                json.put(StringDecoder.decodeString(""), userId);
            }
            json.put(StringDecoder.decodeString(""), commodityId);
            json.put(StringDecoder.decodeString(""), payType);
            json.put(StringDecoder.decodeString(""), 1);
        } catch (JSONException ignored) {
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
