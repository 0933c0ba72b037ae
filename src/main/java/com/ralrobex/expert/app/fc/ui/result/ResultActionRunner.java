package com.ralrobex.expert.app.fc.ui.result;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResultActionRunner implements Function0<Unit> {
    public final int index;
    public final ResultActivity screen;

    public ResultActionRunner(ResultActivity screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        int i = this.index;
        ResultActivity baseBindingActivity = this.screen;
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
