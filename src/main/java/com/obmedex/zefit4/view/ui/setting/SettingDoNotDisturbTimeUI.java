package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Start and end time of do-not-disturb, opened from SettingDoNotDisturbUI with its switch and
 * times in the bundle ("doNotDisturbSwitch", "doNotDisturbStartTimeHour/Min",
 * "doNotDisturbEndTimeHour/Min"). Its job is not written yet: the screen is empty, and Back
 * returns the bundle unchanged to SettingDoNotDisturbUI, which reads the same keys.
 */
public class SettingDoNotDisturbTimeUI extends BaseUI {

    public SettingDoNotDisturbTimeUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.SETTING_DO_NOT_DISTURB_TIME;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_do_not_disturb_time, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingDoNotDisturbUI.class, bundle, false);
    }
}
