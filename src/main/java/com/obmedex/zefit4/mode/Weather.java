/*
 * Serializable as a whole because its list is an ArrayList of WeatherInfoDetail, which is itself
 * Serializable. Every field is public and is read and written directly by the screens.
 */
package com.obmedex.zefit4.mode;

import com.obmedex.watch.cloudlibrary.entity.WeatherInfoDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * State of the weather settings screen: a city chosen by hand or the phone's position, the
 * temperature unit and the forecast days last received. It travels to the city search screen and
 * back in the screen bundle ("weather").
 */
public class Weather implements Serializable {

    /**
     * Latitude and longitude hold this value until a position is known; no real coordinate can
     * be 360.
     */
    public static final double NO_POSITION = 360;

    /**
     * clearData keeps this field, like isAuto and temperatureUnit; only the forecast and the
     * position are reset.
     */
    public String city;
    /** True: the position comes from the phone; false: {@link #city} was chosen by hand. */
    public boolean isAuto;
    /**
     * clearData resets latitude and longitude together, so after it both are NO_POSITION.
     */
    public double latitude = NO_POSITION;
    public double longitude = NO_POSITION;
    /** The same boolean the preferences keep and sendWeather takes. */
    public boolean temperatureUnit;
    /** Forecast days, the first one today; empty until a query answers. */
    public List<WeatherInfoDetail> weatherInfoDetailList = new ArrayList<>();

    /**
     * Forgets the forecast and the position, so that the next query starts again from the
     * current mode.
     */
    public void clearData() {
        // clear() empties the same list object, so any other reference to it sees it empty too.
        weatherInfoDetailList.clear();
        latitude = NO_POSITION;
        longitude = NO_POSITION;
    }

    @Override
    public String toString() {
        return "Weather{city='" + city + "', isAuto=" + isAuto + ", latitude=" + latitude
                + ", longitude=" + longitude + ", temperatureUnit=" + temperatureUnit
                + ", days=" + weatherInfoDetailList.size() + "}";
    }
}
