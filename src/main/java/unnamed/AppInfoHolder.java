package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * APP相关的内存数据持有
 */
public class AppInfoHolder {

    /**
     * 获取当前application的上下文
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static String channel;

}
