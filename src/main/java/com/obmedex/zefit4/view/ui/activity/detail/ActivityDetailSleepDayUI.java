package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;

/**
 * One day of sleep, opened from ActivityUI's sleep tile; the tab bar's add button leads to
 * ActivityAddSleepUI. Its job is not written yet: the screen is empty, and Back and the title's
 * website icon return to ActivityUI.
 */
public class ActivityDetailSleepDayUI extends BaseUI {

    public ActivityDetailSleepDayUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.ACTIVITY_DETAIL_SLEEP_DAY;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_activity_sleep_day_detail, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void addReminder() {
        UIManager.INSTANCE.changeUI(ActivityAddSleepUI.class, false);
    }

    @Override
    public void goWebsite() {
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }
}
