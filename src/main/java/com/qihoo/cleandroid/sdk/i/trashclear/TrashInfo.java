/*
 * A trash entry that can cross process boundaries as a Parcel: writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.qihoo.cleandroid.sdk.i.trashclear;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One trash entry. bundle carries the entry's children under BaseClearHelper.KEY_SUB_LIST (TrashInfo list), the
 * files of a grouped entry under KEY_PATH_LIST (String list), and "apkVersionName"/"apkVersionCode"
 * for APK files.
 */
public class TrashInfo implements Parcelable {
    public String path;
    public String desc;
    public String packageName;
    public int type;
    public int dataType;
    public int clearType;
    public long size;
    public long count;
    public long modifyTime;
    public boolean isSelected;
    public Bundle bundle = new Bundle();

    public TrashInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, so any field added to one must go at
     * the same place in the other, or every later value is misread.
     */
    protected TrashInfo(Parcel in) {
        path = in.readString();
        desc = in.readString();
        packageName = in.readString();
        type = in.readInt();
        dataType = in.readInt();
        clearType = in.readInt();
        size = in.readLong();
        count = in.readLong();
        modifyTime = in.readLong();
        // A boolean travels as an int, 1 for true and 0 for false, so any nonzero value reads as
        // true.
        isSelected = in.readInt() != 0;
        // Uses this class's loader so that TrashInfo lists kept in the bundle, such as the
        // KEY_SUB_LIST children, can be rebuilt.
        bundle = in.readBundle(TrashInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(desc);
        dest.writeString(packageName);
        dest.writeInt(type);
        dest.writeInt(dataType);
        dest.writeInt(clearType);
        dest.writeLong(size);
        dest.writeLong(count);
        dest.writeLong(modifyTime);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<TrashInfo> CREATOR = new Creator<TrashInfo>() {
        @Override
        public TrashInfo createFromParcel(Parcel in) {
            return new TrashInfo(in);
        }

        @Override
        public TrashInfo[] newArray(int size) {
            return new TrashInfo[size];
        }
    };
}
