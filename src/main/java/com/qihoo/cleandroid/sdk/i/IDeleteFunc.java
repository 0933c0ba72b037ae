package com.qihoo.cleandroid.sdk.i;

/**
 * Set through PritaNia.setDeleteFunc: the photo features hand every photo they remove to it instead
 * of deleting the file themselves (for example to keep it in a recycle bin).
 */
public interface IDeleteFunc {
    /** Removes the photo at path; true when it is gone from its place. */
    boolean deleteFile(String path);
}
