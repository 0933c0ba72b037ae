package clear.sdk;

/** The channel id the host set, kept with the engine's settings. */
public class CidProvider {
    public static String getCid() {
        // Empty rather than null when the host never set one.
        return PrefsManager.getInstance().getString("cid", "");
    }
}
