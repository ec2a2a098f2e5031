package com.xm.ark.support.functions;

import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FunctionCoin {
    public static void subtractCoin(String userId, int type, double coinValue, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener){
        if (coinValue==0){
            CoinProvider.getInstance().subtractCoin(userId,type,null,listener,errorListener);
        }else {
            CoinProvider.getInstance().subtractCoin(userId,type,coinValue,listener,errorListener);
        }
        if (1 * 64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public static void addCoin(String userId, int type, double coinValue, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener){
        addCoin(userId,type,coinValue,null,listener,errorListener);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    public static void addCoin(String userId, int type, double coinValue, String source, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        if (coinValue==0){
            CoinProvider.getInstance().addCoin(userId, type, null, source, listener, errorListener);
        }else {
            CoinProvider.getInstance().addCoin(userId, type, coinValue, source, listener, errorListener);
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    public static void generateCoin(String userId, int coinValue, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener){
        CoinProvider.getInstance().generateCoin(userId,coinValue,listener,errorListener);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
    }
    public static void getCoinConfig(String userId, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener){
        CoinProvider.getInstance().getCoinConfig(userId,listener,errorListener);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
    }
    public static void getCoinConfigList(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener){
        CoinProvider.getInstance().getCoinConfigList(listener,errorListener);
        for (int i = 0; i < 10; i++) {

        }
    }
    public static void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener){
        CoinProvider.getInstance().getUserCoinInfo(userId,listener,errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void getUserCoinDetailInfo(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener){
        CoinProvider.getInstance().getUserCoinDetailInfo(userId,listener,errorListener);
        if (1 * 64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public static void getAllWithdrawList(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener){
        CoinProvider.getInstance().getAllWithdrawList(userId,listener,errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void getWithdrawList(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener){
        CoinProvider.getInstance().getWithdrawList(userId,listener,errorListener);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
    }

    public static void withdrawApplyWithdrawId( String userId,String withdrawId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener){
        CoinProvider.getInstance().withdrawApplyWithdrawId(userId,withdrawId,listener,errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    public static void withdrawApplyWithdrawId(int type, String userId,String withdrawId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener){
        CoinProvider.getInstance().withdrawApplyWithdrawId(type,userId,withdrawId,listener,errorListener);
        if (1 * 64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void launchWithDrawActivity(Context ctx, String userId){
        try {
            JSONObject obj = new JSONObject();
            JSONObject extra = new JSONObject();
            obj.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            obj.put(StringDecoderUtil.decodeString(""), extra);
            extra.put(StringDecoderUtil.decodeString(""), NetSeverUtils.getHost2() +
                    StringDecoderUtil.decodeString("")+
                    userId);
            extra.put(StringDecoderUtil.decodeString(""), true);
            AdSdkManager.openLaunchPage(ctx, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void launchWithDrawDialog(Context ctx, String userId){
        try {
            JSONObject obj = new JSONObject();
            JSONObject extra = new JSONObject();
            obj.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
            obj.put(StringDecoderUtil.decodeString(""), extra);
            extra.put(StringDecoderUtil.decodeString(""), NetSeverUtils.getHost2() +
                    StringDecoderUtil.decodeString("")+
                    userId);
            extra.put(StringDecoderUtil.decodeString(""), 1);
            AdSdkManager.openLaunchPage(ctx, obj.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }

        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
    }
}
