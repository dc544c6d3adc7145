/*
 * Replaces part of the watch vendor's SDK for this app: conversions between its database, watch
 * and cloud models.
 */
package cn.appscomm.presenter.util;

import com.obmedex.watch.cloudlibrary.entity.WeatherInfoDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cn.appscomm.bluetooth.mode.ReminderBT;
import cn.appscomm.bluetooth.mode.SleepBT;
import cn.appscomm.bluetooth.mode.WeatherBT;
import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.db.mode.SleepDB;

/**
 * Model conversions.
 */
public class ModeConvertUtil {

    private static final long MINUTE = 60 * 1000;

    public static ReminderBT reminderDBToReminderBT(ReminderDB reminderDB) {
        return new ReminderBT(reminderDB.getId(), reminderDB.getType(), reminderDB.getYear(), reminderDB.getMonth(),
                reminderDB.getDay(), reminderDB.getHour(), reminderDB.getMin(), (byte) reminderDB.getCycle(),
                reminderDB.isEnabled(), reminderDB.getContent());
    }

    /** For storing a reminder the watch accepted; the cycle mask is read unsigned. */
    public static ReminderDB reminderBTToReminderDB(ReminderBT reminderBT) {
        ReminderDB reminderDB = new ReminderDB();
        reminderDB.setId(reminderBT.id);
        reminderDB.setType(reminderBT.type);
        reminderDB.setYear(reminderBT.year);
        reminderDB.setMonth(reminderBT.month);
        reminderDB.setDay(reminderBT.day);
        reminderDB.setHour(reminderBT.hour);
        reminderDB.setMin(reminderBT.min);
        reminderDB.setCycle(reminderBT.cycle & 0xFF);
        reminderDB.setEnabled(reminderBT.enabled);
        reminderDB.setContent(reminderBT.content == null ? "" : reminderBT.content);
        return reminderDB;
    }

    /**
     * Turns raw sleep events into sessions. The events are taken in time order; a session runs
     * from a {@link SleepBT#TYPE_START} to the next {@link SleepBT#TYPE_END}, starts in light
     * sleep, and each state event inside it lasts until the next event. Events outside a session
     * are ignored, as are sessions without length. Each record gets the elapsed minutes of light,
     * deep and awake time (a clock change inside the night does not count), total = light + deep,
     * the number of awake events, the state changes as "ms&state," and the date of waking.
     */
    public static List<SleepDB> sleepBTToSleepDBList(List<SleepBT> sleepBTList) {
        List<SleepDB> sleepDBList = new ArrayList<>();
        if (sleepBTList == null) {
            return sleepDBList;
        }
        List<SleepBT> sorted = new ArrayList<>(sleepBTList);
        Collections.sort(sorted, new Comparator<SleepBT>() {
            @Override
            public int compare(SleepBT a, SleepBT b) {
                return a.time < b.time ? -1 : (a.time == b.time ? 0 : 1);
            }
        });
        boolean inSession = false;
        long start = 0;
        long stateStart = 0;
        int state = SleepBT.TYPE_LIGHT;
        long[] millis = new long[3];
        int awakeCount = 0;
        StringBuilder detail = new StringBuilder();
        for (SleepBT sleepBT : sorted) {
            long time = TimeUtil.timeStamp8TZToMillis(sleepBT.time);
            if (sleepBT.type == SleepBT.TYPE_START) {
                inSession = true;
                start = time;
                stateStart = time;
                state = SleepBT.TYPE_LIGHT;
                millis = new long[3];
                awakeCount = 0;
                detail.setLength(0);
            } else if (!inSession) {
                continue;
            } else if (sleepBT.type == SleepBT.TYPE_END) {
                millis[state] += time - stateStart;
                inSession = false;
                if (time > start) {
                    SleepDB sleepDB = new SleepDB();
                    sleepDB.setStartTime(start);
                    sleepDB.setEndTime(time);
                    sleepDB.setLight((int) (millis[SleepBT.TYPE_LIGHT] / MINUTE));
                    sleepDB.setDeep((int) (millis[SleepBT.TYPE_DEEP] / MINUTE));
                    sleepDB.setAwake((int) (millis[SleepBT.TYPE_AWAKE] / MINUTE));
                    sleepDB.setTotal(sleepDB.getLight() + sleepDB.getDeep());
                    sleepDB.setAwakeCount(awakeCount);
                    sleepDB.setDetail(detail.toString());
                    sleepDB.setDate(TimeUtil.timeStampToString(time, 2));
                    sleepDBList.add(sleepDB);
                }
            } else if (sleepBT.type >= SleepBT.TYPE_LIGHT && sleepBT.type <= SleepBT.TYPE_AWAKE) {
                millis[state] += time - stateStart;
                state = sleepBT.type;
                stateStart = time;
                if (state == SleepBT.TYPE_AWAKE) {
                    awakeCount++;
                }
                detail.append(time).append('&').append(state).append(',');
            }
        }
        return sleepDBList;
    }

    /**
     * The first {@code max} forecast days for the watch. temperatureUnit true keeps Celsius,
     * false gives Fahrenheit; temperatures are rounded.
     */
    public static List<WeatherBT> weatherInfoDetailToWeatherBTList(List<WeatherInfoDetail> weatherInfoDetailList,
                                                                   boolean temperatureUnit, int max) {
        List<WeatherBT> weatherBTList = new ArrayList<>();
        if (weatherInfoDetailList == null) {
            return weatherBTList;
        }
        for (WeatherInfoDetail detail : weatherInfoDetailList) {
            if (weatherBTList.size() >= max) {
                break;
            }
            weatherBTList.add(new WeatherBT(detail.getDate(), detail.getWeatherType(),
                    temperature(detail.getMinTemperature(), temperatureUnit),
                    temperature(detail.getMaxTemperature(), temperatureUnit)));
        }
        return weatherBTList;
    }

    private static int temperature(double celsius, boolean isCelsius) {
        return (int) Math.round(isCelsius ? celsius : celsius * 9 / 5 + 32);
    }
}
