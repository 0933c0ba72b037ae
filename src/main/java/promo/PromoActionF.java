/*
 * Binds one result-screen card to SimilarPhotoActivity: the getters hand back fixed drawable and
 * string ids, and onClick starts that screen with the stored activity and source, sends a Stats
 * event carrying source, and finishes the stored activity. Nothing in the card changes after
 * construction, and it reports itself enabled with type 0 unconditionally.
 */
package promo;

import android.app.Activity;
import android.view.View;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoActivity;
import com.ralrobex.expert.ultra.battlefield6.R;

import app.promo.ResultAction;
import app.stats2.Stats;

/** Result-screen card that opens the similar-photo cleaner. */
public class PromoActionF implements ResultAction {

    public final Activity activity;
    public final String source;

    public PromoActionF(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getIconRes() {
        return R.drawable.jk;
    }

    @Override
    public int getTitleRes() {
        return R.string.l5;
    }

    @Override
    public int getSummaryRes() {
        return R.string.p8;
    }

    @Override
    public int getButtonTextRes() {
        // Button label jp, shared with PromoActionG; the other cards in this document use k4.
        return R.string.jp;
    }

    @Override
    public void onClick(View v) {
        SimilarPhotoActivity.start(activity, StringDecoder.decode("", ""), source);
        Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), getTarget() + StringDecoder.decode("", ""), source);
        activity.finish();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTarget() {
        return StringDecoder.decode("", "");
    }
}
