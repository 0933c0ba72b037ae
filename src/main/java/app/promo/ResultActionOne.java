package app.promo;

import android.app.Activity;
import android.view.View;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.fc.ui.TrashCleanActivity;
import com.ralrobex.expert.ultra.battlefield6.R;

import app.stats2.Stats;

public class ResultActionOne implements ResultAction{

    public final Activity activity;
    public final String source;

    public ResultActionOne(Activity activity,String source){
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getIconRes(){
        return R.drawable.jp;
    }

    @Override
    public int getTitleRes() {
        return R.string.mx;
    }

    @Override
    public int getSummaryRes() {
        return R.string.pe;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.k2;
    }

    @Override
    public void onClick(View v) {
        TrashCleanActivity.start(activity, StringDecoder.decode("", ""),source);
        Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), getTarget()+StringDecoder.decode("", ""), source);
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
