/*
 * Shows step totals for the week holding the shared calendar date, with one slot per day filled
 * from stored sport records. initData sets week mode, creates the chart once, refreshes the title
 * and calls getDetail. getDetail sums the slots for the headline value and passes them to the base
 * class's chart update, along with the selected weekday's position counted from Monday.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;

import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.custom.SportDetailChart;

import java.util.Calendar;
import java.util.List;

public class ActivityDetailStepWeekUI extends ActivitySportDetailUI {

    public ActivityDetailStepWeekUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_SPORT_WEEK";
    }

    @Override
    public void init() {
        super.init();

        setIconShow(true, false);
    }

    @Override
    public void initData() {
        // Mode 1 selects the week branches in the base class's title and paging code, and sport
        // type 0 selects steps.
        dateType = 1;
        sportType = 0;

        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_step));
        if (sportDetailChart == null) {
            sportDetailChart = new SportDetailChart(context,
                    dateType,
                    sportType,
                    R.color.color_activity_detail_step,
                    context.getResources().getString(R.string.s_steps_lower));
        }

        updateDateView();
        getDetail();
    }

    @Override
    public void goDay() {
        UIManager.INSTANCE.changeUI(ActivityDetailStepDayUI.class, false);
    }

    @Override
    public void goMonth() {
        UIManager.INSTANCE.changeUI(ActivityDetailStepMonthUI.class, false);
    }

    @Override
    public void getDetail() {
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);     // date now
        // Both ends of the range are the week boundaries TimeUtil computes around the calendar
        // date, formatted the same way as the record query expects.
        String start = TimeUtil.timeStampToString(TimeUtil.getFirstDayOfWeek(calendar.getTime()), 2);                                         // first day of week
        String end = TimeUtil.timeStampToString(TimeUtil.getLastDayOfWeek(calendar.getTime()), 2);                                         // last day of week

        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(start, end);

        String[] detailArray = new String[]{"0", "0", "0", "0", "0", "0", "0"};
        if (sportDBList != null && sportDBList.size() > 0) {
            for (SportDB sport : sportDBList) {
                // The slot is the non-negative TimeUtil.getDayOfTwo result from the week start.
                // Anything above 6 is skipped, and a later record for the same slot replaces an
                // earlier one.
                int index = Math.abs(TimeUtil.getDayOfTwo(start, sport.getDate()));
                if (index >= 0 && index <= 6) {
                    detailArray[index] = String.valueOf(sport.getStep());
                }
            }
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Wednesday (4) gives 2 and
        // Monday gives 0, and Sunday's -1 is moved to 6.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (index < 0) {
            index = 6;
        }
        tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(detailArray)));
        setGoalPercentage(detailArray);
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(detailArray), detailArray, index, pvSpCall.getStepGoal(), pvSpCall.getUnit());
    }
}
