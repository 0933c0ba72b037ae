/*
 * Runs one piece of work per instance on a shared thread pool and hands its result to the main
 * thread. execute checks and sets status on the calling thread, calls onPreExecute, stores the
 * arguments in worker and submits future to executor. On a pool thread, worker runs
 * doInBackground2 and posts message 1 to handler. handler runs on the main looper, where finish
 * calls onPostExecute unless cancelled is set, then marks the task FINISHED. future's done posts a
 * result only when worker never started, so each task posts at most one result.
 */
package pritania.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask<Params, Progress, Result> {

    /**
     * Shared by every instance. execute reads it once into a local, so replacing it affects only
     * later calls.
     */
    public static volatile ThreadPoolExecutor executor;
    public static final InternalHandler handler;
    /**
     * Only moves forward: PENDING to RUNNING in execute, then RUNNING to FINISHED in finish. This
     * is what makes a second execute fail.
     */
    public volatile Status status = Status.PENDING;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set as worker's first step, before doInBackground2 runs, so done can tell whether worker
     * owns the posting. It stays true if doInBackground2 throws, so no result message is sent in
     * that case.
     */
    public final AtomicBoolean taskInvoked = new AtomicBoolean();

    public abstract Result doInBackground2(Params... params);

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }

    public final WorkerCallable<Params, Result> worker = new WorkerCallable<Params, Result>() {
        @SuppressWarnings("unchecked")
        public final Result call() throws Exception {
            taskInvoked.set(true);
            // Sets this pool thread's Linux nice value to 10, which is a lower priority than the
            // default of 0.
            android.os.Process.setThreadPriority(10);
            Result result = doInBackground2(params);
            handler.obtainMessage(1, new AsyncResult(BackgroundTask.this, result)).sendToTarget();
            return result;
        }
    };
    public final FutureTask<Result> future = new FutureTask<Result>(worker) {
        @SuppressWarnings("unchecked")
        public final void done() {
            try {
                // done runs only after the future has completed, so get returns at once. It throws
                // if the work failed or was cancelled.
                Result result = get();
                if (!taskInvoked.get()) {
                    handler.obtainMessage(1, new AsyncResult(BackgroundTask.this, result)).sendToTarget();
                }
            } catch (InterruptedException e) {
                Log.w("AsyncTask", e);
            } catch (ExecutionException e) {
                // Thrown on the pool thread that ran the future, with the exception from
                // doInBackground2 as its cause; no result message is posted.
                throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
            } catch (CancellationException e) {
                if (!taskInvoked.get()) {
                    // Wrapping null in an Object array makes data[0] null, so finish receives a
                    // null result.
                    handler.obtainMessage(1, new AsyncResult(BackgroundTask.this, new Object[]{null})).sendToTarget();
                }
            }
        }
    };

    public final void execute(Params... params) {
        ThreadPoolExecutor exec = executor;
        // Only PENDING passes. RUNNING or FINISHED throws, so each instance can execute once.
        if (BackgroundTask.this.status != Status.PENDING) {
            switch (BackgroundTask.this.status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
                            + "(a task can be executed only once)");
                default:
                    break;
            }
        }
        // Set before onPreExecute, so a nested execute from that callback fails with the
        // already-running error.
        BackgroundTask.this.status = Status.RUNNING;
        onPreExecute();

        // Stored before submission. Handing the future to the executor makes this write visible to
        // the pool thread that calls worker.
        worker.params = params;
        exec.execute(future);
    }

    static {
        ThreadFactory threadFactory = new ThreadFactory() {
            public final AtomicInteger mCount = new AtomicInteger(1);

            public Thread newThread(Runnable r) {
                return new Thread(r, "PritaNia#tf-" + this.mCount.getAndIncrement());
            }
        };
        // With 5 core threads and room for 10 queued tasks, 20 simultaneous tasks give 5 running
        // on core threads, 10 waiting and 5 on extra threads. Past 128 threads plus a full queue,
        // execute throws RejectedExecutionException.
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, workQueue,
                threadFactory);

        // Bound to the main looper, so handleMessage, finish and onPostExecute run on the main
        // thread whichever thread posted.
        handler = new InternalHandler(Looper.getMainLooper());

        executor = threadPoolExecutor;
    }

    public static class InternalHandler extends Handler {
        @SuppressWarnings({"rawtypes", "unchecked"})
        public final void handleMessage(Message msg) {
            AsyncResult result = (AsyncResult) msg.obj;
            // Code 1 carries a finished result in data[0]. Code 2 passes the whole data array to
            // onProgressUpdate, whose body is empty.
            switch (msg.what) {
                case 1:
                    result.task.finish(result.data[0]);
                    return;
                case 2:
                    result.task.onProgressUpdate(result.data);
            }
        }

        public InternalHandler(Looper looper) {
            super(looper);
        }
        
    }
    
    public static abstract class WorkerCallable<Params, Result> implements Callable<Result> {
        public Params[] params;
    }
    
    private void onProgressUpdate(Progress[] values) {
    }

    /**
     * Reached only through handleMessage on the main thread. status becomes FINISHED whether or
     * not onPostExecute ran.
     */
    private void finish(Result result) {
        if (!this.cancelled.get()) {
            onPostExecute(result);
        }
        this.status = Status.FINISHED;
    }
    
    public static class AsyncResult<Data> {
        public final BackgroundTask task;
        public final Data[] data;

        public AsyncResult(BackgroundTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    public enum Status {
        PENDING, 
        RUNNING, 
        FINISHED
    }
}
