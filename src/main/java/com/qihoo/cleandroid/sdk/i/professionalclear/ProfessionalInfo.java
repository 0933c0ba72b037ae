/*
 * One file entry of a professional category, with its path, size, time and selection.
 */
package com.qihoo.cleandroid.sdk.i.professionalclear;

public class ProfessionalInfo {
    public int appID;
    public int clearType;
    public int fileType;
    public int cateDescID;
    public String path;
    public long size;
    public long time;
    public boolean isSelected;
}
