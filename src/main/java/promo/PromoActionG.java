/*
 * Describes a result-screen card for PhotoCompressActivity through fixed resource ids and, on a
 * tap, starts that screen with the stored activity and source, reports the tap via Stats with
 * source as the last argument, and finishes the stored activity. The two final fields come from
 * the constructor and are read by onClick.
 */
package promo;

import android.app.Activity;
import android.view.View;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCompressActivity;
import com.ralrobex.expert.ultra.battlefield6.R;

import app.promo.ResultAction;
import app.stats2.Stats;

/** Result-screen card that opens the photo compressor. */
public class PromoActionG implements ResultAction {

    public final Activity activity;
    public final String source;

    public PromoActionG(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getIconRes() {
        return R.drawable.jl;
    }

    @Override
    public int getTitleRes() {
        return R.string.l6;
    }

    @Override
    public int getSummaryRes() {
        return R.string.p9;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.jp;
    }

    @Override
    public void onClick(View v) {
        PhotoCompressActivity.start(activity, StringDecoder.decode("", ""), source);
        // The event's extra is getTarget() plus a decoded suffix.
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
