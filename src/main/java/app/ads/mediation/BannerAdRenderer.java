/*
 * Banner adapter that adds no behavior of its own. The constructor passes the configuration and
 * load callback to the base banner adapter, and every other behavior is inherited from it.
 */
package app.ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class BannerAdRenderer extends adapters.BaseBannerAdAdapter {
    public BannerAdRenderer(@NonNull MediationBannerAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        super(adConfiguration, callback);
    }
}
