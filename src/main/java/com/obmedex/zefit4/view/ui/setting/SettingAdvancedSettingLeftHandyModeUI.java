/*
 * Sets up the shared choice screen for left-hand mode with its layout, the LEFT_HAND_MODE key, the
 * off and on rows and the GET and SET_LEFT_HAND_MODE pair. The hooks call the matching
 * pvBluetoothCall methods.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.appscomm.sp.SPKey;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: the watch's left-hand mode, off (0) or on (1), sent to it with the title's
 * Save; opened only for a bound watch.
 */
public class SettingAdvancedSettingLeftHandyModeUI extends SettingAdvancedSettingChoiceUI {

    public SettingAdvancedSettingLeftHandyModeUI(Context context) {
        // withSave true: taps only move the check until Save, and a failed Save leaves the user's
        // row checked.
        super(context, R.layout.ui_setting_advanced_setting_left_handy_mode, SPKey.LEFT_HAND_MODE, true,
                BluetoothCommandType.GET_LEFT_HAND_MODE, BluetoothCommandType.SET_LEFT_HAND_MODE,
                R.id.ctv_setting_advanced_settings_left_hand_off,
                R.id.ctv_setting_advanced_settings_left_hand_on);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_LEFT_HANDY_MODE;
    }

    @Override
    void getFromWatch() {
        pvBluetoothCall.getLeftHandMode(pvBluetoothCallback);
    }

    @Override
    void sendToWatch(int code) {
        // Answered as SET_LEFT_HAND_MODE, which must equal setType for the dialog to close.
        pvBluetoothCall.setLeftHandMode(pvBluetoothCallback, code);
    }
}
