package clear.sdk;

/** The host's check that the engine may send data. */
public interface RuntimeChecker {
    /**
     * True when the host allows sending at the time of the call.
     */
    boolean isPassed();
}
