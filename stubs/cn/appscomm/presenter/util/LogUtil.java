/*
 * Replaces part of the watch vendor's SDK for this app: its log helper, over android.util.Log.
 */
package cn.appscomm.presenter.util;

import android.util.Log;

/**
 * Logging through {@link Log}.
 */
public class LogUtil {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
