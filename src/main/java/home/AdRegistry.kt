package home

import com.jallazo.provider.AdRequest2
import com.ralrobex.expert.app.ads.AdPolicy

/**
 * The ads the home screen registers are preloaded, so they are ready when it shows them.
 */
object AdRegistry {
    @JvmStatic
    fun register(request: AdRequest2) {
        // Registering only preloads the ad; nothing is shown here.
        AdPolicy.adManager.provider.preload(request)
    }
}
