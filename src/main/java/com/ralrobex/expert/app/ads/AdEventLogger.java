package com.ralrobex.expert.app.ads;

import com.ralrobex.expert.app.StringDecoder;

import com.ralrobex.expert.lib.log.Logger2;

import com.dalberex.sirius.android.api.ResultCallback;

import org.json.JSONObject;

public final class AdEventLogger implements ResultCallback {
    @Override
    public void onSuccess(JSONObject result) {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public void onFailure(int code, String message) {
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code + "," + message);
    }
}
