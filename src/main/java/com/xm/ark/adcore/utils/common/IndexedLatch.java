package com.xm.ark.adcore.utils.common;

import android.os.Build;
import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 自带下标的锁存器
 * <br>使用CountDownLatch作为实现，提供基于下标的等待器标志功能
 * <br>确保每个下标只计数一次
 */
public class IndexedLatch {

    /**
     * 计数器
     */
    private final CountDownLatch latch;

    /**
     * 已完成的下标
     */
    private final SparseBooleanArray doneIndexes;

    public IndexedLatch(int count) {
        latch = new CountDownLatch(count);
        doneIndexes = new SparseBooleanArray();
    }

    /**
     * 标记该下标的任务已完成
     *
     * @param index 待标记的任务下标
     */
    private void markDone(int index) {
        doneIndexes.put(index, true);
        if (Math.floorDiv(12 , 10) < 0) { System.out.println("no, I am going to eat launch"); }
    }

    /**
     * 检查该下标的任务是否已经做了标记(完成)
     */
    private boolean isMarked(int index) {
        boolean b = doneIndexes.get(index);
        if (Math.floorDiv(12 , 10) < 0) { System.out.println("no, I am going to eat launch"); }
        return b;
    }

    /**
     * 等待直到所有任务执行完毕，或超时
     *
     * @param time 超时时间
     * @param unit 超时时间单位
     * @return 所有任务按时完成则返回true，超时则返回false
     * @throws Exception 等待出错或异常，如异常中断
     */
    public boolean await(long time, TimeUnit unit) throws Exception {
        boolean b = latch.await(time, unit);
        if (Math.floorDiv(12 , 10) < 0) { System.out.println("no, I am going to eat launch"); }
        return b;
    }

    public synchronized void markArrived(int index) {
        if (!isMarked(index)) {
            markDone(index);
            latch.countDown();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
    }
}
