/*
 * Holds one forecast day. Only the city name can change after construction, through setCityName;
 * the date, code and temperatures stay as the constructor set them. No serialVersionUID is
 * declared, so Java derives one from the class itself, and adding or changing fields makes earlier
 * serialized instances unreadable.
 */
package com.obmedex.watch.cloudlibrary.entity;

import java.io.Serializable;

/**
 * One day of forecast: city, date ("yyyy-MM-dd"), weather code and temperatures in Celsius.
 * Serializable, as the app's weather settings carry a list of them in a bundle.
 */
public class WeatherInfoDetail implements Serializable {

    private String cityName;
    /**
     * Kept as the string it was given; it is never parsed or checked here.
     */
    private String date;
    /**
     * A plain int code; this class gives no meaning to its values.
     */
    private int weatherType;
    private double minTemperature;
    private double maxTemperature;

    public WeatherInfoDetail(String cityName, String date, int weatherType, double minTemperature,
                             double maxTemperature) {
        this.cityName = cityName;
        this.date = date;
        this.weatherType = weatherType;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDate() {
        return date;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    /**
     * Prints every field, with the temperatures labelled min and max.
     */
    @Override
    public String toString() {
        return "WeatherInfoDetail{cityName='" + cityName + "', date='" + date + "', weatherType=" + weatherType
                + ", min=" + minTemperature + ", max=" + maxTemperature + "}";
    }
}
