/*
 * Lazy singleton that reads the stored count from the user_info preferences on its first creation
 * in a process, adds one, writes the result back and keeps it. Later getInstance calls return that
 * same count.
 */
package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * 用户的使用次数（每次进程启动计一次），随广告配置请求上报
 */
public final class UserInfo2 {

    private static final String PREFS_NAME = "user_info";
    private static final String KEY_OPERATION_COUNT = "operation_count";

    private static volatile UserInfo2 instance;

    /**
     * Example: a stored 4 makes this 5 and stores 5.
     */
    private final long operationCount;

    private UserInfo2() {
        SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApp(), PREFS_NAME);
        operationCount = prefs.getLong(KEY_OPERATION_COUNT) + 1;
        prefs.putLong(KEY_OPERATION_COUNT, operationCount);
    }

    /**
     * Double-checked locking on the volatile field makes the constructor, and so the increment,
     * run only once per process, even with concurrent callers.
     */
    public static UserInfo2 getInstance() {
        if (instance == null) {
            synchronized (UserInfo2.class) {
                if (instance == null) {
                    instance = new UserInfo2();
                }
            }
        }
        return instance;
    }

    public long getOperationCount() {
        return operationCount;
    }
}
