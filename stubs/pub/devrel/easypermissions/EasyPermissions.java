/*
 * Replaces the runtime-permission library pub.devrel:easypermissions, which no registry serves,
 * with the part this app uses: the PermissionCallbacks that MainActivity implements, the
 * onRequestPermissionsResult it forwards to, and the check and request that BaseUI and
 * PermissionUtil make, over Android's own permission calls.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: check, request, and split the result into granted and denied lists.
 */
public class EasyPermissions {

    /**
     * Receives the outcome of a request, through {@link #onRequestPermissionsResult}.
     */
    public interface PermissionCallbacks {

        /** Some or all of the requested permissions were granted; {@code perms} lists those. */
        void onPermissionsGranted(int requestCode, List<String> perms);

        /** Some or all of the requested permissions were denied; {@code perms} lists those. */
        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private EasyPermissions() {
    }

    /** Whether every given permission is held. */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. The answer comes to the host's onRequestPermissionsResult, which
     * passes it to {@link #onRequestPermissionsResult}.
     */
    public static void requestPermissions(Activity host, int requestCode, String... perms) {
        // Here the request always goes straight to Android, and no rationale dialog is shown. The
        // library's own requestPermissions first reports permissions that are already held as
        // granted, without asking.
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }

    /**
     * Splits a permission result and tells every receiver that is a {@link PermissionCallbacks}:
     * onPermissionsGranted with the granted ones (if any), then onPermissionsDenied with the
     * denied ones (if any).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Here only the two callbacks are called. The library also runs the receiver's
        // @AfterPermissionGranted methods when nothing was denied.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
