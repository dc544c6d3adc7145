/*
 * Replaces part of the watch vendor's SDK for this app: the local database of sport, sleep,
 * heart-rate and reminder records, kept in SQLite.
 */
package cn.appscomm.presenter.implement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.appscomm.db.mode.HeartRateDB;
import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.PresenterAppContext;
import cn.appscomm.presenter.interfaces.PVDBCall;
import cn.appscomm.presenter.util.TimeUtil;

/**
 * {@link PVDBCall} over the SQLite database {@value #DB_NAME} of the context kept by
 * {@link PresenterAppContext}. One sport row and at most one heart-rate row per day; sleep rows
 * per session; reminders by id. Values go into SQL as parameters.
 */
public enum PDB implements PVDBCall {
    INSTANCE;

    public static final String DB_NAME = "appscomm.db";

    private static final String T_SPORT = "sport";
    private static final String T_SLEEP = "sleep";
    private static final String T_HEART_RATE = "heart_rate";
    private static final String T_REMINDER = "reminder";

    private final ContextDatabase database = new ContextDatabase(DB_NAME,
            "CREATE TABLE " + T_SPORT + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT UNIQUE NOT NULL,"
                    + " step INTEGER, distance INTEGER, calories INTEGER, sportTime INTEGER, stepDetail TEXT,"
                    + " distanceDetail TEXT, caloriesDetail TEXT, sportTimeDetail TEXT)",
            "CREATE TABLE " + T_SLEEP + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL,"
                    + " startTime INTEGER, endTime INTEGER, total INTEGER, deep INTEGER, light INTEGER, awake INTEGER,"
                    + " awakeCount INTEGER, detail TEXT)",
            "CREATE TABLE " + T_HEART_RATE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " date TEXT UNIQUE NOT NULL, avg INTEGER, detail TEXT, submit TEXT, flag INTEGER)",
            "CREATE TABLE " + T_REMINDER + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER,"
                    + " year INTEGER, month INTEGER, day INTEGER, hour INTEGER, min INTEGER, cycle INTEGER,"
                    + " enabled INTEGER, content TEXT)");

    private SQLiteDatabase db() {
        return database.get();
    }

    // ---------------------------------------------------------------- sport

    @Override
    public List<SportDB> getSportAndSportCache(String startDate, String endDate) {
        List<SportDB> list = new ArrayList<>();
        try (Cursor cursor = db().query(T_SPORT, null, "date >= ? AND date <= ?", new String[]{startDate, endDate},
                null, null, "date")) {
            while (cursor.moveToNext()) {
                SportDB sportDB = new SportDB();
                sportDB.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                sportDB.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                sportDB.setStep(cursor.getInt(cursor.getColumnIndexOrThrow("step")));
                sportDB.setDistance(cursor.getInt(cursor.getColumnIndexOrThrow("distance")));
                sportDB.setCalories(cursor.getInt(cursor.getColumnIndexOrThrow("calories")));
                sportDB.setSportTime(cursor.getInt(cursor.getColumnIndexOrThrow("sportTime")));
                sportDB.setStepDetail(ContextDatabase.sportDetail(cursor, "stepDetail"));
                sportDB.setDistanceDetail(ContextDatabase.sportDetail(cursor, "distanceDetail"));
                sportDB.setCaloriesDetail(ContextDatabase.sportDetail(cursor, "caloriesDetail"));
                sportDB.setSportTimeDetail(ContextDatabase.sportDetail(cursor, "sportTimeDetail"));
                list.add(sportDB);
            }
        }
        return list;
    }

    @Override
    public void saveSport(SportDB sportDB) {
        ContentValues values = new ContentValues();
        values.put("date", sportDB.getDate());
        values.put("step", sportDB.getStep());
        values.put("distance", sportDB.getDistance());
        values.put("calories", sportDB.getCalories());
        values.put("sportTime", sportDB.getSportTime());
        values.put("stepDetail", sportDB.getStepDetail());
        values.put("distanceDetail", sportDB.getDistanceDetail());
        values.put("caloriesDetail", sportDB.getCaloriesDetail());
        values.put("sportTimeDetail", sportDB.getSportTimeDetail());
        db().insertWithOnConflict(T_SPORT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---------------------------------------------------------------- sleep

    @Override
    public List<SleepDB> getSleepList(String date) {
        return querySleep("date = ?", new String[]{date});
    }

    private List<SleepDB> querySleep(String selection, String[] args) {
        List<SleepDB> list = new ArrayList<>();
        try (Cursor cursor = db().query(T_SLEEP, null, selection, args, null, null, "startTime")) {
            while (cursor.moveToNext()) {
                SleepDB sleepDB = new SleepDB();
                sleepDB.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                sleepDB.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                sleepDB.setStartTime(cursor.getLong(cursor.getColumnIndexOrThrow("startTime")));
                sleepDB.setEndTime(cursor.getLong(cursor.getColumnIndexOrThrow("endTime")));
                sleepDB.setTotal(cursor.getInt(cursor.getColumnIndexOrThrow("total")));
                sleepDB.setDeep(cursor.getInt(cursor.getColumnIndexOrThrow("deep")));
                sleepDB.setLight(cursor.getInt(cursor.getColumnIndexOrThrow("light")));
                sleepDB.setAwake(cursor.getInt(cursor.getColumnIndexOrThrow("awake")));
                sleepDB.setAwakeCount(cursor.getInt(cursor.getColumnIndexOrThrow("awakeCount")));
                String detail = cursor.getString(cursor.getColumnIndexOrThrow("detail"));
                sleepDB.setDetail(detail == null ? "" : detail);
                list.add(sleepDB);
            }
        }
        return list;
    }

    @Override
    public SparseArray<List<SleepDB>> getWeekDetailSleep(Calendar day, boolean mondayFirst) {
        Calendar start = (Calendar) day.clone();
        int firstDay = mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY;
        int offset = (start.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        start.add(Calendar.DAY_OF_MONTH, -offset);
        return sleepByDay(start, 7);
    }

    @Override
    public SparseArray<List<SleepDB>> getMonthDetailSleep(Calendar day) {
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        return sleepByDay(start, start.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Sleep records of {@code count} days from {@code start}, keyed 0..count-1. */
    private SparseArray<List<SleepDB>> sleepByDay(Calendar start, int count) {
        SparseArray<List<SleepDB>> sparseArray = new SparseArray<>();
        Calendar each = (Calendar) start.clone();
        for (int i = 0; i < count; i++) {
            sparseArray.put(i, getSleepList(TimeUtil.timeStampToString(each.getTimeInMillis(), 2)));
            each.add(Calendar.DAY_OF_MONTH, 1);
        }
        return sparseArray;
    }

    @Override
    public void saveSleepList(String date, List<SleepDB> sleepDBList) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete(T_SLEEP, "date = ?", new String[]{date});
            for (SleepDB sleepDB : sleepDBList) {
                sleepDB.setDate(date);
                ContentValues values = new ContentValues();
                values.put("date", date);
                values.put("startTime", sleepDB.getStartTime());
                values.put("endTime", sleepDB.getEndTime());
                values.put("total", sleepDB.getTotal());
                values.put("deep", sleepDB.getDeep());
                values.put("light", sleepDB.getLight());
                values.put("awake", sleepDB.getAwake());
                values.put("awakeCount", sleepDB.getAwakeCount());
                values.put("detail", sleepDB.getDetail());
                sleepDB.setId((int) db.insert(T_SLEEP, null, values));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ---------------------------------------------------------------- heart rate

    @Override
    public List<HeartRateDB> getHeartRateList(String date) {
        List<HeartRateDB> list = new ArrayList<>();
        try (Cursor cursor = db().query(T_HEART_RATE, null, "date = ?", new String[]{date}, null, null, null)) {
            while (cursor.moveToNext()) {
                HeartRateDB heartRateDB = new HeartRateDB();
                heartRateDB.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                heartRateDB.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                heartRateDB.setAvg(cursor.getInt(cursor.getColumnIndexOrThrow("avg")));
                String detail = cursor.getString(cursor.getColumnIndexOrThrow("detail"));
                heartRateDB.setDetail(detail == null ? "" : detail);
                String submit = cursor.getString(cursor.getColumnIndexOrThrow("submit"));
                heartRateDB.setSubmit(submit == null ? "" : submit);
                heartRateDB.setFlag(cursor.getInt(cursor.getColumnIndexOrThrow("flag")));
                list.add(heartRateDB);
            }
        }
        return list;
    }

    @Override
    public synchronized void addHeartRate(HeartRateDB heartRateDB) {
        List<HeartRateDB> stored = getHeartRateList(heartRateDB.getDate());
        ContentValues values = new ContentValues();
        values.put("flag", heartRateDB.getFlag());
        if (!TextUtils.isEmpty(heartRateDB.getDetail())) {
            values.put("detail", heartRateDB.getDetail());
        }
        if (!TextUtils.isEmpty(heartRateDB.getSubmit())) {
            values.put("submit", heartRateDB.getSubmit());
        }
        if (heartRateDB.getAvg() > 0) {
            values.put("avg", heartRateDB.getAvg());
        }
        if (stored.isEmpty()) {
            values.put("date", heartRateDB.getDate());
            heartRateDB.setId((int) db().insert(T_HEART_RATE, null, values));
        } else {
            db().update(T_HEART_RATE, values, "date = ?", new String[]{heartRateDB.getDate()});
        }
    }

    // ---------------------------------------------------------------- reminders

    @Override
    public List<ReminderDB> getReminderList() {
        List<ReminderDB> list = new ArrayList<>();
        try (Cursor cursor = db().query(T_REMINDER, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                ReminderDB reminderDB = new ReminderDB();
                reminderDB.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                reminderDB.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                reminderDB.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                reminderDB.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                reminderDB.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                reminderDB.setHour(cursor.getInt(cursor.getColumnIndexOrThrow("hour")));
                reminderDB.setMin(cursor.getInt(cursor.getColumnIndexOrThrow("min")));
                reminderDB.setCycle(cursor.getInt(cursor.getColumnIndexOrThrow("cycle")));
                reminderDB.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) != 0);
                String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                reminderDB.setContent(content == null ? "" : content);
                list.add(reminderDB);
            }
        }
        return list;
    }

    @Override
    public int getReminderCount() {
        try (Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM " + T_REMINDER, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public void delAllReminder() {
        db().delete(T_REMINDER, null, null);
    }

    private static ContentValues reminderValues(ReminderDB reminderDB) {
        ContentValues values = new ContentValues();
        values.put("type", reminderDB.getType());
        values.put("year", reminderDB.getYear());
        values.put("month", reminderDB.getMonth());
        values.put("day", reminderDB.getDay());
        values.put("hour", reminderDB.getHour());
        values.put("min", reminderDB.getMin());
        values.put("cycle", reminderDB.getCycle());
        values.put("enabled", reminderDB.isEnabled() ? 1 : 0);
        values.put("content", reminderDB.getContent());
        return values;
    }

    @Override
    public int addReminder(ReminderDB reminderDB) {
        int id = (int) db().insert(T_REMINDER, null, reminderValues(reminderDB));
        reminderDB.setId(id);
        return id;
    }

    @Override
    public void changeReminder(ReminderDB reminderDB) {
        db().update(T_REMINDER, reminderValues(reminderDB), "id = ?", new String[]{String.valueOf(reminderDB.getId())});
    }

    @Override
    public void delReminder(int id) {
        db().delete(T_REMINDER, "id = ?", new String[]{String.valueOf(id)});
    }
}
