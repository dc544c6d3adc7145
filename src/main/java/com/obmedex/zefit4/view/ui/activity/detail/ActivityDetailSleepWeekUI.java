/*
 * Sets the shared sleep chart screen to week mode and supplies its ID and the links to the day and
 * month screens. All loading and drawing come from ActivityDetailSleepUI. goWeek is not overridden
 * because this is the week screen.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;

import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Sleep of one week, one chart bar per day from Monday, with the average per day against the
 * sleep goal.
 */
public class ActivityDetailSleepWeekUI extends ActivityDetailSleepUI {

    public ActivityDetailSleepWeekUI(Context context) {
        super(context);
        // Set after super() returns, so anything the parent's constructor does with dateType sees
        // the parent's own value.
        dateType = DATE_TYPE_WEEK;
    }

    @Override
    public String getID() {
        return ID.ACTIVITY_DETAIL_SLEEP_WEEK;
    }

    @Override
    protected void goDay() {
        UIManager.INSTANCE.changeUI(ActivityDetailSleepDayUI.class, false);
    }

    @Override
    protected void goMonth() {
        UIManager.INSTANCE.changeUI(ActivityDetailSleepMonthUI.class, false);
    }
}
