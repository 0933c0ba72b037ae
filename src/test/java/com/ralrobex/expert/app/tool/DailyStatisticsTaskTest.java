/*
 * Tests of DailyStatisticsTask's once-a-day report. A Recorder set as Stats.instance captures the
 * values of each reportWithValues call. The last-report stamp in PreferenceStore is set to 0
 * before each test, and the real Stats is restored after it. One test waits for the scheduler
 * started with the app; the other runs the task directly with the stamp set to now and to a day
 * earlier.
 */
package com.ralrobex.expert.app.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.stats2.Stats;

import com.ralrobex.expert.app.StringDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import prefs.PreferenceStore;

/** The daily report of the notification, permission and switch states. */
@RunWith(RobolectricTestRunner.class)
public class DailyStatisticsTaskTest {
    /** Keeps the values of each report made on the given thread (null: any thread). */
    static final class Recorder extends Stats {
        /**
         * Copy-on-write because reports may be added on the scheduler's thread while the test
         * thread reads the size.
         */
        final List<String[]> reports = new CopyOnWriteArrayList<>();
        /**
         * In the direct-run test, this filter drops reports from the background scheduler, so the
         * counts of 0 and 3 stay exact.
         */
        final Thread only;

        Recorder(Thread only) {
            this.only = only;
        }

        @Override
        public void reportWithValues(String type, String action, String... values) {
            if (only == null || only == Thread.currentThread()) reports.add(values);
        }
    }

    /**
     * Same yyyy-MM-dd pattern the test expects as the last value of each report, in the default
     * time zone.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void noReportMadeYet() {
        // A stamp of 0 counts as no report made yet, so the first check sees a new day.
        PreferenceStore.putLong(StringDecoder.decode("", ""), null, 0L);
    }

    @After
    public void realStats() {
        // Cleared so later tests go back to the real Stats instead of a leftover Recorder.
        Stats.instance = null;
    }

    @Test
    public void theAppStartReportsTheThreeStatesWithTheDay() throws Exception {
        Recorder recorder = new Recorder(null);
        Stats.instance = recorder;
        // The scheduler started with the app makes its first check five seconds later
        for (int i = 0; i < 100 && recorder.reports.size() < 3; i++) Thread.sleep(100);
        // At least three, because the scheduler may report more before the loop ends.
        assertTrue(recorder.reports.size() >= 3);
        for (String[] values : recorder.reports) {
            assertEquals(today, values[values.length - 1]);
        }
    }

    @Test
    public void theReportIsMadeOnlyOnANewDay() {
        Recorder recorder = new Recorder(Thread.currentThread());
        Stats.instance = recorder;
        // A stamp of now is today, so the task reports nothing.
        PreferenceStore.putLong(StringDecoder.decode("", ""), null, System.currentTimeMillis());
        new DailyStatisticsTask().run();
        assertEquals(0, recorder.reports.size());

        // 86,400,000 ms is 24 hours back, a different calendar day, so the task reports all three
        // states once each.
        PreferenceStore.putLong(StringDecoder.decode("", ""), null, System.currentTimeMillis() - 86_400_000L);
        new DailyStatisticsTask().run();
        assertEquals(3, recorder.reports.size());
    }
}
