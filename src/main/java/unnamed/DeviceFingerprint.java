package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.BlackPkgNetController;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备指纹管理类
 */
public class DeviceFingerprint {

    public static final String logTag = StringDecoderUtil.decodeString("");

    public static long startTime = SystemClock.elapsedRealtime();

    public static void reportTiming(long timing) {
        String msg = StringDecoderUtil.decodeString("") + timing;
        FingerprintCache.saveTiming(timing);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static String cachedResult = null;
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    private static final AtomicBoolean delivered = new AtomicBoolean(false);

    /**
     * 获取指纹结果的回调接口
     */
    public interface ResultCallback {
        void onResult(String fingerprint);
    }

    public static Pair<String, Integer> directResult;

    public static Pair<String, Integer> callbackResult = null;

    /**
     * 初始化设备指纹SDK
     */
    public static void initialize(Context context) {
        String msg = StringDecoderUtil.decodeString("");

        startTime = SystemClock.elapsedRealtime();
        TDOption option = new FMAgent.Builder()
                .production(true)
                .disableInstallPackageList()
                .disableSensor()
                .callback(new FMCallback() {
                    @Override
                    public void onEvent(String event) {
                        String tag = StringDecoderUtil.decodeString("");
                        String eventMsg = StringDecoderUtil.decodeString("") + event;
                        callbackResult = new Pair<>(event, 0);
                        deliverResult(event, 0, startTime);
                        if (!TextUtils.isEmpty(event)) {
                            FingerprintCache.saveFingerprint(event);
                        }

                        BlackPkgNetController controller = new BlackPkgNetController(context);
                        /**
                         * 上报服务端
                         */
                        controller.reportPkg(event, null,null);

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                })
                .build();

        ThreadUtils.runInGlobalWorkThread(() -> {
            FMAgent.init(context, option);
            String event = FMAgent.onEvent(context);
            String tag = StringDecoderUtil.decodeString("") + event;
            directResult = new Pair<>(event, 1);
            deliverResult(event, 1, startTime);
        });
        StringDecoderUtil.decodeString("");
    }

    private static void deliverResult(String fingerprint, int type, long startTime) {
        if (!TextUtils.isEmpty(fingerprint)) {
            if (pendingCallbacks.size() > 0 && !delivered.get()) {
                delivered.set(true);
                cachedResult = fingerprint;
                for (ResultCallback callback : pendingCallbacks) {
                    callback.onResult(fingerprint);
                }
                pendingCallbacks.clear();
                FingerprintStats.onDelivered(false, -1, SystemClock.elapsedRealtime() - startTime);
                String tag = StringDecoderUtil.decodeString("");
                String msg = tag + fingerprint + StringDecoderUtil.decodeString("") + type;
            }
            new FingerprintReporter(AdSdkManager.getApp()).report(fingerprint, type);
        }
        FingerprintStats.onObtained(false, SystemClock.elapsedRealtime() - startTime, type);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void requestFingerprint(ResultCallback callback) {
        String tag = StringDecoderUtil.decodeString("") + callback;
        delivered.set(false);

        if (callback == null) {
            delivered.set(true);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        String result = peekResult();
        if (TextUtils.isEmpty(result)) {
            long currentTime = System.currentTimeMillis();
            long preTime = FingerprintCache.getSavedTime();
            if (currentTime - preTime < 60 * 1000 * 60 * 24 * 7) {
                result = FingerprintCache.getSavedFingerprint();
                String savedMsg = StringDecoderUtil.decodeString("") + result;
            } else {
                String tag1 = StringDecoderUtil.decodeString("");
            }
        }

        long delay = FingerprintCache.getWaitDelay();
        String logMsg = StringDecoderUtil.decodeString("") + delay;

        if (!TextUtils.isEmpty(result) || delay == 0) {
            delivered.set(true);
            cachedResult = result;
            callback.onResult(result);
            FingerprintStats.onDelivered(false, -1, SystemClock.elapsedRealtime() - DeviceFingerprint.startTime);
            String doneMsg = StringDecoderUtil.decodeString("") + result;
        } else {
            pendingCallbacks.add(callback);
            ThreadUtils.runInGlobalWorkThreadDelay(() -> {
                if (!delivered.get() && pendingCallbacks.size() >= 1) {
                    delivered.set(true);

                    String delayedResult = peekResult();
                    cachedResult = delayedResult;
                    for (ResultCallback cb : pendingCallbacks) {
                        cb.onResult(delayedResult);
                    }

                    String tag2 = StringDecoderUtil.decodeString("");
                    String msg = tag2 + delayedResult + StringDecoderUtil.decodeString("") + pendingCallbacks.size();
                    pendingCallbacks.clear();
                    FingerprintStats.onDelivered(false, -1, SystemClock.elapsedRealtime() - DeviceFingerprint.startTime);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                for (int i = 0; i < 10; i++) {
                }
            }, delay);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static String peekResult() {
        if (callbackResult != null) {
            FingerprintStats.onDelivered(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = callbackResult.first;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        } else if (directResult != null) {
            FingerprintStats.onDelivered(true, directResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = directResult.first;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return "";
    }
}
