package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

public interface IClear {

    interface ICallbackScan {
        void onStart();

        void onProgressUpdate(int progress, int max, String currentPath);

        void onFoundJunk(int type, long totalSize, long size, TrashInfo info);

        void onFoundJunk(long totalSize, long size, TrashInfo info);

        void onSingleTaskEnd(int type, long totalSize, long selectedSize);

        /** done: the scan ran to its end (false when it was cancelled). */
        void onAllTaskEnd(boolean done);
    }

    interface ICallbackClear {
        void onStart();

        void onProgressUpdate(int progress, int max, TrashInfo info);

        void onFinish(boolean done);
    }
}
