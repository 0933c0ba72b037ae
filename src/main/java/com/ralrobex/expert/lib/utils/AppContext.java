/*
 * Keeps one process-wide Context in a static field that init fills with the Application; get,
 * getContext, getInstance and currentContext all return that same field.
 */
package com.ralrobex.expert.lib.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application context, set once by the Application at start.
 */
public final class AppContext {
    /**
     * Null until init runs.
     */
    public static Context context;

    public static void init(Application application) {
        context = application;
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static Context currentContext() {
        return context;
    }
}
