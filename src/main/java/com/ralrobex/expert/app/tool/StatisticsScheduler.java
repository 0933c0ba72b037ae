package com.ralrobex.expert.app.tool;

import java.util.Timer;

public class StatisticsScheduler {

    public static void start() {
        new Timer().schedule(new DailyStatisticsTask(), 5000, 5 * 60 * 1000);
    }
}
