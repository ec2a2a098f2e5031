/*
 * No-argument callback for a closing web page; WebViewConfigManager stores one.
 */
package unnamed;

/**
 * 网页页面关闭时的回调
 */
public interface OnWebCloseListener {
    void onClose();
}
