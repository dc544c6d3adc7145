/*
 * Replaces part of the watch vendor's SDK for this app: the watch command callback, declared from
 * the app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

/**
 * Result of a {@link PVBluetoothCall} command. Implemented by the app's BaseUI, which turns it
 * into {@code onBluetoothSuccess(type)} / {@code onBluetoothFail(type)}.
 */
public interface PVBluetoothCallback {

    /** Kind of watch command that finished. */
    enum BluetoothCommandType {
        BIND_SUCCESS,
        SYNC_SUCCESS,
        SYNC_FAIL,
        GET_BATTERY_POWER,
        GET_DEVICE_VERSION,
        SET_DATE_TIME,
        GET_TIME_ZONE,
        SET_TIME_ZONE,
        GET_TIME_SURFACE_SETTING,
        SET_TIME_SURFACE_SETTING,
        GET_SWITCH,
        SET_SWITCH,
        GET_SHOCK_MODE,
        SET_SHOCK_MODE,
        GET_DO_NOT_DISTURB,
        SET_DO_NOT_DISTURB,
        GET_AUTO_SLEEP,
        SET_AUTO_SLEEP,
        GET_INACTIVITY_ALERT,
        SET_INACTIVITY_ALERT,
        GET_SNOOZE,
        SET_SNOOZE,
        GET_CALORIES_TYPE,
        SET_CALORIES_TYPE,
        GET_RAISE_WAKE,
        SET_RAISE_WAKE,
        GET_WEARING_HABITS,
        SET_WEARING_HABITS,
        GET_LEFT_HAND_MODE,
        SET_LEFT_HAND_MODE,
        GET_POWER_OFF_MODE,
        SET_POWER_OFF_MODE,
        GET_NOTIFICATION_TEXT_SIZE,
        SET_NOTIFICATION_TEXT_SIZE,
        GET_NIGHT_MODE,
        SET_NIGHT_MODE,
        GET_HEART_RATE_ALARM_THRESHOLD,
        SET_HEART_RATE_ALARM_THRESHOLD,
        SET_HEART_RATE_FREQUENCY,
        NEW_REMINDER,
        CHANGE_REMINDER,
        DEL_REMINDER,
        GET_CUSTOMIZE_COUNT_CRC,
        GET_CUSTOMIZE_REPLY,
        SET_CUSTOMIZE_REPLY_ADD,
        SET_CUSTOMIZE_REPLY_CHG,
        SET_CUSTOMIZE_REPLY_DEL,
        GET_CUSTOMIZE_WATCH_FACE,
        SET_CUSTOMIZE_WATCH_FACE,
        WATCH_MOVE_UNLOCK,
        RESTORE_FACTORY,
        // Commands whose result type the app never checks
        GET_AUTO_HEART_RATE_FREQUENCY,
        SET_UNIT,
        SET_USER_INFO,
        SET_STEP_GOAL,
        SET_DISTANCE_GOAL,
        SET_CALORIES_GOAL,
        SET_SPORT_TIME_GOAL,
        SET_SLEEP_GOAL,
        SET_LANGUAGE,
        SEND_WEATHER,
        SET_TRAN_SPEED,
        WATCH_MOVE_KEEP,
        WATCH_MOVE_ONE
    }

    /**
     * The command succeeded. {@code objects} is the reply's payload, or null when the command has
     * none (most commands leave their result in the preferences instead). An {@code int[]}
     * element is the int payload (GET_CUSTOMIZE_COUNT_CRC: {count, crc1, crc2, ...}) and goes to
     * BaseUI's {@code bluetoothDataIntArray}; a {@code long[]} element is the long payload
     * (GET_/SET_CUSTOMIZE_WATCH_FACE: {imageCount, flashAddress}) and goes to
     * {@code bluetoothDataLongArray}.
     */
    void onSuccess(Object[] objects, BluetoothCommandType bluetoothCommandType);

    /** The command failed or timed out. */
    void onFail(BluetoothCommandType bluetoothCommandType);
}
