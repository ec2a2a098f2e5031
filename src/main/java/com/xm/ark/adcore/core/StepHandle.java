/*
 * Integrator hook that returns the current step count.
 */
package com.xm.ark.adcore.core;

/**
 * 接入方提供的当前步数
 */
public interface StepHandle<T> {

    T get();
}
