package com.qihoo.cleandroid.sdk.photocompress.entry;

/** The outcome of a sample scan: how much the compressible photos hold and may free. */
public class PhotoCompressSampleInfo {
    public int mImageCount;
    /**
     * Bytes held by the mImageCount compressible photos.
     */
    public long mTotalSize;
    /**
     * Bytes that compressing them may free.
     */
    public long mFreedSpaceSizes;
    public long mScanTime;
}
