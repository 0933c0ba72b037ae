package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scan result of one kind of photo. Its counters are kept up to date by the engine on every
 * scan, selection and deletion.
 */
public class PhotoSimilarCategory {
    public final EnumPhotoSimilarType similarType;
    /**
     * Copy-on-write lists let the UI iterate while the engine adds or removes photos, without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<PhotoSimilarGroupInfo> mGroupList = new CopyOnWriteArrayList<PhotoSimilarGroupInfo>();
    /** every photo of the category, group after group */
    public final CopyOnWriteArrayList<PhotoSimilarItemInfo> singleList = new CopyOnWriteArrayList<PhotoSimilarItemInfo>();
    /** number of photos */
    public int count;
    public long totalSize;
    public int selectedCount;
    public long selectedSize;
    /** every photo is selected */
    public boolean isSelectAll;
    /** every photo but the best ones is selected, what selectAll(category, true) leaves */
    public Boolean isSelectAllDirty = Boolean.FALSE;

    public PhotoSimilarCategory(EnumPhotoSimilarType type) {
        this.similarType = type;
    }
}
