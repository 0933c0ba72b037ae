package com.qihoo.cleandroid.sdk.i.whitelist;

/** Paths and apps the engine must leave alone. */
public interface IWhitelist {
}
