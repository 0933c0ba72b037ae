package tasks

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/** Start-up work left for the main thread's next idle moment (see ServiceController). */
object Tasks {
    /**
     * A concurrent queue, so any thread may add tasks while the main thread drains them.
     */
    @JvmField
    val queue: Queue<Runnable> = ConcurrentLinkedQueue()
}
