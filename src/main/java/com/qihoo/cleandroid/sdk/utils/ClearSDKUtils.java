package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IUpdate;
import com.qihoo.cleandroid.sdk.i.cloudquery.IClearQuery;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;

import clear.sdk.ClearQueryImpl;
import clear.sdk.RepeatFileClearImpl;
import clear.sdk.UpdateImpl;

/** The app's way into the engine's services. */
public class ClearSDKUtils {
    public static IRepeatFileClear getRepeatFileClearImpl(Context context) {
        return new RepeatFileClearImpl(context);
    }

    public static IUpdate getUpdateImpl(Context context) {
        return new UpdateImpl(context);
    }

    public static IClearQuery getClearQueryImpl(Context context) {
        return new ClearQueryImpl(context);
    }
}
