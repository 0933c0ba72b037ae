package com.ralrobex.expert.app.fc.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.log.Logger2;
import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.lib.utils.Transformer;

import java.util.concurrent.CopyOnWriteArrayList;

public class BatteryUtils {
    public static final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            BatteryUtils.batteryIntent = intent;
            for (Transformer<Intent, Void> listener : batteryListeners) {
                listener.apply(intent);
            }
        }
    };
    public static final IntentFilter batteryFilter = new IntentFilter(StringDecoder.decode("", ""));
    public static Intent batteryIntent;
    public static final CopyOnWriteArrayList<Transformer<Intent, Void>> batteryListeners = new CopyOnWriteArrayList<>();

    public static Intent registerBatteryReceiver() {
        if (batteryIntent == null) {
            try {
                return AppContext.getInstance().registerReceiver(batteryReceiver, batteryFilter);
            } catch (Throwable th) {
            }
        }
        return batteryIntent;
    }

    public static double getReflectedBatteryValue() {
        double d;
        try {
            Object newInstance = Class.forName(StringDecoder.decode("", "")).getConstructor(new Class[]{Context.class}).newInstance(new Object[]{AppContext.getInstance()});
            d = (Double) Class.forName(StringDecoder.decode("", "")).getMethod(StringDecoder.decode("", ""), new Class[0]).invoke(newInstance, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
            d = 0.0d;
        }
        return d;
    }

    public static int getBatteryPercent() {
        Intent registerBatteryReceiver = registerBatteryReceiver();
        if (registerBatteryReceiver != null) {
            int intExtra = registerBatteryReceiver.getIntExtra(StringDecoder.decode("", ""), 0);
            int intExtra2 = registerBatteryReceiver.getIntExtra(StringDecoder.decode("", ""), 0);
            if (intExtra > 0) {
                return (intExtra2 * 100) / intExtra;
            }
        }
        return 0;
    }
}
