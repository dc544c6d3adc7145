/*
 * Shows one week of distance as per-day values, Monday first. getDetail finds the week around the
 * calendar date and puts each record's distance into a 7-slot array. From that array it sets the
 * total and the goal percentage, using the inherited setGoalPercentage. It also updates the chart
 * with the slot of the selected weekday. goDay and goMonth switch to the sibling screens.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;

import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.utils.UnitUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.custom.SportDetailChart;

import java.util.Calendar;
import java.util.List;

/**
 * 运动明细-距离-周。
 */

public class ActivityDetailDistanceWeekUI extends ActivitySportDetailUI {

    private final static String TAG = ActivityDetailDistanceWeekUI.class.getSimpleName();

    public ActivityDetailDistanceWeekUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_DISTANCE_WEEK";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, false);
    }

    @Override
    public void initData() {
        String unitStr;
        // 1 为英制单位
        if(pvSpCall.getUnit() == 1) {
            unitStr = context.getResources().getString(R.string.s_miles_lower);
        }else {
            unitStr = context.getResources().getString(R.string.s_km_lower);
        }


        // dateType 1 marks the week view for the chart; day and month use 0 and 2.
        dateType = 1;
        sportType = 1;
        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_distance));
        tv_activity_sport_detail_sport_unit.setText(unitStr);
        if(sportDetailChart == null) {
            sportDetailChart = new SportDetailChart(context, dateType, sportType, R.color.color_activity_detail_distance, unitStr);
        }
        updateDateView();
        getDetail();
    }

    @Override
    public void goDay() {
        UIManager.INSTANCE.changeUI(ActivityDetailDistanceDayUI.class, false);
    }

    @Override
    public void goMonth() {
        UIManager.INSTANCE.changeUI(ActivityDetailDistanceMonthUI.class, false);
    }

    @Override
    public void getDetail() {
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        // The week bounds come from TimeUtil.getFirstDayOfWeek and getLastDayOfWeek. They are
        // turned into strings with the same format code 2 used for the records.
        String firstDayOfWeekStr = TimeUtil.timeStampToString(TimeUtil.getFirstDayOfWeek(calendar.getTime()), 2);
        String lastDayOfWeekStr = TimeUtil.timeStampToString(TimeUtil.getLastDayOfWeek(calendar.getTime()), 2);
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(firstDayOfWeekStr, lastDayOfWeekStr);
        String[] details = {"0","0","0","0","0","0","0"};
        if(sportDBList != null && sportDBList.size() > 0) {
            for(SportDB sportDB : sportDBList) {
                // The slot is the absolute day gap from the week's first day. Gaps past 6 are
                // dropped, leaving that slot at "0".
                int keyOffset = Math.abs(TimeUtil.getDayOfTwo(firstDayOfWeekStr, sportDB.getDate()));
                if(keyOffset >=0 && keyOffset <=6) {
                    details[keyOffset] = String.valueOf(sportDB.getDistance());
                }
            }
        }
        // 周一为第一天，周日排在最后
        int nowDay = calendar.get(Calendar.DAY_OF_WEEK) -2;
        if(nowDay < 0) {
            nowDay = 6;
        }
        // 距离类型，距离值自动保留一位小数，但是单位是用m为底，所以要除100。(除10是小数点)
        String totalDistanceStr = "" + OtherUtil.getTotalByStringArray(details)/10/100f;

        if(pvSpCall.getUnit() == 1) {
            // Imperial mode converts the raw sum with UnitUtil.meterToMile and shows the float
            // unformatted.
            float miles =  UnitUtil.meterToMile(OtherUtil.getTotalByStringArray(details));
            totalDistanceStr =miles+"";
        }

        tv_activity_sport_detail_sport_value.setText(totalDistanceStr);
        setGoalPercentage(details);
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(details), details, nowDay, pvSpCall.getDistanceGoal(), pvSpCall.getUnit());
    }

}
