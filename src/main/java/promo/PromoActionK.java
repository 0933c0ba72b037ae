/*
 * Backs a result-screen card with fixed resource ids and, when tapped, hands the stored activity,
 * a decoded argument and source to FunctionGuideActivity.launch, reports the tap to Stats and
 * finishes the stored activity. The card keeps no state beyond its two constructor values, and
 * isEnabled and getType return true and 0 with no condition.
 */
package promo;

import android.app.Activity;
import android.view.View;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.fc.ui.FunctionGuideActivity;
import com.ralrobex.expert.ultra.battlefield6.R;

import app.promo.ResultAction;
import app.stats2.Stats;

/** Result-screen card that opens the notification cleaner (through its access guide). */
public class PromoActionK implements ResultAction {

    public final Activity activity;
    public final String source;

    public PromoActionK(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getIconRes() {
        return R.drawable.jm;
    }

    @Override
    public int getTitleRes() {
        return R.string.mk;
    }

    @Override
    public int getSummaryRes() {
        return R.string.pa;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.k4;
    }

    @Override
    public void onClick(View v) {
        // Unlike most cards here, the next screen is reached through a launch method rather than a
        // start method.
        FunctionGuideActivity.launch(activity, StringDecoder.decode("", ""), source);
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
