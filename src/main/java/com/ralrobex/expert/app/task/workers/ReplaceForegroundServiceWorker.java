package com.ralrobex.expert.app.task.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.notification.ForegroundNotifier;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.log.Logger2;

public class ReplaceForegroundServiceWorker extends Worker {

    public static final String LOG_TAG = StringDecoder.decode("", "");
    public static final String INPUT_KEY = StringDecoder.decode("", "");

    public ReplaceForegroundServiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        String input = getInputData().getString(INPUT_KEY);
        Logger2.debug(LOG_TAG, StringDecoder.decode("", "") + input);

        ForegroundNotifier.restartForeground();

        return new ListenableWorker.Result.Success();
    }
}
