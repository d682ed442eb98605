/*
 * Wraps a fixed thread pool, so tasks passed to executeTask wait in its queue until one of its
 * threads is free.
 */
package com.jh.app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on a fixed number of background threads. */
public class RunnableExecutor {
    private final ExecutorService executor;

    private RunnableExecutor(int threadCount) {
        // Counts below 1 become one thread; for example, 0 or -3 gives a single worker.
        executor = Executors.newFixedThreadPool(Math.max(1, threadCount));
    }

    public static RunnableExecutor newInstance(int threadCount) {
        return new RunnableExecutor(threadCount);
    }

    public void executeTask(Runnable task) {
        executor.execute(task);
    }
}
