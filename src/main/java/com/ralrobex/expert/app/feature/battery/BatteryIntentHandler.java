package com.ralrobex.expert.app.feature.battery;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.ralrobex.expert.lib.utils.Transformer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BatteryIntentHandler implements Transformer<Intent, Void> {
    public final BatteryActivity activity;

    public BatteryIntentHandler(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void apply(Intent intent) {
        BatteryActivity.Companion companion = BatteryActivity.Companion;
        BatteryViewModel viewModel = this.activity.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BatteryRefreshTask(viewModel));
        return null;
    }
}
