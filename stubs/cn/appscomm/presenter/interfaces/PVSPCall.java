/*
 * Replaces part of the watch vendor's SDK for this app: the preference interface, declared from the
 * app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

/**
 * Settings, account and watch state kept on the phone (implemented by {@code PSP} over
 * SharedPreferences). The key each member reads or writes is in {@link cn.appscomm.sp.SPKey}.
 * An absent key gives the value handed in by {@code PresenterAppContext.init} for that key, else
 * "" / 0 / 0L / 0f / false, so String getters never return null.
 */
public interface PVSPCall {

    /** Removes one raw preference key. */
    void delSPValue(String key);

    /**
     * Reads a raw preference by type: 1 String ("" when absent), 2 Integer
     * ({@link cn.appscomm.sp.SPManager#DEFAULT_INT_VALUE} when absent), 3 Long (0L when absent).
     * Any other type gives the stored object, or null.
     */
    Object getSPValue(String key, int type);

    /** Writes a raw preference of the value's own type: String, Integer, Long, Boolean or Float. */
    void setSPValue(String key, Object value);

    // Account (written by the sign-in of the cloud replacement)
    String getAccountID();

    String getEmail();

    String getPassword();

    String getToken();

    boolean getAutoLogin();

    void setAutoLogin(boolean autoLogin);

    void setThirdPartLogin(boolean thirdPartLogin);

    String getCurrentDayValidateTime();

    void setCurrentDayValidateTime(String value);

    // Profile
    String getName();

    void setName(String name);

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    int getGender();

    void setGender(int gender);

    int getBirthdayYear();

    void setBirthdayYear(int year);

    int getBirthdayMonth();

    void setBirthdayMonth(int month);

    int getBirthdayDay();

    void setBirthdayDay(int day);

    float getHeight();

    void setHeight(float height);

    float getWeight();

    void setWeight(float weight);

    String getCountry();

    void setCountry(String country);

    /** 0 metric, 1 imperial. */
    int getUnit();

    void setUnit(int unit);

    /** 1 = 24 h, 2 = 12 h. */
    int getTimeFormat();

    void setTimeFormat(int timeFormat);

    int getDateFormat();

    void setDateFormat(int dateFormat);

    /** true = Celsius. */
    boolean getTemperatureUnit();

    void setTemperatureUnit(boolean temperatureUnit);

    // Goals
    int getStepGoal();

    void setStepGoal(int stepGoal);

    int getDistanceGoal();

    void setDistanceGoal(int distanceGoal);

    int getCaloriesGoal();

    void setCaloriesGoal(int caloriesGoal);

    int getSportTimeGoal();

    void setSportTimeGoal(int sportTimeGoal);

    /** Hours. */
    int getSleepGoal();

    void setSleepGoal(int sleepGoal);

    /** Type-2 date on which the goal popup was last shown, "" if never. */
    String getGoalAchievementStep();

    void setGoalAchievementStep(String date);

    String getGoalAchievementDistance();

    void setGoalAchievementDistance(String date);

    String getGoalAchievementCalories();

    void setGoalAchievementCalories(String date);

    String getGoalAchievementSportTime();

    void setGoalAchievementSportTime(String date);

    String getGoalAchievementSleep();

    void setGoalAchievementSleep(String date);

    // Home screen and app state
    /** Order of the home items as a string of single digits. */
    String getActivityViewSort();

    void setActivityViewSort(String activityViewSort);

    boolean getAutoSyncSwitch();

    void setAutoSyncSwitch(boolean autoSyncSwitch);

    long getLastSyncTime();

    void setLastSyncTime(long lastSyncTime);

    int getLastRealTimeHeartrate();

    void setLastRealTimeHeartrate(int heartRate);

    boolean getIsAlreadyExperience();

    void setIsAlreadyExperience(boolean alreadyExperience);

    long getLastExperienceTime();

    void setLastExperienceTime(long lastExperienceTime);

    void setLastSoftwareVersionCode(int versionCode);

    String getCityCountry();

    void setCityCountry(String cityCountry);

    String getWeatherCity();

    void setWeatherCity(String weatherCity);

    boolean getIsAutoWeather();

    void setIsAutoWeather(boolean autoWeather);

    // Bound watch
    String getWatchID();

    void setWatchID(String watchID);

    String getDeviceName();

    void setDeviceName(String deviceName);

    void setDeviceType(String deviceType);

    void setMAC(String mac);

    String getDeviceVersion();

    void setDeviceVersion(String deviceVersion);

    boolean getIsSupportHeartRate();

    void setIsSupportHeartRate(boolean supportHeartRate);

    boolean getIsSupportSportTime();

    /** Language last sent to the watch. */
    String getLanguage();

    int getBatteryPower();

    // Watch settings (written by the watch stand-in through setSPValue with the SPKey names)
    boolean getCallSwitch();

    boolean getMissCallSwitch();

    boolean getSMSSwitch();

    boolean getEmailSwitch();

    boolean getSocialSwitch();

    boolean getCalendarSwitch();

    boolean getAntiSwitch();

    int getCallShock();

    int getMissCallShock();

    int getSMSShock();

    int getEmailShock();

    int getSocialShock();

    int getCalendarShock();

    boolean getDoNotDisturbSwitch();

    int getDoNotDisturbStartHour();

    int getDoNotDisturbStartMin();

    int getDoNotDisturbEndHour();

    int getDoNotDisturbEndMin();

    boolean getAutoSleepSwitch();

    int getBedtimeHour();

    int getBedTimeMin();

    int getAwakeTimeHour();

    int getAwakeTimeMin();

    boolean getInactivityAlertSwitch();

    int getInactivityAlertInterval();

    int getInactivityAlertStartHour();

    int getInactivityAlertStartMin();

    int getInactivityAlertEndHour();

    int getInactivityAlertEndMin();

    /** Weekday bit mask, bit 0 = Monday. */
    int getInactivityAlertCycle();

    boolean getHeartRateAutoTrackSwitch();

    /** Minutes between automatic measurements. */
    int getHeartRateFrequency();

    boolean getHeartRateRangeAlertSwitch();

    int getHeartRateMin();

    int getHeartRateMax();

    /** Minutes. */
    int getSnoozeTime();

    int getBatteryShow();

    int getLunarFormat();

    int getScreenFormat();

    int getBackgroundStyle();

    int getSportDataShow();

    int getUsernameFormat();
}
