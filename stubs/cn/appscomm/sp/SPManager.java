/*
 * Replaces part of the watch vendor's SDK for this app: the preference constants the app reads.
 */
package cn.appscomm.sp;

/**
 * Preference constants.
 */
public class SPManager {

    /** What {@code getSPValue(key, 2)} returns for an int key that was never stored. */
    public static final int DEFAULT_INT_VALUE = -1;
}
