package pritania.sdk;

import android.util.Log;

import com.qihoo.cleandroid.sdk.PritaNia;

/**
 * The photo SDK's log: a message goes out under PritaNia.sLogTag when its level is at most the level
 * set through PritaNia.setDebugLevel (LOG_LEVEL_NONE 0, LOG_LEVEL_BEHAVIOR 1, LOG_LEVEL_FULL 2).
 */
public class Logger2 {
    /**
     * Off by default: nothing is logged until the level is raised.
     */
    public static int level = PritaNia.LOG_LEVEL_NONE;

    public static void log(int msgLevel, String msg) {
        // Lower numbers are more important: a level-1 message shows under level 1 and level 2.
        if (msgLevel <= level) {
            Log.d(PritaNia.sLogTag, msg);
        }
    }

    public static void log(String msg) {
        // A message without a level counts as full detail.
        log(PritaNia.LOG_LEVEL_FULL, msg);
    }

    public static void warn(int msgLevel, String msg) {
        if (msgLevel <= level) {
            Log.w(PritaNia.sLogTag, msg);
        }
    }

    /** Printed whenever any logging is on. */
    public static void print(String msg) {
        if (level > PritaNia.LOG_LEVEL_NONE) {
            Log.i(PritaNia.sLogTag, msg);
        }
    }
}
