package com.qihoo.cleandroid.sdk.i.cloudquery;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

/** Asks the engine's path database what a path belongs to. */
public interface IClearQuery {
    /** The path's owner: desc, and the owning packages under "pkgList" in bundle; null when unknown. */
    TrashInfo queryPathSummary(String path, boolean useCloud);

    /**
     * Releases this query; make no further queryPathSummary calls on this instance afterwards.
     */
    void destroy();
}
