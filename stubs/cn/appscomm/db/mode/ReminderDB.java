/*
 * Replaces part of the watch vendor's SDK for this app: the reminder record of the local database.
 */
package cn.appscomm.db.mode;

import java.io.Serializable;

/**
 * A reminder stored on the watch. Weekly reminders have a weekday mask {@code cycle} (bit 0 =
 * Monday) and year/month/day 0; one-off reminders have cycle 0 and a date (month 1..12).
 */
public class ReminderDB implements Serializable {

    private int id;
    private int type;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int cycle;
    private boolean enabled = true;
    private String content = "";

    public ReminderDB() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ReminderDB{id=" + id + ", type=" + type + ", date=" + year + "-" + month + "-" + day + ", time="
                + hour + ":" + min + ", cycle=" + cycle + ", enabled=" + enabled + ", content='" + content + "'}";
    }
}
