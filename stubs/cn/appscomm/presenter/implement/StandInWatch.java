/*
 * Stands in for the watch, a device reached over Bluetooth Low Energy through the vendor's SDK and
 * not rebuilt here: one stand-in watch held in memory, and the API through which a test or an
 * example plays the watch's part. The app's code never calls this class.
 */
package cn.appscomm.presenter.implement;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import cn.appscomm.bluetooth.mode.ReminderBT;
import cn.appscomm.bluetooth.mode.SleepBT;
import cn.appscomm.db.mode.HeartRateDB;
import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.interfaces.IRemoteFindPhotoControl;
import cn.appscomm.presenter.interfaces.IRemoteTakePhotoControl;
import cn.appscomm.presenter.remotecontrol.RemoteControlManager;
import cn.appscomm.presenter.util.CRCUtil;
import cn.appscomm.presenter.util.ModeConvertUtil;
import cn.appscomm.presenter.util.TimeUtil;
import cn.appscomm.sp.SPKey;

/**
 * The stand-in watch. {@link PBluetooth}, {@link PBluetoothScan}, {@link POta}, {@link POther}
 * and {@code RemoteControlManager} reach it as the vendor's SDK reaches the real watch; a test or
 * an example drives it through the public methods below. Call {@link #reset()} before each test:
 * the watch lives as long as the class.
 * <p>
 * <b>Scan, and the host's part.</b> The watch advertises under {@link #getAdvertisedName()}: its
 * model, "#" and the last four hex digits of its MAC, e.g. "ZeFit4 HR#4F2A" for the default model
 * "ZeFit4 HR", "ZeFit4#4F2A" after {@code setModel("ZeFit4")}. The pairing screen lists only names
 * holding the model the user chose followed by "#", so set the model the test chooses. The scan
 * hands the app {@code BluetoothAdapter.getDefaultAdapter().getRemoteDevice(getMac())}. A
 * BluetoothDevice's name comes from the phone's Bluetooth stack, so the host gives it: under
 * Robolectric, {@code shadowOf(thatDevice).setName(getAdvertisedName())} (Robolectric keeps one
 * device object per address, before or after the scan). The adapter must be on
 * ({@code shadowOf(adapter).setEnabled(true)} under Robolectric); with it off, or the watch out of
 * range ({@link #setInRange}), the scan finds nothing and a connection fails or drops.
 * <p>
 * <b>Connection.</b> {@code PBluetooth.startService()} (GlobalTask does it), then
 * {@code connect(getMac())} or, once the MAC is stored on binding, {@code connectByScan()}. A
 * command while not connected fails.
 * <p>
 * <b>State.</b> Every setting the watch was sent is kept under the preference key the app reads it
 * back from ({@link SPKey}: goals, unit, switches, vibration modes, do-not-disturb, preset sleep,
 * inactivity alert, heart-rate settings, snooze, watch-face display, time-zone city, language,
 * battery and firmware version), the rest under the {@code KEY_*} names below; {@link #get} reads
 * it. A get command of the app copies the values to the preferences, a set command stores them on
 * the watch and in the preferences, as the vendor's SDK does, before the answer.
 * <p>
 * <b>Records.</b> {@link #setSportHour}, {@link #addSleepEvent}, {@link #addHeartRate} and
 * {@link #setRealTimeHeartRate} put records on the watch. A sync copies all of them into the
 * local database (a day the watch holds replaces the phone's day); they stay on the watch.
 * <p>
 * <b>The watch's requests.</b> {@link #pressFindPhone}, {@link #pressEndFindPhone} and
 * {@link #pressShutter} reach the app's registered controls while connected.
 * <p>
 * Everything the watch answers reaches the app through the main looper: under Robolectric, idle it.
 */
public enum StandInWatch {
    INSTANCE;

    public static final String DEFAULT_MODEL = "ZeFit4 HR";
    public static final String DEFAULT_MAC = "F0:12:34:56:4F:2A";
    public static final String DEFAULT_FIRMWARE_VERSION = "1.0.0";
    public static final int DEFAULT_BATTERY = 80;

    /**
     * Start of the names of watch state that has no preference key (the KEY_* names below, and
     * "watch_switch_N" / "watch_shock_N" for codes the app does not use): never copied to the
     * preferences.
     */
    static final String WATCH_ONLY = "watch_";
    /** String "yyyy-MM-dd HH:mm:ss" of the last setDateTime. */
    public static final String KEY_DATE_TIME = "watch_date_time";
    /** String "+hh:mm" / "-hh:mm" of the last setDateTime or setTimeZone. */
    public static final String KEY_TIME_ZONE = "watch_time_zone";
    /** String "gender,age,height,weight". */
    public static final String KEY_USER_INFO = "watch_user_info";
    /** int: weekday mask of the preset sleep. */
    public static final String KEY_SLEEP_CYCLE = "watch_sleep_cycle";
    /** int: Bluetooth transfer speed. */
    public static final String KEY_TRAN_SPEED = "watch_tran_speed";
    /** boolean: the hands are in adjust mode. */
    public static final String KEY_HAND_MODE = "watch_hand_mode";
    /**
     * String: the hand moves made since the reset, space-separated: "hour+" / "minute-" one step
     * clockwise / counter-clockwise, "hour+..." a turn that goes on until "stop".
     */
    public static final String KEY_HAND_MOVES = "watch_hand_moves";
    public static final String KEY_WEATHER_CITY = "watch_weather_city";
    /** boolean: true = Celsius. */
    public static final String KEY_WEATHER_CELSIUS = "watch_weather_celsius";
    /** {@code List<WeatherBT>}: the forecast sent last. */
    public static final String KEY_WEATHER = "watch_weather";
    /** String: the custom face's layout sent last. */
    public static final String KEY_FACE_LAYOUT = "watch_face_layout";
    /** int: CRC16 of the custom face images the watch holds, -1 = none. */
    public static final String KEY_FACE_CRC = "watch_face_crc";
    /** int: photos the phone reported taken for the watch's shutter. */
    public static final String KEY_TAKE_PHOTO_RESPONSES = "watch_take_photo_responses";

    /** Images of a custom face (big and small), asked for when the watch lacks them. */
    static final int FACE_IMAGE_COUNT = 2;
    /** Flash address of the custom face images. */
    static final long FACE_ADDRESS = 0x00100000L;

    /**
     * Preference keys by the codes of the watch's commands (a nested class, so that they are set
     * before the enum's constant is built).
     */
    static final class Keys {
        /** Notification switches by the switch codes of setSwitchSetting. */
        static final String[] SWITCH = {SPKey.ANTI_SWITCH, null, null, SPKey.AUTO_SLEEP_SWITCH, SPKey.CALL_SWITCH,
                SPKey.MISS_CALL_SWITCH, SPKey.SMS_SWITCH, SPKey.SOCIAL_SWITCH, SPKey.EMAIL_SWITCH, SPKey.CALENDAR_SWITCH};
        /** Vibration modes by the notification types 0..7 of setShockMode. */
        static final String[] SHOCK = {null, null, SPKey.CALL_SHOCK, SPKey.MISS_CALL_SHOCK, SPKey.SMS_SHOCK,
                SPKey.SOCIAL_SHOCK, SPKey.EMAIL_SHOCK, SPKey.CALENDAR_SHOCK};
        /** Watch-face display values in the order of setTimeSurfaceSetting. */
        static final String[] TIME_SURFACE = {SPKey.DATE_FORMAT, SPKey.TIME_FORMAT, SPKey.BATTERY_SHOW,
                SPKey.LUNAR_FORMAT, SPKey.SCREEN_FORMAT, SPKey.BACKGROUND_STYLE, SPKey.SPORT_DATA_SHOW,
                SPKey.USERNAME_FORMAT};
    }

    private static Handler handler;

    // The phone's side locks itself, then this watch: this watch calls the phone's side only
    // while it holds no lock.
    private String model = DEFAULT_MODEL;
    private String mac = DEFAULT_MAC;
    private boolean inRange = true;
    private boolean refusing;
    private final Map<String, Object> settings = new HashMap<>();
    /** Day (type-2 date) to {steps, distance, calories, sport time} by hour. */
    private final Map<String, int[][]> sport = new TreeMap<>();
    private final List<SleepBT> sleep = new ArrayList<>();
    /** Day to minute of day to bpm. */
    private final Map<String, TreeMap<Integer, Integer>> heartRate = new TreeMap<>();
    private int realTimeHeartRate;
    private long realTimeHeartRateTime;
    private final List<ReminderBT> reminders = new ArrayList<>();
    private final List<String> replies = new ArrayList<>();

    StandInWatch() {
        settings.put(SPKey.BATTERY_POWER, DEFAULT_BATTERY);
        settings.put(SPKey.DEVICE_VERSION, DEFAULT_FIRMWARE_VERSION);
        factoryReset();
    }

    // ------------------------------------------------------------ API for tests and examples

    /**
     * The factory watch of the default model, MAC, firmware and battery, in range, without
     * records; the phone's side disconnected, its service stopped, scan and transfers dropped.
     */
    public void reset() {
        synchronized (this) {
            model = DEFAULT_MODEL;
            mac = DEFAULT_MAC;
            inRange = true;
            refusing = false;
            settings.put(SPKey.BATTERY_POWER, DEFAULT_BATTERY);
            settings.put(SPKey.DEVICE_VERSION, DEFAULT_FIRMWARE_VERSION);
            factoryReset();
        }
        PBluetooth.INSTANCE.reset();
        PBluetoothScan.INSTANCE.stopScan();
        POta.INSTANCE.reset();
    }

    /** "ZeFit4 HR" or "ZeFit4": the model the advertised name shows. */
    public synchronized void setModel(String model) {
        this.model = model;
    }

    public synchronized String getModel() {
        return model;
    }

    public synchronized String getMac() {
        return mac;
    }

    /** Model + "#" + the last four hex digits of the MAC, e.g. "ZeFit4 HR#4F2A". */
    public synchronized String getAdvertisedName() {
        String hex = mac.replace(":", "");
        return model + "#" + hex.substring(hex.length() - 4);
    }

    /** The watch's ID, stored by the phone on binding: its MAC without colons. */
    public synchronized String getWatchId() {
        return mac.replace(":", "");
    }

    /** Out of range, the watch is not found and its connection drops. */
    public synchronized void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    /** A refusing watch answers every command with a failure and changes nothing. */
    public synchronized void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    public synchronized void setBattery(int percent) {
        settings.put(SPKey.BATTERY_POWER, percent);
    }

    /**
     * Records of the hour holding {@code hour}: steps, distance in metres, calories in 1/1000 kcal
     * and sport minutes, as the local database keeps them.
     */
    public synchronized void setSportHour(Calendar hour, int steps, int distance, int calories, int sportTime) {
        String date = TimeUtil.timeStampToString(hour.getTimeInMillis(), 2);
        int[][] day = sport.get(date);
        if (day == null) {
            day = new int[4][24];
            sport.put(date, day);
        }
        int h = hour.get(Calendar.HOUR_OF_DAY);
        day[0][h] = steps;
        day[1][h] = distance;
        day[2][h] = calories;
        day[3][h] = sportTime;
    }

    /**
     * A raw sleep event: {@link SleepBT#TYPE_START} and {@link SleepBT#TYPE_END} bound a night,
     * {@link SleepBT#TYPE_LIGHT}, {@link SleepBT#TYPE_DEEP} and {@link SleepBT#TYPE_AWAKE} change
     * the state inside it.
     */
    public synchronized void addSleepEvent(int type, Calendar time) {
        sleep.add(new SleepBT(type, TimeUtil.getTimeStamp8TZByCalendar(time)));
    }

    /** A heart-rate measurement of the minute holding {@code time}. */
    public synchronized void addHeartRate(Calendar time, int bpm) {
        String date = TimeUtil.timeStampToString(time.getTimeInMillis(), 2);
        TreeMap<Integer, Integer> day = heartRate.get(date);
        if (day == null) {
            day = new TreeMap<>();
            heartRate.put(date, day);
        }
        day.put(time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE), bpm);
    }

    /** The live heart rate; a connected phone gets it at once, otherwise with the next sync. */
    public void setRealTimeHeartRate(int bpm, long timeMillis) {
        synchronized (this) {
            realTimeHeartRate = bpm;
            realTimeHeartRateTime = timeMillis;
        }
        if (PBluetooth.INSTANCE.isConnect()) {
            PBluetooth.INSTANCE.receiveRealTimeHeartRate(bpm, timeMillis);
        }
    }

    /** The watch asks the phone to ring. False if not connected or nothing is registered. */
    public boolean pressFindPhone() {
        return request(POther.INSTANCE.getRemoteFindPhone(), null, true);
    }

    /** The watch ends its find-phone request. */
    public boolean pressEndFindPhone() {
        return request(POther.INSTANCE.getRemoteFindPhone(), null, false);
    }

    /** The watch's camera shutter is pressed. */
    public boolean pressShutter() {
        return request(null, RemoteControlManager.INSTANCE.getRemoteTakePhoto(), true);
    }

    /** The watch's value of a preference key ({@link SPKey}) or a {@code KEY_*} name, or null. */
    public synchronized Object get(String key) {
        return settings.get(key);
    }

    /** The reminders on the watch, with the ids the local database gave them. */
    public synchronized List<ReminderBT> getReminders() {
        List<ReminderBT> list = new ArrayList<>();
        for (ReminderBT r : reminders) {
            list.add(copy(r, r.id));
        }
        return list;
    }

    /** The preset replies on the watch, in order. */
    public synchronized List<String> getReplies() {
        return new ArrayList<>(replies);
    }

    // ------------------------------------------------------------ for the phone's side

    /** The handler of the main looper, through which every answer reaches the app. */
    static synchronized Handler mainHandler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    static void post(Runnable runnable) {
        mainHandler().post(runnable);
    }

    static boolean adapterOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Whether the phone can reach the watch at this MAC now. */
    synchronized boolean reachable(String address) {
        return inRange && mac.equalsIgnoreCase(address) && adapterOn();
    }

    synchronized boolean isRefusing() {
        return refusing;
    }

    /** Adds a move to {@link #KEY_HAND_MOVES}. */
    synchronized void moveHand(String move) {
        String moves = (String) settings.get(KEY_HAND_MOVES);
        settings.put(KEY_HAND_MOVES, moves.isEmpty() ? move : moves + " " + move);
    }

    synchronized void set(String key, Object value) {
        settings.put(key, value);
    }

    /** Copies the watch's values of these preference keys into the preferences; "watch_" keys stay. */
    synchronized void toPhone(String... keys) {
        for (String key : keys) {
            if (!key.startsWith(WATCH_ONLY)) {
                PSP.INSTANCE.setSPValue(key, settings.get(key));
            }
        }
    }

    /** Factory settings; records, reminders, replies, weather and the custom face erased. */
    synchronized void factoryReset() {
        Object battery = settings.get(SPKey.BATTERY_POWER);
        Object version = settings.get(SPKey.DEVICE_VERSION);
        settings.clear();
        settings.put(SPKey.BATTERY_POWER, battery);
        settings.put(SPKey.DEVICE_VERSION, version);
        settings.put(SPKey.STEP_GOAL, 7000);
        settings.put(SPKey.DISTANCE_GOAL, 5);
        settings.put(SPKey.CALORIES_GOAL, 350);
        settings.put(SPKey.SPORT_TIME_GOAL, 60);
        settings.put(SPKey.SLEEP_GOAL, 8);
        settings.put(SPKey.UNIT, 0);
        settings.put(SPKey.LANGUAGE, "");
        settings.put(SPKey.CITY_COUNTRY, "");
        int[] timeSurface = {6, 1, 1, 0, 1, 0, 1, 0};
        for (int i = 0; i < Keys.TIME_SURFACE.length; i++) {
            settings.put(Keys.TIME_SURFACE[i], timeSurface[i]);
        }
        for (String key : Keys.SWITCH) {
            if (key != null) {
                settings.put(key, !SPKey.ANTI_SWITCH.equals(key) && !SPKey.AUTO_SLEEP_SWITCH.equals(key));
            }
        }
        for (String key : Keys.SHOCK) {
            if (key != null) {
                settings.put(key, SPKey.CALL_SHOCK.equals(key) ? 0x07 : 0x02);
            }
        }
        settings.put(SPKey.DO_NOT_DISTURB_SWITCH, false);
        settings.put(SPKey.DO_NOT_DISTURB_START_HOUR, 22);
        settings.put(SPKey.DO_NOT_DISTURB_START_MIN, 0);
        settings.put(SPKey.DO_NOT_DISTURB_END_HOUR, 7);
        settings.put(SPKey.DO_NOT_DISTURB_END_MIN, 0);
        settings.put(SPKey.BEDTIME_HOUR, 22);
        settings.put(SPKey.BEDTIME_MIN, 0);
        settings.put(SPKey.AWAKE_TIME_HOUR, 7);
        settings.put(SPKey.AWAKE_TIME_MIN, 0);
        settings.put(KEY_SLEEP_CYCLE, 127);
        settings.put(SPKey.INACTIVITY_ALERT_SWITCH, false);
        settings.put(SPKey.INACTIVITY_ALERT_INTERVAL, 60);
        settings.put(SPKey.INACTIVITY_ALERT_START_HOUR, 9);
        settings.put(SPKey.INACTIVITY_ALERT_START_MIN, 0);
        settings.put(SPKey.INACTIVITY_ALERT_END_HOUR, 18);
        settings.put(SPKey.INACTIVITY_ALERT_END_MIN, 0);
        settings.put(SPKey.INACTIVITY_ALERT_CYCLE, 31);
        settings.put(SPKey.HEART_RATE_AUTO_TRACK_SWITCH, false);
        settings.put(SPKey.HEART_RATE_FREQUENCY, 10);
        settings.put(SPKey.HEART_RATE_RANGE_ALERT_SWITCH, false);
        settings.put(SPKey.HEART_RATE_MIN, 60);
        settings.put(SPKey.HEART_RATE_MAX, 180);
        settings.put(SPKey.SNOOZE_TIME, 5);
        // The advanced choices (codes of PVBluetoothCall): total calories, raise to wake on, left
        // wrist, medium notification text, the rest off.
        settings.put(SPKey.CALORIES_TYPE, 1);
        settings.put(SPKey.RAISE_WAKE, 1);
        settings.put(SPKey.WEARING_HABITS, 0);
        settings.put(SPKey.LEFT_HAND_MODE, 0);
        settings.put(SPKey.POWER_OFF_MODE, 0);
        settings.put(SPKey.NOTIFICATION_TEXT_SIZE, 1);
        settings.put(SPKey.NIGHT_MODE, 0);
        settings.put(KEY_TRAN_SPEED, 1);
        settings.put(KEY_HAND_MODE, false);
        settings.put(KEY_HAND_MOVES, "");
        settings.put(KEY_FACE_CRC, -1);
        settings.put(KEY_TAKE_PHOTO_RESPONSES, 0);
        sport.clear();
        sleep.clear();
        heartRate.clear();
        realTimeHeartRate = 0;
        realTimeHeartRateTime = 0;
        reminders.clear();
        replies.clear();
    }

    synchronized int getRealTimeHeartRate() {
        return realTimeHeartRate;
    }

    synchronized long getRealTimeHeartRateTime() {
        return realTimeHeartRateTime;
    }

    /** Copies the sport and sleep records, and the heart rate if asked, into the local database. */
    synchronized void copyRecordsToPhone(boolean withHeartRate) {
        PDB db = PDB.INSTANCE;
        for (Map.Entry<String, int[][]> day : sport.entrySet()) {
            int[][] hours = day.getValue();
            SportDB sportDB = new SportDB();
            sportDB.setDate(day.getKey());
            sportDB.setStep(sum(hours[0]));
            sportDB.setDistance(sum(hours[1]));
            sportDB.setCalories(sum(hours[2]));
            sportDB.setSportTime(sum(hours[3]));
            sportDB.setStepDetail(join(hours[0]));
            sportDB.setDistanceDetail(join(hours[1]));
            sportDB.setCaloriesDetail(join(hours[2]));
            sportDB.setSportTimeDetail(join(hours[3]));
            db.saveSport(sportDB);
        }
        Map<String, List<SleepDB>> nights = new TreeMap<>();
        for (SleepDB sleepDB : ModeConvertUtil.sleepBTToSleepDBList(sleep)) {
            List<SleepDB> list = nights.get(sleepDB.getDate());
            if (list == null) {
                list = new ArrayList<>();
                nights.put(sleepDB.getDate(), list);
            }
            list.add(sleepDB);
        }
        for (Map.Entry<String, List<SleepDB>> night : nights.entrySet()) {
            db.saveSleepList(night.getKey(), night.getValue());
        }
        if (withHeartRate) {
            for (Map.Entry<String, TreeMap<Integer, Integer>> day : heartRate.entrySet()) {
                StringBuilder submit = new StringBuilder();
                int total = 0;
                for (Map.Entry<Integer, Integer> minute : day.getValue().entrySet()) {
                    submit.append(minute.getKey()).append('&').append(minute.getValue()).append(',');
                    total += minute.getValue();
                }
                HeartRateDB heartRateDB = new HeartRateDB();
                heartRateDB.setDate(day.getKey());
                heartRateDB.setAvg(Math.round((float) total / day.getValue().size()));
                heartRateDB.setSubmit(submit.toString());
                heartRateDB.setFlag(HeartRateDB.FLAG_SUBMIT);
                db.addHeartRate(heartRateDB);
            }
        }
    }

    synchronized void addReminder(ReminderBT reminderBT) {
        reminders.add(copy(reminderBT, reminderBT.id));
    }

    /** Replaces the reminder equal to {@code old} (all but id and enabled); false if none is. */
    synchronized boolean changeReminder(ReminderBT old, ReminderBT reminderBT, int id) {
        int i = indexOf(old);
        if (i >= 0) {
            reminders.set(i, copy(reminderBT, id));
        }
        return i >= 0;
    }

    /** Removes the reminder equal to this one (all but id and enabled); false if none is. */
    synchronized boolean delReminder(ReminderBT reminderBT) {
        int i = indexOf(reminderBT);
        if (i >= 0) {
            reminders.remove(i);
        }
        return i >= 0;
    }

    private int indexOf(ReminderBT old) {
        for (int i = 0; i < reminders.size(); i++) {
            ReminderBT r = reminders.get(i);
            if (r.type == old.type && r.year == old.year && r.month == old.month && r.day == old.day
                    && r.hour == old.hour && r.min == old.min && r.cycle == old.cycle
                    && text(r.content).equals(text(old.content))) {
                return i;
            }
        }
        return -1;
    }

    /** {count, CRC16 of each reply}. */
    synchronized int[] replyCountCRC() {
        int[] countCRC = new int[replies.size() + 1];
        countCRC[0] = replies.size();
        for (int i = 0; i < replies.size(); i++) {
            countCRC[i + 1] = CRCUtil.stringToCRC16(replies.get(i));
        }
        return countCRC;
    }

    /** Writes the replies to the preferences "customize_reply1..10", removing the slots after them. */
    synchronized void repliesToPhone() {
        for (int i = 1; i <= 10; i++) {
            if (i <= replies.size()) {
                PSP.INSTANCE.setSPValue("customize_reply" + i, replies.get(i - 1));
            } else {
                PSP.INSTANCE.delSPValue("customize_reply" + i);
            }
        }
    }

    /** action 0 adds (at most 10), 1 changes and 2 deletes the reply of this CRC. */
    synchronized boolean setReply(int action, int crc, String text) {
        int index = -1;
        for (int i = 0; i < replies.size(); i++) {
            if (CRCUtil.stringToCRC16(replies.get(i)) == crc) {
                index = i;
            }
        }
        if (action == 0 && index < 0 && replies.size() < 10 && text != null) {
            replies.add(text);
        } else if (action == 1 && index >= 0 && text != null) {
            replies.set(index, text);
        } else if (action == 2 && index >= 0) {
            replies.remove(index);
        } else {
            return false;
        }
        return true;
    }

    /** {images the watch needs for a face of this CRC (0 if it holds them), flash address}. */
    synchronized long[] faceQuery(int crc) {
        return new long[]{crc == (Integer) settings.get(KEY_FACE_CRC) ? 0 : FACE_IMAGE_COUNT, FACE_ADDRESS};
    }

    /** CRC16 value of the two bytes OtaUtil.crc16 gives, -1 without them. */
    static int crcValue(byte[] crc) {
        return crc == null || crc.length < 2 ? -1 : ((crc[0] & 0xFF) << 8) | (crc[1] & 0xFF);
    }

    // ------------------------------------------------------------ helpers

    private boolean request(final IRemoteFindPhotoControl findPhone, final IRemoteTakePhotoControl takePhoto,
                            final boolean start) {
        if ((findPhone == null && takePhoto == null) || !PBluetooth.INSTANCE.isConnect()) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (findPhone != null && start) {
                    findPhone.startFindPhone();
                } else if (findPhone != null) {
                    findPhone.endFindPhone();
                } else {
                    takePhoto.startTakePhoto();
                }
            }
        });
        return true;
    }

    private static ReminderBT copy(ReminderBT r, int id) {
        return new ReminderBT(id, r.type, r.year, r.month, r.day, r.hour, r.min, r.cycle, r.enabled, text(r.content));
    }

    private static String text(String text) {
        return text == null ? "" : text;
    }

    private static int sum(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

    private static String join(int[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            builder.append(i == 0 ? "" : ",").append(values[i]);
        }
        return builder.toString();
    }

    /** "+hh:mm" or "-hh:mm"; sign 0 is west of UTC. */
    static String zone(int sign, int hour, int minute) {
        return String.format(Locale.US, "%s%02d:%02d", sign == 0 ? "-" : "+", hour, minute);
    }
}
