package app.promo;

import android.view.View;

public class NullActionOne implements ResultAction{

    public NullActionOne(){

    }

    @Override
    public int getIconRes(){
        return 0;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public int getSummaryRes() {
        return 0;
    }

    @Override
    public int getButtonTextRes() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getTarget() {
        return "";
    }
}
