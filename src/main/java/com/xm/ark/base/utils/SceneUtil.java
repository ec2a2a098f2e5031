/*
 * Generates ids: random UUID strings, and random ints from one shared Random.
 */
package com.xm.ark.base.utils;

import java.util.Random;
import java.util.UUID;

/**
 * SDK 内的 id 生成
 */
public final class SceneUtil {

    private static final Random RANDOM = new Random();

    /** 一次会话（一条打点、一次广告请求）的唯一 id */
    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    /** 非负的随机 id */
    public static int newRandomIdInt() {
        // nextInt(Integer.MAX_VALUE) yields 0 to Integer.MAX_VALUE - 1, so the id is never
        // negative but can be 0.
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
