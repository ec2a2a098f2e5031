package com.xm.ark.adcore.core;

/**
 * 接入方提供的取值回调（例如是否一键提审）
 */
public interface ValueHandle<T> {

    T get();
}
