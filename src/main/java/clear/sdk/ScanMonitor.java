package clear.sdk;

/** Watches a trash scan's walk: hears each path it enters and tells it when to stop. */
public interface ScanMonitor {
    void onPath(String path);

    boolean isStopped();
}
