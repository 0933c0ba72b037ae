package com.qihoo.cleandroid.sdk.i.aiclear;

import java.util.List;

/** Hears an AI scan: its start, and its end with a status (1 done, 2 stopped early) and the categories. */
public interface ICallbackAiScan {
    void onStart();

    /**
     * With status 2 the scan stopped early, so categories may be partial.
     */
    void onFinished(int status, List<AiClearCategory> categories);
}
