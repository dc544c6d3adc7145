/*
 * Replaces part of the watch vendor's SDK for this app: the preference key names behind the typed
 * getters and setters of PVSPCall.
 */
package cn.appscomm.sp;

/**
 * Names of the preference keys read by {@code PSP}'s typed getters, with the type each is kept
 * as. They are the keys of the default maps given to {@code PresenterAppContext.init}, and the
 * keys the watch stand-in and the cloud replacement write through
 * {@code setSPValue(SPKey.X, value)} for values that have no typed setter.
 */
public final class SPKey {

    private SPKey() {
    }

    // Account (String unless noted)
    public static final String ACCOUNT_ID = "account_id";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    /** JWT access token. */
    public static final String TOKEN = "token";
    /** boolean */
    public static final String AUTO_LOGIN = "auto_login";
    /** boolean */
    public static final String THIRD_PART_LOGIN = "third_part_login";
    /** "date#count" */
    public static final String CURRENT_DAY_VALIDATE_TIME = "current_day_validate_time";

    // Profile
    public static final String NAME = "name";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    /** int */
    public static final String GENDER = "gender";
    /** int */
    public static final String BIRTHDAY_YEAR = "birthday_year";
    /** int */
    public static final String BIRTHDAY_MONTH = "birthday_month";
    /** int */
    public static final String BIRTHDAY_DAY = "birthday_day";
    /** float */
    public static final String HEIGHT = "height";
    /** float */
    public static final String WEIGHT = "weight";
    public static final String COUNTRY = "country";
    /** int: 0 metric, 1 imperial */
    public static final String UNIT = "unit";
    /** int: 1 = 24 h, 2 = 12 h */
    public static final String TIME_FORMAT = "time_format";
    /** int */
    public static final String DATE_FORMAT = "date_format";
    /** boolean: true = Celsius */
    public static final String TEMPERATURE_UNIT = "temperature_unit";

    // Goals (int)
    public static final String STEP_GOAL = "step_goal";
    public static final String DISTANCE_GOAL = "distance_goal";
    public static final String CALORIES_GOAL = "calories_goal";
    public static final String SPORT_TIME_GOAL = "sport_time_goal";
    public static final String SLEEP_GOAL = "sleep_goal";
    // Dates the goal popups were last shown (String)
    public static final String GOAL_ACHIEVEMENT_STEP = "goal_achievement_step";
    public static final String GOAL_ACHIEVEMENT_DISTANCE = "goal_achievement_distance";
    public static final String GOAL_ACHIEVEMENT_CALORIES = "goal_achievement_calories";
    public static final String GOAL_ACHIEVEMENT_SPORT_TIME = "goal_achievement_sport_time";
    public static final String GOAL_ACHIEVEMENT_SLEEP = "goal_achievement_sleep";

    // Home screen and app state
    /** String of single digits */
    public static final String ACTIVITY_VIEW_SORT = "activity_view_sort";
    /** boolean */
    public static final String AUTO_SYNC_SWITCH = "auto_sync_switch";
    /** long */
    public static final String LAST_SYNC_TIME = "last_sync_time";
    /** int */
    public static final String LAST_REAL_TIME_HEART_RATE = "last_real_time_heart_rate";
    /** boolean */
    public static final String IS_ALREADY_EXPERIENCE = "is_already_experience";
    /** long */
    public static final String LAST_EXPERIENCE_TIME = "last_experience_time";
    /** int */
    public static final String LAST_SOFTWARE_VERSION_CODE = "last_software_version_code";
    /** "City, Country" */
    public static final String CITY_COUNTRY = "city_country";
    public static final String WEATHER_CITY = "weather_city";
    /** boolean */
    public static final String IS_AUTO_WEATHER = "is_auto_weather";

    // Bound watch
    public static final String WATCH_ID = "watch_id";
    public static final String DEVICE_NAME = "device_name";
    public static final String DEVICE_TYPE = "device_type";
    public static final String MAC = "mac";
    public static final String DEVICE_VERSION = "device_version";
    /** boolean */
    public static final String IS_SUPPORT_HEART_RATE = "is_support_heart_rate";
    /** boolean */
    public static final String IS_SUPPORT_SPORT_TIME = "is_support_sport_time";
    /** Language last sent to the watch. */
    public static final String LANGUAGE = "language";
    /** int: percent */
    public static final String BATTERY_POWER = "battery_power";

    // Watch settings: notification switches (boolean)
    public static final String CALL_SWITCH = "call_switch";
    public static final String MISS_CALL_SWITCH = "miss_call_switch";
    public static final String SMS_SWITCH = "sms_switch";
    public static final String EMAIL_SWITCH = "email_switch";
    public static final String SOCIAL_SWITCH = "social_switch";
    public static final String CALENDAR_SWITCH = "calendar_switch";
    public static final String ANTI_SWITCH = "anti_switch";
    // Vibration modes (int)
    public static final String CALL_SHOCK = "call_shock";
    public static final String MISS_CALL_SHOCK = "miss_call_shock";
    public static final String SMS_SHOCK = "sms_shock";
    public static final String EMAIL_SHOCK = "email_shock";
    public static final String SOCIAL_SHOCK = "social_shock";
    public static final String CALENDAR_SHOCK = "calendar_shock";
    // Do not disturb (switch boolean, times int)
    public static final String DO_NOT_DISTURB_SWITCH = "do_not_disturb_switch";
    public static final String DO_NOT_DISTURB_START_HOUR = "do_not_disturb_start_hour";
    public static final String DO_NOT_DISTURB_START_MIN = "do_not_disturb_start_min";
    public static final String DO_NOT_DISTURB_END_HOUR = "do_not_disturb_end_hour";
    public static final String DO_NOT_DISTURB_END_MIN = "do_not_disturb_end_min";
    // Preset sleep (switch boolean, times int)
    public static final String AUTO_SLEEP_SWITCH = "auto_sleep_switch";
    public static final String BEDTIME_HOUR = "bedtime_hour";
    public static final String BEDTIME_MIN = "bedtime_min";
    public static final String AWAKE_TIME_HOUR = "awake_time_hour";
    public static final String AWAKE_TIME_MIN = "awake_time_min";
    // Inactivity alert (switch boolean, others int; cycle = weekday mask, bit 0 Monday)
    public static final String INACTIVITY_ALERT_SWITCH = "inactivity_alert_switch";
    public static final String INACTIVITY_ALERT_INTERVAL = "inactivity_alert_interval";
    public static final String INACTIVITY_ALERT_START_HOUR = "inactivity_alert_start_hour";
    public static final String INACTIVITY_ALERT_START_MIN = "inactivity_alert_start_min";
    public static final String INACTIVITY_ALERT_END_HOUR = "inactivity_alert_end_hour";
    public static final String INACTIVITY_ALERT_END_MIN = "inactivity_alert_end_min";
    public static final String INACTIVITY_ALERT_CYCLE = "inactivity_alert_cycle";
    // Heart rate (switches boolean, others int)
    public static final String HEART_RATE_AUTO_TRACK_SWITCH = "heart_rate_auto_track_switch";
    public static final String HEART_RATE_FREQUENCY = "heart_rate_frequency";
    public static final String HEART_RATE_RANGE_ALERT_SWITCH = "heart_rate_range_alert_switch";
    public static final String HEART_RATE_MIN = "heart_rate_min";
    public static final String HEART_RATE_MAX = "heart_rate_max";
    /** int: minutes */
    public static final String SNOOZE_TIME = "snooze_time";
    // Advanced choices (int codes, see PVBluetoothCall)
    public static final String CALORIES_TYPE = "calories_type";
    public static final String RAISE_WAKE = "raise_wake";
    public static final String WEARING_HABITS = "wearing_habits";
    public static final String LEFT_HAND_MODE = "left_hand_mode";
    public static final String POWER_OFF_MODE = "power_off_mode";
    public static final String NOTIFICATION_TEXT_SIZE = "notification_text_size";
    public static final String NIGHT_MODE = "night_mode";
    // Watch-face display (int)
    public static final String BATTERY_SHOW = "battery_show";
    public static final String LUNAR_FORMAT = "lunar_format";
    public static final String SCREEN_FORMAT = "screen_format";
    public static final String BACKGROUND_STYLE = "background_style";
    public static final String SPORT_DATA_SHOW = "sport_data_show";
    public static final String USERNAME_FORMAT = "username_format";
}
