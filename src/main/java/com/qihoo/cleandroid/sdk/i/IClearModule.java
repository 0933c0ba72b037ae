package com.qihoo.cleandroid.sdk.i;

/** The engine's settings entry: options by key. */
public interface IClearModule {
    /**
     * Applies one engine option, given by key name, with its value as text.
     */
    void setOption(String key, String value);
}
