/*
 * Fills in the shared choice screen for the calories type with its layout, the CALORIES_TYPE key,
 * the active and total rows and the get and set command pair. The hooks forward to
 * pvBluetoothCall.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.appscomm.sp.SPKey;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: the type of calories the watch counts, active (0) or total (1), sent to it
 * with the title's Save.
 */
public class SettingAdvancedSettingCaloriesTypeUI extends SettingAdvancedSettingChoiceUI {

    public SettingAdvancedSettingCaloriesTypeUI(Context context) {
        // withSave true, so Save sends whichever row is checked, and a SET_CALORIES_TYPE success
        // goes back to the advanced settings list.
        super(context, R.layout.ui_setting_advanced_setting_calories_type, SPKey.CALORIES_TYPE, true,
                BluetoothCommandType.GET_CALORIES_TYPE, BluetoothCommandType.SET_CALORIES_TYPE,
                R.id.ctv_setting_advanced_settings_calories_active,
                R.id.ctv_setting_advanced_settings_calories_total);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_CALORIES_TYPE;
    }

    @Override
    void getFromWatch() {
        pvBluetoothCall.getCaloriesType(pvBluetoothCallback);
    }

    @Override
    void sendToWatch(int code) {
        // code is the checked row's index, 0 or 1 here, passed through unchanged.
        pvBluetoothCall.setCaloriesType(pvBluetoothCallback, code);
    }
}
