package com.qihoo.cleandroid.sdk.i.autoclear;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;

import java.util.List;

/** Scans and cleans trash in one call. */
public interface IAutoClear {
    void setRecycleBin(boolean isOpen);

    long autoClear(int[] types);

    /**
     * Like autoClear(types), but callback hears the scan's categories before any file is cleaned.
     */
    long autoClear(int[] types, IAutoClearCallback callback);

    void cancelAutoClear();

    void destroy();

    /** Told what the scan found, before the clean starts. */
    interface IAutoClearCallback {
        void onScanFinished(List<TrashCategory> categories);
    }
}
