/*
 * Replaces part of the watch vendor's SDK for this app: default values the app falls back to.
 */
package cn.appscomm.sp;

/**
 * Default values used when a stored value is out of range.
 */
public class SPDefaultCommonValue {

    /** Heart-rate alarm lower limit (bpm). */
    public static final int DEFAULT_HEART_RATE_MIN = 60;
    /** Heart-rate alarm upper limit (bpm). */
    public static final int DEFAULT_HEART_RATE_MAX = 180;
}
