/*
 * Configures the shared choice screen with three rows for the notification text size, the
 * NOTIFICATION_TEXT_SIZE key and its get and set commands. The hooks forward to pvBluetoothCall.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.appscomm.sp.SPKey;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: the size of the notification text on the watch, small (0), medium (1) or large
 * (2), sent to it with the title's Save; opened only for a bound watch.
 */
public class SettingAdvancedSettingNotificationsTextSizeUI extends SettingAdvancedSettingChoiceUI {

    public SettingAdvancedSettingNotificationsTextSizeUI(Context context) {
        // The row ids are listed in code order: small first gives 0, medium 1, and large last
        // gives 2.
        super(context, R.layout.ui_setting_advanced_setting_notifications_text_size, SPKey.NOTIFICATION_TEXT_SIZE, true,
                BluetoothCommandType.GET_NOTIFICATION_TEXT_SIZE, BluetoothCommandType.SET_NOTIFICATION_TEXT_SIZE,
                R.id.ctv_setting_advanced_settings_text_small,
                R.id.ctv_setting_advanced_settings_text_medium,
                R.id.ctv_setting_advanced_settings_text_large);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_NOTIFICATIONS_TEXT_SIZE;
    }

    @Override
    void getFromWatch() {
        // The base class calls this only when connected. Its GET answer rechecks the rows from the
        // stored value.
        pvBluetoothCall.getNotificationTextSize(pvBluetoothCallback);
    }

    @Override
    void sendToWatch(int code) {
        pvBluetoothCall.setNotificationTextSize(pvBluetoothCallback, code);
    }
}
