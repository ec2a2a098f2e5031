/*
 * Generic callback that receives a successful SDK call's result of type T.
 */
package com.xm.ark.base.services.function.common;

/** Takes the result of an SDK function call. */
public interface CallBackListener<T> {

    void onSuccess(T result);
}
