/*
 * Shows one day's calories on the shared sport detail screen, for the date in the inherited
 * calendar. initData sets day mode and the calories type and builds the chart once. It then
 * refreshes the date header and calls getDetail. getDetail reads that day's comma-separated
 * calories detail from the database and shows the total, the goal percentage and the chart. goWeek
 * and goMonth switch to the week and month screens.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;

import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.custom.SportDetailChart;

import java.util.Calendar;
import java.util.List;

 public class ActivityDetailCaloriesDayUI extends ActivitySportDetailUI {
    private String TAG = ActivityDetailCaloriesDayUI.class.getSimpleName();

    public ActivityDetailCaloriesDayUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_CALORIES_DAY";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, true);
    }

    @Override
    public void initData() {
        // dateType 0 marks the day view (week and month set 1 and 2), and sportType 2 is used by
        // all three calories screens. Both must be set before the chart is built below.
        dateType = 0;
        sportType = 2;
        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_calories));
        tv_activity_sport_detail_sport_unit.setText(R.string.s_kcal_lower);
        // The chart is created once per screen instance and reused on later calls.
        if( null == sportDetailChart ) {
            sportDetailChart = new SportDetailChart(context,dateType,sportType,R.color.color_activity_detail_calories,context.getResources().getString(R.string.s_kcal_lower));
        }
        updateDateView();
        getDetail();
        LogUtil.i(TAG, "获取详情...");
    }

    @Override
    public void goWeek() {
        UIManager.INSTANCE.changeUI(ActivityDetailCaloriesWeekUI.class, false);
    }

    @Override
    public void goMonth() {
        UIManager.INSTANCE.changeUI(ActivityDetailCaloriesMonthUI.class, false);
    }

    @Override
    public void getDetail() {
        // The viewed date is both the start and end of the query, and only the first result is
        // used. When nothing comes back, a new SportDB is used instead.
        String dateString = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(dateString, dateString);
        String[] strings;
        SportDB sportDB = (null != sportDBList && sportDBList.size() > 0) ? sportDBList.get(0) : new SportDB();
        strings = sportDB.getCaloriesDetail().split(",");
        // This is the hour of now, not of the viewed date, so it is the same when an earlier day
        // is shown.
        int currentIndex = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);          //当前小时
        // The summed total is integer-divided by 1000 for display, e.g. 12500 shows as 12.
        tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(strings) / 1000));
        setGoalPercentage(strings);
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(strings), strings, currentIndex, pvSpCall.getCaloriesGoal(), pvSpCall.getUnit());
    }

    @Override
    public void setGoalPercentage(String[] strings) {
        // Missing or empty data returns early and leaves the previous percentage text unchanged.
        if( null == strings || strings.length <= 0 ) {
            return;
        }
        int total = OtherUtil.getTotalByStringArray(strings);
        int goal = pvSpCall.getCaloriesGoal();
        // A goal of zero or less is replaced by 350, so the division below is never by zero.
        if( goal <= 0 ) {
            goal = 350;
        }
        float iPer = (total*10/goal)/100f;
        // Any value above 100 is shown as 100%.
        String perString = iPer > 100 ? "100%" : iPer + "%";
        tv_activity_sport_detail_goal_percentage.setText(perString);
    }
}
