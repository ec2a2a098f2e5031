/*
 * A listener that wraps another one and hands back the wrapped listener.
 */
package com.xm.ark.adcore.core;

/**
 * 包装了另一个回调的回调
 */
public interface IAdListenerProxy extends IAdListener2 {

    IAdListener getSourceListener();
}
