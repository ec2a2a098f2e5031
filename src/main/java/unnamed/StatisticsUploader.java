package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.utils.common.MmkvProvider;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.step_obraren.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatisticsUploader {

    private final Map<String, InstallState> pendingInstalls;
    private final MMKV kvStore;

    private WorkerThread worker;

    private static final String mapKey = StringDecoder.decodeString("");

    private static final String fallbackKey = StringDecoder.decodeString("");

    private static final String mapStoreKey = StringDecoder.decodeString("");

    public static StatisticsUploader getInstance() {
        StatisticsUploader uploader = InstanceHolder.INSTANCE;
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); };

        return uploader;
    }

    private static class InstanceHolder {
        private static final StatisticsUploader INSTANCE = new StatisticsUploader();
    }

    /**
     * 处理待检测的安装记录
     */
    public void flushPending() {
        // 检查是否开启了广告点击统计与安装归因功能
        boolean enable2 = AdSdkManager.getSceneParams().isEnableAdClickStatisticsInstall();
        if (!enable2) {
            StringDecoder.decodeString("");
            for(int i = 0; i < 10; i++) { }
            return;
        }

        // 如果当前没有待处理的安装记录，直接返回
        if (pendingInstalls.isEmpty()) {
            StringDecoder.decodeString("");
            if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); };
            return;
        }
        // 启动工作线程以处理待安装检测
        startWorker();
        for(int i = 0; i < 10; i++) { }

        return;
    }

    /**
     * 处理广告点击事件，记录待安装包名，并在后台继续检测安装结果
     *
     * @param info    点击事件信息
     */
    public void onAdClick(AdStatisticsInfo info) {
        // 如果未开启广告点击统计与安装归因功能，直接返回
        if(!AdSdkManager.getSceneParams().isEnableAdClickStatisticsInstall()) {
            StringDecoder.decodeString("");
            if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); };
            return;
        }
        // 参数为空时也直接返回
        if (info == null) {
            long constant = System.currentTimeMillis();
            if (constant < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }
        // 将点击事件加入待安装队列（添加并启动后台检测）
        addPending(info);
        long add = System.currentTimeMillis();
        if (add < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return;
    }

    private StatisticsUploader() {
        this.pendingInstalls = new ConcurrentHashMap<>();
        this.kvStore = MmkvProvider.getMmkv(StringDecoder.decodeString(""));

        // 从 MMKV 读取已保存的待安装、待上报信息，反序列化为 InstallState 对象
        String info = this.kvStore.decodeString(StringDecoder.decodeString(""));
        if (!TextUtils.isEmpty(info)) {
            Map<String, InstallState> map = GsonUtils.fromJson(info, new TypeToken<Map<String, InstallState>>(){}.getType());
            if (map != null) {
                pendingInstalls.putAll(map);
            }
        }
    }

    private void scheduleSave() {
        CommonCachedExecutors.getInstance().execute(() -> saveToDisk());

        for(int i = 0; i < 10; i++) { }

        return;
    }

    private void startWorker() {
        // 如果工作线程未初始化，则创建并启动（确保只创建一次）
        if (worker == null) {
            Runnable task = () -> checkInstalled();
            this.worker = new WorkerThread(task);
            worker.ensureStarted();
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        }
        // 如果还有待处理的安装记录，则安排检查任务
        if (!pendingInstalls.isEmpty()) {
            StringDecoder.decodeString("");
            worker.scheduleTask(0);
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        }
        long constant = System.currentTimeMillis();
        if (constant < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return;
    }

    private void addPending(AdStatisticsInfo info) {
        // 构建一个 InstallState 实例，用于保存待安装和待上报信息
        InstallState statistics = new InstallState();
        String packageName = info.getPackageName();
        // ConcurrentHashMap takes no null key, and a click without a package has no install to wait for
        if (packageName == null) {
            return;
        }
        // 检查待安装的应用是否已存在于设备上
        if (AppUtils.isAppInstalled(packageName)) {
            // 已安装，不加入待检测列表
            String logMessage = packageName + StringDecoder.decodeString("");
            for(int i = 0; i < 10; i++) { }
            return;
        }
        // 应用未安装，保存待安装信息（包名、时间戳以及广告实体信息）
        statistics.setPackageName(packageName);
        statistics.setTimestamp(info.getTimestamp());
        statistics.setAdBeanJson(GsonUtils.toJson(info.adBean));
        // 将待安装信息放入 pendingInstalls 映射中
        pendingInstalls.put(packageName, statistics);
        // 如果工作线程未启动，则启动它；否则直接安排任务执行
        startWorker();
        long constant = System.currentTimeMillis();
        if (constant < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void saveToDisk() {
        kvStore.encode(mapStoreKey, GsonUtils.toJson(pendingInstalls));
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");

        return;
    }

    private void checkInstalled() {
        // 如果没有待安装记录，直接返回
        if (pendingInstalls.isEmpty()) {
            StringDecoder.decodeString("");
            long constant = System.currentTimeMillis();
            if (constant < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        } else {
            StringDecoder.decodeString("");
            // 调试模式下拼接待安装列表信息
            if (AdSdkManager.isDebug()) {
                String debugInfo = StringDecoder.decodeString("") + pendingInstalls;
            }

            // 遍历待安装记录，判断每个应用是否已安装或已过有效期
            Iterator<String> iterator = pendingInstalls.keySet().iterator();
            List<String> toRemove = new ArrayList<>();
            while (iterator.hasNext()) {
                String packageName = iterator.next();
                // 先判断记录是否已过有效期
                if (pendingInstalls.get(packageName).isExpired()) {
                    // 如果记录已过有效期，标记将其删除
                    String logMessage = packageName + StringDecoder.decodeString("");
                    toRemove.add(packageName);
                } else if (AppUtils.isAppInstalled(packageName)) {
                    // 如果应用已安装，上报安装成功事件
                    String logMessage = packageName + StringDecoder.decodeString("");
                    // 从持久化信息中取出之前保存的广告记录（JSON 字符串）
                    String adRecordJson = pendingInstalls.get(packageName).getAdBeanJson();
                    // 还原为 StatisticsAdBean 对象
                    if (adRecordJson != null) {
                        StatisticsAdBean adBean = GsonUtils.fromJson(adRecordJson, StatisticsAdBean.class);
                        // 标记为已安装成功
                        adBean.setInstall(true);
                        // 上报安装成功到统计服务
                        AdStatisticsReporter.reportAdInstall(adBean);
                    }
                    // 标记该包名为已处理，准备从待安装列表移除
                    toRemove.add(packageName);
                } else {
                    // 应用尚未安装且未过期，稍后继续检查
                    String logMessage = packageName + StringDecoder.decodeString("");
                }
            }
            // 从待安装记录中移除已经处理过的或过期的应用
            for (String pkg : toRemove) {
                pendingInstalls.remove(pkg);
            }
            // 保存最新的待安装列表（去除已处理的项）到磁盘
            scheduleSave();
            // 如果仍有待安装记录，安排下一次检测
            if (!pendingInstalls.isEmpty()) {
                StringDecoder.decodeString("");
                // 安排下一次安装检查
                worker.scheduleTask(60000);
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            } else {
                StringDecoder.decodeString("");
            }
        }
        if (67108864L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); };

        return;
    }

    private static class WorkerThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public WorkerThread(Runnable task) {
            super(StringDecoder.decodeString(""));
            this.task = task;
        }

        private void ensureStarted() {
            // 启动线程
            this.start();
            // 获取 Looper 并创建 Handler（确保只创建一次）
            if (this.handler == null) {
                this.handler = new Handler(this.getLooper());
            }
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");

        }

        private void scheduleTask(long delayMs) {
            // 移除之前所有的任务（确保不堆积重复任务）
            this.handler.removeCallbacksAndMessages(null);
            // 安排新的延时任务
            this.handler.postDelayed(task, delayMs);
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        }
    }

}
