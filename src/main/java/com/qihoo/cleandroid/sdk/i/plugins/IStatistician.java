package com.qihoo.cleandroid.sdk.i.plugins;

/** Counts engine events for the host. */
public interface IStatistician {
    /**
     * Records count occurrences of event; event numbers are the engine's own codes.
     */
    void log(int event, int count);
}
