/*
 * Callback for scan start, progress updates and each found item.
 */
package clear.sdk;

public interface ScanCallback {

    void onStart();

    void onProgress(int progress);

    void onItemFound(int processedTaskCount, int totalTaskCount, ScanItem scanItem);
}
