/*
 * Fits the power-off mode into the shared choice screen with its layout, the POWER_OFF_MODE key,
 * the off and on rows and the matching command pair. Both hooks pass on to pvBluetoothCall.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.appscomm.sp.SPKey;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: the watch's power-off mode, off (0) or on (1), sent to it on the tap; opened
 * only for a bound watch.
 */
public class SettingAdvancedSettingPowerOffModeUI extends SettingAdvancedSettingChoiceUI {

    public SettingAdvancedSettingPowerOffModeUI(Context context) {
        // withSave false, so each tap sends at once and a failure rechecks the stored row.
        super(context, R.layout.ui_setting_advanced_setting_power_off_mode, SPKey.POWER_OFF_MODE, false,
                BluetoothCommandType.GET_POWER_OFF_MODE, BluetoothCommandType.SET_POWER_OFF_MODE,
                R.id.ctv_setting_advanced_settings_power_off_off,
                R.id.ctv_setting_advanced_settings_power_off_on);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_POWER_OFF_MODE;
    }

    @Override
    void getFromWatch() {
        pvBluetoothCall.getPowerOffMode(pvBluetoothCallback);
    }

    @Override
    void sendToWatch(int code) {
        // code is the tapped row's index: 0 for off, 1 for on.
        pvBluetoothCall.setPowerOffMode(pvBluetoothCallback, code);
    }
}
