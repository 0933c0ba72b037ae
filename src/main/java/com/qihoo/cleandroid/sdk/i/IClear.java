/*
 * Callback shapes for the engine's trash scan and clean: a scan reports its start, progress, each
 * junk item and each finished type, then onAllTaskEnd; a clean reports its start, progress per
 * item, then onFinish.
 */
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

public interface IClear {

    interface ICallbackScan {
        void onStart();

        void onProgressUpdate(int progress, int max, String currentPath);

        void onFoundJunk(int type, long totalSize, long size, TrashInfo info);

        void onFoundJunk(long totalSize, long size, TrashInfo info);

        void onSingleTaskEnd(int type, long totalSize, long selectedSize);

        /** isCanceled: the scan was cancelled before its end. */
        void onAllTaskEnd(boolean isCanceled);
    }

    interface ICallbackClear {
        void onStart();

        void onProgressUpdate(int progress, int max, TrashInfo info);

        void onFinish(boolean isCanceled);
    }
}
