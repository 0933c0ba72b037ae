/*
 * One category of an app's files from scanApp, holding its entries with their size, count, clear
 * advice and selection.
 */
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalCategory {
    public int appID;
    public int categoryID;
    public int clearType;
    public int viewType;
    public int count;
    public int descID;
    public int clearAdviceID;
    public String desc;
    public String clearAdvice;
    public String path;
    public long size;
    public long time;
    public boolean isSelected;
    public boolean isExistNomedia;
    /**
     * Starts as an empty list, so it is never null until reassigned.
     */
    public List<ProfessionalInfo> professionalInfoList = new ArrayList<>();
}
