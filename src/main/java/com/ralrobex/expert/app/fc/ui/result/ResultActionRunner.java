package com.ralrobex.expert.app.fc.ui.result;

import app.ui.BaseBindingActivity;
import flow.Callback;
import kotlin.Unit;

public final class ResultActionRunner implements Callback {
    public final int index;
    public final ResultActivity screen;

    public ResultActionRunner(ResultActivity screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        BaseBindingActivity baseBindingActivity = this.screen;
        switch (i) {
            case 0:
                baseBindingActivity.navigatedAway = true;
                return Unit.INSTANCE;
            case 1:
                baseBindingActivity.navigatedAway = true;
                return Unit.INSTANCE;
            default:
                baseBindingActivity.navigatedAway = true;
                return Unit.INSTANCE;
        }
    }
}
