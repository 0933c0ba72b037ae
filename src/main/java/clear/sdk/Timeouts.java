package clear.sdk;

/** Scan time limits in ms: per directory, and for the whole-disk scan. */
public class Timeouts {
    /**
     * Both stay 0 until the engine assigns them.
     */
    public static long timeoutMs;
    public static long lastUpdate;
}
