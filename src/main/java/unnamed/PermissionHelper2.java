package unnamed;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.permissionx.guolindev.PermissionX;
import com.rn.ark.utils.TimestampStore;
import com.quavafen.charge.module.networkDataUsage.DataUsageListener;
import com.quavafen.charge.module.networkDataUsage.NetworkStateReceiver;
import com.quavafen.stepaward.base.utils.CommonApp;
import com.quavafen.stepaward.base.utils.NetworkTypeUtil;
import com.quavafen.stepaward.base.utils.ToastUtil;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.utils.MmkvUtils;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/**
 * 流量权限管理器
 *
 * 负责：
 * 1. 申请权限
 * 2. 注册网络状态广播监听
 * 3. 防止重复申请权限
 * 4. 权限拒绝处理
 */
public class PermissionHelper2 {

    private static PermissionHelper2 instance;
    private Context appContext;

    private final String labelText = StringDecoderUtil.decodeString("");
    private final String tagText = StringDecoderUtil.decodeString("");

    private boolean permissionRequested;

    // 流量信息回调
    private DataUsageCallback callback;

    private PermissionHelper2(Context context) {
        this.appContext = context.getApplicationContext();    // 获取应用上下文
    }

    /**
     * 获取单例实例
     */
    public static PermissionHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionHelper2.class) {
                if (instance == null) {
                    instance = new PermissionHelper2(context);
                }
            }
        }
        return instance;
    }

    /**
     * 启动流量监听
     */
    public void checkDataUsage(FragmentActivity activity) {
        // 1.准备状态
        prepareState();

        // 2.注册流量监听
        registerDataUsageListener(activity);

        // 3.注册网络监听
        registerNetworkReceiver(activity);
    }

    /**
     * 设置流量信息回调
     */
    public void setCallback(DataUsageCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求权限（主动调用）
     *
     * @param activity        Activity
     * @param resultCallback 权限结果回调
     */
    public void requestPermission(FragmentActivity activity, PermissionCallback resultCallback) {
        // 1. 检查权限是否已授予
        if (PermissionX.isGranted(ActivityUtils.getTopActivity(), StringDecoderUtil.decodeString(""))) {
            resultCallback.onComplete();
            return;
        }

        // 2. 检查上次申请的时间是否已过期
        if (!TimestampStore.isExpired(StringDecoderUtil.decodeString(""))) {
            // 未过期，不再弹出权限申请
            permissionRequested = false;
            ToastUtil.showToast(CommonApp.getInstance().getContext(), StringDecoderUtil.decodeString(""));
            return;
        }

        // 3. 使用PermissionGuideActivity显示引导并申请权限
        PermissionGuideActivity.start(
                activity,
                StringDecoderUtil.decodeString(""),
                (allGranted, grantedList, deniedList) -> onPermissionResult(resultCallback, activity, allGranted, grantedList, deniedList),
                StringDecoderUtil.decodeString("")
        );
    }

    /**
     * 注册网络广播监听
     */
    private void registerNetworkReceiver(FragmentActivity activity) {
        // 首次更新流量数据
        updateDataUsage(activity);

        // 注册广播接收器
        NetworkStateReceiver.register(appContext, () -> refreshDataUsage(activity));
    }

    /**
     * 注册流量监听器
     */
    private void registerDataUsageListener(FragmentActivity activity) {
        //注册流量信息监听
        NetworkDataUsageHelper.getInstance(appContext).setListener(new DataUsageListener() {});
    }

    /**
     * 刷新流量数据
     */
    private void refreshDataUsage(FragmentActivity activity) {
        updateDataUsage(activity);
    }

    /**
     * 更新流量数据
     */
    private void updateDataUsage(FragmentActivity activity) {
        // 显示的数据
        String tipText = StringDecoderUtil.decodeString("");

        // 网络类型
        String netType = "";

        String[] netTypeArray = new String[]{netType};

        //连接中
        if (NetworkUtils.isConnected()) {
            //WIFI
            if (NetworkUtils.isWifiConnected()) {
                tipText = StringDecoderUtil.decodeString("");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        || ContextCompat.checkSelfPermission(appContext, StringDecoderUtil.decodeString("")) == PackageManager.PERMISSION_GRANTED) {
                    netTypeArray[0] = NetworkTypeUtil.getNetworkTypeName(appContext);
                } else {
                    if (permissionRequested) {
                        // 正在请求权限中，等待回调
                        return;
                    }

                    permissionRequested = true;

                    // 在Activity中请求权限
                    if (TimestampStore.isExpired(StringDecoderUtil.decodeString(""))) {
                        PermissionGuideActivity.start(
                                activity,
                                StringDecoderUtil.decodeString(""),
                                (allGranted, grantedList, deniedList) -> onPermissionGranted(netTypeArray, allGranted, grantedList, deniedList),
                                StringDecoderUtil.decodeString("")
                        );
                    } else {
                        // 提示用户去权限管理授予
                        permissionRequested = false;
                        ToastUtil.showToast(CommonApp.getInstance().getContext(), StringDecoderUtil.decodeString(""));
                    }
                }
            }
            //流量
            else {
                tipText = StringDecoderUtil.decodeString("");
                netTypeArray[0] = NetworkUtils.getNetworkType().name();
            }
        }

        if(callback == null) {
            return;
        }

        if (!tipText.contains(StringDecoderUtil.decodeString(""))) {
            // 展示空的
            callback.onDataUsage(tipText, netTypeArray[0], "", false);
            return;
        }

        // 读取套餐流量（GB）
        float freeGB = MmkvUtils.getFloat(StringDecoderUtil.decodeString(""), 0);
        // 计费开始日
        int chargeStartDay = MmkvUtils.getInt(StringDecoderUtil.decodeString(""), 0);
        if (chargeStartDay <= 0 || chargeStartDay >= 32) {
            // 用户未设置主要手机卡账单日
            callback.onDataUsage(tipText, netTypeArray[0], StringDecoderUtil.decodeString(""), false);
            return;
        }

        // 获取并设置当前日期（本地时区）
        Calendar calendar = Calendar.getInstance();
        //当前日期
        int currentDay = calendar.get(Calendar.DATE);
        // 设置当前日期为指定日期
        calendar.set(Calendar.DATE, chargeStartDay);
        // 设置时间为当天的0点0分0秒
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // 如果当前日期小于开始日则设置为上个月
        if (currentDay < chargeStartDay) {
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }

        // 获取指定日期的时间戳（毫秒）
        long startTimeMillis = calendar.getTimeInMillis();

        // 从开始日到现在已用的流量（字节）
        long totalTraffic;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkStatsManager networkStatsManager = (NetworkStatsManager) appContext.getSystemService(StringDecoderUtil.decodeString(""));
            totalTraffic = NetworkTrafficStats2.create(networkStatsManager).getMobileBytesSince(appContext, startTimeMillis);//获取指定起始时间到现在的总流量
        } else {
            totalTraffic = 0;
        }

        // 额外扣除的流量
        float freeTraffic = MmkvUtils.getFloat(StringDecoderUtil.decodeString(""), 0) != 0 ? MmkvUtils.getFloat(StringDecoderUtil.decodeString("")) * 1024 * 1024 * 1024L : 0L;

        // 计算
        long restGB = (long) (new BigDecimal(freeGB * 1024 * 1024 * 1024L).longValue() - totalTraffic - freeTraffic);

        boolean isZero = restGB < 0;

        String[] restString = FileSizeFormatter2.formatSize(Math.abs(restGB), 1);

        // 预警流量
        float warnGB = MmkvUtils.getFloat(StringDecoderUtil.decodeString(""), 0);
        long warnTruffic = new BigDecimal(warnGB * 1024 * 1024 * 1024L).longValue();

        callback.onDataUsage(
                tipText,
                netTypeArray[0],
                (isZero ? StringDecoderUtil.decodeString("") : "") + restString[0] + restString[1],
                (restGB < warnTruffic));
    }

    /**
     * 准备状态
     */
    private void prepareState() {
    }

    /**
     * 处理权限结果（在Activity中）
     *
     * @param allGranted 全部授予
     */
    private void onPermissionGranted(String[] netTypeArray, boolean allGranted, List grantedList, List deniedList) {
        // 记录权限请求时间
        TimestampStore.saveTime(StringDecoderUtil.decodeString(""));

        netTypeArray[0] = NetworkTypeUtil.getNetworkTypeName(appContext);
        permissionRequested = false;
    }

    /**
     * 处理权限请求结果（在Activity中）
     *
     * @param allGranted 全部授予
     */
    private void onPermissionResult(PermissionCallback resultCallback, FragmentActivity activity, boolean allGranted, List grantedList, List deniedList) {
        // 记录权限请求时间
        TimestampStore.saveTime(StringDecoderUtil.decodeString(""));
        resultCallback.onComplete();

        // 触发权限后动作
        checkDataUsage(activity);
    }
}
