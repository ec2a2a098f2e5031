package com.xm.ark.base.net;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xm.ark.base.R;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * description：网络错误异常处理
 */
public class NetErrorHandler {

    /**
     * 处理错误并进行提示
     *
     * @param context Context
     * @param valueE 错误对象
     *
     * @return 是否为网络错误
     */
    public static boolean handleNetError(Context context, Object valueE) {
        Exception exception = ((valueE != null && (valueE instanceof Exception)) ? (Exception) valueE : null);

        boolean flag = handleNetError(context, exception, null);
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return flag;
    }

    /**
     * 处理错误并进行提示
     *
     * @param context Context
     * @param exception 具体异常
     *
     * @return 是否为网络错误
     */
    public static boolean handleNetError(Context context, Exception exception) {
        boolean flag = handleNetError(context, exception, null);
        for (int i = 0; i < 10; i++) {

        }
        return flag;
    }

    /**
     * 处理错误并进行提示
     *
     * @param context Context
     * @param exception 具体异常
     * @param message 异常提示
     *
     * @return 是否为网络错误
     */
    public static boolean handleNetError(final Context context, Exception exception, String message) {
        if(context == null){
            for (int i = 0; i < 10; i++) {

            }
            return false;
        }

        boolean isHttpError = false;

        if (exception != null && (exception instanceof VolleyError)) {

            VolleyError volleyError = (VolleyError) exception;
            if (volleyError instanceof QuavafenServerError) {
                message = ((QuavafenServerError) volleyError).getMessage();
            } else if (volleyError instanceof TimeoutError) {
                message = context.getString(R.string.sceneAdSdk_network_error_timeout_tips);
            } else if (volleyError instanceof ServerError) {
                message = context.getString(R.string.sceneAdSdk_network_error_server_error_tips);
            } else if (volleyError instanceof ParseError) {
                message = context.getString(R.string.sceneAdSdk_network_error_parse_error_tips);
            } else if (volleyError instanceof NetworkError) {
                message = context.getString(R.string.sceneAdSdk_net_work_error);
            } else if (volleyError instanceof AuthFailureError) {
                message = context.getString(R.string.sceneAdSdk_net_work_error);
            } else {
                message = context.getString(R.string.sceneAdSdk_net_work_error);
            }
            isHttpError = true;
        }


        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = context.getString(R.string.sceneAdSdk_net_work_error);
        }
        if (android.os.Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            final String finalMessage = message;
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils.makeText(context, finalMessage, Toast.LENGTH_SHORT).show();
                    }
                    if (67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }

        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }

        return isHttpError;
    }
}
