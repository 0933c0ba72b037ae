/*
 * Base class for scanners: it holds the context, the deleter, and the source type and category
 * filter set by configure. It forwards start, found-file and error events to an optional
 * ScanListener, and does nothing when none is set. Cancellation is a flag that cancel sets and
 * notifyStart clears, so subclasses poll isCancelled while they work.
 */
package clear.sdk;

import android.content.Context;

public abstract class AbstractScanner {
    protected Context context;
    protected ScanListener listener;
    protected int sourceType;
    protected int[] categories;
    protected StoragePathManager deleter;
    protected String title;
    private boolean cancelled = false;

    public AbstractScanner(Context context) {
        this.context = context;
    }
    
    public void setDeleter(StoragePathManager fileDeleter) {
        this.deleter = fileDeleter;
    }

    public void configure(int sourceType, int[] categories, ScanListener listener) {
        this.sourceType = sourceType;
        this.categories = categories;
        this.listener = listener;
    }
    
    public void notifyStart() {
        // A cancel requested before this start is discarded here.
        cancelled = false;
        if (listener != null) {
            listener.onStart();
        }
    }
    
    public void notifyProgress(int type, int progress, String file) {
        if (listener != null) {
            listener.onFileFound(type, progress, file);
        }
    }
    
    /**
     * Errors are reported through onComplete; there is no separate error callback.
     */
    public void notifyError(int errorCode) {
        if (listener != null) {
            listener.onComplete(errorCode);
        }
    }
    
    public void cancel() {
        cancelled = true;
    }
    
    public boolean isCancelled() {
        return  cancelled;
    }
}
