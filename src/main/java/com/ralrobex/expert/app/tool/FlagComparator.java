package com.ralrobex.expert.app.tool;

import app.status.ItemInfo;

import java.util.Comparator;

class FlagComparator implements Comparator<Object> {

    @Override
    public final int compare(Object o1, Object o2) {
        ItemInfo i1 = (ItemInfo) o1;
        ItemInfo i2 = (ItemInfo) o2;

        if (i1.flagged != i2.flagged) {
            return i1.flagged ? -1 : 1;
        }
        return 0;
    }

    public FlagComparator() {}
}
