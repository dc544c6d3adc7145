package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: the watch's night mode (the title reads NIGHT MODE); opened only for a bound
 * watch. Its job is not written yet: the screen is empty, and Back returns to
 * SettingAdvancedSettingUI.
 */
public class SettingAdvancedSettingAnalogModeUI extends BaseUI {

    public SettingAdvancedSettingAnalogModeUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_ANALOG_MODE;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_analog_mode, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
    }
}
