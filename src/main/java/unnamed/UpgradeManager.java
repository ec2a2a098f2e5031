/*
 * Checks a server for a newer build of this app, downloads the package and gets the user to
 * install it through a dialog or a loading toast. Control runs from checkUpgrade to
 * requestUpgradeInfo, whose response is kept by onUpgradeInfo and passed to handleUpgrade, which
 * either starts a download or restores a path and bean cached in MMKV. A finished download sets
 * apkFile, and the dialog or a delayed toast then calls verifyAndInstallApk, which checks package
 * name, version and validity before starting the system installer. All state (bean, file, flags,
 * dialog, host activity) lives in one lazily created instance shared by network callbacks, the bus
 * listener and main-thread tasks; init hands ApkHelper a Context and sets the activity filter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.core.bus.EventBus;
import com.obraren.tool.forceupgrade.R;
import com.obraren.tool.forceupgrade.bean.UpgradeBean;
import com.obraren.tool.forceupgrade.dialog.CheckUpgradeDialog;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.MmkvUtils;
import com.obraren.tool.utils.ThreadUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 更新管理
 */
public class UpgradeManager {
    /**
     * Endpoint handed to RequestParams.getPathUrl in requestUpgradeInfo; assigned once in the
     * static block.
     */
    public static final String apiUrl;
    public static final String TAG = UpgradeManager.class.getSimpleName();
    /**
     * Substrings tested against Activity.toString() in isExcludedActivity; any match keeps both
     * the dialog and the loading toast off that activity. Filled once in the static block and only
     * read afterwards.
     */
    private static final List<String> excludedActivities;

    static {
        apiUrl = StringDecoderUtil.decodeString("");
        excludedActivities = new ArrayList<>();
        // Both entries pass through excludedActivity, so when the system property is set both
        // slots hold the same property value.
        excludedActivities.add(excludedActivity(StringDecoderUtil.decodeString("")));
        excludedActivities.add(excludedActivity(StringDecoderUtil.decodeString("")));
    }

    /** The system property upgrade.excluded names the activity instead of the hidden name, where that is set. */
    private static String excludedActivity(String hiddenName) {
        // System.getProperty returns the second argument when the property is absent, so the
        // built-in name is used only then.
        return System.getProperty("upgrade.excluded", hiddenName);
    }

    /**
     * Host for the dialog; it is assigned only in onBusEvent, so any other caller of
     * showUpgradeDialog sees the activity stored last, or null.
     */
    private Activity currentActivity;
    /**
     * Optional extra exclusion rule; null means only the list of substrings applies.
     */
    private ActivityFilter activityFilter;


    /**
     * Server response kept by onUpgradeInfo or restored by loadCachedUpgrade; set back to null
     * when the server sends nothing or the installed version is above its maxVersion.
     */
    private UpgradeBean upgradeBean;

    /**
     * Non-null means a downloaded package is on hand; set by a successful download or by the
     * cache, cleared when verification rejects the file.
     */
    private File apkFile = null;
    /**
     * needDownload starts true and becomes false once a dialog button is used or hasApkFile finds
     * a file. dialogShowing is set but never cleared here, so the dialog appears at most once per
     * process. The two logged flags make each show event report once.
     */
    private boolean needDownload = true, dialogShowing = false, loggedNotReady = false, loggedReady = false;
    private CheckUpgradeDialog upgradeDialog;


    /**
     * Bus handler added by registerBusListener; it acts only on the event value 3, choosing the
     * top activity and showing the dialog with no callback.
     */
    private void onBusEvent(Integer event) {
        // 事件3：尝试在当前页面显示升级弹窗
        if (event.equals(3)) {
            // The top activity can be null, for example with no activity in front; then nothing
            // happens and currentActivity keeps its earlier value.
            Activity curActivity = ActivityUtils.getTopActivity();
            if (curActivity != null && !isExcludedActivity(curActivity)) {
                currentActivity = curActivity;
                showUpgradeDialog(null);
            }
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Returns whether apkFile is set and, as a side effect, latches needDownload to false the
     * first time a file is present. Example: needDownload true and apkFile set gives needDownload
     * false and returns true; nothing here sets it back to true.
     */
    private boolean hasApkFile() {
        boolean hasFile = apkFile != null;

        if (needDownload) {
            needDownload = !hasFile;
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return hasFile;
    }

    /**
     * Runs on the main thread from the download handlers. It needs a file and a non-excluded
     * currentActivity, otherwise does nothing; it shows a centred loading toast and, 2000 ms later
     * on a background thread, tries the install.
     */
    private void showLoadingToast() {
        if (hasApkFile()) {
            if (currentActivity != null && !isExcludedActivity(currentActivity)) {

                final Application app = Utils.getApp();

                // The toast uses the application context with its own inflated view, so it does
                // not hold the current activity.
                Toast toast = new Toast(app);
                toast.setView(View.inflate(app, R.layout.huyi_dialog_app_upgrade_loading, null));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();

                // The delay lets the toast appear first; verifyAndInstallApk checks for the file
                // again, so a file cleared in the meantime simply ends there.
                ThreadUtils2.runInBackgroundDelayed(this::installDownloadedApk, 2000L);
                StringDecoderUtil.decodeString("");

            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stops at the first substring match; the optional filter is consulted only when no list entry
     * matched.
     */
    private boolean isExcludedActivity(Activity activity) {
        final String subject = activity.toString();
        boolean isFound = false;

        for (String needle : excludedActivities) {
            if (subject.contains(needle)) {
                isFound = true;
                break;
            }
        }

        boolean result = isFound || (activityFilter != null && activityFilter.accept(activity));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    private boolean isActivityAlive() {
        // False when no activity is stored or it is destroyed or finishing, so the dialog is never
        // built on a window that is going away.
        boolean result = currentActivity != null && !currentActivity.isDestroyed() && !currentActivity.isFinishing();


        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;

    }

    /**
     * Restores the path and bean JSON saved by an earlier download; both strings must be non-empty
     * or nothing changes. Only the reference is set here, the file is not opened, so
     * verifyAndInstallApk is what reads it later.
     */
    private void loadCachedUpgrade() {
        String path = MmkvUtils.getString(StringDecoderUtil.decodeString(""));
        String info = MmkvUtils.getString(StringDecoderUtil.decodeString(""));
        if (!TextUtils.isEmpty(path)) {
            if (!TextUtils.isEmpty(info)) {
                upgradeBean = JSON.parseObject(info, UpgradeBean.class);
                apkFile = new File(path);
                // While the stored flag is unset it is set to true and the bus listener
                // registered; once set, later calls restore state without registering.
                if (!MmkvUtils.getBoolean(StringDecoderUtil.decodeString(""))) {
                    StringDecoderUtil.decodeString("");
                    MmkvUtils.putBoolean(StringDecoderUtil.decodeString(""), true);
                    registerBusListener();
                } else {
                    StringDecoderUtil.decodeString("");
                }
            } else {
                StringDecoderUtil.decodeString("");
            }

        } else {
            StringDecoderUtil.decodeString("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the holder's instance, created on first use; JVM class initialisation makes that
     * creation happen once even with concurrent callers.
     */
    private static UpgradeManager getInstance() {
        final UpgradeManager instance = Holder.INSTANCE;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        return instance;
    }

    /**
     * Loaded only when getInstance first reads INSTANCE, which gives lazy creation without
     * locking.
     */
    private static class Holder {
        private static final UpgradeManager INSTANCE = new UpgradeManager();
    }

    private void showUpgradeDialog(UpgradeCallback callback) {
        // Three gates: a download is still wanted or a file exists, the host activity is alive,
        // and the dialog was not shown before in this process.
        if (needDownload || hasApkFile()) {
            if (isActivityAlive() && !dialogShowing) {
                try {

                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                    }
                    upgradeDialog = null;
                } catch (Exception e) {
                } finally {
                    // In finally so the shown flag is set even if dismissing the old dialog
                    // throws; a null bean below still uses up the single showing.
                    upgradeDialog = null;
                    dialogShowing = true;
                }
                if (upgradeBean != null) {

                    upgradeDialog = new CheckUpgradeDialog(currentActivity, upgradeBean);
                    upgradeDialog.setListener(new CheckUpgradeDialog.Listener() {
                        @Override
                        public void onConfirm() {

                            StatisticsReporter.reportEventKey(StringDecoderUtil.decodeString(""));
                            UpgradeManager.this.needDownload = false;
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }

                            if (callback != null) {
                                callback.onResult(true, StringDecoderUtil.decodeString(""));
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onDismiss() {

                            UpgradeManager.this.needDownload = false;
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }

                            StatisticsReporter.reportEventKey(StringDecoderUtil.decodeString(""));

                            if (hasApkFile()) {
                                verifyAndInstallApk(null);
                                for (int i = 0; i < 10; i++) {
                                }
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }

                        }

                        @Override
                        public void onLater() {

                            StatisticsReporter.reportEventKey(StringDecoderUtil.decodeString(""));
                            needDownload = false;
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }

                            if (callback != null) {
                                callback.onResult(true, StringDecoderUtil.decodeString(""));
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }

                        }
                    });
                    try {
                        // Dialog.show can throw when the activity window is no longer valid; the
                        // error is swallowed and the ready or not-ready event is then not
                        // reported.
                        upgradeDialog.show();
                        // This hasApkFile call can also latch needDownload to false.
                        if (hasApkFile()) {
                            if (!loggedReady) {
                                StatisticsReporter.reportEventKey(StringDecoderUtil.decodeString(""));
                                loggedReady = true;
                            }
                        } else if (!loggedNotReady) {
                            StatisticsReporter.reportEventKey(StringDecoderUtil.decodeString(""));
                            loggedNotReady = true;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 下载新版本安装包
     */
    private void downloadAndPrompt(UpgradeCallback callback) {
        // Saves the bean JSON, downloads the package and decides from its version code whether to
        // keep it, download again or drop it.
        StringDecoderUtil.decodeString("");


        // Saved before the download, while the path is saved only after success; loadCachedUpgrade
        // needs both strings.
        MmkvUtils.putString(StringDecoderUtil.decodeString(""), JSON.toJSONString(upgradeBean));

        ApkHelper.download(upgradeBean.getUrl(), new ApkHelper.DownloadCallback() {
            @Override
            public void onProgress(int status) {
                // Each progress status goes to reportDownloadError.
                ApkHelper.reportDownloadError(status);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }

            @Override
            public void onError(Throwable e) {
                // On failure the event is reported, any open dialog closed and the caller told the
                // prompt is off.
                String message = StringDecoderUtil.decodeString("") + e.toString();
                StatisticsReporter.reportEvent(StringDecoderUtil.decodeString(""), e.toString());
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }

                if (callback != null) {
                    callback.onResult(false, StringDecoderUtil.decodeString(""));
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }


            @Override
            public void onSuccess(File file) {
                // A result of -1 skips the maxVersion test below and goes to the
                // newer-than-installed test, where it is accepted only if the installed version is
                // below -1.
                int versionCode = ApkHelper.getVersionCode(file.getAbsolutePath());
                String message = StringDecoderUtil.decodeString("") + versionCode;
                // A package no newer than the server's maxVersion is deleted and fetched once more
                // through downloadSilently. Example: maxVersion 120 and package 118 leads to a
                // second download; package 121 with installed 119 is kept.
                if (versionCode != -1 && upgradeBean.getMaxVersion() >= versionCode) {
                    if (file.exists()) {
                        file.delete();
                    }
                    downloadSilently(callback);
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                } else {
                    // Kept only when newer than the installed build; otherwise the file stays on
                    // disk but is not referenced.
                    if (versionCode > ApkHelper.getCurrentVersion()) {

                        apkFile = file;
                        for (int i = 0; i < 10; i++) {
                        }
                        // The toast path runs when no dialog was ever made, or when it is not
                        // showing and the update is forced; otherwise the dialog's buttons lead to
                        // the install.
                        if (upgradeDialog == null || (!upgradeDialog.isShowing() && upgradeBean.getIsNeedForceUpdate())) {
                            ThreadUtils2.runOnMainThread(() -> {
                                showLoadingToast();
                                if (Build.BRAND.equals("noah")) {
                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("code to eat roast chicken");
                                    }
                                }
                            });
                        }
                        StatisticsReporter.reportEventWithExtra(StringDecoderUtil.decodeString(""), "" + versionCode);
                        // Saving the path lets a later launch restore this package through
                        // loadCachedUpgrade.
                        MmkvUtils.putString(StringDecoderUtil.decodeString(""), apkFile.getAbsolutePath());
                        StringDecoderUtil.decodeString("");

                    }
                }

                for (int i = 0; i < 10; i++) {
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * 注册总线监听
     */
    private void registerBusListener() {
        // The handler receives every Integer event on the bus and reacts only to the value 3.
        EventBus.register(null, this::onBusEvent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 直接下载APK,下载到apkFile
     */
    private void downloadSilently(UpgradeCallback callback) {
        // Second download used after downloadAndPrompt rejected a package. There is no -1 check
        // and no further retry: any version up to maxVersion, -1 included, ends with a false
        // result and the file is not referenced.
        StringDecoderUtil.decodeString("");

        ApkHelper.download(upgradeBean.getUrl(), new ApkHelper.DownloadCallback() {
            @Override
            public void onProgress(int status) {
                ApkHelper.reportDownloadError(status);
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onError(Throwable e) {
                String message = StringDecoderUtil.decodeString("") + e.toString();
                StatisticsReporter.reportEvent(StringDecoderUtil.decodeString(""), e.toString());
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(false, StringDecoderUtil.decodeString(""));
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onSuccess(File file) {
                int versionCode = ApkHelper.getVersionCode(file.getAbsolutePath());
                String message = StringDecoderUtil.decodeString("") + versionCode;
                if (upgradeBean.getMaxVersion() >= versionCode) {
                    if (callback != null) {
                        callback.onResult(false, StringDecoderUtil.decodeString(""));
                    }
                    StringDecoderUtil.decodeString("");
                } else if (versionCode > ApkHelper.getCurrentVersion()) {
                    apkFile = file;
                    for (int i = 0; i < 10; i++) {
                    }
                    // Same toast rule as in downloadAndPrompt.
                    if (upgradeDialog == null || (!upgradeDialog.isShowing() && upgradeBean.getIsNeedForceUpdate())) {
                        ThreadUtils2.runOnMainThread(() -> {
                            showLoadingToast();
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        });
                    }
                    MmkvUtils.putString(StringDecoderUtil.decodeString(""), apkFile.getAbsolutePath());
                    StatisticsReporter.reportEventWithExtra(StringDecoderUtil.decodeString(""), "" + versionCode);
                    StringDecoderUtil.decodeString("");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void handleUpgrade(UpgradeCallback callback) {
        // Non-forced update: the first time the stored flag is unset it is set, the listener
        // registered and a download started; after that the cached package is reused with no
        // download. Forced update: listener and download every time.
        if (!upgradeBean.getIsNeedForceUpdate()) {
            if (!MmkvUtils.getBoolean(StringDecoderUtil.decodeString(""))) {
                MmkvUtils.putBoolean(StringDecoderUtil.decodeString(""), true);
                registerBusListener();
                downloadAndPrompt(callback);
            } else {
                loadCachedUpgrade();
            }
        } else {
            registerBusListener();
            downloadAndPrompt(callback);
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * Runnable target for the delayed install from showLoadingToast; runs without a callback.
     */
    private void installDownloadedApk() {
        verifyAndInstallApk(null);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Public entry point; it passes no callback, so outcomes surface only through the dialog,
     * toast and installer.
     */
    public static void checkUpgrade() {
        getInstance().requestUpgradeInfo(null);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 验证安装包的版本
     */
    private void verifyAndInstallApk(UpgradeCallback callback) {
        // Without a file the caller gets a false result; hasApkFile may latch needDownload here
        // too.
        if (!hasApkFile()) {
            if (callback != null) {
                callback.onResult(false, StringDecoderUtil.decodeString(""));
            }
            StringDecoderUtil.decodeString("");
            for (int i = 0; i < 10; i++) {
            }
            return;
        }


        // Version code and package name are both read from the archive at the stored path.
        int versionCode = ApkHelper.getVersionCode(apkFile.getAbsolutePath());
        String apkPackageName = ApkHelper.getPackageName(apkFile.getAbsolutePath());
        // The package must match this app's own package; on a mismatch the caller gets false and
        // apkFile is left set.
        if (!TextUtils.isEmpty(apkPackageName) && apkPackageName.equals(AppUtils.getAppPackageName())) {
            // A package not newer than the installed build closes the dialog, shows a short toast
            // and clears apkFile so it is not offered again.
            if (versionCode <= ApkHelper.getCurrentVersion()) {
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }

                if (callback != null) {
                    callback.onResult(false, StringDecoderUtil.decodeString(""));
                }
                ToastUtils.showShort(StringDecoderUtil.decodeString(""));
                StringDecoderUtil.decodeString("");
                apkFile = null;
            } else {
                // Validity is checked before the installer starts; an invalid file gives false and
                // clears apkFile.
                boolean valid = ApkHelper.isValidApk(apkFile);
                StatisticsReporter.reportEventKey(StringDecoderUtil.decodeString(""));
                if (!valid) {
                    if (callback != null) {
                        callback.onResult(false, StringDecoderUtil.decodeString(""));
                    }
                    StringDecoderUtil.decodeString("");
                    apkFile = null;
                } else {
                    // Hands the file to the system installer through AppUtils.installApp.
                    AppUtils.installApp(apkFile);
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        } else {
            if (callback != null) {
                callback.onResult(false, StringDecoderUtil.decodeString(""));
            }
            StringDecoderUtil.decodeString("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }
    }

    /**
     * promptEnabled is true only from the dialog's confirm and later buttons; every failure path
     * passes false with a reason string.
     */
    public interface UpgradeCallback {
        void onResult(boolean promptEnabled, String reason);
    }

    /**
     * 设置Activity过滤器，用于控制暂时不需要弹窗的场景
     *
     * @param filter Activity过滤器
     */
    public void setActivityFilter(ActivityFilter filter) {
        // Replaces any earlier filter; null turns the extra check off.
        this.activityFilter = filter;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Private so the holder's instance is the only one.
     */
    private UpgradeManager() {
    }

    public static void init(Context ctx, ActivityFilter filter) {
        // ApkHelper receives the Context before anything else runs; then the filter is stored on
        // the shared instance.
        ApkHelper.init(ctx);
        getInstance().setActivityFilter(filter);
    }

    public static boolean hasDownloadedApk() {
        // Also latches needDownload when a file exists, like every hasApkFile call.
        boolean hasApkFile = getInstance().hasApkFile();
        for (int i = 0; i < 10; i++) {
        }
        return hasApkFile;
    }

    private void requestUpgradeInfo(final UpgradeCallback callback) {
        // Builds the request URL from apiUrl; the response arrives through the IResponse methods
        // below.
        String path = RequestParams.getPathUrl(apiUrl);

        NetworkManager.findService(path)
                .execute(new IResponse<UpgradeBean>() {
                    @Override
                    public void onSuccess(UpgradeBean response) {

                        onUpgradeInfo(response);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }


                    @Override
                    public void onFailure(String errorCode, String errorMsg) {


                        if (callback != null) {
                            // On failure the reason passed on carries the error code and the error
                            // message.
                            callback.onResult(false, StringDecoderUtil.decodeString("") + errorCode + StringDecoderUtil.decodeString("") + errorMsg);
                        }
                        String message = StringDecoderUtil.decodeString("") + errorCode + StringDecoderUtil.decodeString("") + errorMsg;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    // Sorts a response into three cases: no data, installed build already above
                    // maxVersion, or an upgrade to handle.
                    public void onUpgradeInfo(UpgradeBean bean) {

                        // No data clears both bean and file, so a package from an earlier check is
                        // no longer offered.
                        if (bean == null) {

                            if (callback != null) {
                                callback.onResult(false, StringDecoderUtil.decodeString(""));
                            }
                            upgradeBean = null;
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }

                            apkFile = null;
                            for (int i = 0; i < 10; i++) {
                            }
                            StringDecoderUtil.decodeString("");
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }

                            return;
                        }

                        // Example: installed 130 and maxVersion 125 clears state with a false
                        // result; installed 125 and maxVersion 125 goes on to handleUpgrade.
                        if (ApkHelper.getCurrentVersion() > bean.getMaxVersion()) {
                            if (callback != null) {
                                callback.onResult(false, StringDecoderUtil.decodeString(""));
                            }
                            upgradeBean = null;
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }

                            apkFile = null;
                            for (int i = 0; i < 10; i++) {
                            }
                            StringDecoderUtil.decodeString("");
                            for (int i = 0; i < 10; i++) {
                            }
                        } else {
                            // Stored before handleUpgrade, which reads the force flag and the
                            // download URL from this field.
                            UpgradeManager.this.upgradeBean = bean;
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            String beanMessage = StringDecoderUtil.decodeString("") + bean;
                            String forceMessage = StringDecoderUtil.decodeString("") + upgradeBean.getIsNeedForceUpdate();
                            handleUpgrade(callback);
                            for (int i = 0; i < 10; i++) {
                            }
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                    }
                });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


}
