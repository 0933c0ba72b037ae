package com.qihoo.cleandroid.sdk.i.whitelist;

import java.util.List;

/** Paths and apps the engine must leave alone. */
public interface IWhitelist {
    List<WhitelistInfo> getWhitelist();

    void init(int type);

    void insert(WhitelistInfo whitelistInfo);

    void remove(WhitelistInfo whitelistInfo);

    /**
     * Stores the inserts and removes made since init; returns an int status.
     */
    int save();

    void destroy();
}
