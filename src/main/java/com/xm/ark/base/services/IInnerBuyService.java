/*
 * The purchase calls come from FunctionInnerBuy. EmptyService sends every one of them to
 * errorListener at once with the same failure response, and never calls the success listener.
 */
package com.xm.ark.base.services;

import android.app.Activity;

import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;

/** The module service of in-app purchase (InnerBuyService). */
public interface IInnerBuyService extends IModuleService, FunctionInnerBuy {

    /** Stands in where the module is not built in: every call answers that nothing can be bought. */
    class EmptyService extends BaseModuleService implements IInnerBuyService {

        /**
         * One shared response with code -1, reused by every error call rather than made for each
         * call.
         */
        private static final CommonResp NOT_BUILT_IN = new CommonResp(-1, "In-app purchase is not built in");

        @Override
        public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
            // errorListener must not be null: it is called without a check, before this method
            // returns.
            errorListener.onError(NOT_BUILT_IN);
        }

        @Override
        public void queryCommodityList(String commodityType, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
            errorListener.onError(NOT_BUILT_IN);
        }

        /**
         * The config is never read, so any OrderConfig, null included, gets the same failure.
         */
        @Override
        public void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
            errorListener.onError(NOT_BUILT_IN);
        }

        /**
         * The Activity and payMode are ignored as well.
         */
        @Override
        public void orderWithCommodity(Activity context, int payMode, OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
            errorListener.onError(NOT_BUILT_IN);
        }

        @Override
        public void subscribeCommodityByAlipay(OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
            errorListener.onError(NOT_BUILT_IN);
        }

        /**
         * Any order id, null included, gets the same failure, and no status is looked up.
         */
        @Override
        public void queryOrderStatus(String orderId, CallBackListener<OrderStatus> listener, CallBackErrorListener errorListener) {
            errorListener.onError(NOT_BUILT_IN);
        }

        @Override
        public void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
            errorListener.onError(NOT_BUILT_IN);
        }

        /**
         * The id is dropped, so getUserId below still returns null after this call.
         */
        @Override
        public void setUserId(String userId) {
        }

        @Override
        public String getUserId() {
            return null;
        }
    }
}
