/*
 * Replaces part of the watch vendor's SDK for this app: the log helper of its scan module, over
 * android.util.Log.
 */
package cn.appscomm.bluetoothscan.util;

import android.util.Log;

/**
 * Logging through {@link Log}.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
