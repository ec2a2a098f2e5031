package com.xm.ark.support.functions.coin;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.encode.AESUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class CoinNetController extends BaseNetController {


    private long nonce;

    protected CoinNetController(Context context) {
        super(context);
        nonce = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    }

    @Override
    protected String getFunName() {
        return StringDecoderUtil.decodeString("");
    }

    private long nextNonce(){
        return nonce += System.nanoTime();
    }
    
    /**
     * Requests the coin config.
     *
     * @param jsonListener
     */
    public void getCoinConfig(String uId, Listener<JSONObject> jsonListener, ErrorListener errorListener) {
        final String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), uId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(jsonListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the list of coin configs.
     *
     * @param jsonListener
     */
    public void getCoinConfigList(Listener<JSONObject> jsonListener, ErrorListener errorListener) {
        final String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(jsonListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the user's coin info.
     */
    public void getUserCoinInfo(String uId, final Listener<JSONObject> listener, final ErrorListener errorListener) {
        final String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), uId);
            ((SecurityNetRequest) SecurityNetRequest
                    .requestBuilder(mContext)
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()).request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the user's coin detail info.
     */
    public void getUserCoinDetailInfo(String uId, final Listener<JSONObject> listener, final ErrorListener errorListener) {
        final String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), uId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generates coins for the user.
     *
     * @param uId
     * @param listener
     */
    public void generateCoin(String uId, int coinValue, final Listener<JSONObject> listener, final ErrorListener errorListener) {
        final String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoderUtil.decodeString(""), coinValue);
            jsonObject.put(StringDecoderUtil.decodeString(""), uId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subtracts coins from the user; the parameters are sent AES encrypted.
     *
     * @param uId
     * @param usedCoinNum
     */
    public void subtractCoin(String uId, int coinValue, Double usedCoinNum, final Listener<JSONObject> listener, final ErrorListener errorListener) {
        final String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(StringDecoderUtil.decodeString(""), coinValue);
            if (usedCoinNum != null) {
                params.put(StringDecoderUtil.decodeString(""), roundHalfUpCoin(usedCoinNum).toString());
            }
            params.put(StringDecoderUtil.decodeString(""), uId);
            params.put(StringDecoderUtil.decodeString(""), nextNonce());

            String params_str = params.toString();
            params_str = AESUtils.encrypt(params_str);
            jsonObject.put(StringDecoderUtil.decodeString(""), params_str);

            ((SecurityNetRequest) SecurityNetRequest
                    .requestBuilder(mContext)
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()).request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds coins to the user; the parameters are sent AES encrypted.
     *
     * @param uId
     * @param coinValue
     * @param usedCoinNum
     */
    public void addCoin(String uId, int coinValue, Double usedCoinNum, final Listener<JSONObject> listener, final ErrorListener errorListener) {
        final String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(StringDecoderUtil.decodeString(""), coinValue);
            if (usedCoinNum != null) {
                params.put(StringDecoderUtil.decodeString(""), roundHalfUpCoin(usedCoinNum).toString());
            }
            params.put(StringDecoderUtil.decodeString(""), uId);
            params.put(StringDecoderUtil.decodeString(""), nextNonce());
            String params_str = params.toString();
            params_str = AESUtils.encrypt(params_str);
            jsonObject.put(StringDecoderUtil.decodeString(""), params_str);

            ((SecurityNetRequest) SecurityNetRequest
                    .requestBuilder(mContext)
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()).request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds coins to the user with extra details; the parameters are sent AES encrypted.
     * 
     * @param uId
     * @param coinValue
     * @param usedCoinNumber
     * @param title
     * @param gold_score
     * @param timeSource
     * @param timestamp
     * @param listener
     * @param errorListener
     */
    public void addCoin(String uId, int coinValue, Double usedCoinNumber, String title, Double gold_score, String timeSource, String timestamp,
            String desc, String extra, final Listener<JSONObject> listener, final ErrorListener errorListener) {
        final String url = getUrl(StringDecoderUtil.decodeString(""));
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(StringDecoderUtil.decodeString(""), coinValue);
            if (usedCoinNumber != null) {
                params.put(StringDecoderUtil.decodeString(""), roundHalfUpCoin(usedCoinNumber).toString());
            }
            params.put(StringDecoderUtil.decodeString(""), title);
            if (gold_score != null) {
                params.put(StringDecoderUtil.decodeString(""), gold_score.doubleValue());
            }
            params.put(StringDecoderUtil.decodeString(""), desc);
            params.put(StringDecoderUtil.decodeString(""), timeSource);
            params.put(StringDecoderUtil.decodeString(""), extra);
            params.put(StringDecoderUtil.decodeString(""), timestamp);
            params.put(StringDecoderUtil.decodeString(""), uId);
            params.put(StringDecoderUtil.decodeString(""), nextNonce());
            String params_str = params.toString();
            params_str = AESUtils.encrypt(params_str);
            jsonObject.put(StringDecoderUtil.decodeString(""), params_str);

            ((SecurityNetRequest) SecurityNetRequest
                    .requestBuilder(mContext)
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()).request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public BigDecimal roundHalfUpCoin(double needSubNumber) {
        return new BigDecimal(needSubNumber).setScale(3, BigDecimal.ROUND_HALF_UP);
    }
}
