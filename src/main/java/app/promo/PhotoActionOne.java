package app.promo;

import android.app.Activity;
import android.view.View;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.fc.ui.photo.PhotoCleanupActivity;
import com.ralrobex.expert.ultra.battlefield6.R;

import app.stats2.Stats;

public class PhotoActionOne implements ResultAction{

    public final Activity activity;
    public final String source;

    public PhotoActionOne(Activity activity, String source){
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getIconRes(){
        return R.drawable.jb;
    }

    @Override
    public int getTitleRes() {
        return R.string.l7;
    }

    @Override
    public int getSummaryRes() {
        return R.string.ir;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.jp;
    }

    @Override
    public void onClick(View v) {
        PhotoCleanupActivity.start(activity, StringDecoder.decode("", ""),source);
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
