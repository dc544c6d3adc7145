/*
 * Replaces part of the watch vendor's SDK for this app: a reminder as sent to the watch.
 */
package cn.appscomm.bluetooth.mode;

/**
 * A reminder as the watch holds it. id 0 = not yet stored. Weekly: cycle = weekday mask (bit 0 =
 * Monday) and year/month/day 0; one-off: cycle 0 and a date (month 1..12).
 */
public class ReminderBT {

    public int id;
    public int type;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int min;
    public byte cycle;
    public boolean enabled;
    public String content;

    public ReminderBT(int id, int type, int year, int month, int day, int hour, int min, byte cycle,
                      boolean enabled, String content) {
        this.id = id;
        this.type = type;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.cycle = cycle;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public String toString() {
        return "ReminderBT{id=" + id + ", type=" + type + ", date=" + year + "-" + month + "-" + day + ", time="
                + hour + ":" + min + ", cycle=" + cycle + ", enabled=" + enabled + ", content='" + content + "'}";
    }
}
