package unnamed;

/**
 * 自定义Log输出
 */
public interface LogSink{

    /**
     * 打印log
     * @param priority log 级别
     * @param tag TAG
     * @param msg log内容
     */
    void log(int priority, String tag, String msg);
}
