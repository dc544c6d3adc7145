package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: the size of the notification text on the watch, sent to it with the title's
 * Save; opened only for a bound watch. Its job is not written yet: the screen is empty, and Back
 * returns to SettingAdvancedSettingUI.
 */
public class SettingAdvancedSettingNotificationsTextSizeUI extends BaseUI {

    public SettingAdvancedSettingNotificationsTextSizeUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_NOTIFICATIONS_TEXT_SIZE;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_notifications_text_size, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
    }
}
