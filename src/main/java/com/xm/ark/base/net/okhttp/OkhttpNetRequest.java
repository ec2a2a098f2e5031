package com.xm.ark.base.net.okhttp;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpNetRequest {
    protected static final String TAG = StringDecoderUtil.decodeString("");

    private static OkHttpClient sOkHttpClient;

    public static OkHttpClient newOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).eventListenerFactory(NetworkOkhttpListener.get()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient sOkHttpClient2 = sOkHttpClient;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sOkHttpClient2;
    }

    private static void printError(@NonNull Call requestCall, String headers, JSONObject jsonObject, Exception ex) {
        if (LogUtils.isLogEnable()) {
            Request request = requestCall.request();
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoderUtil.decodeString("")).append(StringDecoderUtil.decodeString(""))
                    .append(StringDecoderUtil.decodeString("")).append(request.method())
                    .append(StringDecoderUtil.decodeString("")).append(request.url());

            builder.append(StringDecoderUtil.decodeString("")).append(null == jsonObject ? "" : jsonObject.toString());
            builder.append(StringDecoderUtil.decodeString("")).append(headers);
            builder.append(StringDecoderUtil.decodeString("")).append(ex.getMessage());
            builder.append(StringDecoderUtil.decodeString(""));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return;
    }

    private static void printSuccess(@NonNull Call requestCall, String headers, JSONObject jsonObject, JSONObject result) {
        if (LogUtils.isLogEnable()) {
            Request request = requestCall.request();
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoderUtil.decodeString("")).append(StringDecoderUtil.decodeString(""))
                    .append(StringDecoderUtil.decodeString("")).append(request.method())
                    .append(StringDecoderUtil.decodeString("")).append(request.url());
            builder.append(StringDecoderUtil.decodeString("")).append(null == jsonObject ? "" : jsonObject.toString());
            builder.append(StringDecoderUtil.decodeString("")).append(headers);
            builder.append(StringDecoderUtil.decodeString("")).append(result);
            builder.append(StringDecoderUtil.decodeString(""));
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return;
    }

    public static void request(Context context, String url, JSONObject jsonObject,
                               final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
        try {
            pheadJson.put(StringDecoderUtil.decodeString(""), System.currentTimeMillis());
            String sign = EncodeUtils.buildSign(pheadJson);
            pheadJson.put(StringDecoderUtil.decodeString(""), sign);
        } catch (JSONException e) {
        }

        final String headerStr = pheadJson.toString();
        //设置请求头
        Headers.Builder builder = new Headers.Builder();
        builder.addUnsafeNonAscii(StringDecoderUtil.decodeString(""), headerStr);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(builder.build());

        if (jsonObject != null) {
            JSONObject param = new JSONObject();
            try {
                param.put(StringDecoderUtil.decodeString(""), jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoderUtil.decodeString("")), EncodeUtils.encryptValue(param.toString()));
            requestBuilder.post(requestBody);
        }

        Request request = requestBuilder.build();
        OkhttpNetRequest.newOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (null != errorListener) {
                    ThreadUtils.runInUIThread(() -> {
                        printError(call, headerStr, jsonObject, e);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                    });
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (null != responseBody) {
                        String resultStr = responseBody.string();
                        final JSONObject resultJson = new JSONObject(EncodeUtils.decryptText(resultStr));
                        final int errorCode = resultJson.optInt(StringDecoderUtil.decodeString(""));
                        if (errorCode == 0) {
                            if (null != listener) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, headerStr, jsonObject, resultJson);
                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("code to eat roast chicken");
                                    }

                                    listener.onResponse(resultJson.optJSONObject(StringDecoderUtil.decodeString("")));
                                    if (Math.floorDiv(12, 10) < 0) {
                                        System.out.println("no, I am going to eat launch");
                                    }

                                });
                            }
                        } else {
                            final String errorMsg = resultJson.optString(StringDecoderUtil.decodeString(""));
                            final QuavafenServerError error = new QuavafenServerError();
                            error.setErrorCode(errorCode);
                            error.setMessage(errorMsg);
                            if (null != errorListener) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, headerStr, jsonObject, resultJson);
                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("code to eat roast chicken");
                                    }

                                    errorListener.onErrorResponse(error);
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }

                                });
                            }
                        }
                    } else {
                        final NullPointerException nullPointerException = new NullPointerException(StringDecoderUtil.decodeString(""));
                        final VolleyError error = new ParseError(nullPointerException);
                        error.setStackTrace(nullPointerException.getStackTrace());
                        if (null != errorListener) {
                            ThreadUtils.runInUIThread(() -> {
                                printError(call, headerStr, jsonObject, nullPointerException);
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }

                                errorListener.onErrorResponse(error);
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }

                            });
                        }
                    }
                } catch (final Exception e) {
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }

                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (null != errorListener) {
                        ThreadUtils.runInUIThread(() -> {
                            printError(call, headerStr, jsonObject, e);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }

                            errorListener.onErrorResponse(error);
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }

                        });
                    }

                }
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

}
