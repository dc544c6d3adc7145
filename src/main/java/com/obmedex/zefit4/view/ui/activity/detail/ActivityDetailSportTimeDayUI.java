/*
 * Shows one day of sport time. It reads the first sport record for the calendar's date, or a blank
 * SportDB when there is none, and splits its comma-separated sport-time detail into chart slots.
 * From those slots it shows their sum, the percentage of the sport-time goal and the detail chart.
 * The chart is built once with dateType 0 and sportType 5 and reused on later initData calls.
 * goWeek and goMonth switch to the sibling week and month views without the flag set.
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

public class ActivityDetailSportTimeDayUI extends ActivitySportDetailUI {
    public ActivityDetailSportTimeDayUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_SPORT_TIME_DAY";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, true);
    }

    @Override
    public void initData() {
        // dateType and sportType are set before the chart is created because the SportDetailChart
        // constructor takes them; an existing chart keeps the values it was built with.
        dateType = 0;
        sportType = 5;
        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_sport_time));
        tv_activity_sport_detail_sport_unit.setText(R.string.s_min_lower);

        if (sportDetailChart == null) {
            sportDetailChart = new SportDetailChart(context, dateType, sportType, R.color.color_activity_detail_sport_time, context.getResources().getString(R.string.s_min_lower));
        }
        updateDateView();
        getDetail();
    }

    @Override
    public void goWeek() {
        UIManager.INSTANCE.changeUI(ActivityDetailSportTimeWeekUI.class, false);
    }

    @Override
    public void goMonth() {
        UIManager.INSTANCE.changeUI(ActivityDetailSportTimeMonthUI.class, false);
    }

    @Override
    public void getDetail() {
        // Start and end are the same date string, so the query covers a single day; only the first
        // returned record is used.
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(date, date);
        SportDB sportDB;
        if (sportDBList != null && sportDBList.size() > 0) {
            sportDB = sportDBList.get(0);
        } else {
            sportDB = new SportDB();
        }
        // 运动时长详情
        String[] detailArray = sportDB.getSportTimeDetail().split(",");
        // The highlighted slot is the current hour from the system clock, not an hour taken from
        // calendar, so a past date highlights the same hour as today.
        int index = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(detailArray)));
        // 设置完成百分比
        setGoalPercentage(detailArray);
        // 运动时长详情
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(detailArray), detailArray, index, pvSpCall.getSportTimeGoal(), pvSpCall.getUnit());
    }

    /**
     * Truncates the ratio to two decimals via *10000, an int cast and /100f. For example, 45 min
     * against a 60 min goal gives 7500, shown as 75.0%, and anything above 100 is shown as 100%.
     * With a goal of 0 and a nonzero total the division is infinite, the cast clamps it to
     * Integer.MAX_VALUE, and 100% is shown.
     */
    @Override
    public void setGoalPercentage(String[] detail) {
        String percent;
        if (detail != null && detail.length > 0) {
            int total = OtherUtil.getTotalByStringArray(detail);
            float iPer = (int) ((float) total / pvSpCall.getSportTimeGoal() * 10000) / 100f;
            if (iPer > 100) {
                percent = 100 + "%";
            } else {
                percent = iPer + "%";
            }
            tv_activity_sport_detail_goal_percentage.setText(percent);
        }
    }
}
