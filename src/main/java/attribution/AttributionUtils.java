package attribution;

/**
 * Where the install came from, as reported with each event.
 */
public final class AttributionUtils {
    /** The attribution (network) name; "" until one is known. */
    public static String attribution = "";

    public static String getAttribution() {
        return attribution;
    }
}
