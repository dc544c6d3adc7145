/*
 * Replaces part of the watch vendor's SDK for this app: the check behind the rating prompt.
 */
package cn.appscomm.presenter.util;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.appscomm.presenter.PresenterAppContext;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.sp.SPKey;

/**
 * Rating-prompt helpers.
 */
public class ExperienceUtil {

    /**
     * Whether the app's version code differs from the one kept by
     * {@code setLastSoftwareVersionCode} (true when none was kept yet).
     */
    public static boolean isUpdateSoftware() {
        Context context = PresenterAppContext.INSTANCE.getContext();
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        int last = (int) PSP.INSTANCE.getSPValue(SPKey.LAST_SOFTWARE_VERSION_CODE, 2);
        return last != current;
    }
}
