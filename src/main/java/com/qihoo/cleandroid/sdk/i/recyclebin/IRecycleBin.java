package com.qihoo.cleandroid.sdk.i.recyclebin;

import java.io.File;

/** Keeps deleted files for a while instead of removing them. */
public interface IRecycleBin {
    boolean isInWhitelist(String path);

    /**
     * Moves file into the bin with its mode, time and version; true when kept.
     */
    boolean addToRecycleBin(File file, int deleteMode, long time, String versionName);
}
