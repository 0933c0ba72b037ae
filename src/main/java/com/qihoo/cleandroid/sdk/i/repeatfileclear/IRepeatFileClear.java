package com.qihoo.cleandroid.sdk.i.repeatfileclear;

import java.util.List;
import java.util.Map;

public interface IRepeatFileClear {
    void scan(RepeatFileScanParam param, ICallbackRepeatFileScan callback);

    void clear(List<RepeatFileInfo> list, ICallbackRepeatFileClear callback);

    /**
     * isScanning and isClearing let a caller avoid starting a second scan or clear.
     */
    boolean isScanning();

    boolean isClearing();

    /** The groups of the last scan, keyed by MD5. */
    Map<String, RepeatFileGroup> getRepeatFileGroups();
}
