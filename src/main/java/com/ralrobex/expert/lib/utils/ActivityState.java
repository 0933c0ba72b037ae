/*
 * Shared static state that ActivityMonitor writes: weak references to created activities, and the
 * simple name of the last paused activity, which stays empty until the first pause.
 */
package com.ralrobex.expert.lib.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前显示的activity
 */

public class ActivityState {

    public static final List<WeakReference<Activity>> activityRefs;
    /**
     * 记录当前前台上最后（最近）一次执行onPause的Activity
     */
    public static String lastPausedActivity = "";

    static {
        new ArrayList<>(2);
        activityRefs = androidx.media3.common.util.g_2.r();
    }
}
