/*
 * Process-wide static flag for the task view, false until setClosed(true) is called and shared by
 * all callers.
 */
package unnamed;

/**
 * 网页阅读任务控件的开关
 */
public class TaskViewSwitch {

    private static boolean closed;

    public static boolean isClosed() {
        return closed;
    }

    public static void setClosed(boolean closed) {
        TaskViewSwitch.closed = closed;
    }
}
