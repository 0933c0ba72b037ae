package com.qihoo.cleandroid.sdk.i;

/** One entry of a directory listing: mType 0 is a folder, 1 a file; mTime in milliseconds. */
public class JniFileInfo {
    public String mName;
    public int mType;
    public long mLength;
    public long mTime;

    /**
     * Any mType other than 0 or 1 makes both isFile and isDirectory false.
     */
    public boolean isFile() {
        return mType == 1;
    }

    public boolean isDirectory() {
        return mType == 0;
    }
}
