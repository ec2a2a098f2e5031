/*
 * Package-private, so only code in this package can implement or hold it.
 */
package unnamed;

/**
 * 打点数据库事件的回调
 */
interface DbEventListener {

    void onEvent(int event);
}
