/*
 * Shows calories per day over the month containing the inherited calendar. getDetail queries the
 * database from the first to the last day of that month. It places each record's calories into a
 * 31-slot array by its day offset from the first, then passes the array, its total, its maximum
 * and the viewed day's index to the goal percentage and chart code. initData sets month mode and
 * builds the chart once before the first getDetail, and goDay and goWeek switch screens.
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

 public class ActivityDetailCaloriesMonthUI extends ActivitySportDetailUI {
    public ActivityDetailCaloriesMonthUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_CALORIES_MONTH";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, false);
    }


    @Override
    public void initData() {
        // dateType 2 marks the month view; it must be set before the chart is built.
        dateType = 2;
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
    public void goWeek() {
        UIManager.INSTANCE.changeUI(ActivityDetailCaloriesWeekUI.class, false);
    }

    @Override
    public void getDetail() {
        String dateString = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        String startDate = TimeUtil.getFirstDayOfMonth(dateString);
        String endDate = TimeUtil.getLastDayOfMonth(dateString);
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(startDate, endDate);
        // 31 slots cover the longest month, and days without a record stay "0".
        String[] strings = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
        if( null != sportDBList && sportDBList.size() > 0 ) {
            int index;
            for( SportDB sportDB : sportDBList ) {
                // The slot is the day offset from the first of the month, so a record on the 5th
                // goes to slot 4. Offsets past 30 are dropped.
                index = Math.abs(TimeUtil.getDayOfTwo(startDate, sportDB.getDate()));
                if( index >= 0 && index <= 30 ) {
                    strings[index] = String.valueOf(sportDB.getCalories());
                }
            }
        }
        // The highlighted index is the viewed day minus one, so the 15th is slot 14.
        int currentIndex = calendar.get(Calendar.DAY_OF_MONTH);
        currentIndex = currentIndex == 0 ? 0 : currentIndex - 1;
        // The total is integer-divided by 1000 for display.
        tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(strings) / 1000));
        setGoalPercentage(strings);
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(strings), strings, currentIndex, pvSpCall.getCaloriesGoal(), pvSpCall.getUnit());
    }
}
