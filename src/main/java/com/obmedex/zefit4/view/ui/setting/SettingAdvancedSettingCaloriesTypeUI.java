package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: the type of calories the watch counts, sent to it with the title's Save. Its
 * job is not written yet: the screen is empty, and Back returns to SettingAdvancedSettingUI.
 */
public class SettingAdvancedSettingCaloriesTypeUI extends BaseUI {

    public SettingAdvancedSettingCaloriesTypeUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_CALORIES_TYPE;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_calories_type, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
    }
}
