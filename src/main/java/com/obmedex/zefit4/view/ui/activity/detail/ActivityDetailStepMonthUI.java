/*
 * Shows the step totals for the month holding the shared calendar date, one slot per day built
 * from stored sport records. The base class drives it: onResume loads the calendar and calls
 * initData, which sets month mode, creates the chart once and refreshes the title and data.
 * getDetail sums the slots for the headline value and passes them, with the selected day's slot,
 * to the base chart update. Chart paging and the date picker in the base class call getDetail
 * again after they move the calendar.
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

public class ActivityDetailStepMonthUI extends ActivitySportDetailUI {

    public ActivityDetailStepMonthUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_SPORT_MONTH";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, false);
    }

    @Override
    public void initData() {
        // Mode 2 selects the month branches in the base class's title and paging code, and sport
        // type 0 selects steps.
        dateType = 2;
        sportType = 0;

        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_step));
        // The chart is built only on first load, so later resumes reuse the same view and its
        // colour and label.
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
    public void goWeek() {
        UIManager.INSTANCE.changeUI(ActivityDetailStepWeekUI.class, false);
    }

    @Override
    public void getDetail() {
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);     // date now
        String start = TimeUtil.getFirstDayOfMonth(date);                                         // first day of month
        String end = TimeUtil.getLastDayOfMonth(date);                                      // last day of month

        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(start, end);

        // Thirty-one slots, one for each possible day; slots past the end of a shorter month stay
        // "0".
        String[] detailArray = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
        if (sportDBList != null && sportDBList.size() > 0) {
            for (SportDB sport : sportDBList) {
                // The non-negative TimeUtil.getDayOfTwo result against the month start picks the
                // slot. Results over 30 are dropped instead of overflowing the array, and a later
                // record for the same slot overwrites an earlier one.
                int index = Math.abs(TimeUtil.getDayOfTwo(start, sport.getDate()));
                if (index >= 0 && index <= 30) {
                    detailArray[index] = String.valueOf(sport.getStep());
                }
            }
        }

        // Day of month 15 gives slot 14, the position of the selected day in the chart.
        int index = calendar.get(Calendar.DATE);
        if (index == 0) {
            index = 0;
        } else {
            index = index - 1;
        }

        tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(detailArray)));
        setGoalPercentage(detailArray);
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(detailArray), detailArray, index, pvSpCall.getStepGoal(), pvSpCall.getUnit());
    }
}
