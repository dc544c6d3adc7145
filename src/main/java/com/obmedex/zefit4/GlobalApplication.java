/*
 * When the process starts, stores the application context for static access. It then initializes
 * crash reporting, the Fresco image pipeline, the presenter library (with app name, version and
 * keys), the permission helper and the height/weight helper, and sets a new VM StrictMode policy.
 */
package com.obmedex.zefit4;

import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import cn.appscomm.presenter.PresenterAppContext;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.obmedex.zefit4.permission.PermissionUtil;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.HeightWeightUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class GlobalApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate before any other initializer, so getContext() returns null only before
     * the application's onCreate has run.
     */
    private static Context context;

    @Override
    public void onCreate() {

        context = getApplicationContext();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        Fresco.initialize(this);

        String keyID = "YOUR_APP_USER_ID";
        String keySecret = "YOUR_APP_PASSWORD";
        PresenterAppContext.INSTANCE.init(getApplicationContext(), false, false, "ZeFit4", "1.4.9", keyID, keySecret, true, AppUtil.getStateSPMap(), AppUtil.getDefaultMap());
        PermissionUtil.INSTANCE.initContext(this);

        HeightWeightUtil.INSTANCE.init();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        super.onCreate();

    }

    public static Context getContext() {
        return context;
    }

}
