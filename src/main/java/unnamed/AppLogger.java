/*
 * Static logging facade that sends info, warning, error and debug calls through one private
 * method. That method formats the varargs, folds in a throwable and its stack trace, and writes
 * the result to Android's log under the image loader's tag. Debug output also depends on a switch
 * set at runtime.
 */
package unnamed;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class AppLogger {
    /**
     * Both flags are volatile, so a toggle made on one thread is seen by logging calls on other
     * threads.
     */
    private static volatile boolean loggingEnabled = true;
    private static volatile boolean debugEnabled = false;

    /**
     * 设置调试日志是否启用
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }


    public static void logInfo(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public static void logError(Throwable error) {
        log(Log.ERROR, error, null);
    }


    public static void logWarning(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public static void logDebug(String message, Object... args) {
        // While debugEnabled is false, its default, debug messages are dropped before any
        // formatting work.
        if (debugEnabled) {
            log(Log.DEBUG, null, message, args);
        }
    }


    public static void logErrorMessage(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    private static void log(int priority, Throwable throwable, String message, Object... args) {
        if (!loggingEnabled) {
            return;
        }

        // 格式化消息
        if (args.length > 0) {
            message = String.format(message, args);
        }

        // 处理异常
        if (throwable != null) {
            // logError passes a null message, so the throwable's own message is used in its place.
            if (message == null) {
                message = throwable.getMessage();
            }
            // 添加堆栈信息
            message = String.format("", message, Log.getStackTraceString(throwable));
        }

        // 输出日志
        Log.println(priority, ImageLoader.TAG, message);
    }
}
