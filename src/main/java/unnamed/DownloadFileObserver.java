/*
 * Watches the public downloads folder for files that are written or moved in. Each one whose name
 * ends in .apk and that the package manager can parse is recorded with InstallReminderManager
 * under its package name. Watching starts only when registerObserver runs. The observer is kept in
 * a field because a FileObserver that is no longer referenced stops sending events.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.FileObserver;

import com.xm.ark.adcore.installReminder.InstallReminderManager;
import com.xm.ark.adcore.installReminder.data.InstallAppData;

import java.io.File;

/**
 * 监听下载目录：下载完成的安装包记为待安装应用，交给安装提醒
 */
public class DownloadFileObserver {

    private FileObserver observer;

    public void registerObserver(Context context) {
        final Context appContext = context.getApplicationContext();
        final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // CLOSE_WRITE fires when a writer closes the file, and MOVED_TO when a file is renamed
        // into the folder, so both a finished write and a temp-file rename are seen.
        observer = new FileObserver(dir.getPath(), FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO) {
            @Override
            public void onEvent(int event, String path) {
                // path is relative to the watched folder and can be null. A name such as
                // app.apk.tmp stops here; a later rename to app.apk fires MOVED_TO and passes.
                if (path == null || !path.endsWith(".apk")) {
                    return;
                }
                String filePath = new File(dir, path).getPath();
                PackageInfo info = appContext.getPackageManager().getPackageArchiveInfo(filePath, 0);
                // A truncated or non-archive file gives null and is skipped without being
                // recorded.
                if (info == null) {
                    return;
                }
                InstallAppData data = new InstallAppData();
                data.setFilePath(filePath);
                data.setPackageName(info.packageName);
                // Keyed by package name, so a second download of the same package is recorded
                // under the same key.
                InstallReminderManager.getInstance().recordWaitInstallApp(info.packageName, data);
            }
        };
        observer.startWatching();
    }
}
