package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import android.os.Parcel;
import android.os.Parcelable;

/** One photo of the compress and picture features; passed to the preview screen in an Intent. */
public class ImageInfo implements Parcelable {
    public String mPath;
    /** bytes */
    public long mSize;
    /** modification time, ms */
    public long mTime;
    public boolean isSelected;
    /** already the output of a compression (or marked as not compressible) */
    public boolean isCompressed;

    public ImageInfo() {
    }

    /**
     * Reads in writeToParcel's order: path, size, time, then the two flag bytes; change both
     * together.
     */
    protected ImageInfo(Parcel in) {
        mPath = in.readString();
        mSize = in.readLong();
        mTime = in.readLong();
        // Each boolean travels as one byte, 1 for true and 0 for false, so the Intent carries the
        // selection state intact.
        isSelected = in.readByte() != 0;
        isCompressed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeLong(mSize);
        dest.writeLong(mTime);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isCompressed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
