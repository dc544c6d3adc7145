/*
 * Public, mutable fields with no checks; toString prints both values.
 */
package com.obmedex.zefit4.mode;

/**
 * One heart-rate sample of a day: when it was taken (milliseconds) and the beats per minute.
 * HeartRateDayDetailChart plots a list of them.
 */
public class HeartRatePoint {
    public long timestamp;
    /**
     * Any int is accepted, zero and negative values included.
     */
    public int value;

    public HeartRatePoint(long timestamp, int value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    public String toString() {
        return "HeartRatePoint{timestamp=" + timestamp + ", value=" + value + "}";
    }
}
