package app.promo;

import android.view.View;

public interface ResultAction {

    int getIconRes();

    int getTitleRes();

    int getSummaryRes();

    int getButtonTextRes();

    void onClick(View v);

    boolean isEnabled();

    // 0 for a real action, other values for placeholder entries
    int getType();

    String getTarget();

}
