package clear.sdk;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Thread helpers of the engine's pools. */
public class ThreadUtils {

    /** Names the pool's threads "name-1", "name-2", ... */
    public static class NamedThreadFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            // incrementAndGet numbers from 1 and keeps numbers distinct across threads; daemon
            // status and priority come from the creating thread.
            return new Thread(r, name + "-" + count.incrementAndGet());
        }
    }
}
