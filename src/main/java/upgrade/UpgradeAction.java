/*
 * Implements ResultAction with fixed resource ids for a card that starts VirusScanActivity, then
 * reports the tap through Stats and finishes the activity that hosts the card. It has the same
 * shape as the promo cards: a stored activity used to launch and then close, and a source string
 * forwarded to the new screen and to the event.
 */
package upgrade;

import android.app.Activity;
import android.view.View;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.fc.ui.VirusScanActivity;
import com.ralrobex.expert.ultra.battlefield6.R;

import app.promo.ResultAction;
import app.stats2.Stats;

/** Result-screen card that opens the virus scan. */
public class UpgradeAction implements ResultAction {

    public final Activity activity;
    public final String source;

    public UpgradeAction(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getIconRes() {
        return R.drawable.jj;
    }

    @Override
    public int getTitleRes() {
        return R.string.a7;
    }

    @Override
    public int getSummaryRes() {
        return R.string.a8;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.k4;
    }

    @Override
    public void onClick(View v) {
        VirusScanActivity.start(activity, StringDecoder.decode("", ""), source);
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
