/*
 * Replaces part of the watch vendor's SDK for this app: the daily sport record of the local
 * database.
 */
package cn.appscomm.db.mode;

/**
 * Sport of one day. The detail strings hold 24 comma-separated per-hour values (index = hour of
 * day); the totals are their sums. Distance is in metres, calories in 1/1000 kcal, sport time in
 * minutes. A new record is an empty day: totals 0 and details of 24 zeros.
 */
public class SportDB {

    /** 24 per-hour zeros. */
    public static final String EMPTY_DETAIL = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";

    private int id;
    /** Type-2 date "yyyy-MM-dd". */
    private String date = "";
    private int step;
    private int distance;
    private int calories;
    private int sportTime;
    private String stepDetail = EMPTY_DETAIL;
    private String distanceDetail = EMPTY_DETAIL;
    private String caloriesDetail = EMPTY_DETAIL;
    private String sportTimeDetail = EMPTY_DETAIL;

    public SportDB() {
    }

    /** Sets the four totals to 0. */
    public void clearTotalValue() {
        step = 0;
        distance = 0;
        calories = 0;
        sportTime = 0;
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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public String getStepDetail() {
        return stepDetail;
    }

    public void setStepDetail(String stepDetail) {
        this.stepDetail = stepDetail;
    }

    public String getDistanceDetail() {
        return distanceDetail;
    }

    public void setDistanceDetail(String distanceDetail) {
        this.distanceDetail = distanceDetail;
    }

    public String getCaloriesDetail() {
        return caloriesDetail;
    }

    public void setCaloriesDetail(String caloriesDetail) {
        this.caloriesDetail = caloriesDetail;
    }

    public String getSportTimeDetail() {
        return sportTimeDetail;
    }

    public void setSportTimeDetail(String sportTimeDetail) {
        this.sportTimeDetail = sportTimeDetail;
    }

    @Override
    public String toString() {
        return "SportDB{id=" + id + ", date='" + date + "', step=" + step + ", distance=" + distance
                + ", calories=" + calories + ", sportTime=" + sportTime + ", stepDetail='" + stepDetail
                + "', distanceDetail='" + distanceDetail + "', caloriesDetail='" + caloriesDetail
                + "', sportTimeDetail='" + sportTimeDetail + "'}";
    }
}
