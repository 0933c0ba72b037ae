package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType;

import java.util.concurrent.CopyOnWriteArrayList;

/** Photos of one category shown together: a set of similar shots, or all photos of a one-group category. */
public class PhotoSimilarGroupInfo {
    public int mGroupId;
    public EnumPhotoSimilarType similarType;
    /** capture time of the group's first photo, seconds */
    public long time;
    /**
     * Each item here is also in its category's singleList; add to or remove from both together.
     */
    public final CopyOnWriteArrayList<PhotoSimilarItemInfo> mItemList = new CopyOnWriteArrayList<PhotoSimilarItemInfo>();
}
