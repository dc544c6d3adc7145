/*
 * Checks ModeConvertUtil's conversions from watch sleep events to per-day sleep records, and from
 * cloud weather days to watch weather entries. The default time zone is pinned for the whole class
 * to one with a daylight-saving change inside the test night, and is put back afterwards, so the
 * results do not depend on the machine's zone.
 */
package cn.appscomm.presenter.util;

import static org.junit.Assert.assertEquals;

import com.obmedex.watch.cloudlibrary.entity.WeatherInfoDetail;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cn.appscomm.bluetooth.mode.SleepBT;
import cn.appscomm.bluetooth.mode.WeatherBT;
import cn.appscomm.db.mode.SleepDB;

public class ModeConvertUtilTest {

    private static TimeZone zone;

    @BeforeClass
    public static void fixZone() {
        zone = TimeZone.getDefault();
        // This must run before any Calendar is built, because at() builds its Calendars in the
        // default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    }

    @AfterClass
    public static void restore() {
        TimeZone.setDefault(zone);
    }

    private static Calendar at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the seconds and milliseconds, so the start and end times compare exactly
        // with the record's.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, day, hour, minute);
        return calendar;
    }

    /**
     * A night entered by hand (ActivityAddSleepUI) becomes one record of the waking day; the
     * clocks go forward that night, so 22:30 to 06:45 is 7 h 15 min asleep.
     */
    @Test
    public void manualSleepBecomesOneRecord() {
        Calendar bed = at(9, 22, 30);
        Calendar awake = at(10, 6, 45);
        List<SleepDB> list = ModeConvertUtil.sleepBTToSleepDBList(Arrays.asList(
                new SleepBT(SleepBT.TYPE_START, TimeUtil.getTimeStamp8TZByCalendar(bed)),
                new SleepBT(SleepBT.TYPE_LIGHT, TimeUtil.getTimeStamp8TZByCalendar(bed)),
                new SleepBT(SleepBT.TYPE_END, TimeUtil.getTimeStamp8TZByCalendar(awake))));
        assertEquals(1, list.size());
        SleepDB sleepDB = list.get(0);
        // On the wall clock, 22:30 to 06:45 is 8 h 15 min, or 495 minutes; the skipped hour leaves
        // 435.
        assertEquals(435, sleepDB.getTotal());
        assertEquals("2024-03-10", sleepDB.getDate());
        assertEquals(bed.getTimeInMillis(), sleepDB.getStartTime());
        assertEquals(awake.getTimeInMillis(), sleepDB.getEndTime());
    }

    /** Awake time inside a session is not sleep; events are taken in time order. */
    @Test
    public void awakeTimeIsLeftOutOfTheTotal() {
        // The events are listed out of order. Sorted, the session runs from 0 to 4000, with deep
        // sleep from 600, awake from 1800 and light from 2400, in seconds.
        List<SleepDB> list = ModeConvertUtil.sleepBTToSleepDBList(Arrays.asList(
                new SleepBT(SleepBT.TYPE_END, 4000),
                new SleepBT(SleepBT.TYPE_START, 0),
                new SleepBT(SleepBT.TYPE_DEEP, 600),
                new SleepBT(SleepBT.TYPE_AWAKE, 1800),
                new SleepBT(SleepBT.TYPE_LIGHT, 2400)));
        assertEquals(1, list.size());
        assertEquals(20, list.get(0).getDeep());
        assertEquals(10, list.get(0).getAwake());
        // Deep is 1200 s, or 20 min, and awake is 600 s, or 10 min; the total is the 4000 s span
        // minus the 600 s awake, 3400 s, which is 56 whole minutes.
        assertEquals(56, list.get(0).getTotal());
    }

    /** The watch gets at most the asked number of days, in Fahrenheit when Celsius is off. */
    @Test
    public void weatherForTheWatch() {
        WeatherInfoDetail day = new WeatherInfoDetail("Bern, CH", "2024-03-10", 1, 20.0, 30.0);
        List<WeatherBT> list = ModeConvertUtil.weatherInfoDetailToWeatherBTList(
                Arrays.asList(day, day, day, day, day), false, 4);
        assertEquals(4, list.size());
        assertEquals(68, list.get(0).lowTemperature);
        // 20 °C is 68 °F and 30 °C is 86 °F.
        assertEquals(86, list.get(0).highTemperature);
    }
}
