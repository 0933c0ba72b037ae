package remote;

/**
 * The update settings last read, shared by the remote-config applier and the main screen.
 */
public final class UpdateConfigHolder {
    /**
     * Stays null until something assigns it, so every reader must handle null.
     */
    public static DialogModel config;
}
