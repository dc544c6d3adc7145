/*
 * Sets the shared sleep chart screen to month mode and supplies its ID and the links to the day
 * and week screens. All loading and drawing come from ActivityDetailSleepUI. goMonth is not
 * overridden because this is the month screen.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;

import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Sleep of one calendar month, one chart bar per day of the month, with the average per day
 * against the sleep goal.
 */
public class ActivityDetailSleepMonthUI extends ActivityDetailSleepUI {

    public ActivityDetailSleepMonthUI(Context context) {
        super(context);
        // Set after super() returns, so anything the parent's constructor does with dateType sees
        // the parent's own value.
        dateType = DATE_TYPE_MONTH;
    }

    @Override
    public String getID() {
        return ID.ACTIVITY_DETAIL_SLEEP_MONTH;
    }

    @Override
    protected void goDay() {
        UIManager.INSTANCE.changeUI(ActivityDetailSleepDayUI.class, false);
    }

    @Override
    protected void goWeek() {
        UIManager.INSTANCE.changeUI(ActivityDetailSleepWeekUI.class, false);
    }
}
