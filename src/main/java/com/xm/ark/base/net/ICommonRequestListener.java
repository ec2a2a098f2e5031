/*
 * Generic over the result type, and a failure comes only as a message string.
 */
package com.xm.ark.base.net;

/** The answer of a request: its result, or the reason it failed. */
public interface ICommonRequestListener<T> {

    void onSuccess(T result);

    void onFail(String errorMsg);
}
