/*
 * Static helpers that attach the logged-in user and the bound watch to Bugly crash reports. The
 * watch values are read when the method is called, so calling recordDeviceInfo again after a new
 * pairing updates them.
 */
package com.obmedex.zefit4.utils;

import android.content.Context;

import cn.appscomm.presenter.implement.PSP;

import com.obmedex.zefit4.GlobalApplication;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Attaches the user's account and watch to the Bugly crash reports.
 */
public class BuglyUtil {

    private BuglyUtil() {
    }

    /**
     * Reports the account's e-mail as the user of later crash reports. The password is passed by
     * the callers but is not sent: crash reports are no place for it.
     */
    public static void recordLoginInfo(Context context, String email, String password) {
        // Only the e-mail reaches CrashReport, and it is passed on without any check.
        CrashReport.setUserId(context, email);
    }

    /** Adds the bound watch (name, id, firmware version) to later crash reports. */
    public static void recordDeviceInfo() {
        Context context = GlobalApplication.getContext();
        // Each value is read from PSP at call time and stored under its own fixed key.
        CrashReport.putUserData(context, "deviceName", PSP.INSTANCE.getDeviceName());
        CrashReport.putUserData(context, "watchID", PSP.INSTANCE.getWatchID());
        CrashReport.putUserData(context, "deviceVersion", PSP.INSTANCE.getDeviceVersion());
    }
}
