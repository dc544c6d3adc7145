/*
 * Replaces part of the watch vendor's SDK for this app: the daily heart-rate record of the local
 * database.
 */
package cn.appscomm.db.mode;

/**
 * Heart rate of one day. {@code detail} (downloaded from the cloud) and {@code submit} (synced
 * from the watch) are lists "minute&bpm," with minutes from 00:00 of the day.
 */
public class HeartRateDB {

    /** Row synced from the watch (submit). */
    public static final int FLAG_SUBMIT = 0;
    /** Row holding data downloaded from the cloud (detail). */
    public static final int FLAG_DETAIL = 1;

    private int id;
    /** Type-2 date "yyyy-MM-dd". */
    private String date = "";
    private int avg;
    private String detail = "";
    private String submit = "";
    private int flag = FLAG_SUBMIT;

    public HeartRateDB() {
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

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSubmit() {
        return submit;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "HeartRateDB{id=" + id + ", date='" + date + "', avg=" + avg + ", detail='" + detail
                + "', submit='" + submit + "', flag=" + flag + "}";
    }
}
