/*
 * Connects a native ad's views to the MBNativeHandler. trackViews registers the clickable asset
 * views, and untrackView unregisters the views collected from a given view. The first MediaView
 * found among the clickable views gets this adapter as the listener of its MBMediaView child, if
 * it has one. Both register and unregister are skipped while the handler is null, and campaign
 * comes from the base adapter.
 */
package app.ads.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NativeAdRenderer extends adapters.BaseNativeAdAdapter {
    /**
     * Set outside this class; while it is null, views are neither registered nor unregistered.
     */
    public MBNativeHandler nativeHandler;

    public NativeAdRenderer(@NonNull MediationNativeAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        super(adConfiguration, callback);
    }

    @Override
    public final void trackViews(@NonNull View containerView, @NonNull Map<String, View> clickableAssetViews, @NonNull Map<String, View> nonClickableAssetViews) {
        // Copies the map so that removing keys leaves the caller's map unchanged.
        Map<String, View> assetViews = new HashMap<>(clickableAssetViews);
        // Assets keyed 3011 and 3012 are left out of the views registered for clicks.
        assetViews.remove("3011");
        assetViews.remove("3012");
        // The list follows HashMap iteration order, so which MediaView comes first is not fixed.
        ArrayList<View> views = new ArrayList<>(assetViews.values());
        int index = 0;
        // only the first MediaView is searched for an MBMediaView child
        while (true) {
            if (index < views.size()) {
                View view = views.get(index);
                if (view instanceof MediaView) {
                    MediaView mediaView = (MediaView) view;
                    int childIndex = 0;
                    while (true) {
                        if (childIndex >= mediaView.getChildCount()) {
                            break;
                        }
                        View child = mediaView.getChildAt(childIndex);
                        if (child instanceof MBMediaView) {
                            ((MBMediaView) child).setOnMediaViewListener(this);
                            break;
                        }
                        childIndex++;
                    }
                    // Leaves the outer loop whether or not a listener was set.
                    break;
                } else {
                    index++;
                }
            } else {
                break;
            }
        }
        MBNativeHandler mBNativeHandler = this.nativeHandler;
        if (mBNativeHandler != null) {
            mBNativeHandler.registerView(containerView, views, this.campaign);
        }
    }

    @Override
    public final void untrackView(View view) {
        MBNativeHandler mBNativeHandler = this.nativeHandler;
        if (mBNativeHandler != null) {
            // The views to unregister come from the base adapter's helper applied to the given
            // view, not from the list built in trackViews.
            mBNativeHandler.unregisterView(view, adapters.BaseNativeAdAdapter.collectViews(view), this.campaign);
        }
    }
}
