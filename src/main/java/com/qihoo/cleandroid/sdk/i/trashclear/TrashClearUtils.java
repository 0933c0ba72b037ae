package com.qihoo.cleandroid.sdk.i.trashclear;

public class TrashClearUtils {
    /** Entries the engine advises to clear (clearType 2) start selected; the others do not. */
    public static void setTrashInfoSelected(TrashInfo info) {
        // Overwrites any earlier choice, so calling it resets a user's selection to the advice.
        info.isSelected = info.clearType == 2;
    }
}
