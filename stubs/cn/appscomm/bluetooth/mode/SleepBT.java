/*
 * Replaces part of the watch vendor's SDK for this app: one raw sleep event as the watch reports
 * it.
 */
package cn.appscomm.bluetooth.mode;

/**
 * A sleep event: {@link #TYPE_START} (fell asleep) and {@link #TYPE_END} (woke up) bound a
 * session; inside it each state event (light, deep, awake) lasts until the next event. The time
 * is in the watch's seconds, see {@code TimeUtil.getTimeStamp8TZByCalendar}.
 */
public class SleepBT {

    public static final int TYPE_LIGHT = 0;
    public static final int TYPE_DEEP = 1;
    public static final int TYPE_AWAKE = 2;
    public static final int TYPE_START = 16;
    public static final int TYPE_END = 17;

    public int type;
    public long time;

    public SleepBT(int type, long time) {
        this.type = type;
        this.time = time;
    }

    @Override
    public String toString() {
        return "SleepBT{type=" + type + ", time=" + time + "}";
    }
}
