/*
 * A lazily created singleton that holds the application context. Its one method builds a request
 * for the platform download service and enqueues it, after which the service runs the download
 * outside the app.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统下载服务把网页给出的文件下载到下载目录，下载中与完成时显示通知
 */
public class DownloadManager {

    private static volatile DownloadManager instance;
    private final Context context;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked creation on the volatile field: the first caller's context is used, and later
     * contexts are ignored.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param title    通知里的标题，为空时用文件名
     * @param wifiOnly 是否只在 Wi-Fi 下下载
     */
    public void startDownload(String url, String fileName, String title, boolean wifiOnly) {
        // A null title falls back to the file name, so fileName app.apk with no title shows a
        // notification titled app.apk.
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url))
                .setTitle(title == null ? fileName : title)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (wifiOnly) {
            // Without this call, any network type is allowed.
            request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI);
        }
        // The platform class is named in full because this class has the same simple name.
        android.app.DownloadManager manager =
                (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
