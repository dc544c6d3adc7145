/*
 * An enum with the single constant INSTANCE, used as a singleton. Every check goes through
 * checkRequest: it returns true when all the listed permissions are held, and otherwise starts one
 * EasyPermissions request for them. checkRequestGPS adds a second step once the permission is
 * held: location must also be switched on. A false return only means something was asked for; the
 * caller must check again when the answer arrives.
 */
package com.obmedex.zefit4.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.appscomm.presenter.util.DeviceUtil;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime-permission checks. A check returns true when what it needs is already available;
 * otherwise it asks (a permission request, or the location settings page) and returns false, and
 * the answer reaches the current screen later: a permission through MainActivity's
 * onPermissionsGranted / onPermissionsDenied with the request code below, the location settings
 * page through onActivityResult with {@link #REQUEST_CODE_GPS_SETTINGS}.
 */
public enum PermissionUtil {
    /**
     * Created once by the JVM. The enum keeps no state of its own, so callers from any screen
     * share only the constants.
     */
    INSTANCE;

    /** BaseUI.openPermissionAll: the first request of all the permissions the app uses. */
    public static final int REQUEST_CODE_ALL = 34316;
    /**
     * Codes 34316 to 34320 are all different, so the code of a permission answer identifies the
     * check that asked.
     */
    public static final int REQUEST_CODE_CAMERA = 34317;
    public static final int REQUEST_CODE_WRITE_STORAGE = 34318;
    /** The permissions of the forwarding of calls, SMS and calendar to the watch, held or just granted. */
    public static final int REQUEST_CODE_MESSAGE_PUSH = 34319;
    /**
     * Used only by checkRequestGPS.
     */
    public static final int REQUEST_CODE_LOCATION = 34320;
    /** The location settings page, opened when location is off. */
    public static final int REQUEST_CODE_GPS_SETTINGS = 6005;

    /**
     * These arrays are passed straight into checkRequest's varargs; a check passes only when every
     * entry is granted.
     */
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_WRITE_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Fine and coarse location must both be granted for checkRequestGPS to go on, because
     * hasPermissions needs all the listed permissions.
     */
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /** What the forwarding of calls, SMS and calendar to the watch reads; all part of PERMISSION_ALL. */
    public static final String[] PERMISSION_MESSAGE_PUSH = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALENDAR};
    /** Every runtime permission the manifest declares. */
    public static final String[] PERMISSION_ALL = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CALENDAR};

    /** Called at start; nothing to keep (location is read through DeviceUtil, over PresenterAppContext). */
    public void initContext(Context context) {
    }

    /** Camera permission held; asks for it (REQUEST_CODE_CAMERA) when not. */
    public boolean checkRequestCamera(Activity activity) {
        return checkRequest(activity, REQUEST_CODE_CAMERA, PERMISSION_CAMERA);
    }

    /** Storage-write permission held; asks for it (REQUEST_CODE_WRITE_STORAGE) when not. */
    public boolean checkRequestSDCard(Activity activity) {
        return checkRequest(activity, REQUEST_CODE_WRITE_STORAGE, PERMISSION_WRITE_STORAGE);
    }

    /**
     * Location permission held and location on. Without the permission it asks for it
     * (REQUEST_CODE_LOCATION); with location off it opens the location settings page for a
     * result (REQUEST_CODE_GPS_SETTINGS).
     */
    public boolean checkRequestGPS(Activity activity) {
        // The permission is checked first, so the settings page opens only once location may be
        // read. Example: the first call asks for the permission and returns false; after it is
        // granted, a second call opens the settings page with location off; once location is on, a
        // third call returns true.
        if (!checkRequest(activity, REQUEST_CODE_LOCATION, PERMISSION_LOCATION)) {
            return false;
        }
        // DeviceUtil.checkGPSStatus decides whether location is on.
        if (!DeviceUtil.checkGPSStatus()) {
            // Started from the Activity, not an application context, so the answer returns to that
            // Activity's onActivityResult and no NEW_TASK flag is needed.
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_GPS_SETTINGS);
            return false;
        }
        return true;
    }

    private boolean checkRequest(Activity activity, int requestCode, String... perms) {
        // True only when every permission in perms is already granted.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        }
        // Asks for the whole perms list, including entries that are already granted; the answer
        // arrives with requestCode.
        EasyPermissions.requestPermissions(activity, requestCode, perms);
        return false;
    }
}
