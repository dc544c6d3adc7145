/*
 * Runs a firmware update on the device and forwards its outcome to SettingOTAResultUI. initData
 * pauses background connecting and scanning, and takes the DFU name and server file paths from
 * PublicVar. It drops paths whose files are absent and starts pvOtaCall.update with
 * iUpdateProgressCallBack. That callback drives the progress bar and, on a reported success, asks
 * the device for its version; onBluetoothSuccess then compares that version with the server's to
 * decide the final result. isUpdating is set once the package count arrives and makes goBack do
 * nothing until showUpdateResult clears it.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.ota.interfaces.IUpdateProgressCallBack;
import cn.appscomm.ota.mode.OTAPathVersion;
import cn.appscomm.ota.util.OtaUtil;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.logic.NetBackground;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

import java.io.File;

public class SettingOTAUpdatingUI extends BaseUI {
    @BindView(R.id.pb_setting_ota_updating)
    ProgressBar pb_setting_ota_updating;
    private String TAG = SettingOTAUpdatingUI.class.getSimpleName();
    private String dfuName = "";
    private boolean isUpdating = false;
    private OTAPathVersion serverOTAPathVersion = null;
    /**
     * Progress is counted in packages: curUpdateMax sets the bar's maximum to the total and
     * curUpdateProgress sets the current package. For example, 30 of 120 packages fills a quarter
     * of the bar.
     */
    private IUpdateProgressCallBack iUpdateProgressCallBack = new IUpdateProgressCallBack() {
        @Override
        public void curUpdateProgress(int curPackage) {
            pb_setting_ota_updating.setProgress(curPackage);
        }

        @Override
        public void curUpdateMax(int totalPackage) {
            isUpdating = true;
            pb_setting_ota_updating.setMax(totalPackage);
        }

        @Override
        public void updateResult(boolean result) {
            LogUtil.i(TAG, "升级结果:" + result);
            // The OTA callback is dropped before the result is handled, so no further progress
            // calls reach this screen.
            pvOtaCall.clearCallback();
            if (result) {
                LogUtil.i(TAG, "升级成功,现在获取版本号");
                // A success from the updater is not final; the result screen appears only after
                // the version read in onBluetoothSuccess has been checked.
                pvBluetoothCall.getDeviceVersionAfterOTA(pvBluetoothCallback);
            } else {
                showUpdateResult(false);
            }
        }
    };

    public SettingOTAUpdatingUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_OTA_UPDATING";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_ota_updating, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        //停止后台连接
        NetBackground.INSTANCE.setIsAllowConnect(false);
        // Reset on every entry so that goBack can leave if the checks below fail.
        isUpdating = false;
        pvBluetoothScanCall.stopScan(); // 停止扫描
        dfuName = AppUtil.getDFUName();
        serverOTAPathVersion = PublicVar.INSTANCE.otaPathVersion;
        if (TextUtils.isEmpty(dfuName) || serverOTAPathVersion == null) {
            goBack();
        } else {
            // checkPath turns a null, empty or absent-file path into "", so the emptiness test
            // below and the updater only see files that exist.
            serverOTAPathVersion.nordicPath = checkPath(serverOTAPathVersion.nordicPath);
            serverOTAPathVersion.touchPanelPath = checkPath(serverOTAPathVersion.touchPanelPath);
            serverOTAPathVersion.freeScalePath = checkPath(serverOTAPathVersion.freeScalePath);
            serverOTAPathVersion.heartRatePath = checkPath(serverOTAPathVersion.heartRatePath);
            String picturePath = "";
            // Only the first picture file is used; a null or empty array leaves picturePath empty.
            if (serverOTAPathVersion.picturePathArray != null && serverOTAPathVersion.picturePathArray.length > 0) {
                picturePath = serverOTAPathVersion.picturePathArray[0];
            }
            LogUtil.i(TAG, "nordicPath : " + serverOTAPathVersion.nordicPath + " picturePath : " + picturePath
                    + " freeScalePath : " + serverOTAPathVersion.freeScalePath + " heartRatePath : "
                    + serverOTAPathVersion.heartRatePath + " touchPath : " + serverOTAPathVersion.touchPanelPath);

            // Heart rate and freeScale files alone do not start an update: at least one of the
            // nordic, picture or touch panel files must exist.
            if (TextUtils.isEmpty(serverOTAPathVersion.nordicPath) && TextUtils.isEmpty(picturePath) && TextUtils.isEmpty(serverOTAPathVersion.touchPanelPath)) {
                goBack();
            } else {
                pb_setting_ota_updating.setProgress(0);
                pvOtaCall.update(dfuName, serverOTAPathVersion.touchPanelPath, serverOTAPathVersion.heartRatePath
                        , "", picturePath, "", serverOTAPathVersion.nordicPath
                        , iUpdateProgressCallBack);
            }
        }
    }

    @Override
    public void setOnClickListener() {

    }

    @Override
    public void onPause() {
        // Undoes the setIsAllowConnect(false) from initData when the screen pauses.
        NetBackground.INSTANCE.setIsAllowConnect(true);
    }

    @Override
    public void goBack() {
        // Ignored while an update runs, so the screen cannot be left mid-transfer; scanning is
        // stopped again before returning.
        if (!isUpdating) {
            pvBluetoothScanCall.stopScan();
            UIManager.INSTANCE.changeUI(SettingUI.class);
        }
    }

    private String checkPath(String path) {
        // Example: null gives "", and so does a path to a file that no longer exists.
        return TextUtils.isEmpty(path) || !new File(path).exists() ? "" : path;
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Only the version read is handled here; other command types are ignored.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_DEVICE_VERSION) {
            String deviceVersion = pvSpCall.getDeviceVersion();
            LogUtil.i(TAG, "升级完毕，获取设备的版本号是 : " + deviceVersion + " 服务器的版本是 : " + serverOTAPathVersion.getVersion());
            // The final result comes from OtaUtil.checkIsSuccessByVersion, comparing the server's
            // OTAPathVersion with the version the device now reports.
            showUpdateResult(OtaUtil.checkIsSuccessByVersion(serverOTAPathVersion, deviceVersion));
        }
    }

    private void showUpdateResult(boolean result) {
        isUpdating = false;
        // Pending Bluetooth commands are cleared before leaving this screen.
        pvBluetoothCall.clearSendCommand();
        Bundle bundle = new Bundle();
        // These keys match the ones SettingOTAResultUI reads in its initData.
        bundle.putBoolean("dfuResult", result);
        bundle.putString("dfuName", dfuName);
        UIManager.INSTANCE.changeUI(SettingOTAResultUI.class, bundle, false);
    }
}
