package co.telnofen.bxsdkdemo.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background work off the main thread.
 */
public class ThreadPool {
    /**
     * Cached pool: idle threads are reused, and no task ever waits for a free thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void threadPool(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
