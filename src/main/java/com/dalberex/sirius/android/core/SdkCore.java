package com.dalberex.sirius.android.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The data SDK's core: events are handed to its handler once it is initialised. Nothing in the app
 * initialises it (the data service is not part of this build), so it stays uninitialised and callers
 * log instead of sending.
 */
public final class SdkCore {
    private static final SdkCore instance = new SdkCore();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static SdkCore getInstance() {
        return instance;
    }

    public boolean isNotInitialized() {
        return true;
    }
}
