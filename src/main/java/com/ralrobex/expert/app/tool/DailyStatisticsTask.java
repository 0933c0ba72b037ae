package com.ralrobex.expert.app.tool;

import android.text.TextUtils;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.log.Logger2;
import com.ralrobex.expert.lib.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import app.notification.PermissionManager;
import app.stats2.NormalReportTask;
import app.stats2.ReportScheduler;
import app.stats2.ReportTask;
import app.stats2.Stats;
import prefs.PreferenceStore;

class DailyStatisticsTask extends TimerTask {

    @Override
    public final void run() {
        long interval = PreferenceStore.getLong(StringDecoder.decode("", ""), null, 0L);
        Calendar preCalendar = Calendar.getInstance();
        Calendar theCalendar = Calendar.getInstance();
        theCalendar.setTimeInMillis(interval);
        //判断是当天还是第二天
        boolean isNextDay = preCalendar.get(Calendar.DAY_OF_YEAR) != theCalendar.get(Calendar.DAY_OF_YEAR);
        if (isNextDay) {
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.HOUR, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            Date earlyMorning = cal.getTime();
            String rightNow = new SimpleDateFormat("yyyy-MM-dd")
                    .format(earlyMorning);
            ReportScheduler scheduler = ReportScheduler.getInstance();
            String type = StringDecoder.decode("", "");
            String action = StringDecoder.decode("", "");
            sendNormalStatistics:
            {
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(rightNow)) {
                    CopyOnWriteArrayList<ReportTask> tasks = scheduler.tasks;
                    // A report with the same action, type and value is already queued
                    boolean exists = false;
                    for (int i = 0; i < tasks.size(); i++) {
                        NormalReportTask task = (NormalReportTask) tasks.get(i);
                        if (task.action.equals(action) && task.type.equals(type) && rightNow.equals(task.date)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        Logger2.debug("Statistics", "send type",
                                android.support.v4.media.h_2.C(type, " action :", action));
                        tasks.add(new NormalReportTask(action, type, rightNow, true));
                        scheduler.schedule();
                        break sendNormalStatistics;
                    }
                }
                Logger2.error("Statistics",
                        android.support.v4.media.h_2.k("sendNormalStatistics error!!, type:", type, " action:", action));
                scheduler.schedule();
            }
            String notifyEnabled;
            if (DeviceUtils.isNotificationEnable()) {
                notifyEnabled = StringDecoder.decode("", "");
            } else {
                notifyEnabled = StringDecoder.decode("", "");
            }
            Stats.getInstance().reportWithValues(StringDecoder.decode("", ""), StringDecoder.decode("", ""), notifyEnabled, rightNow);

            String radarModeSwitchEnabled;
            if (PermissionManager.Companion.getInstance().hasNotificationPermission()) {
                radarModeSwitchEnabled = StringDecoder.decode("", "");
            } else {
                radarModeSwitchEnabled = StringDecoder.decode("", "");
            }

            Stats.getInstance().reportWithValues(StringDecoder.decode("", ""), StringDecoder.decode("", ""), radarModeSwitchEnabled, rightNow);

            String changeSwitchEnabled;
            if (DeviceUtils.isChangeSwitchEnabled()) {
                changeSwitchEnabled = StringDecoder.decode("", "");
            } else {
                changeSwitchEnabled = StringDecoder.decode("", "");
            }
            Stats.getInstance().reportWithValues(StringDecoder.decode("", ""), StringDecoder.decode("", ""), changeSwitchEnabled, rightNow);
        }
    }

    public DailyStatisticsTask() {}
}
