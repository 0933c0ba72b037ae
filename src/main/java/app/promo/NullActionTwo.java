package app.promo;

import android.view.View;

public class NullActionTwo implements ResultAction{

    public NullActionTwo(){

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
        return 2;
    }

    @Override
    public String getTarget() {
        return "";
    }
}
