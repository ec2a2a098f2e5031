package com.xm.ark.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import androidx.annotation.Keep;

import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

@Keep
public final class InnerBuyService extends BaseModuleService implements IInnerBuyService {

    private InnerBuyPresenter innerBuyPresenter;

    @Override
    public String getUserId() {
        String userId = innerBuyPresenter.getUserId();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return userId;
    }

    @Override
    public void init(Application app) {
        super.init(app);

        innerBuyPresenter = new InnerBuyPresenter(app);
    }

    @Override
    public void setUserId(String userId) {

        innerBuyPresenter.setUserId(userId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String categoryId, CallBackListener<JSONArray> callbackListener, CallBackErrorListener errorListener) {

        innerBuyPresenter.queryCommodityList(categoryId, callbackListener, errorListener);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 根据 userId 查询用户订单历史记录
     */
    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> callbackListener, CallBackErrorListener errorListener) {

        innerBuyPresenter.queryOrderHistoryList(callbackListener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void orderWithCommodity(FunctionInnerBuy.OrderConfig config, CallBackListener<FunctionInnerBuy.OrderResult> callbackListener, CallBackErrorListener errorListener) {

        innerBuyPresenter.orderWithCommodity(config, callbackListener, errorListener);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void orderWithCommodity(Activity activity, int payType, FunctionInnerBuy.OrderConfig config, CallBackListener<FunctionInnerBuy.OrderResult> callbackListener, CallBackErrorListener errorListener) {

        innerBuyPresenter.orderWithCommodity(activity, payType, config, callbackListener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void subscribeCommodityByAlipay(FunctionInnerBuy.OrderConfig config, CallBackListener<FunctionInnerBuy.OrderResult> callbackListener, CallBackErrorListener errorListener) {

        innerBuyPresenter.subscribeCommodityByAlipay(config, callbackListener, errorListener);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 根据 orderId 查询订单状态
     */
    @Override
    public void queryOrderStatus(String orderId, CallBackListener<FunctionInnerBuy.OrderStatus> callbackListener, CallBackErrorListener errorListener) {

        innerBuyPresenter.queryOrderStatus(orderId, callbackListener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> callbackListener, CallBackErrorListener errorListener) {

        innerBuyPresenter.queryCommodityList(callbackListener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
