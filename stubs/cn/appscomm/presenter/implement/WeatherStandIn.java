/*
 * Stands in for the forecast service behind the watch vendor's cloud, which cannot be had: a
 * small fixed list of cities and forecasts computed from the place and the date alone (no real
 * weather).
 */
package cn.appscomm.presenter.implement;

import com.obmedex.watch.cloudlibrary.entity.City;
import com.obmedex.watch.cloudlibrary.entity.WeatherInfoDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.appscomm.presenter.util.TimeUtil;

/**
 * City look-ups in {@link #CITIES} and made-up forecasts. A forecast day's temperatures follow
 * the latitude and the season (southern seasons reversed) with a day-to-day swing, and its
 * weather code is one of {@link #CLEAR}, {@link #CLOUDY}, {@link #RAIN}, {@link #SNOW}; the same
 * place and date always give the same forecast.
 */
public class WeatherStandIn {

    public static final int CLEAR = 0;
    public static final int CLOUDY = 1;
    public static final int RAIN = 2;
    public static final int SNOW = 3;

    /** Days in a forecast, today first. */
    public static final int FORECAST_DAYS = 5;

    /** The app's default weather city. */
    public static final String DEFAULT_CITY = "London";

    /** "City, Country", latitude, longitude. */
    private static final Object[][] CITIES = {
            {"London, United Kingdom", 51.5074, -0.1278},
            {"Geneva, Switzerland", 46.2044, 6.1432},
            {"Zurich, Switzerland", 47.3769, 8.5417},
            {"Paris, France", 48.8566, 2.3522},
            {"Berlin, Germany", 52.5200, 13.4050},
            {"Madrid, Spain", 40.4168, -3.7038},
            {"Rome, Italy", 41.9028, 12.4964},
            {"Amsterdam, Netherlands", 52.3676, 4.9041},
            {"Brussels, Belgium", 50.8503, 4.3517},
            {"Vienna, Austria", 48.2082, 16.3738},
            {"Stockholm, Sweden", 59.3293, 18.0686},
            {"Moscow, Russia", 55.7558, 37.6173},
            {"New York, United States", 40.7128, -74.0060},
            {"Los Angeles, United States", 34.0522, -118.2437},
            {"Toronto, Canada", 43.6532, -79.3832},
            {"Mexico City, Mexico", 19.4326, -99.1332},
            {"Sao Paulo, Brazil", -23.5505, -46.6333},
            {"Buenos Aires, Argentina", -34.6037, -58.3816},
            {"Cairo, Egypt", 30.0444, 31.2357},
            {"Johannesburg, South Africa", -26.2041, 28.0473},
            {"Dubai, United Arab Emirates", 25.2048, 55.2708},
            {"Mumbai, India", 19.0760, 72.8777},
            {"Beijing, China", 39.9042, 116.4074},
            {"Shanghai, China", 31.2304, 121.4737},
            {"Shenzhen, China", 22.5431, 114.0579},
            {"Hong Kong, China", 22.3193, 114.1694},
            {"Tokyo, Japan", 35.6762, 139.6503},
            {"Singapore, Singapore", 1.3521, 103.8198},
            {"Sydney, Australia", -33.8688, 151.2093},
    };

    private WeatherStandIn() {
    }

    /** Cities whose name (the part before the comma) contains the text, ignoring case; list order. */
    public static List<City> findCities(String text) {
        List<City> list = new ArrayList<>();
        String wanted = text == null ? "" : text.trim().toLowerCase(Locale.US);
        if (wanted.isEmpty()) {
            return list;
        }
        for (Object[] row : CITIES) {
            String name = (String) row[0];
            if (name.split(",")[0].toLowerCase(Locale.US).contains(wanted)) {
                list.add(city(row));
            }
        }
        return list;
    }

    /** The city whose name (before the comma) is the text, ignoring case, or null. */
    public static City cityByName(String text) {
        String wanted = text == null ? "" : text.split(",")[0].trim();
        for (Object[] row : CITIES) {
            if (((String) row[0]).split(",")[0].equalsIgnoreCase(wanted)) {
                return city(row);
            }
        }
        return null;
    }

    /** The listed city nearest to a place. */
    public static City nearestCity(double latitude, double longitude) {
        Object[] nearest = CITIES[0];
        double best = Double.MAX_VALUE;
        for (Object[] row : CITIES) {
            double distance = distance(latitude, longitude, (Double) row[1], (Double) row[2]);
            if (distance < best) {
                best = distance;
                nearest = row;
            }
        }
        return city(nearest);
    }

    private static City city(Object[] row) {
        return new City((String) row[0], (Double) row[1], (Double) row[2]);
    }

    /** Central angle between two places (radians). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** {@link #FORECAST_DAYS} days of forecast for a place, from today, named cityName. */
    public static List<WeatherInfoDetail> forecast(String cityName, double latitude, double longitude) {
        List<WeatherInfoDetail> list = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < FORECAST_DAYS; i++) {
            String date = TimeUtil.timeStampToString(day.getTimeInMillis(), 2);
            int dayOfYear = day.get(Calendar.DAY_OF_YEAR);
            // Yearly mean falls with latitude; the season swings more far from the equator and
            // peaks about 20 July in the north, 20 January in the south.
            double mean = 29 - 0.35 * Math.abs(latitude);
            double season = 0.2 * Math.abs(latitude) * Math.cos(2 * Math.PI * (dayOfYear - 201) / 365.0)
                    * (latitude >= 0 ? 1 : -1);
            int seed = seed(latitude, longitude, date);
            double swing = (seed % 7) - 3;
            double max = Math.round(mean + season + swing + 4);
            double min = Math.round(mean + season + swing - 4);
            int type = (seed / 7) % 3;
            if (type == RAIN && max <= 1) {
                type = SNOW;
            }
            list.add(new WeatherInfoDetail(cityName, date, type, min, max));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** A fixed non-negative number of the place (to 0.01 degree) and the date. */
    private static int seed(double latitude, double longitude, String date) {
        String key = Math.round(latitude * 100) + "/" + Math.round(longitude * 100) + "/" + date;
        int hash = 17;
        for (int i = 0; i < key.length(); i++) {
            hash = hash * 31 + key.charAt(i);
        }
        return (hash ^ (hash >>> 16)) & 0x7fffffff;
    }
}
