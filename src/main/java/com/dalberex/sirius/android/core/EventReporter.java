package com.dalberex.sirius.android.core;

import com.dalberex.sirius.android.utils.log.SdkLogger;

import app.events.EventRecord;

import org.json.JSONObject;

/** Reports a named event with its properties to the data SDK's core. */
public final class EventReporter {
    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(String eventName, JSONObject properties) {
        SdkCore core = SdkCore.getInstance();
        if (core.isNotInitialized()) {
            SdkLogger.log("SiriusSdk", eventName + " not reported: the SDK is not initialised");
            return;
        }
        core.handler.sendMessage(core.handler.obtainMessage(1, new EventRecord("track", eventName, properties)));
    }
}
