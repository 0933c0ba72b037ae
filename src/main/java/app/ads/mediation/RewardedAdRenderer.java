/*
 * Shows a loaded rewarded video through rewardVideoHandler after applying the mute choice from the
 * mediation extras. The handler is used without a null check, so it must be set before showAd
 * runs.
 */
package app.ads.mediation;

import android.content.Context;
import android.os.BaseBundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.mintegral.k_2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import adapters.BaseRewardedAdAdapter;

public class RewardedAdRenderer extends BaseRewardedAdAdapter {
    /**
     * Set outside this class; if it is still null, showAd throws NullPointerException.
     */
    public MBRewardVideoHandler rewardVideoHandler;

    public RewardedAdRenderer(@NonNull MediationRewardedAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        super(adConfiguration, callback);
    }

    @Override
    public final void showAd(@NonNull Context context) {
        BaseBundle mediationExtras = this.adConfiguration.getMediationExtras();
        // the value is read but not used
        int ignored = k_2.a;
        int muteState;
        // A true mute_audio extra selects mute state 1, and a false or absent one selects 2.
        if (mediationExtras.getBoolean("mute_audio")) {
            muteState = 1;
        } else {
            muteState = 2;
        }
        this.rewardVideoHandler.playVideoMute(muteState);
        this.rewardVideoHandler.show();
    }
}
