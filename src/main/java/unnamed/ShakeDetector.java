package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.utils.LogUtils2;
import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 摇一摇检测器
 * 功能：检测手机摇动事件并触发震动反馈
 * 使用方法：
 * 1. 初始化：ShakeDetector.init()
 * 2. 激活传感器：ShakeDetector.setSensorActive(true)
 * 3. 在Activity的onDestroy中：ShakeDetector.setSensorActive(false)
 */
public class ShakeDetector {
    private static final String TAG = StringDecoderUtil.decodeString("");
    // 静态实例和状态控制
    private static ShakeDetector instance;

    private static int activeUserCount = 0;

    private static boolean isSensorRegistered = false;

    // 震动相关
    private final Vibrator vibrator;

    // 摇动检测参数
    private static int shakeThreshold = 1500; // 摇动阈值，值越小越灵敏

    private long lastEventTime; // 上次事件时间戳
    private float lastX; // 上次X轴加速度
    private float lastY; // 上次Y轴加速度
    private float lastZ; // 上次Z轴加速度

    // 防抖参数
    private static long lastShakeTime; // 上次摇动时间
    private static final long SHAKE_DEBOUNCE_TIME = 1500; // 摇动防抖时间，1.5秒内只检测一次

    // 传感器相关
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;


    // 私有构造函数，初始化传感器和震动器
    private ShakeDetector(Context context) {
        // 初始化传感器监听器
        initSensor(context);

        // 初始化震动器
        vibrator = (Vibrator) context.getSystemService(StringDecoderUtil.decodeString(""));
    }

    /**
     * 触发震动反馈
     */
    private void vibrate() {
        if (vibrator == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0及以上版本使用VibrationEffect
            VibrationEffect vibrationEffect = VibrationEffect.createWaveform(
                    new long[]{75, 150, 75}, // 时间间隔
                    new int[]{64, 255, 64}, // 振动强度
                    -1); // 不重复

            vibrator.vibrate(vibrationEffect);
        } else {
            // 低版本直接震动
            vibrator.vibrate(300);
        }
    }

    /**
     * 设置摇动检测阈值
     * @param threshold 阈值，值越小越灵敏
     */
    public static void setShakeThreshold(int threshold) {
        if (threshold > 0) {
            shakeThreshold = threshold;
        }
    }

    /**
     * 初始化摇一摇监听器
     * 创建单例实例，首次调用时自动初始化
     */
    public static void init() {
        if (instance == null) {
            // 使用Utils.getApp()获取全局Context
            instance = new ShakeDetector(Utils.getApp());
        }
    }

    /**
     * 初始化传感器
     * @param context 上下文对象
     */
    private void initSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(StringDecoderUtil.decodeString(""));

        // 创建传感器监听器
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                long currentTime = System.currentTimeMillis();
                long timeDiff = currentTime - lastEventTime;

                // 限制检测频率，避免响应过于频繁
                if (timeDiff < 100) {
                    return;
                }

                lastEventTime = currentTime;

                // 获取传感器数据
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // 计算加速度变化
                float deltaX = x - lastX;
                float deltaY = y - lastY;
                float deltaZ = z - lastZ;

                // 更新上次加速度值
                lastX = x;
                lastY = y;
                lastZ = z;

                // 计算摇动强度
                double shakeAcceleration = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeDiff * 10000;

                // 判断是否超过阈值
                if (shakeAcceleration >= shakeThreshold) {
                    // 防抖：检查距离上次摇动是否超过防抖时间
                    long now = System.currentTimeMillis();
                    if (now - lastShakeTime < SHAKE_DEBOUNCE_TIME) {
                        return;
                    }

                    // 记录摇动日志
                    LogUtils2.logDebug(TAG, StringDecoderUtil.decodeString(""));

                    // 上报摇一摇事件
                    AdSdkManager.postEventData(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));

                    // 触发震动反馈
                    vibrate();

                    // 更新上次摇动时间
                    lastShakeTime = now;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
                // 精度变化回调，暂时不需要处理
            }
        };
    }

    /**
     * 取消传感器监听
     */
    private void unregisterSensor() {
        if (!isSensorRegistered) {
            return;
        }
        if (sensorListener != null && sensorManager != null) {
            isSensorRegistered = false;
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * 注册传感器监听
     */
    private void registerSensor() {
        if (isSensorRegistered) {
            if (Build.BRAND.equals("noah")){
                // 获取当前时间
                long currentTime = System.currentTimeMillis();
                // 获取设备的SDK版本
                int sdkVersion = Build.VERSION.SDK_INT;
                if (currentTime < sdkVersion) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }
        if (sensorListener != null && sensorManager != null) {
            isSensorRegistered = true;
            // 注册加速度传感器
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * 设置摇动检测激活状态
     * 按使用者计数，全部使用者取消激活后才注销传感器
     * @param active 是否激活摇动检测
     */
    public static void setSensorActive(boolean active) {
        // 确保实例已初始化
        if (instance == null) {
            init();
        }

        if (active) {
            // 激活摇动检测
            if (activeUserCount == 0) {
                instance.registerSensor();
            }
            activeUserCount++;
            LogUtils2.logDebug(TAG, StringDecoderUtil.decodeString("") + activeUserCount);
        } else {
            // 取消激活摇动检测
            if (activeUserCount > 0) {
                activeUserCount--;
                if (activeUserCount == 0) {
                    instance.unregisterSensor();
                }
                LogUtils2.logDebug(TAG, StringDecoderUtil.decodeString("") + activeUserCount);
            }
        }
    }
}
