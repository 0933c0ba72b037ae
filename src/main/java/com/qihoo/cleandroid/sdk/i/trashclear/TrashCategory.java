package com.qihoo.cleandroid.sdk.i.trashclear;

import java.util.ArrayList;

/** The entries of one trash category (32 cache, 33 residue, 34 APK, 35 big files, 36 other junk). */
public class TrashCategory {
    public int type;
    public int count;
    public long size;
    public int selectedCount;
    public long selectedSize;
    public String desc;
    public boolean isSelectedAll;
    public ArrayList<TrashInfo> trashInfoList = new ArrayList<>();

    public TrashCategory(int type) {
        this.type = type;
    }

    /** Recounts count, size and the selected totals from trashInfoList. */
    public void refresh() {
        // Call after changing trashInfoList or any entry's isSelected; the totals are not kept up
        // to date otherwise.
        count = trashInfoList.size();
        size = 0;
        selectedCount = 0;
        selectedSize = 0;
        for (TrashInfo info : trashInfoList) {
            size += info.size;
            if (info.isSelected) {
                selectedCount++;
                selectedSize += info.size;
            }
        }
        // An empty list gives false, so zero of zero never counts as all selected.
        isSelectedAll = count > 0 && selectedCount == count;
    }
}
