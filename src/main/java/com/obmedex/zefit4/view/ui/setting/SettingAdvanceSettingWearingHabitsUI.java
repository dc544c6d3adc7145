/*
 * Configures the shared choice screen for the wearing wrist with its layout, preference key, the
 * two row ids and the matching get and set commands. Its two hooks forward to the wearing-habits
 * calls of pvBluetoothCall.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.appscomm.sp.SPKey;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: the wrist the watch is worn on, left (0) or right (1), sent to it on the tap.
 */
public class SettingAdvanceSettingWearingHabitsUI extends SettingAdvancedSettingChoiceUI {

    public SettingAdvanceSettingWearingHabitsUI(Context context) {
        // withSave false makes each tap send its row's code at once when connected. A failed send
        // rechecks the stored code.
        super(context, R.layout.ui_setting_advanced_setting_wearing_habits, SPKey.WEARING_HABITS, false,
                BluetoothCommandType.GET_WEARING_HABITS, BluetoothCommandType.SET_WEARING_HABITS,
                R.id.ctv_setting_advanced_settings_wearing_left,
                R.id.ctv_setting_advanced_settings_wearing_right);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_WEARING_HABITS;
    }

    @Override
    void getFromWatch() {
        pvBluetoothCall.getWearingHabits(pvBluetoothCallback);
    }

    @Override
    void sendToWatch(int code) {
        // Success or failure comes back as SET_WEARING_HABITS, the setType given above, which
        // closes the base class's loading dialog.
        pvBluetoothCall.setWearingHabits(pvBluetoothCallback, code);
    }
}
