package com.qihoo.cleandroid.sdk.mobilesmart.entry;

/** One album (MediaStore bucket) of IPictureClean. */
public class ImageBucketInfo {
    /**
     * The MediaStore bucket id; bucketName is the album's display name.
     */
    public long bucketId;
    public String bucketName;
}
