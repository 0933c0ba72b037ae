/*
 * Shows a loaded app-open ad by attaching a new layout to the activity's content view and passing
 * it to the ad wrapper held by the base adapter. The constructor only forwards the configuration
 * and load callback to the base adapter.
 */
package app.ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

public class AppOpenAdRenderer extends adapters.BaseAppOpenAdAdapter {
    public AppOpenAdRenderer(@NonNull MediationAppOpenAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback) {
        super(adConfiguration, callback);
    }

    @Override
    public final void showAd(@NonNull Context ctx) {
        // The context must be an Activity; any other context throws ClassCastException at this
        // cast.
        Activity activity = (Activity) ctx;
        // With no loaded wrapper, nothing is attached to the window and nothing is shown.
        if (this.adWrapper != null) {
            RelativeLayout relLayout = new RelativeLayout(activity);
            ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(relLayout);
            this.adWrapper.show(relLayout);
        }
    }
}
