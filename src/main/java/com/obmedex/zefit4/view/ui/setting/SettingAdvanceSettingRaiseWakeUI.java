package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Advanced setting: whether the watch lights its screen when the wrist is raised, sent to it with
 * the title's Save. Its job is not written yet: the screen is empty, and Back returns to
 * SettingAdvancedSettingUI.
 */
public class SettingAdvanceSettingRaiseWakeUI extends BaseUI {

    public SettingAdvanceSettingRaiseWakeUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_RAISE_AWAKE;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_raise_wake, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
    }
}
