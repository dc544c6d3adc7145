/*
 * Replaces part of the watch vendor's SDK for this app: the local database interface. The app
 * never names it (only BaseUI's field pvDbCall uses it); the name follows its siblings.
 */
package cn.appscomm.presenter.interfaces;

import android.util.SparseArray;

import java.util.Calendar;
import java.util.List;

import cn.appscomm.db.mode.HeartRateDB;
import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.db.mode.SportDB;

/**
 * Records kept on the phone (implemented by {@code PDB}). Days are type-2 date strings
 * ("yyyy-MM-dd", {@code TimeUtil.timeStampToString(ms, 2)}). Lists are never null.
 */
public interface PVDBCall {

    /** Sport records of the days from startDate to endDate inclusive, one per day, by date. */
    List<SportDB> getSportAndSportCache(String startDate, String endDate);

    /** Sleep records of one day (the day of waking), by start time. */
    List<SleepDB> getSleepList(String date);

    /**
     * Sleep records of the week holding {@code day}, keyed 0..6 by weekday (every key present,
     * lists maybe empty). mondayFirst true: key 0 is Monday; false: key 0 is Sunday.
     */
    SparseArray<List<SleepDB>> getWeekDetailSleep(Calendar day, boolean mondayFirst);

    /** Sleep records of the month holding {@code day}, keyed 0..(days - 1) by day of month - 1. */
    SparseArray<List<SleepDB>> getMonthDetailSleep(Calendar day);

    /** Heart-rate row of one day (at most one). */
    List<HeartRateDB> getHeartRateList(String date);

    /**
     * Stores a day of heart-rate data. When the day already has a row, the given detail, submit,
     * avg (if above 0) and flag are merged into it; empty fields keep the stored ones.
     */
    void addHeartRate(HeartRateDB heartRateDB);

    /** All reminders, by id. */
    List<ReminderDB> getReminderList();

    int getReminderCount();

    void delAllReminder();

    // Writes for the watch stand-in and the cloud replacement

    /** Stores the sport record of its day, replacing any stored one of that day. */
    void saveSport(SportDB sportDB);

    /** Replaces the sleep records of one day with the given ones (their date is set to it). */
    void saveSleepList(String date, List<SleepDB> sleepDBList);

    /** Stores a new reminder and returns its id (also set on the object). */
    int addReminder(ReminderDB reminderDB);

    /** Overwrites the stored reminder with the same id. */
    void changeReminder(ReminderDB reminderDB);

    void delReminder(int id);
}
