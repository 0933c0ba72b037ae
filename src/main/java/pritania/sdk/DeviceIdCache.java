package pritania.sdk;

/** The statistics device id: the digest of PritaNia.sUniqueId, computed once. */
public class DeviceIdCache {
    /**
     * Null until the digest is first computed; after that it is reused.
     */
    public static byte[] cachedId;
    public static final byte[] defaultId = new byte[16];
}
