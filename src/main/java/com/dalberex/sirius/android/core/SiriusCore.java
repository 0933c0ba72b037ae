package com.dalberex.sirius.android.core;

import android.os.Handler;
import android.os.Looper;

import com.dalberex.sirius.android.utils.PreferenceStore;

/**
 * The data SDK's core: events are handed to its handler once it is initialised. Nothing in the app
 * initialises it (the data service is not part of this build), so it stays uninitialised and callers
 * log instead of sending.
 */
public final class SiriusCore {
    /**
     * Made at class load, which also reads the stored process state, so AppContext.context must be
     * set before first use.
     */
    private static final SiriusCore instance = new SiriusCore();

    /**
     * Bound to the main looper, so the core can be made on any thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Takes the requests to upload the stored events (message 2: now). */
    public final Handler sendHandler = new Handler(Looper.getMainLooper());

    public final State state = new State();

    public static SiriusCore getInstance() {
        return instance;
    }

    public boolean isNotInitialized() {
        // Constant true, so EventTracker.track never reaches the handler.
        return true;
    }

    /** What the SDK knows of the app when its core is made. */
    public static final class State {
        public final ProcessState process = new ProcessState();
    }

    public static final class ProcessState {
        /** How long the previous process stayed alive, as its heartbeat last saved it. */
        public final long lastAliveTime = PreferenceStore.getLong("last_pid_alive", null);
    }
}
