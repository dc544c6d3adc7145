/*
 * Replaces part of the watch vendor's SDK for this app: the preferences, kept in Android's
 * SharedPreferences.
 */
package cn.appscomm.presenter.implement;

import android.content.Context;
import android.content.SharedPreferences;

import cn.appscomm.presenter.PresenterAppContext;
import cn.appscomm.presenter.interfaces.PVSPCall;
import cn.appscomm.sp.SPKey;
import cn.appscomm.sp.SPManager;

/**
 * {@link PVSPCall} over one SharedPreferences file of the context kept by
 * {@link PresenterAppContext}. Keys are the names in {@link SPKey} plus the app's raw keys. A key
 * never stored reads as its default from {@code PresenterAppContext.init} (defaultMap, then
 * stateSPMap), else "" / 0 / 0L / 0f / false; {@code getSPValue} falls back the same way, then
 * to "" (type 1), {@link SPManager#DEFAULT_INT_VALUE} (type 2) or 0L (type 3).
 */
public enum PSP implements PVSPCall {
    INSTANCE;

    /** Name of the preferences file. */
    public static final String SP_FILE_NAME = "presenter_sp";

    private static final int TYPE_STRING = 1;
    private static final int TYPE_INT = 2;
    private static final int TYPE_LONG = 3;

    private SharedPreferences sp() {
        return PresenterAppContext.INSTANCE.getContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value of a key, else its default from PresenterAppContext, else null. */
    private Object value(String key) {
        SharedPreferences sp = sp();
        if (sp.contains(key)) {
            return sp.getAll().get(key);
        }
        return PresenterAppContext.INSTANCE.getDefaultValue(key);
    }

    private String getString(String key) {
        Object value = value(key);
        return value == null ? "" : String.valueOf(value);
    }

    private int getInt(String key) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private long getLong(String key) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    private float getFloat(String key) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    private boolean getBoolean(String key) {
        Object value = value(key);
        return value instanceof Boolean && (Boolean) value;
    }

    /** Stores a value as its own type; null removes the key. */
    private void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    @Override
    public void delSPValue(String key) {
        sp().edit().remove(key).apply();
    }

    @Override
    public Object getSPValue(String key, int type) {
        Object value = value(key);
        switch (type) {
            case TYPE_STRING:
                return value == null ? "" : String.valueOf(value);
            case TYPE_INT:
                return value instanceof Number ? ((Number) value).intValue() : SPManager.DEFAULT_INT_VALUE;
            case TYPE_LONG:
                return value instanceof Number ? ((Number) value).longValue() : 0L;
            default:
                return value;
        }
    }

    @Override
    public void setSPValue(String key, Object value) {
        put(key, value);
    }

    @Override
    public String getAccountID() {
        return getString(SPKey.ACCOUNT_ID);
    }

    @Override
    public String getEmail() {
        return getString(SPKey.EMAIL);
    }

    @Override
    public String getPassword() {
        return getString(SPKey.PASSWORD);
    }

    @Override
    public String getToken() {
        return getString(SPKey.TOKEN);
    }

    @Override
    public boolean getAutoLogin() {
        return getBoolean(SPKey.AUTO_LOGIN);
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        put(SPKey.AUTO_LOGIN, autoLogin);
    }

    @Override
    public void setThirdPartLogin(boolean thirdPartLogin) {
        put(SPKey.THIRD_PART_LOGIN, thirdPartLogin);
    }

    @Override
    public String getCurrentDayValidateTime() {
        return getString(SPKey.CURRENT_DAY_VALIDATE_TIME);
    }

    @Override
    public void setCurrentDayValidateTime(String value) {
        put(SPKey.CURRENT_DAY_VALIDATE_TIME, value);
    }

    @Override
    public String getName() {
        return getString(SPKey.NAME);
    }

    @Override
    public void setName(String name) {
        put(SPKey.NAME, name);
    }

    @Override
    public String getFirstName() {
        return getString(SPKey.FIRST_NAME);
    }

    @Override
    public void setFirstName(String firstName) {
        put(SPKey.FIRST_NAME, firstName);
    }

    @Override
    public String getLastName() {
        return getString(SPKey.LAST_NAME);
    }

    @Override
    public void setLastName(String lastName) {
        put(SPKey.LAST_NAME, lastName);
    }

    @Override
    public int getGender() {
        return getInt(SPKey.GENDER);
    }

    @Override
    public void setGender(int gender) {
        put(SPKey.GENDER, gender);
    }

    @Override
    public int getBirthdayYear() {
        return getInt(SPKey.BIRTHDAY_YEAR);
    }

    @Override
    public void setBirthdayYear(int year) {
        put(SPKey.BIRTHDAY_YEAR, year);
    }

    @Override
    public int getBirthdayMonth() {
        return getInt(SPKey.BIRTHDAY_MONTH);
    }

    @Override
    public void setBirthdayMonth(int month) {
        put(SPKey.BIRTHDAY_MONTH, month);
    }

    @Override
    public int getBirthdayDay() {
        return getInt(SPKey.BIRTHDAY_DAY);
    }

    @Override
    public void setBirthdayDay(int day) {
        put(SPKey.BIRTHDAY_DAY, day);
    }

    @Override
    public float getHeight() {
        return getFloat(SPKey.HEIGHT);
    }

    @Override
    public void setHeight(float height) {
        put(SPKey.HEIGHT, height);
    }

    @Override
    public float getWeight() {
        return getFloat(SPKey.WEIGHT);
    }

    @Override
    public void setWeight(float weight) {
        put(SPKey.WEIGHT, weight);
    }

    @Override
    public String getCountry() {
        return getString(SPKey.COUNTRY);
    }

    @Override
    public void setCountry(String country) {
        put(SPKey.COUNTRY, country);
    }

    @Override
    public int getUnit() {
        return getInt(SPKey.UNIT);
    }

    @Override
    public void setUnit(int unit) {
        put(SPKey.UNIT, unit);
    }

    @Override
    public int getTimeFormat() {
        return getInt(SPKey.TIME_FORMAT);
    }

    @Override
    public void setTimeFormat(int timeFormat) {
        put(SPKey.TIME_FORMAT, timeFormat);
    }

    @Override
    public int getDateFormat() {
        return getInt(SPKey.DATE_FORMAT);
    }

    @Override
    public void setDateFormat(int dateFormat) {
        put(SPKey.DATE_FORMAT, dateFormat);
    }

    @Override
    public boolean getTemperatureUnit() {
        return getBoolean(SPKey.TEMPERATURE_UNIT);
    }

    @Override
    public void setTemperatureUnit(boolean temperatureUnit) {
        put(SPKey.TEMPERATURE_UNIT, temperatureUnit);
    }

    @Override
    public int getStepGoal() {
        return getInt(SPKey.STEP_GOAL);
    }

    @Override
    public void setStepGoal(int stepGoal) {
        put(SPKey.STEP_GOAL, stepGoal);
    }

    @Override
    public int getDistanceGoal() {
        return getInt(SPKey.DISTANCE_GOAL);
    }

    @Override
    public void setDistanceGoal(int distanceGoal) {
        put(SPKey.DISTANCE_GOAL, distanceGoal);
    }

    @Override
    public int getCaloriesGoal() {
        return getInt(SPKey.CALORIES_GOAL);
    }

    @Override
    public void setCaloriesGoal(int caloriesGoal) {
        put(SPKey.CALORIES_GOAL, caloriesGoal);
    }

    @Override
    public int getSportTimeGoal() {
        return getInt(SPKey.SPORT_TIME_GOAL);
    }

    @Override
    public void setSportTimeGoal(int sportTimeGoal) {
        put(SPKey.SPORT_TIME_GOAL, sportTimeGoal);
    }

    @Override
    public int getSleepGoal() {
        return getInt(SPKey.SLEEP_GOAL);
    }

    @Override
    public void setSleepGoal(int sleepGoal) {
        put(SPKey.SLEEP_GOAL, sleepGoal);
    }

    @Override
    public String getGoalAchievementStep() {
        return getString(SPKey.GOAL_ACHIEVEMENT_STEP);
    }

    @Override
    public void setGoalAchievementStep(String date) {
        put(SPKey.GOAL_ACHIEVEMENT_STEP, date);
    }

    @Override
    public String getGoalAchievementDistance() {
        return getString(SPKey.GOAL_ACHIEVEMENT_DISTANCE);
    }

    @Override
    public void setGoalAchievementDistance(String date) {
        put(SPKey.GOAL_ACHIEVEMENT_DISTANCE, date);
    }

    @Override
    public String getGoalAchievementCalories() {
        return getString(SPKey.GOAL_ACHIEVEMENT_CALORIES);
    }

    @Override
    public void setGoalAchievementCalories(String date) {
        put(SPKey.GOAL_ACHIEVEMENT_CALORIES, date);
    }

    @Override
    public String getGoalAchievementSportTime() {
        return getString(SPKey.GOAL_ACHIEVEMENT_SPORT_TIME);
    }

    @Override
    public void setGoalAchievementSportTime(String date) {
        put(SPKey.GOAL_ACHIEVEMENT_SPORT_TIME, date);
    }

    @Override
    public String getGoalAchievementSleep() {
        return getString(SPKey.GOAL_ACHIEVEMENT_SLEEP);
    }

    @Override
    public void setGoalAchievementSleep(String date) {
        put(SPKey.GOAL_ACHIEVEMENT_SLEEP, date);
    }

    @Override
    public String getActivityViewSort() {
        return getString(SPKey.ACTIVITY_VIEW_SORT);
    }

    @Override
    public void setActivityViewSort(String activityViewSort) {
        put(SPKey.ACTIVITY_VIEW_SORT, activityViewSort);
    }

    @Override
    public boolean getAutoSyncSwitch() {
        return getBoolean(SPKey.AUTO_SYNC_SWITCH);
    }

    @Override
    public void setAutoSyncSwitch(boolean autoSyncSwitch) {
        put(SPKey.AUTO_SYNC_SWITCH, autoSyncSwitch);
    }

    @Override
    public long getLastSyncTime() {
        return getLong(SPKey.LAST_SYNC_TIME);
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
        put(SPKey.LAST_SYNC_TIME, lastSyncTime);
    }

    @Override
    public int getLastRealTimeHeartrate() {
        return getInt(SPKey.LAST_REAL_TIME_HEART_RATE);
    }

    @Override
    public void setLastRealTimeHeartrate(int heartRate) {
        put(SPKey.LAST_REAL_TIME_HEART_RATE, heartRate);
    }

    @Override
    public boolean getIsAlreadyExperience() {
        return getBoolean(SPKey.IS_ALREADY_EXPERIENCE);
    }

    @Override
    public void setIsAlreadyExperience(boolean alreadyExperience) {
        put(SPKey.IS_ALREADY_EXPERIENCE, alreadyExperience);
    }

    @Override
    public long getLastExperienceTime() {
        return getLong(SPKey.LAST_EXPERIENCE_TIME);
    }

    @Override
    public void setLastExperienceTime(long lastExperienceTime) {
        put(SPKey.LAST_EXPERIENCE_TIME, lastExperienceTime);
    }

    @Override
    public void setLastSoftwareVersionCode(int versionCode) {
        put(SPKey.LAST_SOFTWARE_VERSION_CODE, versionCode);
    }

    @Override
    public String getCityCountry() {
        return getString(SPKey.CITY_COUNTRY);
    }

    @Override
    public void setCityCountry(String cityCountry) {
        put(SPKey.CITY_COUNTRY, cityCountry);
    }

    @Override
    public String getWeatherCity() {
        return getString(SPKey.WEATHER_CITY);
    }

    @Override
    public void setWeatherCity(String weatherCity) {
        put(SPKey.WEATHER_CITY, weatherCity);
    }

    @Override
    public boolean getIsAutoWeather() {
        return getBoolean(SPKey.IS_AUTO_WEATHER);
    }

    @Override
    public void setIsAutoWeather(boolean autoWeather) {
        put(SPKey.IS_AUTO_WEATHER, autoWeather);
    }

    @Override
    public String getWatchID() {
        return getString(SPKey.WATCH_ID);
    }

    @Override
    public void setWatchID(String watchID) {
        put(SPKey.WATCH_ID, watchID);
    }

    @Override
    public String getDeviceName() {
        return getString(SPKey.DEVICE_NAME);
    }

    @Override
    public void setDeviceName(String deviceName) {
        put(SPKey.DEVICE_NAME, deviceName);
    }

    @Override
    public void setDeviceType(String deviceType) {
        put(SPKey.DEVICE_TYPE, deviceType);
    }

    @Override
    public void setMAC(String mac) {
        put(SPKey.MAC, mac);
    }

    @Override
    public String getDeviceVersion() {
        return getString(SPKey.DEVICE_VERSION);
    }

    @Override
    public void setDeviceVersion(String deviceVersion) {
        put(SPKey.DEVICE_VERSION, deviceVersion);
    }

    @Override
    public boolean getIsSupportHeartRate() {
        return getBoolean(SPKey.IS_SUPPORT_HEART_RATE);
    }

    @Override
    public void setIsSupportHeartRate(boolean supportHeartRate) {
        put(SPKey.IS_SUPPORT_HEART_RATE, supportHeartRate);
    }

    @Override
    public boolean getIsSupportSportTime() {
        return getBoolean(SPKey.IS_SUPPORT_SPORT_TIME);
    }

    @Override
    public String getLanguage() {
        return getString(SPKey.LANGUAGE);
    }

    @Override
    public int getBatteryPower() {
        return getInt(SPKey.BATTERY_POWER);
    }

    @Override
    public boolean getCallSwitch() {
        return getBoolean(SPKey.CALL_SWITCH);
    }

    @Override
    public boolean getMissCallSwitch() {
        return getBoolean(SPKey.MISS_CALL_SWITCH);
    }

    @Override
    public boolean getSMSSwitch() {
        return getBoolean(SPKey.SMS_SWITCH);
    }

    @Override
    public boolean getEmailSwitch() {
        return getBoolean(SPKey.EMAIL_SWITCH);
    }

    @Override
    public boolean getSocialSwitch() {
        return getBoolean(SPKey.SOCIAL_SWITCH);
    }

    @Override
    public boolean getCalendarSwitch() {
        return getBoolean(SPKey.CALENDAR_SWITCH);
    }

    @Override
    public boolean getAntiSwitch() {
        return getBoolean(SPKey.ANTI_SWITCH);
    }

    @Override
    public int getCallShock() {
        return getInt(SPKey.CALL_SHOCK);
    }

    @Override
    public int getMissCallShock() {
        return getInt(SPKey.MISS_CALL_SHOCK);
    }

    @Override
    public int getSMSShock() {
        return getInt(SPKey.SMS_SHOCK);
    }

    @Override
    public int getEmailShock() {
        return getInt(SPKey.EMAIL_SHOCK);
    }

    @Override
    public int getSocialShock() {
        return getInt(SPKey.SOCIAL_SHOCK);
    }

    @Override
    public int getCalendarShock() {
        return getInt(SPKey.CALENDAR_SHOCK);
    }

    @Override
    public boolean getDoNotDisturbSwitch() {
        return getBoolean(SPKey.DO_NOT_DISTURB_SWITCH);
    }

    @Override
    public int getDoNotDisturbStartHour() {
        return getInt(SPKey.DO_NOT_DISTURB_START_HOUR);
    }

    @Override
    public int getDoNotDisturbStartMin() {
        return getInt(SPKey.DO_NOT_DISTURB_START_MIN);
    }

    @Override
    public int getDoNotDisturbEndHour() {
        return getInt(SPKey.DO_NOT_DISTURB_END_HOUR);
    }

    @Override
    public int getDoNotDisturbEndMin() {
        return getInt(SPKey.DO_NOT_DISTURB_END_MIN);
    }

    @Override
    public boolean getAutoSleepSwitch() {
        return getBoolean(SPKey.AUTO_SLEEP_SWITCH);
    }

    @Override
    public int getBedtimeHour() {
        return getInt(SPKey.BEDTIME_HOUR);
    }

    @Override
    public int getBedTimeMin() {
        return getInt(SPKey.BEDTIME_MIN);
    }

    @Override
    public int getAwakeTimeHour() {
        return getInt(SPKey.AWAKE_TIME_HOUR);
    }

    @Override
    public int getAwakeTimeMin() {
        return getInt(SPKey.AWAKE_TIME_MIN);
    }

    @Override
    public boolean getInactivityAlertSwitch() {
        return getBoolean(SPKey.INACTIVITY_ALERT_SWITCH);
    }

    @Override
    public int getInactivityAlertInterval() {
        return getInt(SPKey.INACTIVITY_ALERT_INTERVAL);
    }

    @Override
    public int getInactivityAlertStartHour() {
        return getInt(SPKey.INACTIVITY_ALERT_START_HOUR);
    }

    @Override
    public int getInactivityAlertStartMin() {
        return getInt(SPKey.INACTIVITY_ALERT_START_MIN);
    }

    @Override
    public int getInactivityAlertEndHour() {
        return getInt(SPKey.INACTIVITY_ALERT_END_HOUR);
    }

    @Override
    public int getInactivityAlertEndMin() {
        return getInt(SPKey.INACTIVITY_ALERT_END_MIN);
    }

    @Override
    public int getInactivityAlertCycle() {
        return getInt(SPKey.INACTIVITY_ALERT_CYCLE);
    }

    @Override
    public boolean getHeartRateAutoTrackSwitch() {
        return getBoolean(SPKey.HEART_RATE_AUTO_TRACK_SWITCH);
    }

    @Override
    public int getHeartRateFrequency() {
        return getInt(SPKey.HEART_RATE_FREQUENCY);
    }

    @Override
    public boolean getHeartRateRangeAlertSwitch() {
        return getBoolean(SPKey.HEART_RATE_RANGE_ALERT_SWITCH);
    }

    @Override
    public int getHeartRateMin() {
        return getInt(SPKey.HEART_RATE_MIN);
    }

    @Override
    public int getHeartRateMax() {
        return getInt(SPKey.HEART_RATE_MAX);
    }

    @Override
    public int getSnoozeTime() {
        return getInt(SPKey.SNOOZE_TIME);
    }

    @Override
    public int getBatteryShow() {
        return getInt(SPKey.BATTERY_SHOW);
    }

    @Override
    public int getLunarFormat() {
        return getInt(SPKey.LUNAR_FORMAT);
    }

    @Override
    public int getScreenFormat() {
        return getInt(SPKey.SCREEN_FORMAT);
    }

    @Override
    public int getBackgroundStyle() {
        return getInt(SPKey.BACKGROUND_STYLE);
    }

    @Override
    public int getSportDataShow() {
        return getInt(SPKey.SPORT_DATA_SHOW);
    }

    @Override
    public int getUsernameFormat() {
        return getInt(SPKey.USERNAME_FORMAT);
    }
}
