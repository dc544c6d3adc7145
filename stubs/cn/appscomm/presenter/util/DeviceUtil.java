/*
 * Replaces part of the watch vendor's SDK for this app: the phone-side checks (bound watch,
 * Bluetooth, location, permissions, notification access), through Android's own APIs.
 */
package cn.appscomm.presenter.util;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import cn.appscomm.presenter.PresenterAppContext;
import cn.appscomm.presenter.implement.PSP;

/**
 * Phone-side checks. A check that fails because of a missing permission or a switched-off
 * service asks the user (permission request or settings page) and returns false.
 */
public class DeviceUtil {

    /** Request codes of the permission requests made here. */
    public static final int REQUEST_CODE_LOCATION = 1001;
    public static final int REQUEST_CODE_WRITE_STORAGE = 1002;
    public static final int REQUEST_CODE_CAMERA = 1003;

    /** Settings action of the notification-access page. */
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS =
            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    /** Whether a watch is bound: a watch id is stored (as the app's own screens judge it). */
    public static boolean checkBind() {
        return !TextUtils.isEmpty(PSP.INSTANCE.getWatchID());
    }

    /**
     * Whether Bluetooth is supported and on. Unsupported: shows the message. Off: asks the user
     * to turn it on.
     */
    public static boolean checkBluetoothStatus(Context context, String notSupportedMsg) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (adapter == null) {
            Toast.makeText(context, notSupportedMsg, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!adapter.isEnabled()) {
            startActivity(context, new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return false;
        }
        return true;
    }

    /** Whether the location permission is held; requests it from the activity if not (activity may be null). */
    public static boolean checkGPSPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_CODE_LOCATION);
    }

    /** Whether a location provider (GPS or network) is on. */
    public static boolean checkGPSStatus() {
        LocationManager locationManager = (LocationManager) PresenterAppContext.INSTANCE.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Whether the location permission is held (no request). */
    public static boolean checkLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the storage-write permission is held; requests it if not. */
    public static boolean checkWriteSDStatus(Activity activity) {
        return checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_WRITE_STORAGE);
    }

    /** Whether the camera permission is held; requests it if not. */
    public static boolean checkWriteCameraStatus(Activity activity) {
        return checkPermission(activity, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA);
    }

    /** Opens the notification-access settings page when this app has no notification access. */
    public static void checkNotificationPermission(Context context) {
        if (!hasNotificationAccess(context)) {
            gotoNotificationPermissionPage(context);
        }
    }

    /** Opens the notification-access settings page. */
    public static void gotoNotificationPermissionPage(Context context) {
        startActivity(context, new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    private static boolean hasNotificationAccess(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(listeners)) {
            return false;
        }
        for (String listener : listeners.split(":")) {
            if (listener.startsWith(context.getPackageName() + "/")) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkPermission(Activity activity, String permission, int requestCode) {
        Context context = activity != null ? activity : PresenterAppContext.INSTANCE.getContext();
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (activity != null) {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
        return false;
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
