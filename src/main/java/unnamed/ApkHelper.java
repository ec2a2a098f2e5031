/*
 * Static helpers for installer files. They all use the application context that init stores, so
 * init must run before download or the archive readers. download streams a URL into the cache
 * directory on a background thread and reports through DownloadCallback. The readers parse an
 * archive through the package manager, and isValidApk counts a file as valid when its version can
 * be read. reportDownloadError sends a stat only for a non-OK status.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.tool.utils.ThreadUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 安装包工具：下载安装包到缓存目录，读取安装包的版本号与包名
 */
public class ApkHelper {

    /**
     * Set by init and read by download and the archive readers.
     */
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * 在后台下载，回调也在后台线程：先报下载的 HTTP 状态，再报文件或错误
     */
    public static void download(String url, DownloadCallback callback) {
        ThreadUtils2.executeInBackground(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int status = connection.getResponseCode();
                    // The callback always hears the status first, even an error status; a non-200
                    // status then ends in onError.
                    callback.onProgress(status);
                    if (status != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + status);
                    }
                    // The file name is the URL's last path segment, so a URL ending in /app.apk
                    // saves as app.apk in the cache directory, replacing any file of that name.
                    File file = new File(context.getCacheDir(), Uri.parse(url).getLastPathSegment());
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, which ends the loop.
                        for (int read; (read = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, read);
                        }
                    }
                    callback.onSuccess(file);
                } finally {
                    // The connection is disconnected on success and on every failure, including
                    // the non-OK throw above.
                    connection.disconnect();
                }
            } catch (Exception e) {
                // The non-OK status thrown above arrives here too, as an IOException whose message
                // is "HTTP" followed by the code.
                callback.onError(e);
            }
        });
    }

    /**
     * Only a non-200 status is reported, under apk_download_status, with the code as text: 404
     * sends "404" and 200 sends nothing.
     */
    public static void reportDownloadError(int status) {
        if (status != HttpURLConnection.HTTP_OK) {
            StatisticsReporter.reportEvent("apk_download_status", String.valueOf(status));
        }
    }

    /** 安装包的版本号，读不出时为 -1 */
    public static int getVersionCode(String path) {
        // A file that is not a readable archive gives null, which maps to -1.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? -1 : info.versionCode;
    }

    public static String getPackageName(String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? null : info.packageName;
    }

    public static int getCurrentVersion() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * A missing path or a directory fails the isFile check before any archive parsing.
     */
    public static boolean isValidApk(File file) {
        return file.isFile() && getVersionCode(file.getAbsolutePath()) != -1;
    }

    public interface DownloadCallback {
        void onProgress(int status);

        void onError(Throwable e);

        void onSuccess(File file);
    }
}
