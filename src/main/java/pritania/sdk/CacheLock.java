package pritania.sdk;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Guards the similar-photo cache file and list. acquire waits at most the given milliseconds and
 * then goes on without the lock; release frees it only when this thread holds it.
 */
public class CacheLock {
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * False on timeout or interrupt; the interrupt flag is set again so callers still see it.
     */
    public boolean acquire(Context context, long timeoutMs) {
        try {
            return lock.tryLock(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Does nothing after a failed acquire; a thread that acquired twice must release twice.
     */
    public void release() {
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }
}
