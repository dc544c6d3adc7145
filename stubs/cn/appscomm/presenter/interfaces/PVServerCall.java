/*
 * Replaces part of the watch vendor's SDK for this app: the cloud interface, declared from the
 * app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

import com.obmedex.watch.cloudlibrary.entity.City;
import com.obmedex.watch.cloudlibrary.entity.SupportedWeatherType;

import java.util.Calendar;

import cn.appscomm.db.mode.SleepDB;

/**
 * Requests to the cloud (implemented by {@code PServer}). Results come back through the
 * {@link PVServerCallback}; {@link #getImage()} answers by EventBus and {@link #checkNetWork()}
 * at once.
 */
public interface PVServerCall {

    /** Logs in and keeps e-mail, password, token, account id and auto-login in the preferences. */
    void login(String email, String password, PVServerCallback pvServerCallback);

    void register(String email, String password, PVServerCallback pvServerCallback);

    /** Result {@code Object[]{Boolean exists}}. */
    void checkAccountIsExist(String email, PVServerCallback pvServerCallback);

    void modifyPassword(String newPassword, PVServerCallback pvServerCallback);

    /** Asks the cloud to mail the account of this e-mail a link to set a new password. */
    void forgetPassword(String email, PVServerCallback pvServerCallback);

    void resendEmail(PVServerCallback pvServerCallback);

    void changeEmail(String newEmail, PVServerCallback pvServerCallback);

    void accountMigration(String code, PVServerCallback pvServerCallback);

    /** Loads the profile into the preferences. */
    void getUserInfo(PVServerCallback pvServerCallback);

    void setUserInfo(String name, int gender, String birthday, float height, float weight, int unit,
                     String country, String extra, PVServerCallback pvServerCallback);

    /** Takes the callback first, unlike the other requests. */
    void setUserDetail(PVServerCallback pvServerCallback, String firstName, String lastName, String timeZone,
                       String locale);

    void uploadImage(String path, PVServerCallback pvServerCallback);

    /** Result {@code Object[]{List<DeviceDetails>}}. */
    void getPairDevice(PVServerCallback pvServerCallback);

    void pair(PVServerCallback pvServerCallback);

    void unPair(PVServerCallback pvServerCallback);

    /** Banner images; the result is posted as UIModuleCallBackInfo "MSG_TYPE_UPDATE_ACTIVITY_IMAGE". */
    void getImage();

    void addSleepData(Calendar day, SleepDB sleepDB, PVServerCallback pvServerCallback);

    /** Result {@code Object[]{String "-1&avg,minute&bpm,...", Calendar day}}; "" when the day has none. */
    void getHeartRateData(Calendar day, PVServerCallback pvServerCallback);

    /**
     * One kind of uploaded sport data over a period, result {@code Object[]{String}}: comma-separated
     * values, as GET_SPORT_DETAIL_DATA_DAY (dateType 0: 24 hours of the day), _WEEK (1: the 7 days,
     * Monday first, of the day's week) or _MONTH (2: each day of the day's month). sportType: 0
     * steps, 1 distance (m), 2 calories (1/1000 kcal), 5 sport time (min).
     */
    void getSportDetailData(Calendar day, int dateType, int sportType, PVServerCallback pvServerCallback);

    /** Result {@code Object[]{List<City>}} as GET_CITY_BY_OBMEDEX. */
    void getCityListByCityName(String cityName, PVServerCallback pvServerCallback);

    /** Result {@code Object[]{City}} as GET_CITY_BY_ENGLISH: the city of that English name. */
    void getCityByEnglishName(String cityName, PVServerCallback pvServerCallback);

    /** Result {@code Object[]{List<WeatherInfoDetail>}} as GET_WEATHER_BY_LATITUDE_LONGITUDE. */
    void getWeather(double latitude, double longitude, SupportedWeatherType supportedWeatherType,
                    PVServerCallback pvServerCallback);

    /** Result {@code Object[]{List<WeatherInfoDetail>}} as GET_WEATHER_BY_CITY. */
    void getWeather(City city, SupportedWeatherType supportedWeatherType, PVServerCallback pvServerCallback);

    /** Whether the phone has a network connection. */
    boolean checkNetWork();
}
