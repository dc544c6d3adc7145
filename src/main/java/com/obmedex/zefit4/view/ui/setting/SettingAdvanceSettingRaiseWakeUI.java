/*
 * Supplies SettingAdvancedSettingChoiceUI with the raise-wake layout, preference key, two row ids
 * and command pair, and maps its two hooks onto the raise-wake calls. The base class does all the
 * showing, tapping and saving.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.appscomm.sp.SPKey;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: whether the watch lights its screen when the wrist is raised, off (0) or on
 * (1), sent to it with the title's Save.
 */
public class SettingAdvanceSettingRaiseWakeUI extends SettingAdvancedSettingChoiceUI {

    public SettingAdvanceSettingRaiseWakeUI(Context context) {
        // The order of the row ids fixes the codes, so swapping them would swap the value sent to
        // the watch.
        super(context, R.layout.ui_setting_advanced_setting_raise_wake, SPKey.RAISE_WAKE, true,
                BluetoothCommandType.GET_RAISE_WAKE, BluetoothCommandType.SET_RAISE_WAKE,
                R.id.ctv_setting_advanced_settings_raise_wake_off,
                R.id.ctv_setting_advanced_settings_raise_wake_on);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_RAISE_AWAKE;
    }

    @Override
    void getFromWatch() {
        // The reply comes through pvBluetoothCallback as GET_RAISE_WAKE, the getType above, which
        // the base class answers by rechecking the stored code.
        pvBluetoothCall.getRaiseWake(pvBluetoothCallback);
    }

    @Override
    void sendToWatch(int code) {
        pvBluetoothCall.setRaiseWake(pvBluetoothCallback, code);
    }
}
