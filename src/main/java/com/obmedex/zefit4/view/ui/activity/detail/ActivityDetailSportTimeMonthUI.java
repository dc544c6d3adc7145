/*
 * Shows one month of sport time. It queries every record between the first and last day of the
 * calendar's month and stores each record's sport time in a 31-slot array by its day offset from
 * the month start, with "0" for days that have no record. The slots then supply the total, the
 * goal percentage from the inherited setGoalPercentage and the chart. The chart is built once with
 * dateType 2 and sportType 5. goDay and goWeek switch to the sibling views.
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

public class ActivityDetailSportTimeMonthUI extends ActivitySportDetailUI {
    public ActivityDetailSportTimeMonthUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_SPORT_TIME_MONTH";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, false);
    }

    @Override
    public void initData() {
        // Set before the chart is built, because the SportDetailChart constructor takes these
        // values.
        dateType = 2;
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
    public void goDay() {
        UIManager.INSTANCE.changeUI(ActivityDetailSportTimeDayUI.class, false);
    }

    @Override
    public void goWeek() {
        UIManager.INSTANCE.changeUI(ActivityDetailSportTimeWeekUI.class, false);
    }

    @Override
    public void getDetail() {
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        String startDate = TimeUtil.getFirstDayOfMonth(date);
        String endDate = TimeUtil.getLastDayOfMonth(date);
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(startDate, endDate);
        // 将查询到的运动时长数据保存到这个数组中
        String[] detailArray = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",};
        if (sportDBList != null && sportDBList.size() > 0) {
            int index;
            for (SportDB sportDB : sportDBList) {
                // Offsets outside 0..30 are dropped, and a later record for the same day
                // overwrites an earlier one.
                index = Math.abs(TimeUtil.getDayOfTwo(startDate, sportDB.getDate()));
                if (index >= 0 && index <= 30) {
                    detailArray[index] = String.valueOf(sportDB.getSportTime());
                }
            }
        }
        // DAY_OF_MONTH runs from 1 to 31, so subtracting one gives the zero-based slot to
        // highlight, e.g. the 15th gives 14.
        int index = calendar.get(Calendar.DAY_OF_MONTH);
        if (index == 0) {
            index = 0;
        } else {
            index--;
        }
        tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(detailArray)));
        // 设置完成百分比
        setGoalPercentage(detailArray);
        // 运动时长详情
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(detailArray), detailArray, index, pvSpCall.getSportTimeGoal(), pvSpCall.getUnit());
    }
}
