package clear.sdk;

/** Settings shared by the engine's rule caches. */
public class SettingsReader {
    /** How long a rule list stays valid, in ms; 0 until set. */
    public static long timeout;
}
