package com.qihoo.cleandroid.sdk.mobilesmart.entry;

/** One photo of the compress and picture features. */
public class ImageInfo {
    public String mPath;
    /** bytes */
    public long mSize;
    /** modification time, ms */
    public long mTime;
    public boolean isSelected;
    /** already the output of a compression (or marked as not compressible) */
    public boolean isCompressed;
}
