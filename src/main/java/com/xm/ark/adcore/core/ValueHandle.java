/*
 * Callback that hands a value back to the integrator.
 */
package com.xm.ark.adcore.core;

/**
 * 把 SDK 得到的值交给接入方的回调（例如是否处于一键提审）
 */
public interface ValueHandle<T> {

    void onResult(T value);
}
