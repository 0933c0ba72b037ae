package com.dalberex.sirius.android.api;

import org.json.JSONObject;

/** Told how a request to the data service ended. */
public interface ResultCallback {
    void onSuccess(JSONObject result);

    /**
     * A failure brings no JSON, only the code and message.
     */
    void onFailure(int code, String message);
}
