/*
 * An immutable value: the constructor sets all three fields once, and the getters only read them.
 */
package com.obmedex.watch.cloudlibrary.entity;

/**
 * A geocoded city: its name "City, Country" and its coordinates.
 */
public class City {

    private String cityName;
    /**
     * No range check is made here: any double is kept exactly as given.
     */
    private double latitude;
    private double longitude;

    public City(String cityName, double latitude, double longitude) {
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
