package com.dalberex.sirius.android.core;

import com.dalberex.sirius.android.utils.log.SdkLogger;

import app.events.EventRecord;

import org.json.JSONObject;

/** Reports a named event with its properties to the data SDK's core. */
public final class EventTracker {
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        SiriusCore core = SiriusCore.getInstance();
        // SiriusCore never reports itself initialised, so every call logs and returns here.
        if (core.isNotInitialized()) {
            SdkLogger.log("SiriusSdk", eventName + " not reported: the SDK is not initialised");
            return;
        }
        // Message 1 is handled on the main thread through the core's handler.
        core.handler.sendMessage(core.handler.obtainMessage(1, new EventRecord("track", eventName, properties)));
    }
}
