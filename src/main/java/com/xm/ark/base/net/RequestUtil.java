package com.xm.ark.base.net;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import unnamed.JsonParamsSetter;
import unnamed.ResponseResult;

public class RequestUtil {

    private static JSONObject creatParameter(@Nullable JsonParamsSetter<JSONObject> paramSetter) {
        JSONObject params = new JSONObject();
        if (paramSetter == null) {
            for (int i = 0; i < 10; i++) {
            }
            return params;
        }
        try {
            paramSetter.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return params;
    }

    // 空实现，不发起请求
    public static <T> void post(Object tag, String url, Class<T> cls, JsonParamsSetter<JSONObject> paramSetter, JsonParamsSetter<ResponseResult<T>> listener) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public static <T extends BaseModel> void request(BaseNetController controller, Object tag, int method, String url, final Class<T> cls, @Nullable JsonParamsSetter<JSONObject> paramSetter, @NonNull final JsonParamsSetter<ResponseResult<T>> listener) {
        controller.requestBuilder().Url(controller.getUrl(url))
                .Json(creatParameter(paramSetter))
                .Success((Response.Listener<JSONObject>) response -> {

                    try {
                        T t = new GsonBuilder().create().fromJson(response.toString(), cls);
                        t.setSuccess(true);
                        listener.accept(ResponseResult.success(cls.cast(t)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.accept(ResponseResult.failure());
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }).Fail(error -> {
            //处理服务错误码
            if (error instanceof QuavafenServerError) {
                QuavafenServerError errorException = (QuavafenServerError) error;
                try {
                    T t = cls.newInstance();
                    t.setCode(errorException.getErrorCode());
                    t.setSuccess(false);
                    listener.accept(ResponseResult.success(cls.cast(t)));
                    return;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            listener.accept(ResponseResult.failure());
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }).Method(method).build().request();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
