/*
 * Shows calories per day for the week containing the inherited calendar. getDetail asks TimeUtil
 * for that week's first and last day and queries the database over that range. It puts each
 * record's calories into a seven-slot array by its day offset from the first day, then hands the
 * array, its total and its maximum to the goal percentage and chart code. initData sets week mode
 * and builds the chart once before the first getDetail, and goDay and goMonth switch screens.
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

public class ActivityDetailCaloriesWeekUI extends ActivitySportDetailUI {
    public ActivityDetailCaloriesWeekUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_CALORIES_WEEK";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, false);
    }


    @Override
    public void initData() {
        // dateType 1 marks the week view; it must be set before the chart is built.
        dateType = 1;
        sportType = 2;
        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_calories));
        tv_activity_sport_detail_sport_unit.setText(R.string.s_kcal_lower);
        if( null == sportDetailChart ) {
            sportDetailChart = new SportDetailChart(context,dateType,sportType,R.color.color_activity_detail_calories,context.getResources().getString(R.string.s_kcal_lower));
        }
        updateDateView();
        getDetail();

    }

    @Override
    public void goDay() {
        UIManager.INSTANCE.changeUI(ActivityDetailCaloriesDayUI.class, false);
    }

    @Override
    public void goMonth() {
        UIManager.INSTANCE.changeUI(ActivityDetailCaloriesMonthUI.class, false);
    }

    @Override
    public void getDetail() {
        TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        String startDate = TimeUtil.timeStampToString(TimeUtil.getFirstDayOfWeek(calendar.getTime()), 2);
        String endDate = TimeUtil.timeStampToString(TimeUtil.getLastDayOfWeek(calendar.getTime()), 2);
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(startDate, endDate);
        String[] strings = new String[]{"0", "0", "0", "0", "0", "0", "0"};
        if( null != sportDBList && sportDBList.size() > 0 ) {
            int index;
            for( SportDB sportDB : sportDBList ) {
                // The slot is the day offset from the week's first day, and offsets beyond 6 are
                // dropped.
                index = Math.abs(TimeUtil.getDayOfTwo(startDate, sportDB.getDate()));
                if( index >= 0 && index <= 6 ) {
                    strings[index] = String.valueOf(sportDB.getCalories());
                }
            }
        }
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. Monday gives 0 and Saturday 5, while
        // Sunday gives -1, which is moved to 6, so the highlighted slots run Monday to Sunday.
        int currentIndex = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        if( currentIndex < 0 ) {
            currentIndex = 6;
        }
        // The total is integer-divided by 1000 for display, as on the day and month screens.
        tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(strings) / 1000));
        setGoalPercentage(strings);
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(strings), strings, currentIndex, pvSpCall.getCaloriesGoal(), pvSpCall.getUnit());
    }
}
