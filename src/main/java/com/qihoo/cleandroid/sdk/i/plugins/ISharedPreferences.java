package com.qihoo.cleandroid.sdk.i.plugins;

import android.content.SharedPreferences;

/** Where the engine keeps its preferences. */
public interface ISharedPreferences {
    SharedPreferences getDefaultSharedPreferences();

    /**
     * name selects a separate preferences store from the default one.
     */
    SharedPreferences getSharedPreferences(String name);
}
