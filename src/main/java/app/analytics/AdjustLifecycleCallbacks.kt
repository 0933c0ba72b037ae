package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) { Adjust.onResume() }
    override fun onActivityPaused(activity: Activity) { Adjust.onPause() }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
