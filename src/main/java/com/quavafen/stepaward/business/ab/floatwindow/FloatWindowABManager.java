package com.quavafen.stepaward.business.ab.floatwindow;

import android.content.Context;

import com.quavafen.stepaward.base.utils.SharedPrefs;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FloatWindowABManager {
    public static final String tag = StringDecoderUtil.decodeString("");
    private static volatile FloatWindowABManager instance;
    private FloatWindowABCache cache;
    private FloatWindowABBean config;
    private boolean pending = true;
    private List<FloatWindowABCallback> callbacks = new ArrayList<>();

    private FloatWindowABManager() {
    }

    public static FloatWindowABManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowABManager.class) {
                if (instance == null) {
                    instance = new FloatWindowABManager();
                }
            }
        }
        return instance;
    }

    public boolean isGroupA(FloatWindowABBean bean) {
        return bean == null ? true : StringDecoderUtil.decodeString("").equalsIgnoreCase(bean.getGroup());
    }

    public boolean isGroupB(FloatWindowABBean bean) {
        return bean == null ? false : StringDecoderUtil.decodeString("").equalsIgnoreCase(bean.getGroup());
    }

    public void addCallback(FloatWindowABCallback callback) {
        if (pending) {
            StringDecoderUtil.decodeString("");
            callbacks.add(callback);
        } else {
            String message = StringDecoderUtil.decodeString("") + config;
            // 已加载
            callback.onLoaded(config);
        }
    }

    public void init(Context context) {
        cache = new FloatWindowABCache(context.getApplicationContext());
        if (isCacheStale()) {
            fetchConfig(context);
        } else {
            useCachedConfig();
        }
    }

    private void useCachedConfig() {
        StringDecoderUtil.decodeString("");
        config = cache.loadConfig();
        notifyCallbacks();
    }

    private void fetchConfig(Context context) {
        StringDecoderUtil.decodeString("");
        FloatWindowABRequest.requestConfig(new IResponse<FloatWindowABBean>() {
            private void handleConfig(FloatWindowABBean bean) {
                config = bean;

                saveConfig(bean);

                notifyCallbacks();
            }

            @Override
            public void onFailure(String code, String msg) {
                StringDecoderUtil.decodeString("");
                String message = StringDecoderUtil.decodeString("") + code + StringDecoderUtil.decodeString("") + msg;
                useCachedConfig();
            }

            @Override
            public void onSuccess(FloatWindowABBean response) {
                handleConfig(response);
            }
        });
    }

    private boolean isCacheStale() {
        return !cache.isUpdatedToday();// 当天已更新不再加载
    }

    private void saveConfig(FloatWindowABBean bean) {
        String message = StringDecoderUtil.decodeString("") + bean.toJsonString();
        cache.saveConfig(bean);
        cache.markUpdatedToday();
    }

    private void notifyCallbacks() {
        pending = false;
        if (callbacks.size() > 0) {
            for (FloatWindowABCallback callback : callbacks) {
                callback.onLoaded(config);
            }
            callbacks.clear();
        }
    }
    /**
     * 本地缓存配置及最后更新日期
     */
    private static final class FloatWindowABCache {
        private static final String dateKey = StringDecoderUtil.decodeString("");
        private static final String configKey = StringDecoderUtil.decodeString("");
        private static final String expiryKey = StringDecoderUtil.decodeString("");
        private SharedPrefs prefs;

        private FloatWindowABCache(Context context) {
            prefs = SharedPrefs.open(context, StringDecoderUtil.decodeString(""), 0);
        }

        private void saveConfig(FloatWindowABBean bean) {
            prefs.putString(configKey, bean.toJsonString());
            prefs.apply();
        }

        private FloatWindowABBean loadConfig() {
            String content = prefs.getString(configKey, "");
            return FloatWindowABBean.parse(content);
        }

        private void markUpdatedToday() {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            prefs.putInt(dateKey, day);
            prefs.apply();
        }

        private boolean isUpdatedToday() {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            int saved = prefs.getInt(dateKey, -1);
            return day == saved;
        }
    }

    public interface FloatWindowABCallback {
        void onLoaded(FloatWindowABBean config);// 配置加载完成
    }
}
