/*
 * Shows two GoalSettingView wheels for the start and end of a time span and moves their positions
 * through the shared bundle. init inflates the layout into middle and finds both wheels. initData
 * then reads four ints from the bundle into them, so init must run first or the wheel fields are
 * still null. Save and Back both hand the same bundle object to UIManager.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

/**
 * Start and end time of do-not-disturb, opened from SettingDoNotDisturbUI with its switch and
 * times in the bundle ("doNotDisturbSwitch", "doNotDisturbStartTimeHour/Min",
 * "doNotDisturbEndTimeHour/Min"). Save writes the wheels' times under the same keys and returns;
 * Back returns the bundle unchanged. SettingDoNotDisturbUI reads the keys back and sends them on
 * its own Save.
 */
public class SettingDoNotDisturbTimeUI extends BaseUI {
    /**
     * Both wheels are found in init and are null before it runs.
     */
    private GoalSettingView gs_setting_do_not_disturb_start;
    private GoalSettingView gs_setting_do_not_disturb_end;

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
        gs_setting_do_not_disturb_start = (GoalSettingView) findViewById(R.id.gs_setting_do_not_disturb_start);
        gs_setting_do_not_disturb_end = (GoalSettingView) findViewById(R.id.gs_setting_do_not_disturb_end);
        gs_setting_do_not_disturb_start.setLeftText(R.string.s_start);
        gs_setting_do_not_disturb_end.setLeftText(R.string.s_end);
    }

    @Override
    public void initData() {
        // Each wheel's position is the hour or minute it shows, as in SettingValueUI.
        gs_setting_do_not_disturb_start.setData(5, PublicConstant.hourContent, bundle.getInt("doNotDisturbStartTimeHour"),
                PublicConstant.minuteContent, bundle.getInt("doNotDisturbStartTimeMin"), R.color.color_inactivity_text_color, null);
        // As with the start wheel, a key absent from the bundle reads as 0, so that wheel opens at
        // its first position.
        gs_setting_do_not_disturb_end.setData(5, PublicConstant.hourContent, bundle.getInt("doNotDisturbEndTimeHour"),
                PublicConstant.minuteContent, bundle.getInt("doNotDisturbEndTimeMin"), R.color.color_inactivity_text_color, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Reads each wheel's current positions, the first for the hour and the second for the
        // minute; for example, a start wheel at 22 and 30 stores 22 and 30 under the start keys.
        bundle.putInt("doNotDisturbStartTimeHour", gs_setting_do_not_disturb_start.getFirstIndex());
        bundle.putInt("doNotDisturbStartTimeMin", gs_setting_do_not_disturb_start.getSecondeIndex());
        bundle.putInt("doNotDisturbEndTimeHour", gs_setting_do_not_disturb_end.getFirstIndex());
        bundle.putInt("doNotDisturbEndTimeMin", gs_setting_do_not_disturb_end.getSecondeIndex());
        // The bundle is changed in place, so the values just written replace the ones the caller
        // passed in.
        UIManager.INSTANCE.changeUI(SettingDoNotDisturbUI.class, bundle, false);
    }

    @Override
    public void goBack() {
        // Wheel movements made since initData are dropped, because nothing is read from the wheels
        // on this path.
        UIManager.INSTANCE.changeUI(SettingDoNotDisturbUI.class, bundle, false);
    }
}
