package clear.sdk;

/** The host's own file access, for paths the engine may not touch itself. */
public interface RemoteFileSource {
    /**
     * Asks the host to delete path; the result is the host's answer.
     */
    boolean deleteLocal(String path);
}
