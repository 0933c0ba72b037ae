/*
 * Checks how DuplicateFileGroup treats the copies of one duplicate set. The test builds a
 * RepeatFileGroup from four copies, three chosen and one not, wraps it, and checks each item's two
 * selection flags and the selectedItems set.
 */
package com.ralrobex.expert.app.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import org.junit.Test;

/** The keep-newest rule of a duplicate group: the most recently changed copy is kept, the others stay chosen. */
public class DuplicateFileGroupTest {
    /**
     * Every copy gets size 10, so only name, modification time and the chosen flag differ between
     * copies.
     */
    static RepeatFileInfo copy(String name, long time, boolean selected) {
        RepeatFileInfo info = new RepeatFileInfo();
        info.filename = name;
        info.modifyTime = time;
        info.size = 10;
        info.isSelected = selected;
        return info;
    }

    @Test
    public void theNewestCopyIsKeptAndTheOthersStayChosen() {
        RepeatFileGroup group = new RepeatFileGroup();
        group.repeatFileList.add(copy("old", 100, true));
        group.repeatFileList.add(copy("newest", 300, true));
        group.repeatFileList.add(copy("middle", 200, true));
        group.repeatFileList.add(copy("unchosen", 50, false));

        // Worked case: among the chosen copies the times are 100, 300 and 200, so "newest" at
        // index 1 is kept and unmarked. "old" and "middle" form the two selected items, and
        // "unchosen" at 50 stays unselected on both flags. Items keep insertion order.
        DuplicateFileGroup duplicates = new DuplicateFileGroup(group);
        RepeatFileItem newest = duplicates.items.get(1);
        assertTrue(newest.selected);
        assertFalse(newest.info.isSelected);
        assertEquals(2, duplicates.selectedItems.size());
        assertFalse(duplicates.selectedItems.contains(newest));
        assertTrue(duplicates.items.get(0).info.isSelected && duplicates.items.get(2).info.isSelected);
        assertFalse(duplicates.items.get(3).info.isSelected || duplicates.items.get(3).selected);
    }
}
