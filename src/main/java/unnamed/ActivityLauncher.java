package unnamed;

import android.app.Activity;

/**
 * 启动来源Activity接口
 */
public interface ActivityLauncher<T> {

    /**
     * 启动activity
     */
    void launch(Activity activity, ResultCallback<T> callback);
}
