/*
 * Eager singleton holding two settings for web pages: a close listener, and one custom JS
 * interface as a name and class pair. Both start null. Setting the interface again replaces the
 * pair, so only one custom interface is kept at a time.
 */
package unnamed;

import android.util.Pair;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;

/**
 * 网页页面的配置：关闭回调与接入方自定义的 JS 接口（名称与类）
 */
public class WebViewConfigManager {

    private static final WebViewConfigManager INSTANCE = new WebViewConfigManager();

    private OnWebCloseListener closeListener;
    /**
     * Null until setCustomJsInterface is called.
     */
    private Pair<String, Class<? extends SceneSdkBaseWebInterface>> customJsInterface;

    public static WebViewConfigManager getInstance() {
        return INSTANCE;
    }

    public OnWebCloseListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(OnWebCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public Pair<String, Class<? extends SceneSdkBaseWebInterface>> getCustomJsInterface() {
        return customJsInterface;
    }

    public void setCustomJsInterface(String name, Class<? extends SceneSdkBaseWebInterface> type) {
        // Name and class are stored as given, and nulls are allowed inside the pair.
        this.customJsInterface = new Pair<>(name, type);
    }
}
