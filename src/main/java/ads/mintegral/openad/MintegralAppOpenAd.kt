package ads.mintegral.openad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import appopen.BaseAppOpenAdAdapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

open class MintegralAppOpenAd(
    config: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : BaseAppOpenAdAdapter(config, callback) {
    lateinit var bidToken: String
    final override fun showAd(context: Context) {
        val activity = context as Activity
        if (mintegralAd != null) {
            val adContainer = RelativeLayout(activity)
            activity.window.decorView
                .findViewById<ViewGroup>(android.R.id.content)
                .addView(adContainer)
            mintegralAd.a?.show(adContainer, bidToken)
        }
    }

}
