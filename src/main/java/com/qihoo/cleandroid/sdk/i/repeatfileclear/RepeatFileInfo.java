package com.qihoo.cleandroid.sdk.i.repeatfileclear;

/** One copy of a duplicated file: path is its folder, filename its name. */
public class RepeatFileInfo {
    /**
     * The full file path is path joined with filename; path alone is the folder.
     */
    public String path;
    public String filename;
    public long size;
    public long modifyTime;
    public boolean isSelected;
}
