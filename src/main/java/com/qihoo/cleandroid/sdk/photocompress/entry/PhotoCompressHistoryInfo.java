package com.qihoo.cleandroid.sdk.photocompress.entry;

/** What the compressions so far have freed. */
public class PhotoCompressHistoryInfo {
    /**
     * Number of photos compressed so far.
     */
    public int mCompressedCount;
    /**
     * Bytes freed by those compressions.
     */
    public long mFreedSpaceSizes;
}
