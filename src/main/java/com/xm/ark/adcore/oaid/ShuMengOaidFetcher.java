package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

public class ShuMengOaidFetcher {
    private Handler mainHandler;
    private Runnable timeoutTask;
    private OaidCallback callback;

    public ShuMengOaidFetcher(OaidCallback callback) {
        this.callback = callback;
    }

    private void onTimeout() {
        if (callback == null) {
            return;
        }
        callback.OnError(500);
        StringDecoderUtil.decodeString("");
        callback = null;
    }

    public void fetchOaid(Context context, String shuMengAppKey) {
        mainHandler = new Handler(Looper.getMainLooper());
        timeoutTask = this::onTimeout;
        mainHandler.postDelayed(timeoutTask, 3000);
        Main.init(context, shuMengAppKey);
        Main.setConfig(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        Main.setConfig(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
        ThreadUtils.runInGlobalWorkThreadDelay(new Runnable() {
            @Override
            public void run() {
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String oaid) {
                        if (mainHandler != null) {
                            mainHandler.removeCallbacks(timeoutTask);
                            timeoutTask = null;
                            mainHandler = null;
                        }
                        if (TextUtils.isEmpty(oaid) ||
                                StringDecoderUtil.decodeString("").equals(oaid) ||
                                StringDecoderUtil.decodeString("").equals(oaid) ||
                                StringDecoderUtil.decodeString("").equals(oaid)) {
                            String logMsg = StringDecoderUtil.decodeString("") + oaid;
                            if (callback != null) {
                                callback.OnError(-1);
                            }
                        } else {
                            String logMsg = StringDecoderUtil.decodeString("") + oaid;
                            if (callback != null) {
                                callback.OnOAIDAvalid(oaid);
                            }
                        }
                    }
                });
            }
        }, 200);
    }
    
    public interface OaidCallback {
        /**
         * OAID获取成功
         *
         * @param oaid 设备唯一标识符
         */
        void OnOAIDAvalid(@NonNull String oaid);

        /**
         * 获取OAID出错
         *
         * @param errCode 错误码, -1：获取结果无效。500：超时
         */
        void OnError(int errCode);
    }
}
