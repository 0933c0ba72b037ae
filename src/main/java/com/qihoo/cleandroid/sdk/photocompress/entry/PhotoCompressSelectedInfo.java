package com.qihoo.cleandroid.sdk.photocompress.entry;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;

import java.util.ArrayList;

/** The selected photos of the scan result, those not compressed yet. */
public class PhotoCompressSelectedInfo {
    /**
     * How many photos are selected.
     */
    public int mSelectedCount;
    /** the photos of the result not compressed yet */
    public int mUnCompressedCount;
    /** what compressing the selected photos is expected to free, bytes */
    public long mFreedSpaceSizes;
    /**
     * Final and created empty: callers fill or clear the list but can never replace it.
     */
    public final ArrayList<ImageInfo> mImageList = new ArrayList<ImageInfo>();
}
