package clear.sdk;

/** The internal and external storage roots and their lengths, for cutting paths relative. */
public class PathInfoCache {
    public String internalPath;
    /**
     * The lengths are set by whoever fills the paths; nothing keeps the two in step.
     */
    public int internalPathLength;
    public String externalPath;
    public int externalPathLength;
}
