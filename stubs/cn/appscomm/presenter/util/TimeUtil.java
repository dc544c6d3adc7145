/*
 * Replaces part of the watch vendor's SDK for this app: its date and time helpers.
 */
package cn.appscomm.presenter.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats by number, and day arithmetic on "yyyy-MM-dd" (type-2) date strings. Weeks run
 * Monday to Sunday.
 * <p>
 * Format types (numeric ones in Locale.US digits, the others with month names in the phone's
 * language):
 * <pre>
 *  1 yyyy:MM:dd HH:mm:ss   (EXIF date-time)
 *  2 yyyy-MM-dd            (day key of the database and the preferences)
 *  4 HH:mm
 *  5 yyyy
 *  7 dd
 *  9 yyyy/MM/dd
 * 10 MMM d'th' yyyy        ("th" is replaced by the caller for 1st, 2nd, 3rd)
 * 11 MMM d
 * 12 dd MMMM yyyy
 * 14 yyyy年MM月dd日
 * 15 MMM
 * 16 MMMM yyyy
 * 19 yyyyMMdd_HHmmss       (photo file names)
 * 23 dd
 * 24 MMMM
 * </pre>
 * Any other number gives "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    /** Offset of the watch's time stamps, see {@link #getTimeStamp8TZByCalendar}. */
    private static final long EIGHT_HOURS_SECONDS = 8 * 60 * 60;

    /** A new formatter of the given type number. */
    public static SimpleDateFormat getSimpleDateFormatByType(int type) {
        switch (type) {
            case 1:
                return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
            case 2:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            case 4:
                return new SimpleDateFormat("HH:mm", Locale.US);
            case 5:
                return new SimpleDateFormat("yyyy", Locale.US);
            case 7:
            case 23:
                return new SimpleDateFormat("dd", Locale.US);
            case 9:
                return new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            case 10:
                return new SimpleDateFormat("MMM d'th' yyyy", Locale.getDefault());
            case 11:
                return new SimpleDateFormat("MMM d", Locale.getDefault());
            case 12:
                return new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            case 14:
                return new SimpleDateFormat("yyyy年MM月dd日", Locale.US);
            case 15:
                return new SimpleDateFormat("MMM", Locale.getDefault());
            case 16:
                return new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            case 19:
                return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
            case 24:
                return new SimpleDateFormat("MMMM", Locale.getDefault());
            default:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
    }

    /** Formats a time in milliseconds by type number (see the class comment). */
    public static String timeStampToString(long timeStamp, int type) {
        return getSimpleDateFormatByType(type).format(new Date(timeStamp));
    }

    /** Two digits at least: 5 gives "05", 12 gives "12". */
    public static String addZero(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * Whether the date (month 1..12; a day past the month's end rolls into the next month) is not
     * later than today.
     */
    public static boolean checkDateIsAvailable(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return date.getTimeInMillis() <= getDayStartTimeStamp(Calendar.getInstance());
    }

    /** Whether the calendar's day is today. */
    public static boolean checkIsToday(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** Days from startDate to date (both type 2); negative when date is earlier. */
    public static int getDayOfTwo(String startDate, String date) {
        return (int) ((parseDayUTC(date) - parseDayUTC(startDate)) / (24L * 60 * 60 * 1000));
    }

    /** Milliseconds of 00:00 of the calendar's day. */
    public static long getDayStartTimeStamp(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis();
    }

    /** dayStart plus the given minutes, in milliseconds. */
    public static long minToTimeStamp(long dayStart, int minutes) {
        return dayStart + minutes * 60L * 1000;
    }

    /** Milliseconds of 00:00 of the Monday of the date's week. */
    public static long getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return getDayStartTimeStamp(calendar);
    }

    /** Milliseconds of 23:59:59.999 of the Sunday of the date's week. */
    public static long getLastDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getFirstDayOfWeek(date));
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar.getTimeInMillis() - 1;
    }

    /** First day of the month of a type-2 date, as a type-2 date. */
    public static String getFirstDayOfMonth(String date) {
        Calendar calendar = parseDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return timeStampToString(calendar.getTimeInMillis(), 2);
    }

    /** Last day of the month of a type-2 date, as a type-2 date. */
    public static String getLastDayOfMonth(String date) {
        Calendar calendar = parseDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return timeStampToString(calendar.getTimeInMillis(), 2);
    }

    /**
     * The watch's time stamp of the calendar's wall-clock time: seconds since 1970 of that same
     * date and clock time in UTC+8. {@link #timeStamp8TZToMillis} turns it back.
     */
    public static long getTimeStamp8TZByCalendar(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        return utc.getTimeInMillis() / 1000 - EIGHT_HOURS_SECONDS;
    }

    /** Milliseconds of a watch time stamp, read as wall-clock time of the phone's time zone. */
    public static long timeStamp8TZToMillis(long timeStamp8TZ) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis((timeStamp8TZ + EIGHT_HOURS_SECONDS) * 1000);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH),
                utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND));
        return local.getTimeInMillis();
    }

    /** A type-2 date as a Calendar at 00:00 of the phone's time zone. */
    private static Calendar parseDay(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(getSimpleDateFormatByType(2).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + date, e);
        }
        return calendar;
    }

    /** A type-2 date as milliseconds of 00:00 UTC, so that days are always 24 hours apart. */
    private static long parseDayUTC(String date) {
        SimpleDateFormat format = getSimpleDateFormatByType(2);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + date, e);
        }
    }
}
