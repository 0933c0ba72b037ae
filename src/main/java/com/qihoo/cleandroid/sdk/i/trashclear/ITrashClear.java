package com.qihoo.cleandroid.sdk.i.trashclear;

/** Trash scan and clean service. */
public interface ITrashClear {
}
