package remote;

/**
 * Told when a remote-config fetch has finished, whatever its outcome.
 */
public interface FetchCompleteListener {
    /**
     * Also called on failure, so new values are not guaranteed.
     */
    void onComplete();
}
