/*
 * Hands out the engine's service objects, building a new implementation on each call. Every getter
 * first runs bind, which stores the first non-null application context in the shared SdkEnv; later
 * contexts never replace it. getClearModulel returns that SdkEnv itself rather than a new object.
 */
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.IClearModule;
import com.qihoo.cleandroid.sdk.i.IUpdate;
import com.qihoo.cleandroid.sdk.i.cloudquery.IClearQuery;
import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;

import clear.sdk.AppNameResolver;
import clear.sdk.ClearQueryImpl;
import clear.sdk.ProfessionalClearImpl;
import clear.sdk.RepeatFileClearImpl;
import clear.sdk.SdkEnv;
import clear.sdk.UpdateImpl;
import clear.sdk.VideoClearFacade;

/** The app's way into the engine's services. */
public class ClearSDKUtils {
    public static IRepeatFileClear getRepeatFileClearImpl(Context context) {
        bind(context);
        // Like the other getters, this binds and then returns a new instance, so callers must keep
        // the one they get.
        return new RepeatFileClearImpl(context);
    }

    public static IUpdate getUpdateImpl(Context context) {
        bind(context);
        return new UpdateImpl(context);
    }

    public static IClearQuery getClearQueryImpl(Context context) {
        bind(context);
        return new ClearQueryImpl(context);
    }

    /** The engine's settings module; a null context before the engine is bound is refused. */
    public static IClearModule getClearModulel(Context context) throws ClearSDKException {
        SdkEnv env = bind(context);
        // Throws only when neither this call nor any earlier one supplied a context.
        if (env.context == null) {
            throw new ClearSDKException("no context");
        }
        // Every caller receives the same SdkEnv object as its IClearModule.
        return env;
    }

    /** Binds the engine to the application context of the first caller that brings one. */
    private static SdkEnv bind(Context context) {
        SdkEnv env = SdkEnv.getInstance();
        // A context is stored only while none is bound. A null argument leaves the binding as it
        // is.
        if (env.context == null && context != null) {
            env.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return env;
    }

    public static IVideoClear getVideoClearImpl(Context context) {
        bind(context);
        return new VideoClearFacade(context);
    }

    public static IProfessionalClear getProfessionalClearImpl(Context context) {
        bind(context);
        return new ProfessionalClearImpl(context);
    }

    /** Whether the app runs with system privileges. */
    public static boolean hasSystemPermission(Context context) {
        // Delegates entirely to AppNameResolver.isPrivilegedApp and does not bind the engine.
        return AppNameResolver.isPrivilegedApp(context);
    }
}
