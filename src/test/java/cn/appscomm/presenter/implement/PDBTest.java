/*
 * Exercises the shared PDB singleton under Robolectric. Each test saves records through PDB's add
 * or save methods and reads them back through its date-range, day, week and month queries,
 * checking selection, ordering, keying and merging.
 */
package cn.appscomm.presenter.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import cn.appscomm.db.mode.HeartRateDB;
import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.db.mode.SportDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The local database: records found by day, week and month; heart-rate merge; reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class PDBTest {

    private final PDB db = PDB.INSTANCE;

    /**
     * Only date and step are set; the other fields keep SportDB's defaults.
     */
    private static SportDB sport(String date, int step) {
        SportDB sportDB = new SportDB();
        sportDB.setDate(date);
        sportDB.setStep(step);
        return sportDB;
    }

    /**
     * Every session lasts 3600 of startTime's units, and all sessions go into one saveSleepList
     * call under the given date key.
     */
    private void sleep(String date, long... startTimes) {
        List<SleepDB> list = new ArrayList<>();
        for (long startTime : startTimes) {
            SleepDB sleepDB = new SleepDB();
            sleepDB.setStartTime(startTime);
            sleepDB.setEndTime(startTime + 3600);
            list.add(sleepDB);
        }
        db.saveSleepList(date, list);
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the seconds and milliseconds left over from now, and the noon hour keeps
        // the moment away from midnight; month is zero-based, hence the Calendar constants.
        calendar.clear();
        calendar.set(year, month, dayOfMonth, 12, 0);
        return calendar;
    }

    /** The sport records of a date range, both ends included, one per day in date order. */
    @Test
    public void sportRangeIncludesBothEndsInDateOrder() {
        db.saveSport(sport("2024-03-13", 3));
        db.saveSport(sport("2024-03-10", 10));
        db.saveSport(sport("2024-03-11", 1));
        // This is a second save for the same date, and the query returns a single record for that
        // date with the later step count, 11, so the later save wins.
        db.saveSport(sport("2024-03-11", 11));
        db.saveSport(sport("2024-03-14", 14));

        // Of five saves on four dates, the days just before and after the range are left out, and
        // the range's first and last days remain.
        List<SportDB> list = db.getSportAndSportCache("2024-03-11", "2024-03-13");
        assertEquals(2, list.size());
        assertEquals("2024-03-11", list.get(0).getDate());
        assertEquals(11, list.get(0).getStep());
        assertEquals("2024-03-13", list.get(1).getDate());
    }

    /** The sleep records of one day, by start time; another day's stay out. */
    @Test
    public void sleepListOfADayByStartTime() {
        // The sessions are saved out of order and expected back in ascending start order.
        sleep("2024-03-12", 2000, 1000);
        sleep("2024-03-13", 3000);

        List<SleepDB> list = db.getSleepList("2024-03-12");
        assertEquals(2, list.size());
        assertEquals(1000, list.get(0).getStartTime());
        assertEquals(2000, list.get(1).getStartTime());
    }

    /** A week's sleep keyed 0..6 from Monday (or from Sunday), every key present. */
    @Test
    public void weekSleepKeyedByWeekday() {
        sleep("2024-03-13", 1000); // a Wednesday

        // The reference day is the Saturday of that week. With Monday first, the Wednesday is key
        // 2, and key 3, the Thursday, holds an empty list rather than null.
        SparseArray<List<SleepDB>> mondayFirst = db.getWeekDetailSleep(day(2024, Calendar.MARCH, 16), true);
        assertEquals(7, mondayFirst.size());
        assertEquals(1, mondayFirst.get(2).size());
        assertTrue(mondayFirst.get(3).isEmpty());

        SparseArray<List<SleepDB>> sundayFirst = db.getWeekDetailSleep(day(2024, Calendar.MARCH, 16), false);
        // With Sunday first, the same Wednesday moves to key 3.
        assertEquals(1, sundayFirst.get(3).size());
    }

    /** A month's sleep keyed 0..(days - 1) by day of month - 1. */
    @Test
    public void monthSleepKeyedByDayOfMonth() {
        sleep("2024-02-15", 1000);
        sleep("2024-03-01", 2000);

        SparseArray<List<SleepDB>> month = db.getMonthDetailSleep(day(2024, Calendar.FEBRUARY, 3));
        // The reference month is a leap February, so there are 29 keys; the record of day 15 lands
        // in key 14, and the record of the next month's first day does not spill into key 28.
        assertEquals(29, month.size());
        assertEquals(1, month.get(14).size());
        assertTrue(month.get(28).isEmpty());
    }

    /** A day's second heart-rate record merges into its row; its empty fields keep the stored ones. */
    @Test
    public void heartRateOfADayMergesIntoOneRow() {
        HeartRateDB first = new HeartRateDB();
        first.setDate("2024-03-12");
        first.setDetail("60,61");
        first.setAvg(60);
        db.addHeartRate(first);
        HeartRateDB second = new HeartRateDB();
        second.setDate("2024-03-12");
        // The second record carries only submit and the submit flag, with no detail or average.
        second.setSubmit("70");
        second.setFlag(HeartRateDB.FLAG_SUBMIT);
        db.addHeartRate(second);

        List<HeartRateDB> list = db.getHeartRateList("2024-03-12");
        // One row remains, holding the first record's detail and average and the second record's
        // submit.
        assertEquals(1, list.size());
        assertEquals("60,61", list.get(0).getDetail());
        assertEquals("70", list.get(0).getSubmit());
        assertEquals(60, list.get(0).getAvg());
    }

    /** Reminders are counted, and all of them go at once. */
    @Test
    public void remindersCountedAndDeletedTogether() {
        db.addReminder(new ReminderDB());
        db.addReminder(new ReminderDB());
        assertEquals(2, db.getReminderCount());
        assertEquals(2, db.getReminderList().size());

        db.delAllReminder();
        assertEquals(0, db.getReminderCount());
        // After deletion the list is empty rather than null.
        assertEquals(Collections.emptyList(), db.getReminderList());
    }
}
