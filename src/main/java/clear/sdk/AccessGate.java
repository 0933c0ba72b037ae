package clear.sdk;

/** Switch that narrows the running-app check to apps seen on screen recently; off by default. */
public class AccessGate {
    public static final AccessGate instance = new AccessGate();
    /**
     * Volatile so scanning threads see changes without locking.
     */
    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
