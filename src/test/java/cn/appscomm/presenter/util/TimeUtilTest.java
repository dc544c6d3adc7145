/*
 * Checks TimeUtil's date formatting, week and month bounds, day differences and the future-day
 * check. The default zone and locale are pinned for the class and restored afterwards: a zone with
 * daylight saving and an Arabic locale, so the tests run where locale digits and 23-hour days
 * could change the results.
 */
package cn.appscomm.presenter.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TimeUtilTest {

    private static TimeZone zone;
    private static Locale locale;

    @BeforeClass
    public static void fixZoneAndLocale() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Zurich"));
        Locale.setDefault(new Locale("ar", "EG"));
    }

    @AfterClass
    public static void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Unlike Calendar, this helper takes a 1-based month; clear zeroes the seconds and
        // milliseconds.
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    /**
     * Day keys of the database, the "HH:mm" the screens split and parse, the reminder date: ASCII
     * digits whatever the phone's language.
     */
    @Test
    public void numericFormatsAreParsedBackByTheScreens() {
        long time = at(2024, 3, 5, 7, 9);
        // The int selects the pattern: 2 gives the date with dashes, 4 gives hours and minutes,
        // and 9 gives the date with slashes.
        assertEquals("2024-03-05", TimeUtil.timeStampToString(time, 2));
        assertEquals("07:09", TimeUtil.timeStampToString(time, 4));
        assertEquals("2024/03/05", TimeUtil.timeStampToString(time, 9));
    }

    /** Week screens span Monday 00:00 to Sunday 23:59:59.999, around a DST change too. */
    @Test
    public void weekRunsMondayToSunday() {
        long sunday = at(2024, 3, 31, 12, 0);
        assertEquals(at(2024, 3, 25, 0, 0), TimeUtil.getFirstDayOfWeek(new java.util.Date(sunday)));
        // The week's last instant is one millisecond before the next Monday's midnight; in the
        // pinned zone the summer-time change falls on that Sunday.
        assertEquals(at(2024, 4, 1, 0, 0) - 1, TimeUtil.getLastDayOfWeek(new java.util.Date(sunday)));
    }

    /** Month screens index records by day difference from the first day, across the DST change. */
    @Test
    public void monthBoundsAndDayDifference() {
        assertEquals("2024-02-01", TimeUtil.getFirstDayOfMonth("2024-02-17"));
        assertEquals("2024-02-29", TimeUtil.getLastDayOfMonth("2024-02-17"));
        // March has one 23-hour day in this zone, so dividing the millisecond gap by 24 h would
        // give about 29.96, cut to 29, where the test expects 30.
        assertEquals(30, TimeUtil.getDayOfTwo("2024-03-01", "2024-03-31"));
    }

    /** "Next day" is refused for tomorrow, also when it is passed as day 32 of a month. */
    @Test
    public void nextDayIsAvailableOnlyUpToToday() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        assertEquals(true, TimeUtil.checkDateIsAvailable(year, month, day));
        // day + 1 can exceed the month's length; the rolled-over date, tomorrow, is expected to be
        // refused.
        assertEquals(false, TimeUtil.checkDateIsAvailable(year, month, day + 1));
        // Day 32 of January is read as a February day in the past, so it passes.
        assertEquals(true, TimeUtil.checkDateIsAvailable(2024, 1, 32));
    }
}
