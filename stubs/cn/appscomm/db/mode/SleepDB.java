/*
 * Replaces part of the watch vendor's SDK for this app: the sleep record of the local database.
 */
package cn.appscomm.db.mode;

/**
 * One sleep session, filed under the day of waking. Times are milliseconds, durations minutes.
 * {@code detail} lists the state changes as "ms&state," with the states of
 * {@link cn.appscomm.bluetooth.mode.SleepBT} (0 light, 1 deep, 2 awake).
 */
public class SleepDB {

    private int id;
    /** Type-2 date "yyyy-MM-dd" of the day of waking. */
    private String date = "";
    private long startTime;
    private long endTime;
    /** Minutes asleep (light + deep). */
    private int total;
    private int deep;
    private int light;
    private int awake;
    private int awakeCount;
    private String detail = "";

    public SleepDB() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getAwake() {
        return awake;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }

    public int getAwakeCount() {
        return awakeCount;
    }

    public void setAwakeCount(int awakeCount) {
        this.awakeCount = awakeCount;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "SleepDB{id=" + id + ", date='" + date + "', startTime=" + startTime + ", endTime=" + endTime
                + ", total=" + total + ", deep=" + deep + ", light=" + light + ", awake=" + awake
                + ", awakeCount=" + awakeCount + ", detail='" + detail + "'}";
    }
}
