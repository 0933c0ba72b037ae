/*
 * A ThreadPoolExecutor whose worker threads come from a ThreadUtils.NamedThreadFactory built with
 * the given pool name. Sizing, queue and rejection handler pass straight to the superclass, and
 * the public enabled flag starts false.
 */
package clear.sdk;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScanExecutor extends ThreadPoolExecutor {
    public boolean enabled = false;

    public ScanExecutor(String poolName, int corePoolSize, int maxPoolSize,
            long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            RejectedExecutionHandler handler) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue,
                new ThreadUtils.NamedThreadFactory(poolName),
                handler);
    }
}
