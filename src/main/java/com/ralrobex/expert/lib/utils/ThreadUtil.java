/*
 * Runs background tasks on one shared cached thread pool and sends UI tasks to the main looper
 * through a single handler.
 */
package com.ralrobex.expert.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background work on a shared pool; UI work on the main thread. */
public final class ThreadUtil {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A cached pool makes threads as needed and reuses idle ones, so a task never waits in a queue
     * for a free thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs at once, before this returns; from any other thread it
        // is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    /**
     * Always posts, even on the main thread, so the task runs no sooner than the delay.
     */
    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
