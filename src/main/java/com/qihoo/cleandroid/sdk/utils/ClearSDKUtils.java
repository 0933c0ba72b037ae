package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;

import clear.sdk.RepeatFileClearImpl;

/** The app's way into the engine's services. */
public class ClearSDKUtils {
    public static IRepeatFileClear getRepeatFileClearImpl(Context context) {
        return new RepeatFileClearImpl(context);
    }
}
