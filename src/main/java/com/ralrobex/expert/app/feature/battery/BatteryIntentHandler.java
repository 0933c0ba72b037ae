package com.ralrobex.expert.app.feature.battery;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.ralrobex.expert.lib.utils.Transformer;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.p1_2;

public final class BatteryIntentHandler implements Transformer {
    public final BatteryActivity activity;

    public BatteryIntentHandler(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        Intent intent = (Intent) obj;
        BatteryActivity.Companion companion = BatteryActivity.COMPANION;
        BatteryViewModel viewModel = (BatteryViewModel) this.activity.viewModel.getValue();
        k_2.b(ViewModelKt.getViewModelScope(viewModel), p1_2.b, null, new BatteryRefreshTask(viewModel, null), 2);
        return null;
    }
}
