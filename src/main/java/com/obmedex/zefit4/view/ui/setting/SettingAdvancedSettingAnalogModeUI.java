/*
 * Binds the night-mode layout, key and commands to the shared choice screen. The preference key,
 * the command pair and both hooks all use the night-mode calls, which the base class matches by
 * command type.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.appscomm.sp.SPKey;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: the watch's night mode (the title reads NIGHT MODE), off (0) or on (1), sent to
 * it on the tap; opened only for a bound watch.
 */
public class SettingAdvancedSettingAnalogModeUI extends SettingAdvancedSettingChoiceUI {

    public SettingAdvancedSettingAnalogModeUI(Context context) {
        // withSave false, so a tap sends its code straight away and the loading dialog stays until
        // SET_NIGHT_MODE answers.
        super(context, R.layout.ui_setting_advanced_setting_analog_mode, SPKey.NIGHT_MODE, false,
                BluetoothCommandType.GET_NIGHT_MODE, BluetoothCommandType.SET_NIGHT_MODE,
                R.id.ctv_setting_advanced_settings_night_off,
                R.id.ctv_setting_advanced_settings_night_on);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_ANALOG_MODE;
    }

    @Override
    void getFromWatch() {
        // The base class calls this only when connected. The GET_NIGHT_MODE answer rechecks the
        // rows from the stored code.
        pvBluetoothCall.getNightMode(pvBluetoothCallback);
    }

    @Override
    void sendToWatch(int code) {
        pvBluetoothCall.setNightMode(pvBluetoothCallback, code);
    }
}
