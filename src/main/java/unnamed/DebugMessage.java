/*
 * In a build without the FLAG_DEBUGGABLE bit, show returns at once. Otherwise the toast is posted
 * to the UI thread, so show can be called from any thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 调试包里把网页交给原生的数据用 Toast 显示出来
 */
public class DebugMessage {

    public static void show(Context context, String message) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        ThreadUtils.runInUIThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
