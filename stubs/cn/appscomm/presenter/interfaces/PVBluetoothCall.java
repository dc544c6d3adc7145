/*
 * Replaces part of the watch vendor's SDK for this app: the watch interface, declared from the
 * app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

import java.util.List;

import cn.appscomm.bluetooth.mode.ReminderBT;
import cn.appscomm.bluetooth.mode.WeatherBT;

/**
 * Commands to the watch (implemented by {@code PBluetooth}). Each asynchronous command reports
 * through its {@link PVBluetoothCallback}; values the watch reports, and values a SET command
 * sent, are kept in the preferences ({@link PVSPCall}) before success is reported, because the
 * screens re-read them from there.
 */
public interface PVBluetoothCall {

    /** syncType flag of {@link #syncBluetoothData}: also fetch heart-rate data. */
    int SYNC_TYPE_GET_HEART_RATE = 1;

    void startService();

    void endService();

    void resetService();

    boolean isConnect();

    void connect(String mac);

    void connectByScan();

    void disConnect();

    void clearSendCommand();

    boolean checkContainSyncCommand();

    boolean checkContainPageCommand();

    /** Binds the watch; success = BIND_SUCCESS. */
    void bindDevice(PVBluetoothCallback pvBluetoothCallback, int type, String mac);

    /** Pulls sport, sleep and heart-rate records into the local DB; SYNC_SUCCESS / SYNC_FAIL. */
    void syncBluetoothData(PVBluetoothCallback pvBluetoothCallback, int syncType, boolean manual);

    /** Milliseconds of the latest live heart-rate reading, 0 if none. */
    long getRealTimeHeartRateTime();

    int getRealTimeHeartRateValue();

    void getBatteryPower(PVBluetoothCallback pvBluetoothCallback);

    /** Success = GET_DEVICE_VERSION. */
    void getDeviceVersionAfterOTA(PVBluetoothCallback pvBluetoothCallback);

    void restoreFactory(PVBluetoothCallback pvBluetoothCallback);

    void setLanguage(PVBluetoothCallback pvBluetoothCallback, String language);

    void setUnit(PVBluetoothCallback pvBluetoothCallback, int unit);

    void setUserInfo(PVBluetoothCallback pvBluetoothCallback, int gender, int age, float height, float weight);

    void setStepGoal(PVBluetoothCallback pvBluetoothCallback, int stepGoal);

    void setDistanceGoal(PVBluetoothCallback pvBluetoothCallback, int distanceGoal);

    void setCaloriesGoal(PVBluetoothCallback pvBluetoothCallback, int caloriesGoal);

    void setSportTimeGoal(PVBluetoothCallback pvBluetoothCallback, int sportTimeGoal);

    void setSleepGoal(PVBluetoothCallback pvBluetoothCallback, int sleepGoal);

    void setDateTime(PVBluetoothCallback pvBluetoothCallback, int year, int month, int day, int hour, int minute,
                     int second, int a, int b, int timeZoneSign, int timeZoneHour, int timeZoneMinute);

    void getTimeZone(PVBluetoothCallback pvBluetoothCallback);

    void setTimeZone(PVBluetoothCallback pvBluetoothCallback, int sign, int hour, int minute, String cityCountry);

    void getTimeSurfaceSetting(PVBluetoothCallback pvBluetoothCallback);

    /** 255 leaves a value unchanged. */
    void setTimeSurfaceSetting(PVBluetoothCallback pvBluetoothCallback, int dateFormat, int timeFormat,
                               int batteryShow, int lunarFormat, int screenFormat, int backgroundStyle,
                               int sportDataShow, int usernameFormat);

    void getSwitchSetting(PVBluetoothCallback pvBluetoothCallback);

    void setSwitchSetting(PVBluetoothCallback pvBluetoothCallback, int switchType, boolean on);

    void getShockMode(PVBluetoothCallback pvBluetoothCallback);

    void setShockMode(PVBluetoothCallback pvBluetoothCallback, int notificationType, int shockMode);

    void getDoNotDisturb(PVBluetoothCallback pvBluetoothCallback);

    void setDoNotDisturb(PVBluetoothCallback pvBluetoothCallback, boolean on, int startHour, int startMin,
                         int endHour, int endMin);

    void getAutoSleep(PVBluetoothCallback pvBluetoothCallback);

    void setAutoSleep(PVBluetoothCallback pvBluetoothCallback, int bedHour, int bedMin, int awakeHour,
                      int awakeMin, int cycle);

    void getInactivityAlert(PVBluetoothCallback pvBluetoothCallback);

    void setInactivityAlert(PVBluetoothCallback pvBluetoothCallback, int on, int cycle, int interval,
                            int startHour, int startMin, int endHour, int endMin);

    void getSnoozeTime(PVBluetoothCallback pvBluetoothCallback);

    void setSnoozeTime(PVBluetoothCallback pvBluetoothCallback, int snoozeTime);

    // The advanced choices: each a code the watch keeps under its preference key (SPKey)

    void getCaloriesType(PVBluetoothCallback pvBluetoothCallback);

    /** 0 active calories, 1 total (active and resting). */
    void setCaloriesType(PVBluetoothCallback pvBluetoothCallback, int caloriesType);

    void getRaiseWake(PVBluetoothCallback pvBluetoothCallback);

    /** 0 off, 1 on. */
    void setRaiseWake(PVBluetoothCallback pvBluetoothCallback, int raiseWake);

    void getWearingHabits(PVBluetoothCallback pvBluetoothCallback);

    /** 0 left wrist, 1 right wrist. */
    void setWearingHabits(PVBluetoothCallback pvBluetoothCallback, int wrist);

    void getLeftHandMode(PVBluetoothCallback pvBluetoothCallback);

    /** 0 off, 1 on. */
    void setLeftHandMode(PVBluetoothCallback pvBluetoothCallback, int leftHandMode);

    void getPowerOffMode(PVBluetoothCallback pvBluetoothCallback);

    /** 0 off, 1 on. */
    void setPowerOffMode(PVBluetoothCallback pvBluetoothCallback, int powerOffMode);

    void getNotificationTextSize(PVBluetoothCallback pvBluetoothCallback);

    /** 0 small, 1 medium, 2 large. */
    void setNotificationTextSize(PVBluetoothCallback pvBluetoothCallback, int textSize);

    void getNightMode(PVBluetoothCallback pvBluetoothCallback);

    /** 0 off, 1 on. */
    void setNightMode(PVBluetoothCallback pvBluetoothCallback, int nightMode);

    void getHeartRateAlarmThreshold(PVBluetoothCallback pvBluetoothCallback);

    void setHeartRateAlarmThreshold(PVBluetoothCallback pvBluetoothCallback, int on, int min, int max);

    void getAutoHeartRateFrequency(PVBluetoothCallback pvBluetoothCallback);

    /** 0 = off. */
    void setAutoHeartRateFrequency(PVBluetoothCallback pvBluetoothCallback, int frequency);

    /** Success = NEW_REMINDER; the reminder is also stored in the local DB. */
    void addReminder(PVBluetoothCallback pvBluetoothCallback, ReminderBT reminderBT);

    /** Success = CHANGE_REMINDER; the stored reminder is changed too. */
    void changeReminder(PVBluetoothCallback pvBluetoothCallback, ReminderBT oldReminderBT, ReminderBT newReminderBT);

    /** Success = DEL_REMINDER; the stored reminder is deleted too. */
    void delReminder(PVBluetoothCallback pvBluetoothCallback, ReminderBT reminderBT);

    void sendWeather(PVBluetoothCallback pvBluetoothCallback, String city, boolean temperatureUnit,
                     List<WeatherBT> weatherBTList);

    /** Payload int[]{count, crc1, crc2, ...}. */
    void getCustomizeCountCRC(PVBluetoothCallback pvBluetoothCallback);

    /** mode 0 all, 1 those of the given CRCs; texts go to preference keys "customize_reply1..10". */
    void getCustomizeReply(PVBluetoothCallback pvBluetoothCallback, int mode, int[] crcs, int count);

    /** action 0 add, 1 change, 2 delete; success = SET_CUSTOMIZE_REPLY_ADD / _CHG / _DEL. */
    void setCustomizeReply(PVBluetoothCallback pvBluetoothCallback, int action, int index, int crc, String content);

    /** Payload long[]{imageCount, flashAddress}. */
    void getCustomizeWatchFace(PVBluetoothCallback pvBluetoothCallback, byte[] crc);

    /** Payload long[]{imageCount, flashAddress}. */
    void setCustomizeWatchFace(PVBluetoothCallback pvBluetoothCallback, boolean hasImage, byte[] crc,
                               byte[] heartRateXY, byte[] stepXY, byte[] caloriesXY, byte[] distanceXY,
                               byte[] dateXY, int dial, byte[] weatherXY, boolean secondHand, byte[] batteryXY,
                               byte[] sportTimeXY);

    void setTranSpeed(PVBluetoothCallback pvBluetoothCallback, int speed);

    /** action 1 keep turning, 0 stop, 2 enter hand-adjust mode (WATCH_MOVE_UNLOCK), 3 leave it. */
    void watchMoveKeep(PVBluetoothCallback pvBluetoothCallback, boolean minuteHand, boolean clockwise, int action);

    void watchMoveOne(PVBluetoothCallback pvBluetoothCallback, boolean minuteHand, boolean clockwise, int action);

    void sendTakePhotoResponse();
}
