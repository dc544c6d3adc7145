/*
 * Replaces part of the watch vendor's SDK for this app: one forecast day as sent to the watch.
 */
package cn.appscomm.bluetooth.mode;

/**
 * One day of forecast for the watch; temperatures in the unit the app chose (Celsius or
 * Fahrenheit), rounded.
 */
public class WeatherBT {

    /** Type-2 date "yyyy-MM-dd". */
    public String date;
    /** Weather code as the cloud gives it. */
    public int weatherType;
    public int lowTemperature;
    public int highTemperature;

    public WeatherBT(String date, int weatherType, int lowTemperature, int highTemperature) {
        this.date = date;
        this.weatherType = weatherType;
        this.lowTemperature = lowTemperature;
        this.highTemperature = highTemperature;
    }

    @Override
    public String toString() {
        return "WeatherBT{date='" + date + "', weatherType=" + weatherType + ", low=" + lowTemperature
                + ", high=" + highTemperature + "}";
    }
}
