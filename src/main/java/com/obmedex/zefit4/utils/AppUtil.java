/*
 * Static helpers grouped by purpose. The preference-default maps are built fresh on each call. The
 * watch model is found by matching substrings of a watch name. The exits tear down UIManager's
 * screens and can also finish the Activity and kill the process. The phone-side helpers use either
 * GlobalApplication's context or the one passed in. The model helpers chain together:
 * getUpdateType and getDFUName first check for a bound watch, getDeviceType reads the stored name,
 * and getDeviceTypeByDeviceName maps that name to a model.
 */
package com.obmedex.zefit4.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;
import cn.appscomm.sp.SPDefaultCommonValue;
import cn.appscomm.sp.SPKey;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.BottomManager;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide helpers: the preference defaults given to the SDK, what the app knows of the two watch
 * models, the three ways out of the app, and phone-side helpers (location, installed apps,
 * camera pictures, the "permission denied" dialog).
 */
public class AppUtil {

    private static final String TAG = AppUtil.class.getSimpleName();

    /**
     * Both constants are matched as substrings of a watch name. The HR name contains the plain
     * one, which is why the HR name must be tested first.
     */
    public static final String DEVICE_TYPE_ZEFIT4 = "ZeFit4";
    public static final String DEVICE_TYPE_ZEFIT4_HR = "ZeFit4 HR";

    /** The model picked on the pairing screens, "ZeFit4" or "ZeFit4 HR". */
    public static String selectDeviceType = DEVICE_TYPE_ZEFIT4;

    /**
     * Private, so the class is never instantiated; every member is static.
     */
    private AppUtil() {
    }

    // ---------------------------------------------------------------- preference defaults

    /** Defaults of the watch-state preference keys: the heart-rate alarm limits. */
    public static Map<String, Object> getStateSPMap() {
        // A new map on every call, so a caller may add to it or change it without affecting any
        // other caller's map.
        Map<String, Object> map = new HashMap<>();
        map.put(SPKey.HEART_RATE_MIN, SPDefaultCommonValue.DEFAULT_HEART_RATE_MIN);
        map.put(SPKey.HEART_RATE_MAX, SPDefaultCommonValue.DEFAULT_HEART_RATE_MAX);
        return map;
    }

    /**
     * Defaults of the app's settings: the goals a new pairing sets (7000 steps, 350 kcal, 5 km,
     * 8 h of sleep, 60 active minutes), metric units and Celsius, 24-hour time and
     * day-month-year dates, and the dashboard order (steps, distance, calories, active minutes,
     * sleep, heart rate).
     */
    public static Map<String, Object> getDefaultMap() {
        Map<String, Object> map = new HashMap<>();
        map.put(SPKey.STEP_GOAL, 7000);
        map.put(SPKey.CALORIES_GOAL, 350);
        map.put(SPKey.DISTANCE_GOAL, 5);
        map.put(SPKey.SLEEP_GOAL, 8);
        map.put(SPKey.SPORT_TIME_GOAL, 60);
        map.put(SPKey.UNIT, 0);
        map.put(SPKey.TEMPERATURE_UNIT, true);
        map.put(SPKey.TIME_FORMAT, 1);
        map.put(SPKey.DATE_FORMAT, 6);
        // Holds one digit per dashboard card, and the cards appear in the order of the digits.
        map.put(SPKey.ACTIVITY_VIEW_SORT, "123456");
        return map;
    }

    // ---------------------------------------------------------------- watch models

    /**
     * The model of a watch name (scanned, stored or the cloud's firmware name): "ZeFit4 HR" when
     * it holds "ZeFit4 HR", else "ZeFit4" when it holds "ZeFit4", else "" (not one of ours).
     */
    public static String getDeviceTypeByDeviceName(String deviceName) {
        // Null and "" both give "", so callers never receive null.
        if (TextUtils.isEmpty(deviceName)) {
            return "";
        }
        // Example: "ZeFit4 HR 12AB" contains both names, and testing HR first returns "ZeFit4 HR".
        // Testing "ZeFit4" first would return the plain model for every HR watch.
        if (deviceName.contains(DEVICE_TYPE_ZEFIT4_HR)) {
            return DEVICE_TYPE_ZEFIT4_HR;
        }
        // Example: "ZeFit4 5F" gives "ZeFit4", while a name containing neither model gives "".
        return deviceName.contains(DEVICE_TYPE_ZEFIT4) ? DEVICE_TYPE_ZEFIT4 : "";
    }

    /** The model of the bound watch, by its stored name; "ZeFit4" when none is known. Never null. */
    public static String getDeviceType() {
        // An empty or unrecognised stored name falls back to the plain model, so the result is
        // never "".
        String deviceType = getDeviceTypeByDeviceName(PSP.INSTANCE.getDeviceName());
        return TextUtils.isEmpty(deviceType) ? DEVICE_TYPE_ZEFIT4 : deviceType;
    }

    /** The firmware family to check for updates: the bound watch's model, "" when none is bound. */
    public static String getUpdateType() {
        // An unbound watch gives "". A bound watch always gives a model, because getDeviceType
        // falls back to "ZeFit4" and never returns "".
        return DeviceUtil.checkBind() ? getDeviceType() : "";
    }

    /** The name of the watch that updates take: the bound watch's name, "" when none is bound. */
    public static String getDFUName() {
        // Returns the raw stored name, not the model that getUpdateType gives.
        return DeviceUtil.checkBind() ? PSP.INSTANCE.getDeviceName() : "";
    }

    // ---------------------------------------------------------------- exits

    /**
     * Leaves the account (false: log-out, token expired) or the whole app (true: the service
     * ended). Every screen is destroyed, so the next one shown (the caller's LoginUI after a
     * log-out) and every later one start fresh; with true the Activity is finished as well.
     */
    public static void globalExit(boolean isExitApp) {
        // The Activity is taken from the current screen before the screens are deleted, so it can
        // still be finished afterwards. With no current screen, or a context that is not an
        // Activity, nothing is finished.
        Activity activity = UIManager.INSTANCE.currentUI != null
                && UIManager.INSTANCE.currentUI.getContext() instanceof Activity
                ? (Activity) UIManager.INSTANCE.currentUI.getContext() : null;
        UIManager.INSTANCE.deleteAllUI();
        // On a log-out (false) the Activity stays open, so the caller can show its next screen in
        // it.
        if (isExitApp && activity != null) {
            activity.finish();
        }
    }

    /**
     * Closes everything, from the notification's Stop: the screens and the Activity
     * (globalExit(true)), then, with true, the process.
     */
    public static void allExit(boolean isKillProcess) {
        // The screens and the Activity are closed first. Without isKillProcess the process keeps
        // running after that.
        globalExit(true);
        if (isKillProcess) {
            // Ends this process at once; nothing after this line runs.
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * The Activity is destroyed (the service may go on): the screens, the title bar and the tab
     * bar let go of its views.
     */
    public static void onlyMainActivityExit() {
        // Unlike globalExit, deleteAllUI is not called; each manager's onDestroy releases whatever
        // it holds.
        UIManager.INSTANCE.onDestroy();
        TitleManager.INSTANCE.onDestroy();
        BottomManager.INSTANCE.onDestroy();
    }

    // ---------------------------------------------------------------- phone

    /** Whether location is on; when off and {@code isShowSetting}, opens the location settings. */
    public static boolean checkGPSStatus(boolean isShowSetting) {
        boolean isOn = DeviceUtil.checkGPSStatus();
        if (!isOn && isShowSetting) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Starting an Activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GlobalApplication.getContext().startActivity(intent);
        }
        return isOn;
    }

    /** Whether an app with this package name is installed. */
    public static boolean isAppExist(String packageName) {
        try {
            // Flags 0 ask for no extra package details; only whether the lookup succeeds matters.
            GlobalApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Writes a camera picture (JPEG bytes) as "yyyyMMdd_HHmmss.jpg" in DCIM/Camera when that
     * folder exists, else in the storage root, and tells the media scanner. Returns its path, or
     * null when it could not be written.
     */
    public static String saveImageFile(Context context, byte[] data) {
        // DCIM/Camera under the external storage root. This folder is only checked for, never
        // created.
        File folder = new File(PublicConstant.FILE_PHOTO.getAbsolutePath() + "/DCIM/Camera");
        // Names go down to the second, so a second picture taken within the same second gets the
        // same name, and FileOutputStream replaces the first file.
        String photoName = TimeUtil.timeStampToString(System.currentTimeMillis(), 19) + ".jpg";
        File photoFile = new File(folder.exists() ? folder : PublicConstant.FILE_PHOTO, photoName);
        // Stays null when writing fails; the null return is the caller's sign that nothing was
        // saved.
        String filePath = null;
        // try-with-resources closes the stream even when the write throws.
        try (FileOutputStream fos = new FileOutputStream(photoFile)) {
            fos.write(data);
            filePath = photoFile.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e(TAG, "saveImageFile: " + e);
        }
        // Only a file that was actually written is announced to the media scanner, which makes it
        // visible to gallery apps.
        if (filePath != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
        }
        return filePath;
    }

    /** Turns the camera's preview to match the screen's rotation (front cameras mirrored). */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Surface.ROTATION_0, _90, _180 and _270 are 0 to 3.
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the sum is subtracted from 360. Example: orientation
            // 270 with rotation 0 gives (360 - 270) % 360 = 90.
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Example: orientation 90 with the screen at ROTATION_90 (90 degrees) gives (90 - 90 +
            // 360) % 360 = 0. Adding 360 keeps the value non-negative before the modulo; for
            // example, orientation 90 with 270 degrees gives 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Tells that permissions were denied, naming them, and offers the app's settings page (opened
     * for a result with the request's code) to grant them there.
     */
    public static void showPermissionDialog(final Context context, final int requestCode, List<String> perms) {
        PackageManager packageManager = context.getPackageManager();
        StringBuilder names = new StringBuilder();
        for (String perm : perms) {
            CharSequence name;
            try {
                // Uses the permission's label as the system shows it.
                name = packageManager.getPermissionInfo(perm, 0).loadLabel(packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown permission is shown by its raw name.
                name = perm;
            }
            // A newline goes before every name except the first, so two permissions give "A\nB";
            // an empty list gives an empty title.
            names.append(names.length() > 0 ? "\n" : "").append(name);
        }
        new CustomDialog.Builder(context)
                .setTitle(names.toString())
                .setPositiveButton(context.getString(R.string.s_settings_capital), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the settings page is opened.
                        dialog.dismiss();
                        // The package URI opens this app's own details page in the system
                        // settings.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, requestCode);
                        } else {
                            // Outside an Activity no result can come back, and NEW_TASK is
                            // required to start the page.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.s_cancel), null)
                .create()
                .show();
    }
}
