package app.analytics

import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.ralrobex.expert.app.ActionDispatcher
import com.ralrobex.expert.app.StringDecoder

internal class AttributionListener(
        private val callback: ActionDispatcher)
    :
        OnAttributionChangedListener ,
        ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // The callback is an untyped function; the activity result is handed to it as is
        @Suppress("UNCHECKED_CAST")
        (callback as (ActivityResult) -> Unit)(result)
    }

    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        val name: String
        if(attribution != null) {
            name = if (!TextUtils.isEmpty(attribution.fbInstallReferrer)) {
                StringDecoder.decode("", "")
            } else if (!TextUtils.isEmpty(attribution.network)) {
                attribution.network
            } else ""
        }
        else name = ""
        callback(name)
        Adjust.getAdid(AdjustPropertyReporter(name, attribution))
    }
}
