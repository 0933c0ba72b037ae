/*
 * Callback for a scan's start, its progress updates with a boxed total, and the list of found
 * items.
 */
package app.scan.callbacks;

import com.ralrobex.expert.app.fc.model.data.virus.AbstractVirusItem;

import java.util.List;

public interface ScanUiCallback {
    void onProgress(int progress, Integer total);

    void onScanStart();

    void onResultsReady(List<AbstractVirusItem> list);
}
