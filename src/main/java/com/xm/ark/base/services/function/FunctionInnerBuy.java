package com.xm.ark.base.services.function;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Keep;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONArray;

/**
 * 内购接口
 *
 */
public interface FunctionInnerBuy {

    /**
     * 查询商品列表，包括可用商品，订阅商品
     *
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    @Keep
    void queryCommodityList(
        CallBackListener<JSONArray> listener,
        CallBackErrorListener errorListener
    );

    /**
     * 查询商品列表
     *
     * @param commodityType 商品类型
     *                      {@link CommodityType#TYPE_AUTO_RENEWAL}
     *                      {@link CommodityType#TYPE_NO_AUTO_RENEWAL}
     *                      {@link CommodityType#TYPE_COMSUMABLE}
     *                      {@link CommodityType#TYPE_NO_COMSUMABLE}
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    @Keep
    void queryCommodityList(
        @CommodityType String commodityType,
        CallBackListener<JSONArray> listener,
        CallBackErrorListener errorListener
    );

    /**
     * 普通商品下订单
     *
     * @param config 下订单配置
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    @Keep
    void orderWithCommodity(
        OrderConfig config,
        CallBackListener<OrderResult> listener,
        CallBackErrorListener errorListener
    );

    /**
     * 普通商品下订单
     *
     * @param context  上下文
     * @param payMode  支付模式，{@link PayMode}
     * @param config 下订单配置
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    @Keep
    void orderWithCommodity(
        Activity context,
        int payMode,
        OrderConfig config,
        CallBackListener<OrderResult> listener,
        CallBackErrorListener errorListener
    );

    /**
     * 订阅类商品下订单
     *
     * @param config 下订单配置
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    @Keep
    void subscribeCommodityByAlipay(
        OrderConfig config,
        CallBackListener<OrderResult> listener,
        CallBackErrorListener errorListener
    );

    /**
     * 查询订单状态
     *
     * @param orderId 订单号
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    @Keep
    void queryOrderStatus(
        String orderId,
        CallBackListener<OrderStatus> listener,
        CallBackErrorListener errorListener
    );

    /**
     * 查询订单历史列表
     *
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    void queryOrderHistoryList(
        CallBackListener<JSONArray> listener,
        CallBackErrorListener errorListener
    );

    /**
     * 设置用户标识
     * @param userId 用户标识
     */
    @Keep
    void setUserId(String  userId);

    /**
     * 获取用户标识
     */
    String getUserId();

    /**
     * 下订单时配置项
     */
    @Keep
    class OrderConfig {

        /**
         * 商品ID
         */
        @Keep private String commodityID;

        /**
         * 商品购买数量
         */
        @Keep private int commodityNum;

        public String getCommodityID() {
            String commodityID = this.commodityID;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return commodityID;
        }

        public int getCommodityNum() {
            int commodityNum = this.commodityNum;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return commodityNum;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public String toString() {
            return StringDecoderUtil.decode("") + getCommodityID()
                + StringDecoderUtil.decode("") + getCommodityNum()
                + StringDecoderUtil.decode("");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof OrderConfig)) {
                return false;
            }

            OrderConfig config = (OrderConfig) obj;

            return config.canEqual(this)
                && this.getCommodityNum() == config.getCommodityNum()
                && (this.getCommodityID() != null ? this.getCommodityID().equals(config.getCommodityID()) : config.getCommodityID() == null);
        }

        protected boolean canEqual(Object obj) {
            boolean result = obj instanceof OrderConfig;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }

        @Override
        public int hashCode() {
            return 59 * (59 + getCommodityNum()) + (getCommodityID() != null ? getCommodityID().hashCode() : 43);
        }
    }

    /**
     * 下订单结果
     */
    @Keep
    class OrderResult {

        private String orderId;

        public String getOrderId() {
            String orderId = this.orderId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public String toString() {
            return StringDecoderUtil.decode("") + getOrderId()
                + StringDecoderUtil.decode("");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof OrderResult)) {
                return false;
            }

            OrderResult result = (OrderResult) obj;

            return result.canEqual(this)
                && (this.getOrderId() != null ? this.getOrderId().equals(result.getOrderId()) : result.getOrderId() == null);
        }

        protected boolean canEqual(Object obj) {
            boolean result = obj instanceof OrderResult;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return result;
        }

        @Override
        public int hashCode() {
            return 59 + (getOrderId() != null ? getOrderId().hashCode() : 43);
        }
    }

    /**
     * 订单状态
     */
    @Keep
    class OrderStatus {

        @Keep private int status;   //订单状态
        @Keep private String desc;  //订单描述

        public int getStatus() {
            int status = this.status;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return status;
        }

        public String getDesc() {
            String desc = this.desc;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return desc;
        }

        public void setStatus(int status) {
            this.status = status;
            for (int i = 0; i < 10; i++) {}
        }

        public void setDesc(String desc) {
            this.desc = desc;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public String toString() {
            return StringDecoderUtil.decode("") + getStatus()
                + StringDecoderUtil.decode("") + getDesc()
                + StringDecoderUtil.decode("");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof OrderStatus)) {
                return false;
            }

            OrderStatus status = (OrderStatus) obj;

            return status.canEqual(this)
                && this.getStatus() == status.getStatus()
                && (this.getDesc() != null ? this.getDesc().equals(status.getDesc()) : status.getDesc() == null);
        }

        protected boolean canEqual(Object obj) {
            boolean result = obj instanceof OrderStatus;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }

        @Override
        public int hashCode() {
            return 59 * (59 + getStatus()) + (getDesc() != null ? getDesc().hashCode() : 43);
        }
    }

    /**
     * 定义 commodity 类型
     */
    @Keep
    @interface CommodityType {

        public static final String TYPE_COMSUMABLE = StringDecoderUtil.decode("");
        public static final String TYPE_NO_COMSUMABLE = StringDecoderUtil.decode("");
        public static final String TYPE_AUTO_RENEWAL = StringDecoderUtil.decode("");
        public static final String TYPE_NO_AUTO_RENEWAL = StringDecoderUtil.decode("");
    }

    /**
     * 定义支付类型
     */
    @Keep
    @interface PayMode {

        /** 微信和支付宝 **/
        public static final int BOTH = 0;
        /** 微信 **/
        public static final int WECHAT = 1;
        /** 支付宝 **/
        public static final int ALIPAY = 2;
    }
}
