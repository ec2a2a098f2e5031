/*
 * Process-wide thread pool for crop work, created lazily on the first execute.
 */
package com.image.scanner.widget.imagecrop.view

import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CropExecutor private constructor() {
    private var executor: ThreadPoolExecutor? = null

    fun execute(runnable: Runnable?) {
        if (executor == null) {
            // SynchronousQueue holds no tasks, so once all MAX_POOL_SIZE threads are busy,
            // AbortPolicy throws RejectedExecutionException. With 4 CPUs the core size is 5 and
            // the maximum is 9, so a tenth concurrent task is rejected; idle extra threads exit
            // after 1 second.
            executor = ThreadPoolExecutor(
                CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS,
                SynchronousQueue(), Executors.defaultThreadFactory(),
                ThreadPoolExecutor.AbortPolicy()
            )
        }
        executor!!.execute(runnable)
    }

    companion object {
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        private val CORE_POOL_SIZE = CPU_COUNT + 1
        private val MAX_POOL_SIZE = CPU_COUNT * 2 + 1

        private var instance: CropExecutor? = null

        @Synchronized
        fun getOrCreateInstance(): CropExecutor? {
            if (instance == null) {
                instance = CropExecutor()
            }
            return instance
        }
    }
}
