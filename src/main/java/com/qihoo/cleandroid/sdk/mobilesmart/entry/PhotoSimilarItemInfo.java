package com.qihoo.cleandroid.sdk.mobilesmart.entry;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType;

/** One photo found by the similar-photo scan. */
public class PhotoSimilarItemInfo {
    public String imagePath;
    /** bytes */
    public long fileSize;
    /** capture time, seconds */
    public long time;
    /**
     * Picks the category that selection and deletion recount; an item with no type leaves every
     * category's totals unchanged.
     */
    public EnumPhotoSimilarType similarType;
    /** the photo of its group to keep: never selected by selectAll */
    public boolean isBest;
    public boolean isSelected;
}
