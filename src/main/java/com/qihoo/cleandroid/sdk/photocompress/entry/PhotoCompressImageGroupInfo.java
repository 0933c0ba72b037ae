package com.qihoo.cleandroid.sdk.photocompress.entry;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;

import java.util.ArrayList;

/** The compressible photos of one day. */
public class PhotoCompressImageGroupInfo {
    /** the day, yyyy-MM-dd */
    public String mName;
    /** start of the day, ms */
    public long mTime;
    /**
     * Final and created empty: callers fill the list but can never replace it.
     */
    public final ArrayList<ImageInfo> mImageList = new ArrayList<ImageInfo>();
}
