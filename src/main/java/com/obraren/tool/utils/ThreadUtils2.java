/*
 * Schedules Runnables on three lazily created targets: a Handler on the main looper, a Handler on
 * one shared background HandlerThread, and a thread pool. Every public method ignores a null
 * Runnable. runOnMainThread and runOffMainThread run the task inline when the calling thread
 * already fits and post it otherwise, while the delayed variants always post. Once started, the
 * background thread stays running, since nothing here quits it.
 */
package com.obraren.tool.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.obraren.step_obraren.StringDecoderUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程相关的工具类
 */
public class ThreadUtils2 {

    /**
     * Each of these is created on first use by its getter and then reused.
     */
    private static Handler mainHandler = null;
    private static Handler backgroundHandler = null;
    private static HandlerThread backgroundThread;
    private static ThreadPoolExecutor executor;

    /**
     * 判断是否主线程
     *
     * @return 是否主线程
     */
    public static boolean isMainThread() {
        // Compares loopers; a thread without a looper gets null from myLooper and so does not
        // count as main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 非UI线程的延时任务。
     *
     * @param runnable 触发的操作
     * @param delayMillis 延时的时长
     */
    public static void runInBackgroundDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        // Delayed tasks run one at a time, in posting order, on the single background thread, so a
        // slow task holds up every later one.
        getBackgroundHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * 确保runnable不会在主线程中执行
     * 但不能保证runnable不会在调用线程上执行。
     *
     * @param runnable 任务
     */
    public static void runOffMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // From the main thread the task is queued on the background thread; from any other thread,
        // pool threads included, it runs at once on the caller.
        if (ThreadUtils2.isMainThread()) {
            ThreadUtils2.getBackgroundHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * 线程池中执行异步任务
     */
    public static void executeInBackground(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // Pool tasks may run in parallel, unlike tasks on the background handler.
        getExecutor().execute(runnable);
    }

    /**
     * 主线程中执行，延时
     */
    public static void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        getMainHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * 主线程中执行，如果当前线程是主线程，执行后立刻返回。
     *
     * @param runnable Runnable
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (isMainThread()) {
            runnable.run();
        } else {
            // A posted task runs only after the messages already queued on the main looper.
            getMainHandler().post(runnable);
        }
    }

    /**
     * 主线程中移除Runnable
     */
    public static void removeFromMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // Cancels only pending posts of this same Runnable instance on the main handler; the
        // background handler and the pool are not affected.
        getMainHandler().removeCallbacks(runnable);
    }

    /**
     * Synchronized, so concurrent first calls start just one HandlerThread; getLooper blocks until
     * the started thread has prepared its looper.
     */
    private static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            backgroundThread = new HandlerThread(StringDecoderUtil.decodeString("TlZUHkJMWUVRVk9YF1JQS10ZR19fXFhUH2xQRVZWSWxNWV1L"));
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        return backgroundHandler;
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * The pool is built once under the class lock; later calls read the field without locking.
     */
    private static ThreadPoolExecutor getExecutor() {

        if (executor == null) {
            synchronized (ThreadUtils2.class) {
                if (executor == null) {
                    // With the unbounded queue, tasks beyond the 5 core threads wait in the queue
                    // and no sixth thread is started; the 30-second idle timeout applies only to
                    // threads above the core size.
                    executor = new ThreadPoolExecutor(
                            5,
                            128,
                            30L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new ThreadFactory() {

                                // Belongs to the single factory of this pool and numbers its
                                // threads from 1 in creation order, after a decoded name prefix.
                                private final AtomicInteger threadCounter = new AtomicInteger(1);

                                @Override
                                public Thread newThread(Runnable r) {
                                    return new Thread(r, StringDecoderUtil.decodeString("eVFLVVBcaFhcWwA=") + threadCounter.getAndIncrement());
                                }
                            }
                    );
                }
            }
        }

        return executor;
    }


}
