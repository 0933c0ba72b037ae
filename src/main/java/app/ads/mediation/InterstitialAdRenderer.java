/*
 * Shows a loaded interstitial through the handler held in mintegralAd, after applying the mute
 * choice from the mediation extras. Each handler call is skipped when that handler is null.
 */
package app.ads.mediation;

import android.content.Context;
import android.os.BaseBundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.mintegral.f_2;
import com.google.ads.mediation.mintegral.k_2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

public class InterstitialAdRenderer extends adapters.BaseInterstitialAdAdapter {
    /**
     * Must be set before showAd runs, because the object itself is dereferenced without a null
     * check.
     */
    public f_2 mintegralAd;

    public InterstitialAdRenderer(@NonNull MediationInterstitialAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        super(adConfiguration, callback);
    }

    @Override
    public final void showAd(@NonNull Context context) {
        BaseBundle mediationExtras = this.adConfiguration.getMediationExtras();
        // the value is read but not used
        int ignored = k_2.a;
        boolean booleanExtra = mediationExtras.getBoolean("mute_audio");
        // A true mute_audio extra gives mode 1, and a false or absent one gives mode 2; for
        // example, a bundle without the key plays with mode 2.
        int muteMode = booleanExtra ? 1 : 2;
        f_2 ad = this.mintegralAd;
        MBNewInterstitialHandler handler = ad.a;
        if (handler != null) {
            handler.playVideoMute(muteMode);
        }
        MBNewInterstitialHandler showHandler = this.mintegralAd.a;
        if (showHandler != null) {
            showHandler.show();
        }
    }
}
