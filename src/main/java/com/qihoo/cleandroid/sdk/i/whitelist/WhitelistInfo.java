package com.qihoo.cleandroid.sdk.i.whitelist;

/** One whitelist entry: the path or package name kept out of cleaning. */
public class WhitelistInfo {
    public String value;

    @Override
    public String toString() {
        // Shows the bare value, so a list displays the path or package name; null when unset.
        return value;
    }
}
