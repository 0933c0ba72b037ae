/*
 * Counts started activities to detect when the app comes to the foreground and then tracks an
 * "#AppOpen" event carrying the started activity's class name. onActivityStarted raises the count
 * and fires only on the move from zero; onActivityStopped lowers it and clamps it at zero so an
 * unbalanced stop cannot push it negative and hide the next foreground event. The instance must be
 * registered as activity lifecycle callbacks for any of this to run.
 */
package appLifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.sirius.android.core.EventTracker;
import com.dalberex.sirius.android.utils.log.SdkLogger;

import org.json.JSONObject;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities currently started but not stopped; one activity opening another goes 1,
     * 2, 1, so no second event fires.
     */
    public int foregroundCount = 0;

    public ForegroundTracker() {
        String activityName = null;
        if (!TextUtils.isEmpty(activityName)) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("#activity_name", activityName);
            } catch (Exception ignore) {

            }
            EventTracker.getInstance().track("#AppOpen", properties);
        }

    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Post-increment compares the old value, so only the 0 to 1 transition logs and tracks.
        if (foregroundCount++ == 0) {
            SdkLogger.debug("SiriusSdk", "app become foreground");

            String activityName = activity.getClass().getName();

            JSONObject properties = new JSONObject();
            // A failing put is swallowed, so the event is still tracked even if the name could not
            // be added.
            try {
                properties.put("#activity_name", activityName);
            } catch (Exception ignore) {

            }
            EventTracker.getInstance().track("#AppOpen", properties);
        }
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        foregroundCount--;
        if (foregroundCount < 0) {
            foregroundCount = 0;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }
}
