package com.qihoo.cleandroid.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The trash scan and clean of BaseClearHelper run to their end on the calling thread: scan and
 * clear return once the helper's callbacks, run on a thread of its own, report the end.
 */
public class TrashClearSDKHelper extends BaseClearHelper {
    /**
     * Callbacks run on this thread so they can count down while the caller blocks in await. On the
     * caller's own looper, scan and clear would never return.
     */
    private final HandlerThread callbackThread = new HandlerThread("TrashClearSDKHelper");
    private volatile CountDownLatch scanDone;
    private volatile CountDownLatch clearDone;
    private volatile boolean scanCancelled;
    private int type;
    private int[] categoryTypes = new int[0];

    private final IClear.ICallbackScan scanCallback = new IClear.ICallbackScan() {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgressUpdate(int progress, int max, String currentPath) {
        }

        @Override
        public void onFoundJunk(int type, long totalSize, long size, TrashInfo info) {
        }

        @Override
        public void onFoundJunk(long totalSize, long size, TrashInfo info) {
        }

        @Override
        public void onSingleTaskEnd(int type, long totalSize, long selectedSize) {
        }

        @Override
        public void onAllTaskEnd(boolean isCanceled) {
            // Set before countDown so the woken caller sees it.
            scanCancelled = isCanceled;
            scanDone.countDown();
        }
    };

    private final IClear.ICallbackClear clearCallback = new IClear.ICallbackClear() {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgressUpdate(int progress, int max, TrashInfo info) {
        }

        @Override
        public void onFinish(boolean isCanceled) {
            clearDone.countDown();
        }
    };

    public TrashClearSDKHelper(Context context) {
        super(context, "TrashClearSDKHelper");
        callbackThread.start();
        registerCallback(scanCallback, clearCallback, new Handler(callbackThread.getLooper()));
    }

    @Override
    public void setScanParams(int type, int[] categoryTypes) {
        super.setScanParams(type, categoryTypes);
        this.type = type;
        this.categoryTypes = categoryTypes;
    }

    /** The categories of the last setScanParams, as the last scan left them. */
    @Override
    public List<TrashCategory> getCategoryList() {
        List<TrashCategory> list = new ArrayList<>(categoryTypes.length);
        for (int categoryType : categoryTypes) {
            TrashCategory category = getTrashCategory(type, categoryType);
            // Categories the helper doesn't have are left out.
            if (category != null) {
                list.add(category);
            }
        }
        return list;
    }

    /** The types come from setScanParams; there is nothing else to set up. */
    @Override
    public void init() {
    }

    @Override
    public boolean isContainProcess() {
        return false;
    }

    @Override
    public void scan() {
        // The latch is made before super.scan so an early onAllTaskEnd counts down the right one.
        scanDone = new CountDownLatch(1);
        super.scan();
        // Blocks until onAllTaskEnd or onDestroy. An interrupt returns early with the interrupt
        // flag set again.
        await(scanDone);
    }

    public boolean isScanCancelled() {
        return scanCancelled;
    }

    @Override
    public void clear(List<TrashInfo> list) {
        clearDone = new CountDownLatch(1);
        super.clear(list);
        await(clearDone);
    }

    /**
     * Drops the callbacks and the results and stops the callback thread. A scan or clear still
     * waiting returns, the scan as cancelled.
     */
    public void onDestroy() {
        unregisterCallback(scanCallback, clearCallback);
        // Set before release so a scan woken here reports cancelled.
        scanCancelled = true;
        release(scanDone);
        release(clearDone);
        destroy(TAG);
        callbackThread.quit();
    }

    private static void release(CountDownLatch latch) {
        if (latch != null) {
            latch.countDown();
        }
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt status for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
