/*
 * Gives a result screen a card whose icon, title, summary and button text are fixed resource ids,
 * and whose tap starts RepeatFileActivity, reports the tap to Stats and closes the host activity.
 * Both constructor values are kept as given: activity serves as the launch context and is finished
 * afterwards, and source is forwarded to the new screen and to the event.
 */
package promo;

import android.app.Activity;
import android.view.View;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.fc.ui.RepeatFileActivity;
import com.ralrobex.expert.ultra.battlefield6.R;

import app.promo.ResultAction;
import app.stats2.Stats;

/** Result-screen card that opens the duplicate-file cleaner. */
public class PromoActionC implements ResultAction {

    public final Activity activity;
    public final String source;

    public PromoActionC(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getIconRes() {
        return R.drawable.jo;
    }

    @Override
    public int getTitleRes() {
        return R.string.ml;
    }

    @Override
    public int getSummaryRes() {
        return R.string.pd;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.k4;
    }

    @Override
    public void onClick(View v) {
        RepeatFileActivity.start(activity, StringDecoder.decode("", ""), source);
        Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), getTarget() + StringDecoder.decode("", ""), source);
        // Runs after the start call, so the next screen is already requested when this one closes.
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
