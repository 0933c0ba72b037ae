/*
 * Queues report tasks and delivers them on one background thread with retry. Senders add a
 * NormalReportTask and call schedule, which submits this runnable to the single-thread executor
 * unless a pass is running or the queue is empty. run flushes the queue, keeping the tasks that
 * failed, then posts schedule back through the UI thread. The retry comes after 5 ms when
 * everything was delivered, otherwise after a delay that grows by five minutes with each failed
 * pass, capped at two hours.
 */
package app.stats2;

import android.text.TextUtils;

import com.ralrobex.expert.lib.log.Logger2;
import com.ralrobex.expert.lib.utils.ThreadUtil;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportScheduler implements Runnable {
    public static ReportScheduler instance;
    public final CopyOnWriteArrayList<ReportTask> tasks = new CopyOnWriteArrayList<>();
    public boolean running = false;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Grows by 300000 ms for each consecutive failed pass and resets to 0 after a fully successful
     * one.
     */
    public long lastDelay;

    public synchronized static ReportScheduler getInstance() {
        if (instance == null) {
            instance = new ReportScheduler();
        }
        return instance;
    }

    /**
     * A CopyOnWriteArrayList iterator walks a snapshot, so removing tasks inside the loop is
     * allowed. Tasks added during the pass wait for the next one. The method returns true only if
     * every task in the snapshot succeeded, and an empty list also gives true.
     */
    public final boolean flushTasks() {
        boolean empty = true;
        for (ReportTask task : tasks) {
            if (task.execute()) {
                tasks.remove(task);
            } else {
                empty = false;
            }
        }
        return empty;
    }

    /**
     * 通用打点统计
     */
    public final void sendNormal(String type, String action, String value, boolean z) {
        // All three arguments must be non-empty, and z becomes the task's daily flag.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(value)) {
            Logger2.debug("Statistics", "send type", type + " action :" + action + "" + value);
            tasks.add(new NormalReportTask(action, type, value, z));
            schedule();
        } else {
            Logger2.error("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
        }
    }

    /**
     * 通用打点统计: 特点，不带任何透传字段
     */
    public final void sendSimple(String type, String action, boolean daily) {
        // Both type and action must be non-empty. The task is queued with no extra value.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action)) {
            Logger2.debug("Statistics", "send type", type + " action :" + action);
            tasks.add(new NormalReportTask(action, type, daily));
            schedule();
        } else {
            Logger2.error("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
        }
    }

    public final void schedule() {
        // Skips submission while a pass is in progress, because run posts its own reschedule when
        // it ends.
        if (!running) {
            if (tasks.isEmpty()) {
                Logger2.debug("Statistics", "type list is empty.");
            } else {
                executor.execute(this);
            }
        } else {
            Logger2.debug("Statistics", "work thread already started.", tasks.size());
        }
    }

    @Override
    public final void run() {
        Logger2.debug("Statistics", "start work thread", Thread.currentThread().getId(), tasks.size());
        running = true;
        boolean empty = flushTasks();
        // A second pass runs only when the first delivered everything, so tasks added during the
        // first pass go out right away.
        if (empty && !tasks.isEmpty()) {
            empty = flushTasks();
        }

        if (empty) {
            lastDelay = 0L;
        }

        // After a fully successful pass, schedule runs again after 5 ms. It finds the queue empty
        // and only logs, unless new tasks have arrived in the meantime.
        Runnable task = this::schedule;
        if (empty) {
            ThreadUtil.runOnUiThreadDelayed(task, 5L);
        } else {
            // Backoff example: the first failing pass waits 300000 ms, the second 600000 ms, and
            // from the 24th the wait stays at 7200000 ms. lastDelay itself keeps growing; only the
            // local delay is capped.
            lastDelay += 300000L;
            long delay = lastDelay;
            //最长间隔2小时
            if (delay >= 7200000L) {
                delay = 7200000L;
            }

            ThreadUtil.runOnUiThreadDelayed(task, delay);
        }
        // Cleared after the next schedule is posted. A schedule call made while running is still
        // true only logs and relies on that posted call.
        running = false;
        Logger2.debug("Statistics", "end work thread", Thread.currentThread().getId(), tasks.size(), empty);
    }
}
