/*
 * Registers one lifecycle callback on the Application that keeps ActivityState up to date. Each
 * created, unfinished activity is added to ActivityState.activityRefs as a weak reference and
 * removed again when it is destroyed. The simple name of each paused activity is recorded as the
 * latest pause. startedCount goes up on every start and down on every stop.
 */
package com.ralrobex.expert.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralrobex.expert.lib.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class ActivityMonitor {
    /**
     * Counts only lifecycle events after register runs; 0 means no activity is between onStart and
     * onStop.
     */
    public static int startedCount = 0;

    public static void register(final Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A weak reference keeps the list from holding a finished activity in memory.
                if (activity != null && !activity.isFinishing()) {
                    WeakReference<Activity> ref = new WeakReference<>(activity);
                    ActivityState.activityRefs.add(ref);
                }
                Logger2.info("TAG-ActivityMonitor", "onCreate:" + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logger2.debug("ActivityStackMgr", "last pause activity ：" + activity.getClass().getSimpleName());
                activity.getClass().getCanonicalName().contains("com.ralrobex");
                // Overwritten on every pause, so it names the most recently paused activity of any
                // kind.
                ActivityState.lastPausedActivity = activity.getClass().getSimpleName();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the destroyed activity and any entry whose activity has already been
                // garbage-collected, so each destroy prunes the list.
                Iterator<WeakReference<Activity>> it = ActivityState.activityRefs.iterator();
                while (it.hasNext()) {
                    Activity ac = it.next().get();
                    if (ac == null || ac == activity) {
                        it.remove();
                    }
                }
                Logger2.info("TAG-ActivityMonitor", "onActivityDestroyed:" + activity.getClass().getSimpleName());
            }
        });
    }
}
