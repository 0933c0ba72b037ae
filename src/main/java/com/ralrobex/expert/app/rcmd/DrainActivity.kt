package com.ralrobex.expert.app.rcmd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPolicy

/**
 * The resume prompt MainActivity opens: shows the resume interstitial of the key it was started
 * with, and closes once that ad is done, or at once when no ad is cached.
 */
class DrainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives an empty placement name.
        val drainKey = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        val scene = AdScene(drainKey, AdType.Interstitial)
        // The activity always closes: at once on failure, and on success after the ad's completion
        // callback.
        when (val result = AdPolicy.requestAd(AdRequest2(this, scene))) {
            is AdResult.Success -> result.value.show(this, scene) { finish() }
            is AdResult.Failure -> finish()
        }
    }
}
