/*
 * Receives scan start, per-task results, progress, found-file notices and completion.
 */
package clear.sdk;

public interface ScanListener {

    void onStart();

    void onTaskResult(ScanItem scanItem);

    void onProgress(int progress);

    void onFileFound(int totalTaskSize, int processedSize, String path);

    void onComplete(int totalTaskSize);
}
