/*
 * Generic two-way callback: onSuccess carries the typed data and onError carries a text message.
 */
package unnamed;

/**
 * 通用回调接口
 */
public interface ResultCallback<T> {
    void onSuccess(T data);
    void onError(String error);
}
