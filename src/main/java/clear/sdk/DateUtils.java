package clear.sdk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    public static final long getTodayStartMillis() {
        // Shifts by the raw offset, truncates to midnight, then shifts back, which leaves out daylight
        // saving. In UTC+8 the offset is 28800000, so the result is 16:00 UTC, which is local
        // midnight.
        return (System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()) / 86400000L * 86400000L - TimeZone.getDefault().getRawOffset();
    }

    public static long getLastWeekStartMillis() {
        Calendar cal = Calendar.getInstance();
        // The first day must be set before DAY_OF_WEEK, so that Sunday resolves to the end of the
        // Monday-based week one week back. Milliseconds keep their current value.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.WEEK_OF_MONTH, -1);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }
    public static String formatYearWeek(long timeMillis) {
        // Near the year's end the calendar year and the week number can disagree, e.g. a
        // late-December day in week 1 gives "year:1".
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String year = yearFormat.format(new Date(timeMillis));
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTimeInMillis(timeMillis);
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        return year + ":" + week;
    }
}
