/*
 * Records its own creation moment on the monotonic elapsedRealtime clock, next to a start time and
 * an accumulated total.
 */
package appLifecycle;

import android.os.SystemClock;

public class TimingState {

    public long totalDuration = 0;
    public final long createdAt = SystemClock.elapsedRealtime();
    public long startTime;
}
