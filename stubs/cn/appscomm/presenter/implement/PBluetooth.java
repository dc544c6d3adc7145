/*
 * Stands in for the watch: the vendor SDK's watch commands, answered by the stand-in watch
 * (StandInWatch) held in memory instead of a device over Bluetooth Low Energy.
 */
package cn.appscomm.presenter.implement;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.appscomm.bluetooth.mode.ReminderBT;
import cn.appscomm.bluetooth.mode.WeatherBT;
import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.presenter.interfaces.PVBluetoothCall;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.appscomm.presenter.mode.UIModuleCallBackInfo;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.ModeConvertUtil;
import cn.appscomm.sp.SPKey;

/**
 * {@link PVBluetoothCall} over the {@link StandInWatch}. The connection needs the service started,
 * the phone's Bluetooth adapter on and the watch in range; {@code connect} connects at once. A
 * command takes effect on the watch when it is called, and is answered later through its
 * callback on the main thread: success with its {@link BluetoothCommandType} (and the payload of
 * GET_CUSTOMIZE_COUNT_CRC, GET_/SET_CUSTOMIZE_WATCH_FACE), or failure with it while not connected
 * or when the watch refuses. Values the screens read back are in the preferences before the
 * answer (see {@link StandInWatch}). A null callback gets no answer.
 */
public enum PBluetooth implements PVBluetoothCall {
    INSTANCE;

    private static final String TAG = "PBluetooth";

    /** Kinds of queued command, for checkContainSyncCommand and checkContainPageCommand. */
    private static final int KIND_COMMAND = 0;
    private static final int KIND_SYNC = 1;
    private static final int KIND_PAGE = 2;

    private boolean serviceStarted;
    /** MAC of the connected watch, null when not connected. */
    private String connectedMac;
    private int realTimeHeartRateValue;
    private long realTimeHeartRateTime;
    /** Answers posted and not yet delivered. */
    private final List<Answer> pending = new ArrayList<>();

    /** An answer to one command, delivered on the main thread. */
    private class Answer implements Runnable {
        final int kind;
        final PVBluetoothCallback callback;
        final BluetoothCommandType type;
        final boolean success;
        final Object[] objects;

        Answer(int kind, PVBluetoothCallback callback, BluetoothCommandType type, boolean success, Object[] objects) {
            this.kind = kind;
            this.callback = callback;
            this.type = type;
            this.success = success;
            this.objects = objects;
        }

        /** Done when the answer is delivered; returns whether the command succeeded. */
        boolean work() {
            return success;
        }

        /** Done after the callback. */
        void after(boolean succeeded) {
        }

        @Override
        public void run() {
            synchronized (INSTANCE) {
                pending.remove(this);
            }
            boolean succeeded = work();
            if (callback != null) {
                if (succeeded) {
                    callback.onSuccess(objects, type);
                } else {
                    callback.onFail(type == BluetoothCommandType.SYNC_SUCCESS ? BluetoothCommandType.SYNC_FAIL : type);
                }
            }
            after(succeeded);
        }
    }

    private static StandInWatch watch() {
        return StandInWatch.INSTANCE;
    }

    private synchronized void post(Answer answer) {
        pending.add(answer);
        StandInWatch.post(answer);
    }

    private void answer(PVBluetoothCallback callback, BluetoothCommandType type, boolean success, Object[] objects) {
        post(new Answer(KIND_COMMAND, callback, type, success, objects));
    }

    private void succeed(PVBluetoothCallback callback, BluetoothCommandType type) {
        answer(callback, type, true, null);
    }

    /** Whether the watch can be reached and takes commands; if not, the command's failure is answered. */
    private boolean reach(PVBluetoothCallback callback, BluetoothCommandType type) {
        if (isConnect() && !watch().isRefusing()) {
            return true;
        }
        LogUtil.i(TAG, type + " failed: " + (isConnect() ? "refused" : "not connected"));
        answer(callback, type, false, null);
        return false;
    }

    /** Stores a setting on the watch and in the preferences, then answers success. */
    private void setAndAnswer(PVBluetoothCallback callback, BluetoothCommandType type, String key, Object value) {
        setAll(callback, type, new String[]{key}, value);
    }

    /** Copies the watch's values of these keys into the preferences, then answers success. */
    private void getAndAnswer(PVBluetoothCallback callback, BluetoothCommandType type, String... keys) {
        if (reach(callback, type)) {
            watch().toPhone(keys);
            succeed(callback, type);
        }
    }

    /** Back to the start: stopped, disconnected, no queued answers, no live heart rate. */
    synchronized void reset() {
        clearSendCommand();
        serviceStarted = false;
        connectedMac = null;
        realTimeHeartRateValue = 0;
        realTimeHeartRateTime = 0;
    }

    /** A live heart rate pushed by the connected watch. */
    synchronized void receiveRealTimeHeartRate(int value, long time) {
        realTimeHeartRateValue = value;
        realTimeHeartRateTime = time;
    }

    // ------------------------------------------------------------ service and connection

    @Override
    public synchronized void startService() {
        serviceStarted = true;
    }

    @Override
    public synchronized void endService() {
        serviceStarted = false;
        connectedMac = null;
    }

    @Override
    public synchronized void resetService() {
        clearSendCommand();
        connectedMac = null;
        serviceStarted = true;
    }

    @Override
    public synchronized boolean isConnect() {
        if (connectedMac != null && !watch().reachable(connectedMac)) {
            LogUtil.i(TAG, "connection lost");
            connectedMac = null;
        }
        return connectedMac != null;
    }

    @Override
    public synchronized void connect(String mac) {
        if (serviceStarted && mac != null && watch().reachable(mac)) {
            connectedMac = mac.toUpperCase(Locale.US);
        } else {
            LogUtil.i(TAG, "connect " + mac + " failed");
        }
    }

    /** Connects to the bound watch, whose MAC is in the preferences. */
    @Override
    public void connectByScan() {
        String mac = (String) PSP.INSTANCE.getSPValue(SPKey.MAC, 1);
        if (!TextUtils.isEmpty(mac) && !isConnect()) {
            connect(mac);
        }
    }

    @Override
    public synchronized void disConnect() {
        connectedMac = null;
    }

    /** Drops the queued answers: their callbacks are not called. */
    @Override
    public synchronized void clearSendCommand() {
        for (Answer answer : pending) {
            StandInWatch.mainHandler().removeCallbacks(answer);
        }
        pending.clear();
    }

    @Override
    public boolean checkContainSyncCommand() {
        return containsKind(KIND_SYNC);
    }

    @Override
    public boolean checkContainPageCommand() {
        return containsKind(KIND_PAGE);
    }

    private synchronized boolean containsKind(int kind) {
        for (Answer answer : pending) {
            if (answer.kind == kind) {
                return true;
            }
        }
        return false;
    }

    /**
     * Succeeds for the connected watch's MAC, storing its watch ID, version and battery, and that
     * it counts active minutes (both models do).
     */
    @Override
    public void bindDevice(PVBluetoothCallback callback, int type, String mac) {
        if (!reach(callback, BluetoothCommandType.BIND_SUCCESS)) {
            return;
        }
        boolean success = watch().getMac().equalsIgnoreCase(mac);
        if (success) {
            PSP.INSTANCE.setWatchID(watch().getWatchId());
            PSP.INSTANCE.setSPValue(SPKey.IS_SUPPORT_SPORT_TIME, true);
            watch().toPhone(SPKey.DEVICE_VERSION, SPKey.BATTERY_POWER);
        }
        answer(callback, BluetoothCommandType.BIND_SUCCESS, success, null);
    }

    // ------------------------------------------------------------ records

    /**
     * Posts MSG_TYPE_SYNC_ING, then copies the watch's sport and sleep records (and, with
     * SYNC_TYPE_GET_HEART_RATE, its heart rate and live heart rate) into the local database, the
     * battery and version into the preferences, posts MSG_TYPE_UPDATE_SPORT_DATA and
     * MSG_TYPE_UPDATE_SLEEP_DATA, answers SYNC_SUCCESS (SYNC_FAIL if the connection is gone) and
     * posts MSG_TYPE_SYNC_SUCCESS and MSG_TYPE_SYNC_ALL_SUCCESS.
     */
    @Override
    public void syncBluetoothData(PVBluetoothCallback callback, final int syncType, boolean manual) {
        if (!reach(callback, BluetoothCommandType.SYNC_FAIL)) {
            return;
        }
        StandInWatch.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_SYNC_ING"));
            }
        });
        post(new Answer(KIND_SYNC, callback, BluetoothCommandType.SYNC_SUCCESS, true, null) {
            @Override
            boolean work() {
                if (!isConnect()) {
                    return false;
                }
                boolean withHeartRate = (syncType & SYNC_TYPE_GET_HEART_RATE) != 0;
                watch().copyRecordsToPhone(withHeartRate);
                if (withHeartRate && watch().getRealTimeHeartRateTime() > 0) {
                    receiveRealTimeHeartRate(watch().getRealTimeHeartRate(), watch().getRealTimeHeartRateTime());
                }
                watch().toPhone(SPKey.BATTERY_POWER, SPKey.DEVICE_VERSION);
                EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_UPDATE_SPORT_DATA"));
                EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_UPDATE_SLEEP_DATA"));
                return true;
            }

            @Override
            void after(boolean succeeded) {
                if (succeeded) {
                    UIModuleCallBackInfo info = new UIModuleCallBackInfo("MSG_TYPE_SYNC_SUCCESS");
                    info.bluetoothCommandType = BluetoothCommandType.SYNC_SUCCESS;
                    EventBus.getDefault().post(info);
                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_SYNC_ALL_SUCCESS"));
                }
            }
        });
    }

    @Override
    public synchronized long getRealTimeHeartRateTime() {
        return realTimeHeartRateTime;
    }

    @Override
    public synchronized int getRealTimeHeartRateValue() {
        return realTimeHeartRateValue;
    }

    // ------------------------------------------------------------ watch state

    @Override
    public void getBatteryPower(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_BATTERY_POWER, SPKey.BATTERY_POWER);
    }

    @Override
    public void getDeviceVersionAfterOTA(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_DEVICE_VERSION, SPKey.DEVICE_VERSION);
    }

    /** The watch's settings back to the factory's; its records, reminders and replies erased. */
    @Override
    public void restoreFactory(PVBluetoothCallback callback) {
        if (reach(callback, BluetoothCommandType.RESTORE_FACTORY)) {
            watch().factoryReset();
            succeed(callback, BluetoothCommandType.RESTORE_FACTORY);
        }
    }

    @Override
    public void setLanguage(PVBluetoothCallback callback, String language) {
        setAndAnswer(callback, BluetoothCommandType.SET_LANGUAGE, SPKey.LANGUAGE, language);
    }

    @Override
    public void setUnit(PVBluetoothCallback callback, int unit) {
        setAndAnswer(callback, BluetoothCommandType.SET_UNIT, SPKey.UNIT, unit);
    }

    @Override
    public void setUserInfo(PVBluetoothCallback callback, int gender, int age, float height, float weight) {
        if (reach(callback, BluetoothCommandType.SET_USER_INFO)) {
            watch().set(StandInWatch.KEY_USER_INFO, gender + "," + age + "," + height + "," + weight);
            succeed(callback, BluetoothCommandType.SET_USER_INFO);
        }
    }

    @Override
    public void setStepGoal(PVBluetoothCallback callback, int stepGoal) {
        setAndAnswer(callback, BluetoothCommandType.SET_STEP_GOAL, SPKey.STEP_GOAL, stepGoal);
    }

    @Override
    public void setDistanceGoal(PVBluetoothCallback callback, int distanceGoal) {
        setAndAnswer(callback, BluetoothCommandType.SET_DISTANCE_GOAL, SPKey.DISTANCE_GOAL, distanceGoal);
    }

    @Override
    public void setCaloriesGoal(PVBluetoothCallback callback, int caloriesGoal) {
        setAndAnswer(callback, BluetoothCommandType.SET_CALORIES_GOAL, SPKey.CALORIES_GOAL, caloriesGoal);
    }

    @Override
    public void setSportTimeGoal(PVBluetoothCallback callback, int sportTimeGoal) {
        setAndAnswer(callback, BluetoothCommandType.SET_SPORT_TIME_GOAL, SPKey.SPORT_TIME_GOAL, sportTimeGoal);
    }

    @Override
    public void setSleepGoal(PVBluetoothCallback callback, int sleepGoal) {
        setAndAnswer(callback, BluetoothCommandType.SET_SLEEP_GOAL, SPKey.SLEEP_GOAL, sleepGoal);
    }

    /** Month 1..12; a and b are not used; the zone is sign (0 west of UTC), hours and minutes. */
    @Override
    public void setDateTime(PVBluetoothCallback callback, int year, int month, int day, int hour, int minute,
                            int second, int a, int b, int timeZoneSign, int timeZoneHour, int timeZoneMinute) {
        if (reach(callback, BluetoothCommandType.SET_DATE_TIME)) {
            watch().set(StandInWatch.KEY_DATE_TIME, String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                    year, month, day, hour, minute, second));
            watch().set(StandInWatch.KEY_TIME_ZONE, StandInWatch.zone(timeZoneSign, timeZoneHour, timeZoneMinute));
            succeed(callback, BluetoothCommandType.SET_DATE_TIME);
        }
    }

    /** The watch's city goes to the preferences, unless it has none yet. */
    @Override
    public void getTimeZone(PVBluetoothCallback callback) {
        if (reach(callback, BluetoothCommandType.GET_TIME_ZONE)) {
            if (!TextUtils.isEmpty((String) watch().get(SPKey.CITY_COUNTRY))) {
                watch().toPhone(SPKey.CITY_COUNTRY);
            }
            succeed(callback, BluetoothCommandType.GET_TIME_ZONE);
        }
    }

    @Override
    public void setTimeZone(PVBluetoothCallback callback, int sign, int hour, int minute, String cityCountry) {
        if (reach(callback, BluetoothCommandType.SET_TIME_ZONE)) {
            watch().set(StandInWatch.KEY_TIME_ZONE, StandInWatch.zone(sign, hour, minute));
            watch().set(SPKey.CITY_COUNTRY, cityCountry);
            watch().toPhone(SPKey.CITY_COUNTRY);
            succeed(callback, BluetoothCommandType.SET_TIME_ZONE);
        }
    }

    @Override
    public void getTimeSurfaceSetting(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_TIME_SURFACE_SETTING, StandInWatch.Keys.TIME_SURFACE);
    }

    @Override
    public void setTimeSurfaceSetting(PVBluetoothCallback callback, int dateFormat, int timeFormat, int batteryShow,
                                      int lunarFormat, int screenFormat, int backgroundStyle, int sportDataShow,
                                      int usernameFormat) {
        if (reach(callback, BluetoothCommandType.SET_TIME_SURFACE_SETTING)) {
            int[] values = {dateFormat, timeFormat, batteryShow, lunarFormat, screenFormat, backgroundStyle,
                    sportDataShow, usernameFormat};
            for (int i = 0; i < values.length; i++) {
                if (values[i] != 255) {
                    watch().set(StandInWatch.Keys.TIME_SURFACE[i], values[i]);
                }
            }
            watch().toPhone(StandInWatch.Keys.TIME_SURFACE);
            succeed(callback, BluetoothCommandType.SET_TIME_SURFACE_SETTING);
        }
    }

    @Override
    public void getSwitchSetting(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_SWITCH, SPKey.ANTI_SWITCH, SPKey.AUTO_SLEEP_SWITCH,
                SPKey.CALL_SWITCH, SPKey.MISS_CALL_SWITCH, SPKey.SMS_SWITCH, SPKey.SOCIAL_SWITCH, SPKey.EMAIL_SWITCH,
                SPKey.CALENDAR_SWITCH);
    }

    /** Codes: 0 anti-lost, 3 preset sleep, 4 call, 5 missed call, 6 SMS, 7 social, 8 e-mail, 9 calendar. */
    @Override
    public void setSwitchSetting(PVBluetoothCallback callback, int switchType, boolean on) {
        String key = switchType >= 0 && switchType < StandInWatch.Keys.SWITCH.length
                ? StandInWatch.Keys.SWITCH[switchType] : null;
        setAndAnswer(callback, BluetoothCommandType.SET_SWITCH, key != null ? key : "watch_switch_" + switchType, on);
    }

    @Override
    public void getShockMode(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_SHOCK_MODE, SPKey.CALL_SHOCK, SPKey.MISS_CALL_SHOCK,
                SPKey.SMS_SHOCK, SPKey.SOCIAL_SHOCK, SPKey.EMAIL_SHOCK, SPKey.CALENDAR_SHOCK);
    }

    /** Types: 2 call, 3 missed call, 4 SMS, 5 social, 6 e-mail, 7 calendar. */
    @Override
    public void setShockMode(PVBluetoothCallback callback, int notificationType, int shockMode) {
        String key = notificationType >= 0 && notificationType < StandInWatch.Keys.SHOCK.length
                ? StandInWatch.Keys.SHOCK[notificationType] : null;
        setAndAnswer(callback, BluetoothCommandType.SET_SHOCK_MODE,
                key != null ? key : "watch_shock_" + notificationType, shockMode);
    }

    private static final String[] DO_NOT_DISTURB_KEYS = {SPKey.DO_NOT_DISTURB_SWITCH,
            SPKey.DO_NOT_DISTURB_START_HOUR, SPKey.DO_NOT_DISTURB_START_MIN, SPKey.DO_NOT_DISTURB_END_HOUR,
            SPKey.DO_NOT_DISTURB_END_MIN};

    @Override
    public void getDoNotDisturb(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_DO_NOT_DISTURB, DO_NOT_DISTURB_KEYS);
    }

    @Override
    public void setDoNotDisturb(PVBluetoothCallback callback, boolean on, int startHour, int startMin, int endHour,
                                int endMin) {
        setAll(callback, BluetoothCommandType.SET_DO_NOT_DISTURB, DO_NOT_DISTURB_KEYS,
                on, startHour, startMin, endHour, endMin);
    }

    /** Stores the values under the keys on the watch and in the preferences, then answers success. */
    private void setAll(PVBluetoothCallback callback, BluetoothCommandType type, String[] keys, Object... values) {
        if (reach(callback, type)) {
            for (int i = 0; i < keys.length; i++) {
                watch().set(keys[i], values[i]);
            }
            watch().toPhone(keys);
            succeed(callback, type);
        }
    }

    private static final String[] AUTO_SLEEP_KEYS = {SPKey.BEDTIME_HOUR, SPKey.BEDTIME_MIN, SPKey.AWAKE_TIME_HOUR,
            SPKey.AWAKE_TIME_MIN};

    @Override
    public void getAutoSleep(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_AUTO_SLEEP, SPKey.AUTO_SLEEP_SWITCH, SPKey.BEDTIME_HOUR,
                SPKey.BEDTIME_MIN, SPKey.AWAKE_TIME_HOUR, SPKey.AWAKE_TIME_MIN);
    }

    /** The switch is setSwitchSetting's code 3. */
    @Override
    public void setAutoSleep(PVBluetoothCallback callback, int bedHour, int bedMin, int awakeHour, int awakeMin,
                             int cycle) {
        if (isConnect()) {
            watch().set(StandInWatch.KEY_SLEEP_CYCLE, cycle);
        }
        setAll(callback, BluetoothCommandType.SET_AUTO_SLEEP, AUTO_SLEEP_KEYS, bedHour, bedMin, awakeHour, awakeMin);
    }

    private static final String[] INACTIVITY_ALERT_KEYS = {SPKey.INACTIVITY_ALERT_SWITCH,
            SPKey.INACTIVITY_ALERT_CYCLE, SPKey.INACTIVITY_ALERT_INTERVAL, SPKey.INACTIVITY_ALERT_START_HOUR,
            SPKey.INACTIVITY_ALERT_START_MIN, SPKey.INACTIVITY_ALERT_END_HOUR, SPKey.INACTIVITY_ALERT_END_MIN};

    @Override
    public void getInactivityAlert(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_INACTIVITY_ALERT, INACTIVITY_ALERT_KEYS);
    }

    /** on 1/0; cycle = weekday mask, bit 0 Monday; interval in minutes. */
    @Override
    public void setInactivityAlert(PVBluetoothCallback callback, int on, int cycle, int interval, int startHour,
                                   int startMin, int endHour, int endMin) {
        setAll(callback, BluetoothCommandType.SET_INACTIVITY_ALERT, INACTIVITY_ALERT_KEYS,
                on != 0, cycle, interval, startHour, startMin, endHour, endMin);
    }

    @Override
    public void getSnoozeTime(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_SNOOZE, SPKey.SNOOZE_TIME);
    }

    @Override
    public void setSnoozeTime(PVBluetoothCallback callback, int snoozeTime) {
        setAndAnswer(callback, BluetoothCommandType.SET_SNOOZE, SPKey.SNOOZE_TIME, snoozeTime);
    }

    @Override
    public void getCaloriesType(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_CALORIES_TYPE, SPKey.CALORIES_TYPE);
    }

    @Override
    public void setCaloriesType(PVBluetoothCallback callback, int caloriesType) {
        setAndAnswer(callback, BluetoothCommandType.SET_CALORIES_TYPE, SPKey.CALORIES_TYPE, caloriesType);
    }

    @Override
    public void getRaiseWake(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_RAISE_WAKE, SPKey.RAISE_WAKE);
    }

    @Override
    public void setRaiseWake(PVBluetoothCallback callback, int raiseWake) {
        setAndAnswer(callback, BluetoothCommandType.SET_RAISE_WAKE, SPKey.RAISE_WAKE, raiseWake);
    }

    @Override
    public void getWearingHabits(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_WEARING_HABITS, SPKey.WEARING_HABITS);
    }

    @Override
    public void setWearingHabits(PVBluetoothCallback callback, int wrist) {
        setAndAnswer(callback, BluetoothCommandType.SET_WEARING_HABITS, SPKey.WEARING_HABITS, wrist);
    }

    @Override
    public void getLeftHandMode(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_LEFT_HAND_MODE, SPKey.LEFT_HAND_MODE);
    }

    @Override
    public void setLeftHandMode(PVBluetoothCallback callback, int leftHandMode) {
        setAndAnswer(callback, BluetoothCommandType.SET_LEFT_HAND_MODE, SPKey.LEFT_HAND_MODE, leftHandMode);
    }

    @Override
    public void getPowerOffMode(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_POWER_OFF_MODE, SPKey.POWER_OFF_MODE);
    }

    @Override
    public void setPowerOffMode(PVBluetoothCallback callback, int powerOffMode) {
        setAndAnswer(callback, BluetoothCommandType.SET_POWER_OFF_MODE, SPKey.POWER_OFF_MODE, powerOffMode);
    }

    @Override
    public void getNotificationTextSize(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_NOTIFICATION_TEXT_SIZE, SPKey.NOTIFICATION_TEXT_SIZE);
    }

    @Override
    public void setNotificationTextSize(PVBluetoothCallback callback, int textSize) {
        setAndAnswer(callback, BluetoothCommandType.SET_NOTIFICATION_TEXT_SIZE, SPKey.NOTIFICATION_TEXT_SIZE, textSize);
    }

    @Override
    public void getNightMode(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_NIGHT_MODE, SPKey.NIGHT_MODE);
    }

    @Override
    public void setNightMode(PVBluetoothCallback callback, int nightMode) {
        setAndAnswer(callback, BluetoothCommandType.SET_NIGHT_MODE, SPKey.NIGHT_MODE, nightMode);
    }

    private static final String[] HEART_RATE_ALARM_KEYS = {SPKey.HEART_RATE_RANGE_ALERT_SWITCH, SPKey.HEART_RATE_MIN,
            SPKey.HEART_RATE_MAX};

    @Override
    public void getHeartRateAlarmThreshold(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_HEART_RATE_ALARM_THRESHOLD, HEART_RATE_ALARM_KEYS);
    }

    /** on 1/0, limits in bpm. */
    @Override
    public void setHeartRateAlarmThreshold(PVBluetoothCallback callback, int on, int min, int max) {
        setAll(callback, BluetoothCommandType.SET_HEART_RATE_ALARM_THRESHOLD, HEART_RATE_ALARM_KEYS, on != 0, min, max);
    }

    @Override
    public void getAutoHeartRateFrequency(PVBluetoothCallback callback) {
        getAndAnswer(callback, BluetoothCommandType.GET_AUTO_HEART_RATE_FREQUENCY, SPKey.HEART_RATE_AUTO_TRACK_SWITCH,
                SPKey.HEART_RATE_FREQUENCY);
    }

    /** Minutes; 0 turns automatic measuring off and keeps the last frequency. */
    @Override
    public void setAutoHeartRateFrequency(PVBluetoothCallback callback, int frequency) {
        if (reach(callback, BluetoothCommandType.SET_HEART_RATE_FREQUENCY)) {
            watch().set(SPKey.HEART_RATE_AUTO_TRACK_SWITCH, frequency > 0);
            if (frequency > 0) {
                watch().set(SPKey.HEART_RATE_FREQUENCY, frequency);
            }
            watch().toPhone(SPKey.HEART_RATE_AUTO_TRACK_SWITCH, SPKey.HEART_RATE_FREQUENCY);
            succeed(callback, BluetoothCommandType.SET_HEART_RATE_FREQUENCY);
        }
    }

    // ------------------------------------------------------------ reminders, weather, replies, faces

    /** The reminder goes to the watch and to the local database, which gives it its id. */
    @Override
    public void addReminder(PVBluetoothCallback callback, ReminderBT reminderBT) {
        if (reach(callback, BluetoothCommandType.NEW_REMINDER)) {
            ReminderDB reminderDB = ModeConvertUtil.reminderBTToReminderDB(reminderBT);
            PDB.INSTANCE.addReminder(reminderDB);
            watch().addReminder(ModeConvertUtil.reminderDBToReminderBT(reminderDB));
            succeed(callback, BluetoothCommandType.NEW_REMINDER);
        }
    }

    /** Fails if the watch holds no reminder equal to the old one; the stored one keeps its id. */
    @Override
    public void changeReminder(PVBluetoothCallback callback, ReminderBT oldReminderBT, ReminderBT newReminderBT) {
        if (reach(callback, BluetoothCommandType.CHANGE_REMINDER)) {
            ReminderDB reminderDB = ModeConvertUtil.reminderBTToReminderDB(newReminderBT);
            if (reminderDB.getId() == 0) {
                reminderDB.setId(oldReminderBT.id);
            }
            boolean success = watch().changeReminder(oldReminderBT, newReminderBT, reminderDB.getId());
            if (success) {
                PDB.INSTANCE.changeReminder(reminderDB);
            }
            answer(callback, BluetoothCommandType.CHANGE_REMINDER, success, null);
        }
    }

    /** Fails if the watch holds no reminder equal to this one; the stored one of its id goes too. */
    @Override
    public void delReminder(PVBluetoothCallback callback, ReminderBT reminderBT) {
        if (reach(callback, BluetoothCommandType.DEL_REMINDER)) {
            boolean success = watch().delReminder(reminderBT);
            if (success) {
                PDB.INSTANCE.delReminder(reminderBT.id);
            }
            answer(callback, BluetoothCommandType.DEL_REMINDER, success, null);
        }
    }

    @Override
    public void sendWeather(PVBluetoothCallback callback, String city, boolean temperatureUnit,
                            List<WeatherBT> weatherBTList) {
        if (reach(callback, BluetoothCommandType.SEND_WEATHER)) {
            watch().set(StandInWatch.KEY_WEATHER_CITY, city);
            watch().set(StandInWatch.KEY_WEATHER_CELSIUS, temperatureUnit);
            // The app reads the unit sent last back from the preferences.
            PSP.INSTANCE.setTemperatureUnit(temperatureUnit);
            watch().set(StandInWatch.KEY_WEATHER, weatherBTList == null
                    ? new ArrayList<WeatherBT>() : new ArrayList<>(weatherBTList));
            succeed(callback, BluetoothCommandType.SEND_WEATHER);
        }
    }

    @Override
    public void getCustomizeCountCRC(PVBluetoothCallback callback) {
        if (reach(callback, BluetoothCommandType.GET_CUSTOMIZE_COUNT_CRC)) {
            answer(callback, BluetoothCommandType.GET_CUSTOMIZE_COUNT_CRC, true,
                    new Object[]{watch().replyCountCRC()});
        }
    }

    /** Whatever the mode, all the watch's replies go to "customize_reply1..n", later slots removed. */
    @Override
    public void getCustomizeReply(PVBluetoothCallback callback, int mode, int[] crcs, int count) {
        if (reach(callback, BluetoothCommandType.GET_CUSTOMIZE_REPLY)) {
            watch().repliesToPhone();
            succeed(callback, BluetoothCommandType.GET_CUSTOMIZE_REPLY);
        }
    }

    /** The reply to change or delete is the one whose text has this CRC16; index is not used. */
    @Override
    public void setCustomizeReply(PVBluetoothCallback callback, int action, int index, int crc, String content) {
        BluetoothCommandType type = action == 2 ? BluetoothCommandType.SET_CUSTOMIZE_REPLY_DEL
                : action == 1 ? BluetoothCommandType.SET_CUSTOMIZE_REPLY_CHG : BluetoothCommandType.SET_CUSTOMIZE_REPLY_ADD;
        if (reach(callback, type)) {
            answer(callback, type, watch().setReply(action, crc, content), null);
        }
    }

    /** Payload {images needed, 0 if the watch holds those of this CRC; flash address}. */
    @Override
    public void getCustomizeWatchFace(PVBluetoothCallback callback, byte[] crc) {
        if (reach(callback, BluetoothCommandType.GET_CUSTOMIZE_WATCH_FACE)) {
            answer(callback, BluetoothCommandType.GET_CUSTOMIZE_WATCH_FACE, true,
                    new Object[]{watch().faceQuery(StandInWatch.crcValue(crc))});
        }
    }

    /** Keeps the layout; payload {images to send, flash address} for the following updateImage. */
    @Override
    public void setCustomizeWatchFace(PVBluetoothCallback callback, boolean hasImage, byte[] crc, byte[] heartRateXY,
                                      byte[] stepXY, byte[] caloriesXY, byte[] distanceXY, byte[] dateXY, int dial,
                                      byte[] weatherXY, boolean secondHand, byte[] batteryXY, byte[] sportTimeXY) {
        if (reach(callback, BluetoothCommandType.SET_CUSTOMIZE_WATCH_FACE)) {
            watch().set(StandInWatch.KEY_FACE_LAYOUT, "crc=" + StandInWatch.crcValue(crc) + ";heartRate=" + xy(heartRateXY)
                    + ";step=" + xy(stepXY) + ";calories=" + xy(caloriesXY) + ";distance=" + xy(distanceXY) + ";date="
                    + xy(dateXY) + ";weather=" + xy(weatherXY) + ";battery=" + xy(batteryXY) + ";sportTime="
                    + xy(sportTimeXY) + ";dial=" + dial + ";secondHand=" + secondHand);
            answer(callback, BluetoothCommandType.SET_CUSTOMIZE_WATCH_FACE, true, new Object[]{
                    new long[]{hasImage ? StandInWatch.FACE_IMAGE_COUNT : 0, StandInWatch.FACE_ADDRESS}});
        }
    }

    /** "x:y" of a two-byte position, "-" for none. */
    private static String xy(byte[] position) {
        return position == null || position.length < 2 ? "-" : (position[0] & 0xFF) + ":" + (position[1] & 0xFF);
    }

    // ------------------------------------------------------------ hands and camera

    @Override
    public void setTranSpeed(PVBluetoothCallback callback, int speed) {
        setAndAnswer(callback, BluetoothCommandType.SET_TRAN_SPEED, StandInWatch.KEY_TRAN_SPEED, speed);
    }

    /**
     * action 2 enters the hand-adjust mode (WATCH_MOVE_UNLOCK), 3 leaves it; others
     * WATCH_MOVE_KEEP: 1 starts turning the hand, 0 stops it.
     */
    @Override
    public void watchMoveKeep(PVBluetoothCallback callback, boolean minuteHand, boolean clockwise, int action) {
        BluetoothCommandType type = action == 2 ? BluetoothCommandType.WATCH_MOVE_UNLOCK
                : BluetoothCommandType.WATCH_MOVE_KEEP;
        if (moveAnswer(callback, type)) {
            if (action == 2 || action == 3) {
                watch().set(StandInWatch.KEY_HAND_MODE, action == 2);
            } else {
                watch().moveHand(action == 1 ? hand(minuteHand, clockwise) + "..." : "stop");
            }
        }
    }

    /** One step of the hand. */
    @Override
    public void watchMoveOne(PVBluetoothCallback callback, boolean minuteHand, boolean clockwise, int action) {
        if (moveAnswer(callback, BluetoothCommandType.WATCH_MOVE_ONE)) {
            watch().moveHand(hand(minuteHand, clockwise));
        }
    }

    private static String hand(boolean minuteHand, boolean clockwise) {
        return (minuteHand ? "minute" : "hour") + (clockwise ? "+" : "-");
    }

    /** Posts the answer; returns whether the watch takes the move. */
    private boolean moveAnswer(PVBluetoothCallback callback, BluetoothCommandType type) {
        boolean success = isConnect() && !watch().isRefusing();
        post(new Answer(KIND_PAGE, callback, type, success, null));
        return success;
    }

    /** Counted by the watch (KEY_TAKE_PHOTO_RESPONSES). */
    @Override
    public void sendTakePhotoResponse() {
        if (isConnect()) {
            watch().set(StandInWatch.KEY_TAKE_PHOTO_RESPONSES,
                    (Integer) watch().get(StandInWatch.KEY_TAKE_PHOTO_RESPONSES) + 1);
        }
    }
}
