/*
 * Replaces part of the watch vendor's SDK for this app: the firmware-update check against the
 * cloud, here against the newest firmware the cloud replacement (CloudStore) holds.
 */
package cn.appscomm.presenter.logic;

import android.text.TextUtils;

import cn.appscomm.ota.mode.OTAPathVersion;
import cn.appscomm.presenter.PresenterAppContext;
import cn.appscomm.presenter.implement.CloudStore;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.mode.UIModuleCallBackInfo;
import cn.appscomm.presenter.util.LogUtil;

/**
 * Compares the watch's firmware version (kept in the preferences by the watch side) with the
 * newest firmware of the update type. When the cloud's is newer, its files are fetched into the
 * app's OTA folder (the files directory) and "MSG_TYPE_NEW_VERSION" is posted with
 * serverVersion and an {@link OTAPathVersion} of the fetched files ("" = none). Versions compare
 * by their numbers in order ("1.0.10" is newer than "1.0.9"). An empty update type, or an unknown
 * watch version, checks nothing.
 */
public enum NetOTA {
    INSTANCE;

    private static final String TAG = NetOTA.class.getSimpleName();

    private String updateType = "";

    /** Which firmware family to check; "" = none (no watch bound). */
    public void setUpdateType(String updateType) {
        this.updateType = updateType == null ? "" : updateType;
    }

    /** Checks with the update type set before. */
    public void init() {
        check();
    }

    /** Sets the update type and checks. */
    public void checkUpdateNow(String updateType) {
        setUpdateType(updateType);
        check();
    }

    private void check() {
        if (TextUtils.isEmpty(updateType)) {
            return;
        }
        OTAPathVersion newest = CloudStore.INSTANCE.firmware(updateType);
        String deviceVersion = PSP.INSTANCE.getDeviceVersion();
        LogUtil.i(TAG, "type " + updateType + ", watch " + deviceVersion + ", cloud "
                + (newest == null ? "none" : newest.getVersion()));
        if (newest == null || TextUtils.isEmpty(deviceVersion) || compare(newest.getVersion(), deviceVersion) <= 0) {
            return;
        }
        UIModuleCallBackInfo info = new UIModuleCallBackInfo("MSG_TYPE_NEW_VERSION");
        info.serverVersion = newest.getVersion();
        info.otaPathVersion = CloudStore.copyFirmware(newest, PresenterAppContext.INSTANCE.getContext().getFilesDir());
        PServer.INSTANCE.post(info);
    }

    /** Compares two versions by the numbers in them, in order; a missing number counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9]+", " ").trim().split(" ");
        String[] y = b.replaceAll("[^0-9]+", " ").trim().split(" ");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
