/*
 * A thin facade over one VideoClearManager created with the context. Scan, category, delete-option
 * and clear calls pass straight to the manager, and each callback is stored on the manager before
 * its operation starts. scanVideos calls onStart itself before starting the scan thread, but
 * startScan does not. startScan and startClear always return 1.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.util.List;

public class VideoClearImpl {

    private final Context context;
    private VideoClearManager manager;

    public VideoClearImpl(Context context) {
        this.context = context;
        manager = new VideoClearManager(context, 0);
    }

    public boolean isBusy() {
        return manager.isCacheReady();
    }

    public void scanVideos(final ICallbackVideoScan callback) {
        // The callback is registered before onStart and before the thread starts, so the scan can
        // report to it from the beginning.
        manager.setScanCallback(callback);
        if (callback != null) {
            callback.onStart();
        }
        manager.startScanThread();
    }

    public void release() {
        if (manager != null) {
            // Cancels the scan under this class's tag. The manager is set only in the constructor.
            manager.cancelScanFor("VideoClearImpl");
        }
    }

    public void setDeleteOptions(boolean isForce, long timeout) {
        manager.setCacheOptions(isForce, timeout);
    }

    public void setCategories(List<VideoCategory> categories) {
        manager.saveCategories(categories);
    }

    public int startScan(ICallbackVideoScan callback) {
        manager.setScanCallback(callback);
        manager.beginScan();
        return 1;
    }

    public List<VideoCategory> getCategories() {
        return manager.getCategories();
    }

    public int startClear(List<VideoInfo> vi, ICallbackVideoClear callback) {
        manager.setClearCallback(callback);
        manager.deleteVideos(vi);
        return 1;
    }

    public void setSystemDelete(IVideoClear.ISystemDelete action) {
        manager.setSystemDelete(action);
    }

    public void cancel() {
        manager.cancel();
    }

    public boolean isScanning() {
        return manager.isScanning();
    }
}
